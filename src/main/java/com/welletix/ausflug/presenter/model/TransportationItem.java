/*
 * Pairs a TransportationType with an observable name and exposes the type's icon. Instances are
 * built from a type and a name, or rebuilt from a Parcel through CREATOR, which restores only the
 * name.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.utils.enums.TransportationType;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

public class TransportationItem extends MVPPresenter {

    public static final Parcelable.Creator<TransportationItem> CREATOR = new Parcelable.Creator<TransportationItem>() {
        @Override
        public TransportationItem createFromParcel(Parcel source) {
            return new TransportationItem(source);
        }

        @Override
        public TransportationItem[] newArray(int size) {
            return new TransportationItem[size];
        }
    };
    public TransportationType mTransportationType;
    public ObservableString mName;

    /**
     * The type stays UNKNOWN for instances made from a Parcel. The fresh ObservableString is
     * replaced by the parcelled one, which is null if null was written.
     */
    protected TransportationItem(Parcel in) {
        mTransportationType = TransportationType.UNKNOWN;
        mName = new ObservableString();
        this.mName = in.readParcelable(ObservableString.class.getClassLoader());
    }

    /**
     * The UNKNOWN and empty defaults are overwritten at once; a null type would make
     * getTransportationIcon throw.
     */
    public TransportationItem(TransportationType transportationType, String name) {
        this.mTransportationType = TransportationType.UNKNOWN;
        this.mName = new ObservableString();
        this.mTransportationType = transportationType;
        this.mName.set(name);
    }

    public Drawable getTransportationIcon() {
        // Delegates to the enum, so the icon depends only on the current type value.
        return this.mTransportationType.getIcon();
    }

    @Override
    public String toString() {
        // Prints the name's current value through get, which needs mName to be non-null.
        return "TransportationItem{" +
                "mTransportationType=" + mTransportationType +
                ", mName=" + mName.get() +
                '}';
    }
}
