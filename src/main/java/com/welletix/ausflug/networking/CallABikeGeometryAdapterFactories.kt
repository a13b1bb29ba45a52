/*
 * Teaches Gson to map GeoJSON geometries onto ApiCallABikeGeometry. A runtime type factory picks
 * the subtype from the JSON "type" member and delegates Point to an adapter that converts through
 * the Mapbox GeoJSON Point. Both factories must be registered on the same builder before Gson is
 * created.
 */
package com.welletix.ausflug.networking

import com.welletix.ausflug.networking.models.callabike.ApiCallABikeGeometry
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.mapbox.geojson.Point
import com.mapbox.geojson.internal.typeadapters.RuntimeTypeAdapterFactory

object CallABikeGeometryAdapterFactories {
    /**
     * Returns the same builder for chaining. Gson consults later-registered factories first, so
     * the type factory handles the sealed base type, while the Point adapter serves as its
     * delegate for Point.
     */
    fun addFactories(gsonBuilder: GsonBuilder): GsonBuilder =
        gsonBuilder.registerTypeAdapterFactory(GeometriesAdapterFactory())
            .registerTypeAdapterFactory(GeometryTypesAdapterFactoryProvider().get())

    private class GeometriesAdapterFactory : TypeAdapterFactory {
        override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
            when {
                // Only Point gets a custom adapter; any other type returns null so Gson keeps
                // looking through its other factories.
                ApiCallABikeGeometry.Point::class.java.isAssignableFrom(type.rawType) -> PointAdapter(
                    gson
                )
                else -> null
            } as TypeAdapter<T>?
    }

    // Reads and writes points through the Mapbox GeoJSON point adapter.
    private class PointAdapter(gson: Gson) : TypeAdapter<ApiCallABikeGeometry.Point>() {
        private val adapter = Point.typeAdapter(gson)

        override fun write(out: JsonWriter, value: ApiCallABikeGeometry.Point?) = adapter.write(
            out,
            value?.let {
                // fromLngLat takes longitude first, which reverses the model's field order.
                Point.fromLngLat(it.longitude, it.latitude)
            }
        )

        /**
         * Mapbox reads coordinates as [longitude, latitude], so [13.4, 52.5] becomes
         * Point(latitude = 52.5, longitude = 13.4).
         */
        override fun read(`in`: JsonReader): ApiCallABikeGeometry.Point? = adapter.read(`in`)?.let {
            ApiCallABikeGeometry.Point(it.latitude(), it.longitude())
        }
    }

    private class GeometryTypesAdapterFactoryProvider {
        private val factory: TypeAdapterFactory by lazy {
            // Passing true leaves the "type" member in place for the subtype adapter instead of
            // stripping it. A missing or unregistered type value makes reading fail.
            RuntimeTypeAdapterFactory.of(
                ApiCallABikeGeometry::class.java,
                "type",
                true
            )
                .registerSubtype(
                    ApiCallABikeGeometry.Point::class.java,
                    "Point"
                )
                .registerSubtype(
                    ApiCallABikeGeometry.MultiPoint::class.java,
                    "MultiPoint"
                )
                .registerSubtype(
                    ApiCallABikeGeometry.LineString::class.java,
                    "LineString"
                )
                .registerSubtype(
                    ApiCallABikeGeometry.MultiLineString::class.java,
                    "MultiLineString"
                )
                .registerSubtype(
                    ApiCallABikeGeometry.Polygon::class.java,
                    "Polygon"
                )
                .registerSubtype(
                    ApiCallABikeGeometry.MultiPolygon::class.java,
                    "MultiPolygon"
                )
        }

        fun get(): TypeAdapterFactory = factory
    }
}
