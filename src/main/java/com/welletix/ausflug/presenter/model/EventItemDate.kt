/*
 * Parcelable value holding one event date range in epoch milliseconds, its display text and an
 * optional price description. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: from, to, text, priceDescription.
 */
package com.welletix.ausflug.presenter.model

import android.os.Parcel
import android.os.Parcelable

class EventItemDate(val from: Long, val to: Long,
                    val text: String,
                    val priceDescription: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(from)
        dest.writeLong(to)
        dest.writeString(text)
        dest.writeString(priceDescription)
    }

    companion object CREATOR : Parcelable.Creator<EventItemDate> {
        override fun createFromParcel(parcel: Parcel): EventItemDate {
            // The arguments are evaluated left to right, which matches the write order; text is
            // never written as null, so the assertion holds for parcels written by writeToParcel.
            return EventItemDate(parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<EventItemDate?> {
            return arrayOfNulls(size)
        }
    }

}
