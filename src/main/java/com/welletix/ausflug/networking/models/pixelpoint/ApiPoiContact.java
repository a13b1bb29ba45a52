/*
 * Gson model for a POI's contact data; unlike ApiContact it reads the keys "person", "telefon" and
 * "url", which fill mName, mPhoneNumber and mHomepage.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.SerializedName;

/**
 * Contains contact informations for an Poi
 */
public class ApiPoiContact {

    @SerializedName("person")
    private String mName;
    @SerializedName("email")
    private String mMailAdress;
    @SerializedName("telefon")
    private String mPhoneNumber;
    @SerializedName("url")
    private String mHomepage;

    public String getHomepage() {
        return mHomepage;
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
}
