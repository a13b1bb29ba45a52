/*
 * Holds an observable highlight flag, false at first, that bound views can react to, and carries
 * it through a Parcel as its only written and read field.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

public class PageableItem implements Parcelable {

    public ObservableBoolean mHighlighted = new ObservableBoolean(false);

    public PageableItem() {
        super();
    }

    protected PageableItem(Parcel in) {
        mHighlighted = in.readParcelable(ObservableBoolean.class.getClassLoader());
    }

    public static final Creator<PageableItem> CREATOR = new Creator<PageableItem>() {
        @Override
        public PageableItem createFromParcel(Parcel in) {
            return new PageableItem(in);
        }

        @Override
        public PageableItem[] newArray(int size) {
            return new PageableItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mHighlighted, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changes the value inside the existing observable instead of replacing the field, so views
     * bound to mHighlighted see the update.
     */
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted.set(highlighted);
    }
}
