/*
 * Holds the observable state of one selectable filter chip (icon, label, key, selection and color
 * resource) for data binding, and forwards clicks to the owning presenter. The full constructor
 * sets selection and color together and keeps the filter type and parent presenter. In onItemClick
 * these two decide which AFilterBasicPresenter callback receives the item. Parceling carries only
 * the five observable fields, so an item rebuilt from a Parcel has no filter type or parent
 * presenter, and its clicks are only logged.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.presenter.AFilterBasicPresenter;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class IconFilterItem extends BaseObservable implements Parcelable {

    public ObservableBoolean mSelected = new ObservableBoolean(false);
    public ObservableString mLabel = new ObservableString("");
    public ObservableInt mIconResId = new ObservableInt();
    /**
     * Holds a color resource id, not a resolved color; the full constructor picks colorAccent for
     * selected items and grey_dark otherwise.
     */
    public ObservableInt mColor = new ObservableInt(R.color.grey_dark);
    public ObservableString mKey = new ObservableString("");

    /**
     * Decides which presenter callback handles a click on this item.
     */
    private BaseFilterHandler.FilterType mFilterType;

    /**
     * Necessary for triggering filter manipulation inside presenters.
     */
    private MVPPresenter mParentPresenter;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other swaps values between fields of the same type, such as label and key.
     */
    protected IconFilterItem(Parcel in) {
        mSelected = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mIconResId = in.readParcelable(ObservableInt.class.getClassLoader());
        mColor = in.readParcelable(ObservableInt.class.getClassLoader());
        mKey = in.readParcelable(ObservableString.class.getClassLoader());
    }

    public IconFilterItem(boolean selected, String label, int iconResId, String key, BaseFilterHandler.FilterType filterType, MVPPresenter parentPresenter) {
        mSelected.set(selected);
        mColor.set(selected ? R.color.colorAccent : R.color.grey_dark);
        // A null label is stored as the empty string so the label observable starts with text
        // rather than null.
        mLabel.set(label == null ? "" : label);
        mIconResId.set(iconResId);
        mKey.set(key);
        this.mFilterType = filterType;
        this.mParentPresenter = parentPresenter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSelected, flags);
        dest.writeParcelable(mLabel, flags);
        dest.writeParcelable(mIconResId, flags);
        dest.writeParcelable(mColor, flags);
        dest.writeParcelable(mKey, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconFilterItem> CREATOR = new Creator<IconFilterItem>() {
        @Override
        public IconFilterItem createFromParcel(Parcel in) {
            return new IconFilterItem(in);
        }

        @Override
        public IconFilterItem[] newArray(int size) {
            return new IconFilterItem[size];
        }
    };

    /**
     * Resolves the stored resource id to a Drawable through the app helper each time it is called.
     */
    public Drawable getFilterIcon() {
        return DBRegioApp.getDrawableFromRes(mIconResId.get());
    }

    public void onItemClick() {
        Timber.d("%s clicked. Key = %s", mLabel.get(), mKey.get());
        // Only an AFilterBasicPresenter parent can take the click; with another presenter type or
        // none, the click ends after the debug log.
        if (mParentPresenter != null && mParentPresenter instanceof AFilterBasicPresenter) {
            switch (mFilterType) {
                case TOUR_TYPE:
                    ((AFilterBasicPresenter) mParentPresenter).onTourTypeFilterItemClicked(this);
                    break;
                case POI_CATEGORY:
                    ((AFilterBasicPresenter) mParentPresenter).onPoiCategoryFilterItemClicked(this);
                    break;
                case EVENT_CATEGORY:
                    ((AFilterBasicPresenter) mParentPresenter).onEventCategoryFilterItemClicked(this);
                    break;
                // Filter types without a matching case are logged as errors and otherwise ignored.
                default:
                    Timber.e("This presenter cannot handle %s.", mFilterType.name());
                    break;
            }
        }
    }

}
