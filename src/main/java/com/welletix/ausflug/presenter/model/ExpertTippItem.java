package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.presenter.MVPRecyclerItem;
import de.appsfactory.mvplib.util.ObservableString;

/**
 * Data item for horizontal driven list
 */

public class ExpertTippItem extends MVPRecyclerItem implements Parcelable {

    // bound observable values
    public ObservableString mTipp = new ObservableString("");
    /**
     * Selects the row layout in getLayoutId: true picks the even layout, false the uneven one.
     */
    public ObservableBoolean mEven = new ObservableBoolean(false);

    /**
     * Rebuilds items from a parcel through the protected parcel constructor.
     */
    public static final Creator<ExpertTippItem> CREATOR = new Creator<ExpertTippItem>() {
        @Override
        public ExpertTippItem createFromParcel(Parcel in) {
            return new ExpertTippItem(in);
        }

        @Override
        public ExpertTippItem[] newArray(int size) {
            return new ExpertTippItem[size];
        }
    };

    /**
     * Constructor making Parcelable item creation easier
     *
     * @param in the given read Parcel
     */
    protected ExpertTippItem(Parcel in) {
        // Fields are read in the same order writeToParcel writes them (tip text, then the even
        // flag); changing one order without the other mixes the values up.
        mTipp = (ObservableString) in.readParcelable(ObservableString.class.getClassLoader());
        mEven = (ObservableBoolean) in.readParcelable(ObservableBoolean.class.getClassLoader());
    }

    /**
     * The single constructor setting all needed attributes
     * for this list item (can be parametrised if needed).
     *
     * @param text The ExpertTip text to be shown
     * @param even Selects the layout for even or uneven rows
     */
    public ExpertTippItem(String text, Boolean even) {
        // The layout depends only on the even flag, so alternating rows need the caller to pass
        // alternating values.
        super();
        mTipp.set(text);
        mEven.set(even);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mTipp, flags);
        dest.writeParcelable(mEven, flags);
    }

    @Override
    public int getLayoutId() {
        return mEven.get() ? R.layout.list_item_expert_tipp_even : R.layout.list_item_expert_tipp_uneven;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return The id used for this item
     */
    @Override
    public int getItemId() {
        // Every item returns the same id, 11, whatever its text or layout.
        return 11;
    }

}
