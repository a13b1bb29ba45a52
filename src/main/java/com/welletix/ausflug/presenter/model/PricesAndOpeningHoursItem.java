/*
 * Groups a display name with observable lists of opening-hours and price items for data binding,
 * with all three fields marked by @MVPIncludeToState for the MVP library's saved state. The public
 * constructor copies the elements of the given lists into its own observable lists, so later
 * changes to the caller's lists do not reach this item. writeToParcel writes the name, and the
 * Parcel constructor reads it back and starts with new empty lists.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.List;

public class PricesAndOpeningHoursItem implements Parcelable {

    @MVPIncludeToState
    public ObservableString mName = new ObservableString();

    @MVPIncludeToState
    public ObservableArrayList<OpeningHoursItem> mOpeningHoursItems = new ObservableArrayList<>();

    @MVPIncludeToState
    public ObservableArrayList<PricesItem> mPricesItems = new ObservableArrayList<>();

    protected PricesAndOpeningHoursItem(Parcel in) {
        mName = in.readParcelable(ObservableString.class.getClassLoader());
        mOpeningHoursItems = new ObservableArrayList<>();
        mPricesItems = new ObservableArrayList<>();
    }

    public static final Creator<PricesAndOpeningHoursItem> CREATOR = new Creator<PricesAndOpeningHoursItem>() {
        @Override
        public PricesAndOpeningHoursItem createFromParcel(Parcel in) {
            return new PricesAndOpeningHoursItem(in);
        }

        @Override
        public PricesAndOpeningHoursItem[] newArray(int size) {
            return new PricesAndOpeningHoursItem[size];
        }
    };

    /**
     * Both lists must be non-null because addAll is called on them directly; the clear calls run
     * on the field lists, which are still empty at this point.
     */
    public PricesAndOpeningHoursItem(String name,
                                     @NonNull List<OpeningHoursItem> openingHours,
                                     @NonNull List<PricesItem> prices) {
        mName.set(name);
        mPricesItems.clear();
        mOpeningHoursItems.clear();
        mPricesItems.addAll(prices);
        mOpeningHoursItems.addAll(openingHours);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mName, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
