/*
 * Wraps one PendingIntent and writes it as the only value, with index 1, between the e_2.w0 header
 * and e_2.y0.
 */
package api.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.e_2;

import creators.ParcelCreator;

import safeparcel.SafeParcelableBase;

public final class PendingIntentParcel extends SafeParcelableBase {

    public final PendingIntent pendingIntent;

    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(17);

    public PendingIntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = e_2.w0(parcel, 20293);
        // The caller's flags are passed on with the intent, while the other parcels here ignore
        // them.
        e_2.s0(parcel, 1, this.pendingIntent, flags);
        e_2.y0(parcel, beginHeader);
    }
}
