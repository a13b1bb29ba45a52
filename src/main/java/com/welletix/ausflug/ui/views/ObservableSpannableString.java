/*
 * Wraps styled text in a data-binding observable that can be written to a Parcel. writeToParcel
 * writes the current value with TextUtils, and the parcel constructor reads it back with the
 * matching TextUtils creator, so both sides must keep the same format.
 */
package com.welletix.ausflug.ui.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

/**
 * {@link ObservableSpannableString} is an {@link ObservableField} for a {@link Spanned}
 * and makes it Parcelable
 */
public class ObservableSpannableString extends ObservableField<Spanned> implements Parcelable {

    public static final Creator<ObservableSpannableString> CREATOR = new Creator<ObservableSpannableString>() {
        @Override
        public ObservableSpannableString createFromParcel(Parcel in) {
            return new ObservableSpannableString(in);
        }

        @Override
        public ObservableSpannableString[] newArray(int size) {
            return new ObservableSpannableString[size];
        }
    };

    protected ObservableSpannableString(Parcel in) {
        // The value read from the parcel is cast to Spanned and then stored with set.
        final Spanned spannableString = (Spanned) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        set(spannableString);
    }

    public ObservableSpannableString(final Spanned value) {
        super(value);
    }

    public ObservableSpannableString() {
        super();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final Spanned spannable = get();
        TextUtils.writeToParcel(spannable, dest, flags);
    }


}
