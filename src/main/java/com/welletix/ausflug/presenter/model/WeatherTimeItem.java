/*
 * Represents one forecast time slot with its hour, symbol tag, temperature, wind strength in
 * Beaufort, wind direction and rain probability. The raw getters feed WeatherDayItem's averages
 * and temperature list. The string getters and getWeatherIcon return values ready for display. All
 * fields are final and are parcelled in the order hour, symbol tag, temperature, wind strength,
 * direction, rain.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;

public class WeatherTimeItem implements Parcelable {
    public static final Parcelable.Creator<WeatherTimeItem> CREATOR = new Parcelable.Creator<WeatherTimeItem>() {
        @Override
        public WeatherTimeItem createFromParcel(Parcel source) {
            return new WeatherTimeItem(source);
        }

        @Override
        public WeatherTimeItem[] newArray(int size) {
            return new WeatherTimeItem[size];
        }
    };
    private final String mSymbolTag;
    private final int mHour;
    private final int mTemp;
    private final int mWindStrengthInBFT;
    private final String mWindDirection;
    private final int mRainProbability;

    public WeatherTimeItem(int hour, String symbolTag, int temp, int windStrengthInBFT, String windDirection, int rainProbability) {
        this.mHour = hour;
        this.mSymbolTag = symbolTag;
        this.mTemp = temp;
        this.mWindStrengthInBFT = windStrengthInBFT;
        this.mWindDirection = windDirection;
        this.mRainProbability = rainProbability;
    }

    /**
     * Must read in the same order writeToParcel writes, since ints and strings are interleaved and
     * one swapped line shifts every later field.
     */
    protected WeatherTimeItem(Parcel in) {
        mHour = in.readInt();
        mSymbolTag = in.readString();
        mTemp = in.readInt();
        mWindStrengthInBFT = in.readInt();
        mWindDirection = in.readString();
        mRainProbability = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mHour);
        dest.writeString(mSymbolTag);
        dest.writeInt(mTemp);
        dest.writeInt(mWindStrengthInBFT);
        dest.writeString(mWindDirection);
        dest.writeInt(mRainProbability);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHour() {
        return mHour;
    }

    public String getSymbolTag() {
        return mSymbolTag;
    }

    public int getTemp() {
        return mTemp;
    }

    /**
     * Appends the degree sign, so a temperature of 21 becomes "21°" with no unit letter.
     */
    public String getTempStr() {
        return "" + mTemp + (char) 0x00B0;
    }

    public int getWindStrengthInBFT() {
        return mWindStrengthInBFT;
    }

    /**
     * Returns the bare number, e.g. "5"; unlike the day summary it carries no " Bft" suffix.
     */
    public String getWindStrengthLabel() {
        return String.valueOf(mWindStrengthInBFT);
    }

    public String getWindDirection() {
        // A null direction, whether passed to the constructor or read from a parcel, is shown as
        // an empty string.
        if (mWindDirection == null) {
            return "";
        } else {
            return mWindDirection;
        }
    }

    public int getRainProbability() {
        return mRainProbability;
    }

    /**
     * Formats without a space, so 40 becomes "40%", unlike the day summary's "40 %".
     */
    public String getRainProbabilityStr() {
        return "" + mRainProbability + "%";
    }

    /**
     * Builds the resource name from the symbol tag, so a tag "abc" gives "wetsym_abc", then tints
     * the result with the light_tint colour before returning it.
     */
    public Drawable getWeatherIcon() {
        int colorWHITE = DBRegioApp.getColorFromRes(R.color.light_tint);
        // drawable resources are looked up by name from the symbol tag
        Drawable drawable = DBRegioApp.getDrawableFromRes("wetsym_" + mSymbolTag);
        drawable.setTint(colorWHITE);
        return drawable;
    }


}
