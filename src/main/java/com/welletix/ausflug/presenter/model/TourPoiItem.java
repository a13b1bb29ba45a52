/*
 * Holds one point of interest on a tour, copied from a persistence POI together with a directions
 * text supplied by the caller, and parcels it. Every field is final. The POI constructor snapshots
 * the POI's getters, and the Parcel constructor reads back the same nine fields in the order
 * writeToParcel writes them.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.persistence.POI;

public class TourPoiItem implements Parcelable {
    public static final Parcelable.Creator<TourPoiItem> CREATOR = new Parcelable.Creator<TourPoiItem>() {
        @Override
        public TourPoiItem createFromParcel(Parcel source) {
            return new TourPoiItem(source);
        }

        @Override
        public TourPoiItem[] newArray(int size) {
            return new TourPoiItem[size];
        }
    };
    private final String description;
    private final long id;
    private final double latitude;
    private final double longitude;
    private final String name;
    private final String directions;
    private final ImageGalleryItem image;
    private final String primaryCategoryKey;
    private final String secondaryCategoryKey;

    /**
     * Copies the values at construction, so later changes to the POI object are not seen here; the
     * poi argument must not be null.
     */
    public TourPoiItem(POI poi, String directions) {
        description = poi.getDescription();
        id = poi.getId();
        latitude = poi.getLatitude();
        longitude = poi.getLongitude();
        name = poi.getName();
        this.directions = directions;
        this.image = poi.getImageItem();
        this.primaryCategoryKey = poi.getPrimaryCategoryKey();
        this.secondaryCategoryKey = poi.getSecondaryCategoryKey();
    }

    /**
     * The read order must stay in step with writeToParcel, since a Parcel carries no field names.
     */
    protected TourPoiItem(Parcel in) {
        description = in.readString();
        id = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
        directions = in.readString();
        // Returns null when a null image was written.
        image = in.readParcelable(ImageGalleryItem.class.getClassLoader());
        primaryCategoryKey = in.readString();
        secondaryCategoryKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeLong(id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
        dest.writeString(directions);
        // writeParcelable also records the class name so readParcelable can pick the right
        // creator.
        dest.writeParcelable(image, flags);
        dest.writeString(primaryCategoryKey);
        dest.writeString(secondaryCategoryKey);
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getDirections() {
        return directions;
    }

    public ImageGalleryItem getImage() {
        return image;
    }

    public String getPrimaryCategoryKey() {
        return primaryCategoryKey;
    }

    public String getSecondaryCategoryKey() {
        return secondaryCategoryKey;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "TourPoiItem{" +
                "https://tours.example/api/foray/" + id + "?auth_token=YOUR_AUTH_TOKEN ";
    }
}
