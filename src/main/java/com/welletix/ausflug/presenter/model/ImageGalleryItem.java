package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.appsfactory.mvplib.util.ObservableString;

/**
 * Data item used for the ImageGalleryView component
 */
public class ImageGalleryItem extends PageableItem implements Parcelable {

    // bound observable values
    public ObservableString mGalleryTitle = new ObservableString("");
    public ObservableString mImageUrl = new ObservableString("");
    public ObservableString mVideoUrl = new ObservableString("");
    public ObservableString mCaption = new ObservableString("");

    // not observable (internal, no need to react on changes)
    private final long mImageId;

    public static final Creator<ImageGalleryItem> CREATOR = new Creator<ImageGalleryItem>() {
        @Override
        public ImageGalleryItem createFromParcel(Parcel in) {
            return new ImageGalleryItem(in);
        }

        @Override
        public ImageGalleryItem[] newArray(int size) {
            return new ImageGalleryItem[size];
        }
    };

    /**
     * Constructor making Parcelable item creation easier
     * @param in the given read Parcel
     */
    protected ImageGalleryItem(Parcel in) {
        // The superclass part comes first because writeToParcel writes it first; the four strings
        // and the image id then follow in write order.
        super(in);
        mGalleryTitle = (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        mImageUrl =  (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        mVideoUrl =  (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        mCaption = (ObservableString)in.readParcelable(ObservableString.class.getClassLoader());
        // immutable:
        mImageId = in.readLong();
    }

    /**
     * The single constructor setting all needed attributes
     * for this list item (can be parametrised if needed).
     * @param galleryTitle The GalleryTitle to be shown
     * @param imageUrl The ImageUrl to be shown
     * @param imageId The id of the image
     */
    public ImageGalleryItem(String galleryTitle, String imageUrl, String videoUrl, String description, long imageId) {
        super();
        mGalleryTitle.set(galleryTitle);
        mImageUrl.set(imageUrl);
        mVideoUrl.set(videoUrl);
        // Only a description with at least two comma-separated parts gets rewritten. "a,b" becomes
        // "a" and "b" on separate lines. "a," has a single part after split drops trailing empty
        // strings, so it stays unchanged.
        if (description.split(",").length > 1) {
            //INFO: Swapping "," separators against newline
            description = description.replace(",", "\n");
        }
        mCaption.set(description);
        mImageId = imageId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first and mirror super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mGalleryTitle, flags);
        dest.writeParcelable(mImageUrl, flags);
        dest.writeParcelable(mVideoUrl, flags);
        dest.writeParcelable(mCaption, flags);
        dest.writeLong(mImageId);
    }

    public long getImageId() {
        return mImageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
