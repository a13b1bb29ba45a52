/*
 * Plain Gson model for a tour manufacturer's contact block; each annotation maps one JSON key to a
 * string field, and every getter returns that field unchanged, or null when the key was missing.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Contains contact informations for the tour manufacturer
 */
public class ApiContact {

    @SerializedName("fax")
    private String mFax;
    /**
     * The JSON key "web" fills mHomepage, so the field can be renamed freely but the key string
     * must match what the response sends.
     */
    @SerializedName("web")
    private String mHomepage;
    @SerializedName("city")
    private String mCity;
    @SerializedName("zip")
    private String mPostalCode;
    @SerializedName("name")
    private String mName;
    @SerializedName("email")
    private String mMailAdress;
    @SerializedName("phone")
    private String mPhoneNumber;
    @SerializedName("street")
    private String mStreet;

    public String getFax() {
        return mFax;
    }

    public String getHomepage() {
        return mHomepage;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getCity() {
        return mCity;
    }

    public String getName() {
        return mName;
    }

    public String getMailAdress() {
        return mMailAdress;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getStreet() {
        return mStreet;
    }

}
