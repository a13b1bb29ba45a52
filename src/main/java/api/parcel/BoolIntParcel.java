/*
 * Holds a success flag and an int code for parceling. writeToParcel writes the flag as int 1 or 0,
 * then the code, between the header opened by e_2.w0 and closed by e_2.y0.
 */
package api.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.e_2;

import creators.ParcelCreator;

import safeparcel.SafeParcelableBase;

public final class BoolIntParcel extends SafeParcelableBase {

    public final boolean success;
    public final int code;

    public static final Parcelable.Creator<BoolIntParcel> CREATOR = new ParcelCreator(16);

    /**
     * Takes code first even though success is written first, so keep both orders in mind when
     * changing either.
     */
    public BoolIntParcel(int code, boolean success) {
        this.success = success;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = e_2.w0(parcel, 20293);
        e_2.z0(parcel, 1, 4);
        parcel.writeInt(this.success ? 1 : 0);
        e_2.z0(parcel, 2, 4);
        parcel.writeInt(this.code);
        e_2.y0(parcel, beginHeader);
    }
}
