package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableFloat;

import com.welletix.ausflug.presenter.event.PoiMapEvent;
import com.welletix.ausflug.utils.enums.PoiCategory;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;
import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

/**
 * Data item used for the MapView's POI items
 */
public class MapPOIImageItem extends MVPPresenter implements Parcelable {

    // bound observable values
    public ObservableString mUrl = new ObservableString("");
    public ObservableString mCaption = new ObservableString("");
    public ObservableString mCategoryName = new ObservableString("");
    /**
     * Starts at 0.8 until setAlpha changes it.
     */
    public ObservableFloat mAlpha = new ObservableFloat(0.8f);

    // not observable:
    // position determines a sequential list position of the image
    private final int mPosition;
    // id of the poi, -1 if none
    private final long mPoiId;

    // not observable
    public PoiCategory mCategory;

    public static final Creator<MapPOIImageItem> CREATOR = new Creator<MapPOIImageItem>() {
        @Override
        public MapPOIImageItem createFromParcel(Parcel in) {
            return new MapPOIImageItem(in);
        }

        @Override
        public MapPOIImageItem[] newArray(int size) {
            return new MapPOIImageItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mPoiId);
        dest.writeInt(mPosition);
        dest.writeParcelable(mUrl, flags);
        dest.writeParcelable(mCaption, flags);
        dest.writeParcelable(mCategoryName, flags);
        // The category is stored as its enum ordinal, with -1 for null. Reordering the PoiCategory
        // constants changes which category a parcel restores to.
        dest.writeInt(mCategory == null ? -1 : mCategory.ordinal());
        dest.writeParcelable(mAlpha, flags);
    }

    /*
    * constructor for items without poi id and image url
    */
    public MapPOIImageItem(int position, String caption, String categoryName, PoiCategory category) {
        // Items built here keep the default empty URL and get POI id -1.
        mPosition = position;

        // Null texts become "" so bound views never receive null.
        mCaption.set(caption == null ? "" : caption);
        mCategoryName.set(categoryName == null ? "" : categoryName);

        mPoiId = -1;
        mCategory = category;
    }

    /**
     * The single constructor setting all needed attributes
     * for this list item (can be parametrised if needed).
     * @param poiId a unique poi id
     * @param position The sequential list position of the image
     * @param url The CoverImage url to be shown
     * @param caption The caption text for the CoverImage to be shown
     * @param categoryName The category name to be shown
     * @param category the PoiCategory object
     */
    public MapPOIImageItem(long poiId, int position, String url, String caption, String categoryName, PoiCategory category) {

        mPoiId = poiId;
        mPosition = position;
        mUrl.set(url == null ? "" : url);
        mCaption.set(caption == null ? "" : caption);
        mCategoryName.set(categoryName == null ? "" : categoryName);
        mCategory = category;
    }

    /**
     * Constructor making Parcelable item creation easier
     * @param in the given read Parcel
     */
    protected MapPOIImageItem(Parcel in) {
        // Reads in the same order writeToParcel writes: id, position, three strings, category
        // ordinal, alpha.
        mPoiId = in.readLong();
        mPosition = in.readInt();
        mUrl = (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        mCaption = (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        mCategoryName = (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        int tmpCategory = in.readInt();
        // Maps -1 back to null. Any other value must be a valid ordinal of the current PoiCategory
        // enum.
        mCategory = tmpCategory == -1 ? null : PoiCategory.values()[tmpCategory];
        mAlpha = (ObservableFloat)in.readParcelable(ObservableFloat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Manually fires POI click
     */
    public void onItemClick() {
        // Logs every click, including ones that emit nothing because the position is negative.
        Timber.d("Clicked on position " + mPosition + ", poiid " + mPoiId);
        if( mPosition >= 0 ) {
            // Listeners get the list position, not the POI id.
            mPoiClickEmitter.getEvents().onItemClick(mPosition);
        }
    }

    /*
     * EventEmitter for POI click
     */
    public final MVPEventEmitter<PoiMapEvent> mPoiClickEmitter = new MVPEventEmitter<PoiMapEvent>() {
        // nothing to do here
    };

    public void setAlpha(float alpha) {
        mAlpha.set(alpha);
    }

    public int getPosition() {
        return mPosition;
    }
    public long getPoiId() {
        return mPoiId;
    }
    public ObservableString getCaption() {
        return mCaption;
    }

}
