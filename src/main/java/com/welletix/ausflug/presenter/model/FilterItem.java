/*
 * Holds one selectable filter or sort option as observable values for data binding and passes
 * clicks on it to the presenter given at construction. A filter option carries either a numeric id
 * or a string key plus a filter type and land, while a sort option uses its sort type's ordinal as
 * id and its label as text. onItemClick picks the presenter callback from whichever type is set.
 * The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.welletix.ausflug.presenter.model;

import com.welletix.ausflug.utils.enums.FilterLand;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;

import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.presenter.AFilterBasicPresenter;
import com.welletix.ausflug.presenter.TourFilterPresenter;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

/**
 * Model used for any kind of filters and sort options in this app. It supports a property for a long value and a
 * String key, so both is possible. For human consumption a String label is waiting.
 *
 */
public class FilterItem implements Parcelable {
    @MVPIncludeToState
    public ObservableBoolean mSelected = new ObservableBoolean(false);
    @MVPIncludeToState
    public ObservableString mLabel = new ObservableString("");
    /**
     * -1 means no numeric id was given; the option is then identified by mKey.
     */
    @MVPIncludeToState
    public ObservableLong mId = new ObservableLong(-1);
    @MVPIncludeToState
    public ObservableString mKey = new ObservableString("");
    @MVPIncludeToState
    public BaseFilterHandler.FilterType mFilterType;
    @MVPIncludeToState
    public FilterLand mFilterLand;
    @MVPIncludeToState
    public BaseFilterHandler.SortType mSortType;
    /**
     * Not written to the parcel, so it is null after restoring, and onItemClick then only logs.
     */
    private MVPPresenter mParentPresenter;

    /**
     * Creates a filter option item.
     *
     * @param selected      true, if it shall be shown as selected
     * @param label         label that shown for human consumption
     * @param idOrKey       Long or Integer id, otherwise a String key
     * @param filterType    filter type as defined in class BaseFilterHandler.FilterType
     * @param mFilterLand   land the filter belongs to
     * @param parentPresenter presenter that handles clicks on this item
     */
    public FilterItem(boolean selected, String label, Object idOrKey, BaseFilterHandler.FilterType filterType, FilterLand mFilterLand, MVPPresenter parentPresenter) {
        mSelected.set(selected);
        mLabel.set(label != null ? label : "");
        // Long and Integer ids both end up in mId as long values; mKey keeps its empty default.
        if (idOrKey instanceof Long) {
            mId.set(((Long) idOrKey));
        } else if (idOrKey instanceof Integer) {
            mId.set(Long.valueOf(((Integer) idOrKey)));
        } else {
            // Any other non-null type fails this cast with a ClassCastException, and a null
            // idOrKey is passed on to mKey.
            mKey.set(((String) idOrKey));
        }

        mFilterType = filterType;
        this.mFilterLand = mFilterLand;

        mParentPresenter = parentPresenter;
    }

    /**
     * Builds a sort option; mFilterType and mFilterLand stay null, so only the sort branch of
     * onItemClick can fire.
     */
    public FilterItem(boolean selected, BaseFilterHandler.SortType sortType, MVPPresenter parentPresenter) {
        mSortType = sortType;

        mSelected.set(selected);
        // The ordinal doubles as id, so it depends on the declaration order of SortType.
        mId.set(mSortType.ordinal());
        mLabel.set(mSortType.getLabel());

        mParentPresenter = parentPresenter;
    }

    protected FilterItem(Parcel in) {
        // Enums arrive as ordinals, with -1 standing for null; restoring them relies on the enum
        // declaration order matching the one used when writing.
        int tmpFilterLand = in.readInt();
        mFilterLand = tmpFilterLand == - 1 ? null : FilterLand.values()[tmpFilterLand];
        int tmpFilterType = in.readInt();
        mFilterType = tmpFilterType == -1 ? null : BaseFilterHandler.FilterType.values()[tmpFilterType];
        int tmpSortType = in.readInt();
        mSortType = tmpSortType == -1 ? null : BaseFilterHandler.SortType.values()[tmpSortType];

        // Reads the observables in the same order writeToParcel writes them.
        mSelected = in.readParcelable(ObservableBoolean.class.getClassLoader());
        mLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mId = in.readParcelable(ObservableLong.class.getClassLoader());
        mKey = in.readParcelable(ObservableString.class.getClassLoader());
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    public void onItemClick() {
        Timber.d("%s clicked. Id = %d / Key = %s", mLabel.get(), mId.get(), mKey.get());

        // Both checks fail when the presenter is null or of another type, so nothing is
        // dispatched.
        if (mParentPresenter instanceof AFilterBasicPresenter && mFilterType != null) {
            switch (mFilterType) {
                // Event, tour and POI region items share one region callback and pass along their
                // type and land.
                case EVENT_REGION:
                    ((AFilterBasicPresenter) mParentPresenter).onRegionFilterItemClicked(mFilterType, mFilterLand, this);
                    break;
                case TOUR_CATEGORY:
                    ((AFilterBasicPresenter) mParentPresenter).onTourCategoryFilterItemClicked(this);
                    break;
                case TOUR_REGION:
                    ((AFilterBasicPresenter) mParentPresenter).onRegionFilterItemClicked(mFilterType, mFilterLand, this);
                    break;
                case POI_REGION:
                    ((AFilterBasicPresenter) mParentPresenter).onRegionFilterItemClicked(mFilterType, mFilterLand, this);
                    break;
                // Other filter types are logged as errors and otherwise ignored.
                default:
                    Timber.e("This presenter was not expected to handle %s filters.", mFilterType.name());
                    break;
            }
        }

        // Sort options are only handled by a TourFilterPresenter; with other presenters the click
        // has no effect beyond the log line.
        if (mParentPresenter instanceof TourFilterPresenter && mSortType != null) {
            ((TourFilterPresenter) mParentPresenter).onClickSort(mSortType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes -1 for a null enum so the reading side can restore null.
        dest.writeInt(mFilterLand == null ? -1 : mFilterLand.ordinal());
        dest.writeInt(mFilterType == null ? -1 : mFilterType.ordinal());
        dest.writeInt(mSortType == null ? -1 : mSortType.ordinal());

        dest.writeParcelable(mSelected, flags);
        dest.writeParcelable(mLabel, flags);
        dest.writeParcelable(mId, flags);
        dest.writeParcelable(mKey, flags);
    }
}
