/*
 * Wraps a list of surface segments so it can travel in a Parcel. The list is written as its size
 * followed by each segment's own fields. The Parcel constructor reads the size first, then
 * rebuilds that many segments through SurfaceSegment.CREATOR.
 */
package com.welletix.ausflug.presenter.model.elevationProfile

import android.os.Parcel
import android.os.Parcelable

data class SurfaceData(
    val data: ArrayList<SurfaceSegment>
) : Parcelable {
    constructor(source: Parcel) : this(
        source.let {
            val size = it.readInt()
            // The list is created with the read count as its capacity. A count of 0 gives an empty
            // list.
            ArrayList<SurfaceSegment>(size).also { list ->
                repeat(size) { list.add(SurfaceSegment.CREATOR.createFromParcel(source)) }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(data.size)
            for (item in data) {
                item.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurfaceData> = object : Parcelable.Creator<SurfaceData> {
            override fun createFromParcel(source: Parcel): SurfaceData = SurfaceData(source)
            override fun newArray(size: Int): Array<SurfaceData?> = arrayOfNulls(size)
        }

    }
}
