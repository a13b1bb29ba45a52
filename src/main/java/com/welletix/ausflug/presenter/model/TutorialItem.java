/*
 * Holds one tutorial page, made of a title, a body text and a drawable resource id, each in an
 * observable for data binding. For parceling, the PageableItem state is written first and read
 * first, then the three fields in the same fixed order on both sides. CREATOR rebuilds pages from
 * a parcel through the protected constructor.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableInt;

import de.appsfactory.mvplib.util.ObservableString;

public class TutorialItem extends PageableItem implements Parcelable {
    public ObservableString mTitle = new ObservableString();
    public ObservableString mText = new ObservableString();
    public ObservableInt mDrawableId = new ObservableInt();

    public TutorialItem(String title, String text, int drawableId) {
        this.mTitle.set(title);
        this.mText.set(text);
        this.mDrawableId.set(drawableId);
    }

    protected TutorialItem(Parcel in) {
        // The superclass must read its state first, matching the super.writeToParcel call in
        // writeToParcel.
        super(in);
        mTitle = in.readParcelable(ObservableString.class.getClassLoader());
        mText = in.readParcelable(ObservableString.class.getClassLoader());
        mDrawableId = in.readParcelable(ObservableInt.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mTitle, flags);
        dest.writeParcelable(mText, flags);
        dest.writeParcelable(mDrawableId, flags);
    }

    public static final Creator<TutorialItem> CREATOR = new Creator<TutorialItem>() {
        @Override
        public TutorialItem createFromParcel(Parcel in) {
            return new TutorialItem(in);
        }

        @Override
        public TutorialItem[] newArray(int size) {
            return new TutorialItem[size];
        }
    };
}
