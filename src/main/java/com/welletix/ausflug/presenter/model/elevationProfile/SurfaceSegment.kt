/*
 * Describes one surface stretch with a key, start and end values, and highway and type strings,
 * and writes it to a Parcel. writeToParcel and the Parcel constructor must use the same order:
 * key, start, end, highway, type. SurfaceData nests these records by calling writeToParcel and
 * CREATOR directly, with no header for each item.
 */
package com.welletix.ausflug.presenter.model.elevationProfile

import android.os.Parcel
import android.os.Parcelable

data class SurfaceSegment(
    val key: String,
    val start: Double,
    val end: Double,
    val highway: String,
    val type: String
) : Parcelable {
    /**
     * The !! reads expect non-null strings in the parcel. A null string here throws.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readDouble(),
        source.readDouble(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeDouble(start)
            writeDouble(end)
            writeString(highway)
            writeString(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurfaceSegment> = object : Parcelable.Creator<SurfaceSegment> {
            override fun createFromParcel(source: Parcel): SurfaceSegment {
                return SurfaceSegment(source)
            }

            override fun newArray(size: Int): Array<SurfaceSegment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
