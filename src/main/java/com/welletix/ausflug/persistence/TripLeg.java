/*
 * Realm-persisted leg of a Trip: it links to an origin and a destination TripLegLocation and
 * carries the leg's name, type, duration, product name and category code, category, direction and
 * track, each as a string. All accessors read and write the fields directly, without conversion or
 * null fallback.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TripLeg extends RealmObject {

    // The index is a string here, unlike Trip's integer index, so sorting by it compares text:
    // "10" sorts before "9".
    private String mIdx;
    // Origin and destination are links to separate TripLegLocation objects and stay null until
    // set.
    private TripLegLocation mOrigin;
    private TripLegLocation mDestination;
    private String mName;
    private String mType;
    // Duration is kept as an unparsed string; callers must convert it themselves.
    private String mDuration;
    private String mProductName;
    private String mProductCatCode;
    private String mCategory;
    private String mDirection;
    private String mTrack;

    // Realm requires a public no-argument constructor to create managed instances.
    public TripLeg() {
    }

    public String getIdx() {
        return mIdx;
    }

    public void setIdx(String idx) {
        this.mIdx = idx;
    }

    public TripLegLocation getOrigin() {
        return mOrigin;
    }

    public void setOrigin(TripLegLocation origin) {
        this.mOrigin = origin;
    }

    public TripLegLocation getDestination() {
        return mDestination;
    }

    public void setDestination(TripLegLocation destination) {
        this.mDestination = destination;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        this.mDuration = duration;
    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public String getProductCatCode() {
        return mProductCatCode;
    }

    public void setProductCatCode(String productCatCode) {
        this.mProductCatCode = productCatCode;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String direction) {
        this.mDirection = direction;
    }

    public String getTrack() {
        return mTrack;
    }

    public void setTrack(String track) {
        this.mTrack = track;
    }


}
