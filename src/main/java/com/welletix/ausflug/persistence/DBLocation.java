/*
 * Realm object holding a place's names, address, contact details and coordinates. Every String
 * getter except getName turns a stored null into an empty string, so callers can use those values
 * without a null check.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

public class DBLocation extends RealmObject {

    private String mLocationName;
    private String mLocationAdditionalName;
    /**
     * Primitive doubles cannot be null; a location whose coordinates were never set reads as 0.0,
     * 0.0.
     */
    private double mLatitude;
    private double mLongitude;
    private String mName;
    private String mFax;
    private String mEmail;
    private String mPhone;
    private String mHomepage;
    private String mStreet;
    private String mZipCode;

    /**
     * The null-to-empty change happens only on read; the setters store null as given, so the field
     * itself can still be null in the database.
     */
    public String getLocationName() {
        return mLocationName != null ? mLocationName : "";
    }

    public void setLocationName(String locationName) {
        mLocationName = locationName;
    }

    public String getLocationAdditionalName() {
        return mLocationAdditionalName != null ? mLocationAdditionalName : "";
    }

    public void setLocationAdditionalName(String locationAdditionalName) {
        mLocationAdditionalName = locationAdditionalName;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public String getFax() {
        return mFax != null ? mFax : "";
    }

    public void setFax(String fax) {
        mFax = fax;
    }

    public String getEmail() {
        return mEmail != null ? mEmail : "";
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPhone() {
        return mPhone != null ? mPhone : "";
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getHomepage() {
        return mHomepage != null ? mHomepage : "";
    }

    public void setHomepage(String homepage) {
        mHomepage = homepage;
    }

    public String getStreet() {
        return mStreet != null ? mStreet : "";
    }

    public void setStreet(String street) {
        mStreet = street;
    }

    public String getZipCode() {
        return mZipCode != null ? mZipCode : "";
    }

    public void setZipCode(String zipCode) {
        mZipCode = zipCode;
    }

    /**
     * Unlike the other String getters, this returns null when no name is stored, so callers must
     * check for it.
     */
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
