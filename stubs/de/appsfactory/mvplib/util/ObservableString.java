// Stand-in for de.appsfactory.mvplib (not served): an observable String holder for data binding that can also be
// written to a Parcel (items put it in their parcels and presenters keep it in the state bundle).
package de.appsfactory.mvplib.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

public class ObservableString extends ObservableField<String> implements Parcelable {

    public ObservableString() {
        super();
    }

    public ObservableString(String value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(get());
    }

    public static final Creator<ObservableString> CREATOR = new Creator<ObservableString>() {
        @Override
        public ObservableString createFromParcel(Parcel source) {
            return new ObservableString(source.readString());
        }

        @Override
        public ObservableString[] newArray(int size) {
            return new ObservableString[size];
        }
    };
}
