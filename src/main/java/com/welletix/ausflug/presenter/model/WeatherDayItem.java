/*
 * Holds one forecast day: its timestamp and formatted date, its list of time slots, minimum and
 * maximum temperature and a symbol tag, plus wind and rain summaries averaged over the slots. The
 * public constructor derives the date string and both summaries once. The Parcel constructor reads
 * these values back and does not recompute them. Instances pass between Android components through
 * Parcel, and WeatherTimeItem parcels each slot.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welletix.ausflug.app.DBRegioApp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherDayItem implements Parcelable {
    public static final Parcelable.Creator<WeatherDayItem> CREATOR = new Parcelable.Creator<WeatherDayItem>() {
        @Override
        public WeatherDayItem createFromParcel(Parcel source) {
            return new WeatherDayItem(source);
        }

        @Override
        public WeatherDayItem[] newArray(int size) {
            return new WeatherDayItem[size];
        }
    };
    private final String mDateStr;
    private final int mTempMax;
    private final int mTempMin;
    private final String mSymbolTag;
    private final long mDate;
    private List<WeatherTimeItem> mTimes;
    /**
     * Stays empty when there are no time slots; otherwise it holds the average followed by a unit
     * suffix.
     */
    private String mMedianWindStrength = "";
    private String mMedianRainProbability = "";

    public WeatherDayItem(long date, List<WeatherTimeItem> times, int minTemp, int maxTemp, String symbolTag) {
        this.mDate = date;
        mDateStr = DBRegioApp.getDateString(new Date(date));
        mTimes = times;
        mTempMin = minTemp;
        mTempMax = maxTemp;
        mSymbolTag = symbolTag;
        // Both summaries read getTimes, so they must run after mTimes is assigned above.
        initMedianWindStrength();
        initMedianRainProbability();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either method alone
     * shifts every later value.
     */
    protected WeatherDayItem(Parcel in) {
        mDate = in.readLong();
        mDateStr = in.readString();
        // A null list written by writeTypedList comes back as null here, so getTimes can still
        // return null after a round trip.
        mTimes = in.createTypedArrayList(WeatherTimeItem.CREATOR);
        mTempMin = in.readInt();
        mTempMax = in.readInt();
        mSymbolTag = in.readString();
        mMedianWindStrength = in.readString();
        mMedianRainProbability = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mDate);
        dest.writeString(mDateStr);
        dest.writeTypedList(mTimes);
        dest.writeInt(mTempMin);
        dest.writeInt(mTempMax);
        dest.writeString(mSymbolTag);
        dest.writeString(mMedianWindStrength);
        dest.writeString(mMedianRainProbability);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Integer> getTempData() {
        // Returns an empty list instead of null when there are no slots, so callers can iterate
        // over the result directly.
        if (mTimes != null && mTimes.size() != 0) {
            List<Integer> temps = new ArrayList<>(mTimes.size());
            for (WeatherTimeItem timeItem : mTimes) {
                temps.add(timeItem.getTemp());
            }
            return temps;
        } else {
            return new ArrayList<>(0);
        }
    }

    /**
     * Computes the integer mean truncated toward zero, not a median: slot values 3, 4 and 4 sum to
     * 11, and 11 / 3 = 3 gives "3 Bft".
     */
    private void initMedianWindStrength() {
        if (getTimes() != null && getTimes().size() > 0) {
            int sum = 0;
            for (WeatherTimeItem weatherTimeItem : getTimes()) {
                sum += weatherTimeItem.getWindStrengthInBFT();
            }
            int average = sum / getTimes().size();
            mMedianWindStrength = average + " Bft";
        }
    }

    /**
     * Uses the same truncating mean as the wind summary: 20, 30 and 35 sum to 85, and 85 / 3 = 28
     * gives "28 %".
     */
    private void initMedianRainProbability() {
        if (getTimes() != null && getTimes().size() > 0) {
            int sum = 0;
            for (WeatherTimeItem weatherTimeItem : getTimes()) {
                sum += weatherTimeItem.getRainProbability();
            }
            int average = sum / getTimes().size();
            mMedianRainProbability = average + " %";
        }
    }

    public long getDate() {
        return mDate;
    }

    public String getDateStr() {
        return mDateStr;
    }

    public List<WeatherTimeItem> getTimes() {
        return mTimes;
    }

    public int getTempMin() {
        return mTempMin;
    }

    public int getTempMax() {
        return mTempMax;
    }

    public String getSymbolTag() {
        return mSymbolTag;
    }

    public String getMedianWindStrength() {
        return mMedianWindStrength;
    }

    public String getMedianRainProbability() {
        return mMedianRainProbability;
    }
}
