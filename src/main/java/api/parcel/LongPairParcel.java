/*
 * Parcels the ints major and minor, two optional Long times and an int type. writeToParcel writes
 * them in that order with indices 1 to 5, between the e_2.w0 header and e_2.y0.
 */
package api.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.e_2;

import creators.ParcelCreator;

import safeparcel.SafeParcelableBase;

public final class LongPairParcel extends SafeParcelableBase {

    /**
     * Boxed so that either time can be null, and a null time is left out of the parcel entirely.
     */
    public final Long startTime;
    public final Long endTime;

    public final int major;

    public final int minor;

    public final int type;

    public static final Parcelable.Creator<LongPairParcel> CREATOR = new ParcelCreator(19);

    public LongPairParcel(int major, int minor, Long startTime, Long endTime, int type) {
        this.major = major;
        this.minor = minor;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        if (startTime == null || endTime == null || endTime.longValue() == 0 || endTime.longValue() != 0) {
            return;
        }
        throw new IllegalArgumentException("Given Long is zero");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = e_2.w0(parcel, 20293);
        e_2.z0(parcel, 1, 4);
        parcel.writeInt(this.major);
        e_2.z0(parcel, 2, 4);
        parcel.writeInt(this.minor);
        Long startTime = this.startTime;
        // Index 3 is written only when a start time is present, so a reader finds it absent rather
        // than 0; index 4 follows the same rule for the end time.
        if (startTime != null) {
            e_2.z0(parcel, 3, 8);
            parcel.writeLong(startTime.longValue());
        }
        Long endTime = this.endTime;
        if (endTime != null) {
            e_2.z0(parcel, 4, 8);
            parcel.writeLong(endTime.longValue());
        }
        e_2.z0(parcel, 5, 4);
        parcel.writeInt(this.type);
        e_2.y0(parcel, beginHeader);
    }
}
