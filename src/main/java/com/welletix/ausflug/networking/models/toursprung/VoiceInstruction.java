/*
 * Gson and Parcelable model of one spoken cue attached to a PathInstruction: the text to speak, a
 * coordinate and the distance to the maneuver. It has no public constructor, so instances come
 * from Gson or from a Parcel through CREATOR.
 */
package com.welletix.ausflug.networking.models.toursprung;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class VoiceInstruction implements Parcelable {

    public static final Creator<VoiceInstruction> CREATOR = new Creator<VoiceInstruction>() {
        @Override
        public VoiceInstruction createFromParcel(Parcel source) {
            return new VoiceInstruction(source);
        }

        @Override
        public VoiceInstruction[] newArray(int size) {
            return new VoiceInstruction[size];
        }
    };
    @SerializedName("text")
    private final String text;
    /**
     * getCoordinate returns this array itself, so a caller's changes alter the cue.
     */
    @SerializedName("coordinate")
    private final double[] coordinate;
    @SerializedName("distance_to_maneuver")
    private final double distanceToManeuver;

    public String getText() {
        return text;
    }

    public double[] getCoordinate() {
        return coordinate;
    }

    public double getDistanceToManeuver() {
        return distanceToManeuver;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the coordinate values instead of the array's identity.
        return "VoiceInstruction{" +
                "text='" + text + '\'' +
                ", coordinate=" + Arrays.toString(coordinate) +
                ", distanceToManeuver=" + distanceToManeuver +
                '}';
    }

    /**
     * Must read text, coordinate, then distanceToManeuver, the order writeToParcel writes them; a
     * different order would misread the array length or the double.
     */
    private VoiceInstruction(Parcel in) {
        this.text = in.readString();
        this.coordinate = in.createDoubleArray();
        this.distanceToManeuver = in.readDouble();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
        parcel.writeDoubleArray(coordinate);
        parcel.writeDouble(distanceToManeuver);
    }
}
