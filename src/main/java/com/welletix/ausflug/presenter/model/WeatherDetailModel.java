/*
 * Bundles a location name, an image URL and the list of forecast days into one Parcelable so a
 * whole forecast can be passed between Android components, with each day written through
 * WeatherDayItem's own parceling.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WeatherDetailModel implements Parcelable {
    public static final Parcelable.Creator<WeatherDetailModel> CREATOR = new Parcelable.Creator<WeatherDetailModel>() {
        @Override
        public WeatherDetailModel createFromParcel(Parcel source) {
            return new WeatherDetailModel(source);
        }

        @Override
        public WeatherDetailModel[] newArray(int size) {
            return new WeatherDetailModel[size];
        }
    };
    private final List<WeatherDayItem> mWeather;
    private final String mLocationName;
    private final String mImageURL;

    public WeatherDetailModel(String locationName, String imageURL, List<WeatherDayItem> weather) {
        mLocationName = locationName;
        mImageURL = imageURL;
        mWeather = weather;
    }

    /**
     * The read order here must match writeToParcel: name, image URL, then the day list.
     */
    protected WeatherDetailModel(Parcel in) {
        mLocationName = in.readString();
        mImageURL = in.readString();
        mWeather = in.createTypedArrayList(WeatherDayItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLocationName);
        dest.writeString(mImageURL);
        dest.writeTypedList(mWeather);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getImageURL() {
        return mImageURL;
    }

    /**
     * Returns the stored list itself, which is null if null was passed to the constructor.
     */
    public List<WeatherDayItem> getWeather() {
        return mWeather;
    }
}
