/*
 * Holds one hour's weather values as a Realm-persisted object with plain getters and setters. The
 * two string getters never return null.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

public class WeatherTime extends RealmObject {

    private int mHour;
    private String mSymbol;
    private int mTemperature;
    private String mWindDirection;
    private int mWindStrengthInBFT;
    private int mGustStrengthInBFT;
    private int mRainProbability;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads them back.
     */
    public WeatherTime() {

    }

    public int getHour() {
        return mHour;
    }

    public void setHour(int hour) {
        this.mHour = hour;
    }

    public String getSymbol() {
        // Returns an empty string when no symbol was stored, so callers need no null check.
        // getWindDirection does the same.
        return mSymbol != null ? mSymbol : "";
    }

    public void setSymbol(String symbol) {
        this.mSymbol = symbol;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int temperature) {
        this.mTemperature = temperature;
    }

    public String getWindDirection() {
        return mWindDirection != null ? mWindDirection : "";
    }

    public void setWindDirection(String windDirection) {
        this.mWindDirection = windDirection;
    }

    public int getWindStrengthInBFT() {
        return mWindStrengthInBFT;
    }

    public void setWindStrengthInBFT(int windStrengthInBFT) {
        this.mWindStrengthInBFT = windStrengthInBFT;
    }

    public int getGustStrengthInBFT() {
        return mGustStrengthInBFT;
    }

    public void setGustStrengthInBFT(int gustStrengthInBFT) {
        this.mGustStrengthInBFT = gustStrengthInBFT;
    }

    public int getRainProbability() {
        return mRainProbability;
    }

    public void setRainProbability(int rainProbability) {
        this.mRainProbability = rainProbability;
    }
}
