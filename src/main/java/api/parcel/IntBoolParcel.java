/*
 * Same shape as BoolIntParcel with the write order reversed: writeToParcel writes the code with
 * index 1 and the success flag, as int 1 or 0, with index 2.
 */
package api.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.e_2;

import creators.ParcelCreator;

import safeparcel.SafeParcelableBase;

public final class IntBoolParcel extends SafeParcelableBase {

    public final boolean success;

    public final int code;

    /**
     * Built with 18, where BoolIntParcel uses 16, PendingIntentParcel uses 17 and LongPairParcel
     * uses 19.
     */
    public static final Parcelable.Creator<IntBoolParcel> CREATOR = new ParcelCreator(18);

    public IntBoolParcel(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = e_2.w0(parcel, 20293);
        e_2.z0(parcel, 1, 4);
        parcel.writeInt(this.code);
        e_2.z0(parcel, 2, 4);
        parcel.writeInt(this.success ? 1 : 0);
        e_2.y0(parcel, beginHeader);
    }
}
