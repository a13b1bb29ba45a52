/*
 * Holds one segment of an elevation profile and moves it through an Android Parcel field by field.
 * The Parcel constructor must read values in the same order that writeToParcel writes them: key,
 * point count, points, ascent, descent, length, then a flag and the surface type name. CREATOR
 * passes parcel reads to that constructor.
 */
package com.welletix.ausflug.presenter.model.elevationProfile

import android.os.Parcel
import android.os.Parcelable

import com.welletix.ausflug.utils.enums.SurfaceType

data class ElevationSegment(
    val key: String,
    val dataPoints: ArrayList<Int>,
    val ascent: Int,
    val descent: Int,
    val length: Double,
    val surfaceType: SurfaceType? = SurfaceType.OTHER
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        ArrayList<Int>().apply {
            // The point count comes before the points, so the reader knows how many ints follow,
            // for example 3 then three values.
            val count = source.readInt()
            repeat(count) {
                source.readInt().also { add(it) }
            }
        },
        source.readInt(),
        source.readInt(),
        source.readDouble(),
        if (source.readInt() == 0) null
        else SurfaceType.valueOf(source.readString()!!),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeInt(dataPoints.size)
            for (point in dataPoints) {
                writeInt(point)
            }
            writeInt(ascent)
            writeInt(descent)
            writeDouble(length)
            // A 0 flag stands for a null surface type. A 1 flag is followed by the enum name,
            // which the reader turns back into a constant with valueOf.
            if (surfaceType == null) writeInt(0)
            else {
                writeInt(1)
                writeString(surfaceType.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElevationSegment> = object : Parcelable.Creator<ElevationSegment> {
            override fun createFromParcel(source: Parcel): ElevationSegment = ElevationSegment(source)
            override fun newArray(size: Int): Array<ElevationSegment?> = arrayOfNulls(size)
        }
    }
}
