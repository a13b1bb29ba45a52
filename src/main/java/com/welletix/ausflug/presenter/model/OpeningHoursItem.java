/*
 * Holds a titled list of opening-hours rows plus a fixed start timestamp, as observable fields for
 * data binding and as a Parcelable. Rows come from the constructor and can be extended later
 * through addRowItem. Title and rows are marked for presenter state, while the timestamp travels
 * only through the parcel.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableArrayList;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.List;

public class OpeningHoursItem extends MVPPresenter implements Parcelable {

    @MVPIncludeToState
    public ObservableString mTitle = new ObservableString();
    @MVPIncludeToState
    public ObservableArrayList<OpeningHoursRowItem> mRowItems = new ObservableArrayList<>();

    /**
     * Final and set once by either constructor; it lacks the state annotation, so only parceling
     * preserves it.
     */
    private final long mStartDateTimestamp;

    public static final Creator<OpeningHoursItem> CREATOR = new Creator<OpeningHoursItem>() {
        @Override
        public OpeningHoursItem createFromParcel(Parcel in) {
            return new OpeningHoursItem(in);
        }

        @Override
        public OpeningHoursItem[] newArray(int size) {
            return new OpeningHoursItem[size];
        }
    };

    /**
     * The items list must be non-null, since addAll on null throws a NullPointerException; its
     * rows are copied, not the list itself.
     */
    public OpeningHoursItem(String title, List<OpeningHoursRowItem> items, long startTimestamp) {
        mStartDateTimestamp = startTimestamp;
        mTitle.set(title);
        mRowItems.clear();
        mRowItems.addAll(items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title first, then timestamp, then rows; the parcel constructor reads them in this order.
        dest.writeParcelable(mTitle, flags);
        dest.writeLong(mStartDateTimestamp);
        dest.writeList(mRowItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds to the observable list, so bound views are notified of the new row.
     */
    public void addRowItem(OpeningHoursRowItem item) {
        mRowItems.add(item);
    }

    protected OpeningHoursItem(Parcel in) {
        mTitle = in.readParcelable(ObservableString.class.getClassLoader());
        // Rows are read into a fresh observable list after the timestamp.
        mRowItems = new ObservableArrayList<>();
        mStartDateTimestamp = in.readLong();
        // Each row is restored with the row class's loader, in the order writeList stored them.
        in.readList(mRowItems, OpeningHoursRowItem.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "OpeningHoursItem{" +
                "mCategory=" + mTitle +
                " size: " + mRowItems.size() +
                '}';
    }

    public long getStartDateTimestamp() {
        return mStartDateTimestamp;
    }
}
