/*
 * Backs one station row in a route or tour listing through observable fields for title,
 * description, images and category. An item whose poi id is not -1 counts as a point of interest,
 * and its taps and its more action go to the external onClickListener. Any other item uses the
 * more action to switch its description between a collapsed limit of seven lines and no limit. The
 * image id and the category drawable id are turned into a URL and a Drawable only when asked for.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.networking.PixelPointConstants;
import com.welletix.ausflug.utils.enums.PoiCategory;

import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class RouteStationItem implements Parcelable {

    /**
     * Collapsed line count; expandOrCollapseDescription treats exactly this value as collapsed.
     */
    private static final int MAX_LINES_DEFAULT = 7;
    /**
     * Integer.MAX_VALUE in effect removes the line limit while expanded.
     */
    private static final int MAX_LINES_EXPANDED = Integer.MAX_VALUE;

    public ObservableInt mDescriptionMaxLines = new ObservableInt(MAX_LINES_DEFAULT);
    public ObservableString mDescriptionLabel = new ObservableString("");
    public ObservableInt mModalityId = new ObservableInt();
    /**
     * -1 marks no image; getMainImage builds a URL only for ids above zero.
     */
    public ObservableLong mImageId = new ObservableLong(-1);
    public ObservableString mTitle = new ObservableString("");
    public ObservableString mDescription = new ObservableString("");
    public ObservableString mTrackInfo = new ObservableString("");
    public ObservableString shortDescription = new ObservableString("");
    /**
     * -1 marks a row that is not a point of interest, as tested by isPOIItem.
     */
    public ObservableLong mPoiId = new ObservableLong(-1);
    /**
     * Set by the owner; run only for point-of-interest rows and skipped while null.
     */
    public Runnable onClickListener;
    /**
     * Drawable resource id of the category icon; 0 means none and makes getCategoryImage return
     * null.
     */
    private ObservableInt mCategoryImage = new ObservableInt(0);
    private String mCategoryLabel = "";

    public int itemContext = -1;
    public long mTourId = -1;

    public ObservableBoolean showItemInformation = new ObservableBoolean(false);
    public ObservableBoolean isOpenOnChosenDay = new ObservableBoolean(true);

    /**
     * The category is optional here; without it the icon stays 0 and the label stays empty, and
     * setPoiCategory can still be called later.
     */
    public RouteStationItem(final long poiId,
                            @Nullable PoiCategory category) {
        mPoiId.set(poiId);
        if (category != null) {
            setPoiCategory(category);
        }
    }

    /**
     * Reads in the same order writeToParcel writes; fields not read here keep their field
     * initializers.
     */
    private RouteStationItem(Parcel in) {
        mDescriptionMaxLines = in.readParcelable(ObservableInt.class.getClassLoader());
        mDescriptionLabel = in.readParcelable(ObservableString.class.getClassLoader());
        mImageId = in.readParcelable(ObservableLong.class.getClassLoader());
        mTitle = in.readParcelable(ObservableString.class.getClassLoader());
        mDescription = in.readParcelable(ObservableString.class.getClassLoader());
        mPoiId = in.readParcelable(ObservableLong.class.getClassLoader());
        mCategoryImage = in.readParcelable(ObservableInt.class.getClassLoader());
        mCategoryLabel = in.readString();
    }

    /**
     * A null category leaves the icon and label unchanged and only logs an error with the poi id.
     */
    public void setPoiCategory(@Nullable final PoiCategory category) {
        if (category != null) {
            mCategoryImage.set(category.getTourDetailDrawableId());
            mCategoryLabel = DBRegioApp.getStringFromRes(category.getNameId());
        } else {
            Timber.e("Poi " + mPoiId.get() + " has no category.");
        }
    }

    public static final Creator<RouteStationItem> CREATOR = new Creator<RouteStationItem>() {
        @Override
        public RouteStationItem createFromParcel(Parcel in) {
            return new RouteStationItem(in);
        }

        @Override
        public RouteStationItem[] newArray(int size) {
            return new RouteStationItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDescriptionMaxLines, flags);
        dest.writeParcelable(mDescriptionLabel, flags);
        dest.writeParcelable(mImageId, flags);
        dest.writeParcelable(mTitle, flags);
        dest.writeParcelable(mDescription, flags);
        dest.writeParcelable(mPoiId, flags);
        dest.writeParcelable(mCategoryImage, flags);
        dest.writeString(mCategoryLabel);
    }

    /**
     * Does nothing for rows that are not points of interest, or when no listener has been set.
     */
    public void onClickItem() {
        if (isPOIItem()) {
            if (null != onClickListener) {
                onClickListener.run();
            }
        }
    }

    /**
     * Single entry for the more action: point-of-interest rows open through the listener, and
     * other rows expand or collapse their description.
     */
    public void onMoreClick() {
        if (isPOIItem()) {
            onClickItem();
        } else {
            expandOrCollapseDescription();
        }
    }

    private void expandOrCollapseDescription() {
        if (mDescriptionMaxLines == null || mDescriptionLabel == null) {
            return;
        }
        // Any value other than seven counts as expanded: from seven the next call sets
        // Integer.MAX_VALUE, and from Integer.MAX_VALUE it goes back to seven.
        if (MAX_LINES_DEFAULT == mDescriptionMaxLines.get()) {
            mDescriptionMaxLines.set(MAX_LINES_EXPANDED);
        } else {
            mDescriptionMaxLines.set(MAX_LINES_DEFAULT);
        }
    }

    public String getMainImage() {
        // For mImageId 0 or the default -1 the result is an empty string rather than a URL.
        return (mImageId.get() > 0) ? PixelPointConstants.getImageURL(mImageId.get()) : "";
    }

    public Drawable getCategoryImage() {
        if (mCategoryImage.get() != 0) {
            return DBRegioApp.getDrawableFromRes(mCategoryImage.get());
        } else {
            return null;
        }
    }

    public int getTitleColor() {
        return DBRegioApp.getColorFromRes(R.color.default_text);
    }

    public Boolean isPOIItem() {
        return mPoiId.get() != -1L;
    }

    /**
     * Flips the flag bound to the visibility of the row's extra information.
     */
    public void toggleInformationVisibility() {
        showItemInformation.set(!showItemInformation.get());
    }
}
