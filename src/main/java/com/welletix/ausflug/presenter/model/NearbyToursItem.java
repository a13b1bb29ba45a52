package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

/**
 * Data item used for the NearbyTours subview
 */
public class NearbyToursItem extends MVPPresenter implements Parcelable {
    /**
     * Receives the POI id when the item is clicked.
     */
    private INearbyToursPresenter mParentPresenter;

    // bound observable values
    public ObservableString mUrl = new ObservableString("");
    public ObservableString mCaption = new ObservableString("");

    // not observable
    private Long mPoiId;

    public static final Creator<NearbyToursItem> CREATOR = new Creator<NearbyToursItem>() {
        @Override
        public NearbyToursItem createFromParcel(Parcel in) {
            return new NearbyToursItem(in);
        }

        @Override
        public NearbyToursItem[] newArray(int size) {
            return new NearbyToursItem[size];
        }
    };

    /**
     * URL, caption and POI id are written to the parcel; the parcel constructor reads them back in
     * the same order. The parent presenter is not parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mUrl, flags);
        dest.writeParcelable(mCaption, flags);
        dest.writeValue(mPoiId);
    }

    /**
     * The single constructor setting all needed attributes
     * for this list item (can be parametrised if needed).
     * @param poiId the POI id passed to the parent presenter on click
     * @param url The CoverImage url to be shown
     * @param caption The caption text for the CoverImage to be shown
     */
    public NearbyToursItem(Long poiId, String url, String caption, INearbyToursPresenter parentPresenter) {

        // Null texts become "" so bound views never receive null.
        mUrl.set(url == null ? "" : url);
        mCaption.set(caption == null ? "" : caption);

        mPoiId = poiId;
        mParentPresenter = parentPresenter;
    }

    /**
     * Constructor making Parcelable item creation easier
     * @param in the given read Parcel
     */
    protected NearbyToursItem(Parcel in) {
        mUrl = in.readParcelable(ObservableString.class.getClassLoader());
        mCaption = in.readParcelable(ObservableString.class.getClassLoader());
        mPoiId = (Long)in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Manually fires POI click
     */
    public void onItemClick() {
        // The Long id is unboxed into the long parameter of clickedOnNearbyItem.
        if (mParentPresenter != null && mPoiId != null) {
            mParentPresenter.clickedOnNearbyItem(mPoiId);
        }
    }

    /**
     * Parent presenter of this item will react on this callback
     */
    public interface INearbyToursPresenter {
        void clickedOnNearbyItem(long poiId);
    }
}
