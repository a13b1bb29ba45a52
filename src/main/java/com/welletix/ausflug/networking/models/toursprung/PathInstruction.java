/*
 * Gson and Parcelable model of a single turn-by-turn step inside a PathEntity: time, distance, an
 * index interval, a sign code, speed, street name, display text, a coordinate and optional
 * VoiceInstruction cues. writeToParcel and the private Parcel constructor mirror each other field
 * by field, and voice cues are nested through VoiceInstruction.CREATOR. Distance is the only field
 * with a setter, so it can change after parsing while the other fields keep what was received.
 */
package com.welletix.ausflug.networking.models.toursprung;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class PathInstruction implements Parcelable {

    public static final Creator<PathInstruction> CREATOR = new Creator<PathInstruction>() {
        @Override
        public PathInstruction createFromParcel(Parcel source) {
            return new PathInstruction(source);
        }

        @Override
        public PathInstruction[] newArray(int size) {
            return new PathInstruction[size];
        }
    };
    @SerializedName("time")
    private final long time;
    @SerializedName("coordinate")
    private double[] coordinate;
    @SerializedName("distance")
    private float distance;
    @SerializedName("interval")
    private final int[] interval;
    @SerializedName("sign")
    private final int sign;
    @SerializedName("speed")
    private final float speed;
    @SerializedName("name")
    private final String name;
    @SerializedName("text")
    private final String text;
    /**
     * Not set by the public constructor, so steps built in code keep null here; that null is
     * parcelled as a null marker and read back as null.
     */
    @SerializedName("voice_instructions")
    private List<VoiceInstruction> voiceInstructions;

    /**
     * Builds a step without voice instructions; the arrays are kept by reference, so later changes
     * to them show in this object.
     */
    public PathInstruction(float distance, long time, int[] interval, int sign, String name, String text, double[] coordinate, float speed) {
        this.distance = distance;
        this.time = time;
        this.interval = interval;
        this.sign = sign;
        this.name = name;
        this.text = text;
        this.coordinate = coordinate;
        this.speed = speed;
    }

    /**
     * Field order must match writeToParcel exactly: distance, time, interval, sign, speed, name,
     * text, coordinate, then voice instructions.
     */
    private PathInstruction(Parcel in) {
        this.distance = in.readFloat();
        this.time = in.readLong();
        this.interval = in.createIntArray();
        this.sign = in.readInt();
        this.speed = in.readFloat();
        this.name = in.readString();
        this.text = in.readString();
        this.coordinate = in.createDoubleArray();
        this.voiceInstructions = in.createTypedArrayList(VoiceInstruction.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(distance);
        parcel.writeLong(time);
        // writeIntArray stores the length before the values, so a null interval round-trips as
        // null through createIntArray.
        parcel.writeIntArray(interval);
        parcel.writeInt(sign);
        parcel.writeFloat(speed);
        parcel.writeString(name);
        parcel.writeString(text);
        parcel.writeDoubleArray(coordinate);
        parcel.writeTypedList(voiceInstructions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * The new value replaces the parsed distance and is what the next writeToParcel sends.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getTime() {
        return time;
    }

    public double[] getCoordinate() {
        return coordinate;
    }

    public int[] getInterval() {
        return interval;
    }

    public int getSign() {
        return sign;
    }

    public float getSpeed() {
        return speed;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public List<VoiceInstruction> getVoiceInstructions() {
        return voiceInstructions;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents instead of the array's identity hash.
        return "PathInstruction{" +
                "distance=" + distance +
                ", time=" + time +
                ", interval=" + Arrays.toString(interval) +
                ", sign=" + sign +
                ", speed=" + speed +
                ", name='" + name + '\'' +
                ", text='" + text + '\'' +
                ", coordinate=" + Arrays.toString(coordinate) +
                ", voiceInstructions=" + voiceInstructions +
                '}';
    }
}
