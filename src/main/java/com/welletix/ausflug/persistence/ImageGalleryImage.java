package com.welletix.ausflug.persistence;

import com.welletix.ausflug.networking.PixelPointConstants;

import io.realm.RealmObject;

/**
 * Class for persisting gallery images in realm DB.
 */
public class ImageGalleryImage extends RealmObject {

    private long mImageId;
    private String mDescription;
    private int mPosition;

    public ImageGalleryImage() {
    }

    /**
     * Wrapper for getting ThumbnailImage Url from Pixel Point, based on imageId.
     * @see PixelPointConstants#getThumbnailImageURL(long)
     *
     * @return ThumbnailImage Url
     */
    public String getImageUrl() {
        // The URL is built from the stored id on every call and is not persisted. An unset id of 0
        // is passed on as is.
        return PixelPointConstants.getThumbnailImageURL(getImageId());
    }

    public long getImageId() {
        return mImageId;
    }

    public void setImageId(long imageId) {
        mImageId = imageId;
    }

    public String getDescription() {
        // Never returns null; a missing description reads as an empty string.
        return mDescription != null ? mDescription : "";
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

}
