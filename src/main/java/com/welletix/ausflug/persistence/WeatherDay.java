/*
 * Realm-persisted forecast for one day: an indexed long day value, a list of WeatherTime entries,
 * minimum and maximum temperatures as ints and a symbol tag string.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * Weather details for one day are saved into this class.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class WeatherDay extends RealmObject {

    @Index
    private long mDay;

    private RealmList<WeatherTime> mWeatherTimes;
    private int mTempMin;
    private int mTempMax;
    private String mSymbolTag;

    {
        // On an object created with new, the list stays null until setWeatherTimes is called.
        mWeatherTimes = null;
    }

    public WeatherDay() {
    }

    public long getDay() {
        return mDay;
    }

    public void setDay(long day) {
        this.mDay = day;
    }

    public RealmList<WeatherTime> getWeatherTimes() {
        return mWeatherTimes;
    }

    public void setWeatherTimes(RealmList<WeatherTime> weatherTimes) {
        this.mWeatherTimes = weatherTimes;
    }

    public int getTempMin() {
        return mTempMin;
    }

    public void setTempMin(int tempMin) {
        this.mTempMin = tempMin;
    }

    public int getTempMax() {
        return mTempMax;
    }

    // Min and max are stored as given; nothing checks that min does not exceed max.
    public void setTempMax(int tempMax) {
        this.mTempMax = tempMax;
    }

    public String getSymbolTag() {
        // Falls back to an empty string so callers can compare tags without a null check.
        return mSymbolTag != null ? mSymbolTag : "";
    }

    public void setSymbolTag(String symbolTag) {
        this.mSymbolTag = symbolTag;
    }
}
