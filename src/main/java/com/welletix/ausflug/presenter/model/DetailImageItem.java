/*
 * Represents one image thumbnail on a detail screen, tied by id to a tour, a POI or an event, with
 * its position and size. A click first runs an optional Runnable and then opens the gallery for
 * the tour or the POI at this image's position. The item is Parcelable. The click Runnable is not
 * written to the parcel, so a restored item has no listener.
 */
package com.welletix.ausflug.presenter.model;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.ui.activities.gallery.GalleryActivity;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class DetailImageItem extends MVPPresenter implements Parcelable {
    public ObservableString mUrl = new ObservableString("");
    public int mItemSize;
    public int mPosition;
    private long mTourId;
    public long mPoiId;
    public long mEventId;

    /**
     * itemContext starts at -1 and no constructor changes it, but it is still written to and read
     * from the parcel.
     */
    public int itemContext =-1;
    private Runnable onClickListener = null;

    /**
     * Stores the id as a POI id when isPoi is true and as an event id otherwise; the tour id stays
     * 0. A null URL is stored as an empty string.
     */
    public DetailImageItem(long poiOrEventId, int pos, @Nullable String mUrl, int mSize, boolean isPoi) {
        if(isPoi) {
            mPoiId = poiOrEventId;
        }else{
            mEventId = poiOrEventId;
        }
        this.mPosition = pos;
        this.mItemSize = mSize;
        this.mUrl.set(mUrl==null?"":mUrl);
    }
    /**
     * Tour variant: the POI and event ids stay 0, and a null URL becomes an empty string.
     */
    public DetailImageItem(long tourId, int pos, @Nullable String mUrl, int size) {
        this.mTourId = tourId;
        this.mPosition = pos;
        this.mItemSize = size;
        this.mUrl.set(mUrl==null?"":mUrl);
    }
    /**
     * Order must match writeToParcel: tour id, position, size, POI id, URL, event id, then item context.
     */
    protected DetailImageItem(Parcel in) {
        mTourId =in.readLong();
        mPosition = in.readInt();
        mItemSize = in.readInt();
        mPoiId = in.readLong();
        mUrl = in.readParcelable(ObservableString.class.getClassLoader());
        mEventId = in.readLong();
        itemContext = in.readInt();
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mTourId);
        dest.writeInt(mPosition);
        dest.writeInt(mItemSize);
        dest.writeLong(mPoiId);
        dest.writeParcelable(mUrl, flags);
        dest.writeLong(mEventId);
        dest.writeInt(itemContext);
    }

    public static final Creator<DetailImageItem> CREATOR = new Creator<DetailImageItem>() {

        public DetailImageItem createFromParcel(Parcel in) {
            return new DetailImageItem(in);
        }

        public DetailImageItem[] newArray(int size) {
            return new DetailImageItem[size];
        }
    };



    /**
     * The listener runs before any navigation. A non-zero tour id takes priority; otherwise a
     * non-zero POI id opens the POI gallery. Example: tour 0, POI 42 and position 3 open the
     * gallery of POI 42 at index 3. An item with only an event id opens nothing.
     */
    public void onItemClick() {
        Timber.d("Open Image Gallery");
        if(onClickListener != null){
            onClickListener.run();
        }
        if(mTourId != 0){
            Intent intent = GalleryActivity.Companion.getStartTourImageGalleryIntent(DBRegioApp.getContext(),mTourId,mPosition);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity. With this flag, the start works whatever kind of context
            // DBRegioApp.getContext() returns.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DBRegioApp.getContext().startActivity(intent);
        } else if(mPoiId != 0){
            Intent intent = GalleryActivity.Companion.getStartPoiImageGalleryIntent(DBRegioApp.getContext(),mPoiId,mPosition);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DBRegioApp.getContext().startActivity(intent);
        }


    }

    public int getPosition() {
        return mPosition;
    }

    public long getTourId() {
        return mTourId;
    }

    /**
     * Only one listener is kept. A new call replaces the previous listener, and passing null
     * clears it.
     */
    public void setOnClickListener(Runnable onClickListener) {
        this.onClickListener = onClickListener;
    }
}
