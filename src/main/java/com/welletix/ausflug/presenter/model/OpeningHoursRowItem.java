/*
 * Holds one row of an opening-hours display as two observable strings, a day title and an interval
 * text, for data binding. The constructor sets both values and ends the interval with a localized
 * resource text, and appendRow later adds further intervals on new lines of the same string. The
 * item can be parcelled, with the title always written and read before the interval.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

public class OpeningHoursRowItem extends MVPPresenter implements Parcelable {

    public ObservableString mTitle = new ObservableString();
    public ObservableString mInterval = new ObservableString();

    public OpeningHoursRowItem() {
        super();
    }

    protected OpeningHoursRowItem(Parcel in) {
        mTitle = in.readParcelable(ObservableString.class.getClassLoader());
        mInterval = in.readParcelable(ObservableString.class.getClassLoader());
    }

    /**
     * Every interval, here and in appendRow, gets the R.string.oclock text appended, so callers
     * pass only the bare time range.
     */
    public OpeningHoursRowItem(String dayOfWeek, String interval) {
        mTitle.set(dayOfWeek);
        mInterval.set(interval + DBRegioApp.getStringFromRes(R.string.oclock));
    }

    public static final Creator<OpeningHoursRowItem> CREATOR = new Creator<OpeningHoursRowItem>() {
        @Override
        public OpeningHoursRowItem createFromParcel(Parcel in) {
            return new OpeningHoursRowItem(in);
        }

        @Override
        public OpeningHoursRowItem[] newArray(int size) {
            return new OpeningHoursRowItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mTitle, flags);
        dest.writeParcelable(mInterval, flags);
    }

    /**
     * Adds another interval under the same title: with an existing text of A plus suffix,
     * appendRow(B) yields A plus suffix, a newline, then B plus suffix.
     */
    public void appendRow(String interval) {
        mInterval.set(mInterval.get() + "\n" + interval + DBRegioApp.getStringFromRes(R.string.oclock));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "OpeningHoursRowItem{" +
                "mTitle=" + mTitle.get() +
                ", mInterval=" + mInterval.get() +
                '}';
    }
}
