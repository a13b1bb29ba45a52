/*
 * Wraps a previously searched location for a history list, showing its name and a formatted search
 * time, and passes a tapped entry back to the location selection presenter. The constructor copies
 * the name and last search time from the LocationItem once, so later changes there are not
 * reflected. The location, both texts and the raw timestamp go through a Parcel in a fixed order.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.welletix.ausflug.presenter.LocationSelectionPresenter;
import com.welletix.ausflug.utils.DateUtils;

import de.appsfactory.mvplib.util.ObservableString;

public class SearchHistoryItem extends BaseObservable implements Parcelable {

    public LocationItem mLocationItem;
    public ObservableString mName = new ObservableString("");
    public ObservableString mSearchDate = new ObservableString("");

    private LocationSelectionPresenter mParentPresenter;
    /**
     * Raw last-search timestamp, kept alongside its formatted text in mSearchDate.
     */
    private final long mDate;

    public SearchHistoryItem(final LocationSelectionPresenter parentPresenter, LocationItem locationItem) {
        mParentPresenter = parentPresenter;
        mDate = locationItem.getLastTimeSearched();
        // Formats the same timestamp with the shared DateUtils.monthTimeFormatter for display.
        mSearchDate.set(DateUtils.monthTimeFormatter.print(locationItem.getLastTimeSearched()));
        mLocationItem = locationItem;
        mName.set(locationItem.mName.get());
    }

    protected SearchHistoryItem(Parcel in) {
        mLocationItem = in.readParcelable(LocationItem.class.getClassLoader());
        mName = in.readParcelable(ObservableString.class.getClassLoader());
        mSearchDate = in.readParcelable(ObservableString.class.getClassLoader());
        mDate = in.readLong();
    }

    public static final Creator<SearchHistoryItem> CREATOR = new Creator<SearchHistoryItem>() {
        @Override
        public SearchHistoryItem createFromParcel(Parcel in) {
            return new SearchHistoryItem(in);
        }

        @Override
        public SearchHistoryItem[] newArray(int size) {
            return new SearchHistoryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mLocationItem, flags);
        dest.writeParcelable(mName, flags);
        dest.writeParcelable(mSearchDate, flags);
        dest.writeLong(mDate);
    }

    /**
     * Passes the wrapped location to the parent presenter's onSelect, with null and false as the
     * remaining arguments.
     */
    public void onClickItem() {
        mParentPresenter.onSelect(this.mLocationItem, null, false);
    }
}
