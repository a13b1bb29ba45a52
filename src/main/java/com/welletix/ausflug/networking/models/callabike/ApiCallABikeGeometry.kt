/*
 * Geometry types a rental position may have. Only Point carries coordinates, so other geometries
 * read through Gson keep just their subtype.
 */
package com.welletix.ausflug.networking.models.callabike

sealed class ApiCallABikeGeometry {
    data class Point(val latitude: Double, val longitude: Double) : ApiCallABikeGeometry()
    object MultiPoint : ApiCallABikeGeometry()
    object LineString : ApiCallABikeGeometry()
    object MultiLineString : ApiCallABikeGeometry()
    object Polygon : ApiCallABikeGeometry()
    object MultiPolygon : ApiCallABikeGeometry()
}
