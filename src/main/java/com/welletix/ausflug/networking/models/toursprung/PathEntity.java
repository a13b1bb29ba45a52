/*
 * Gson and Parcelable model of one route path: its distance, weight, time, point string, bounding
 * box and turn-by-turn PathInstruction list. A SegmentSummary holds these paths. To pass one
 * between Android components, writeToParcel flattens it, and CREATOR rebuilds it through the
 * Parcel constructor, which reads the same fields in the same order. The instruction list is
 * flattened with PathInstruction.CREATOR, so each step travels inside the path.
 */
package com.welletix.ausflug.networking.models.toursprung;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PathEntity implements Parcelable {

    @SerializedName(value = "distance") private final double distance;
    @SerializedName(value = "weight") private final double weight;
    /**
     * Not final and not set by the public constructor, so paths built in code report false here.
     */
    @SerializedName(value = "points_encoded") private boolean pointsEncoded;
    @SerializedName(value = "points") private final String points;
    /**
     * Created empty so the Parcel constructor can fill it in place with readList; getBbox hands
     * out this same list, not a copy.
     */
    @SerializedName(value = "bbox") private final ArrayList<Double> bbox = new ArrayList<>();
    @SerializedName(value = "time") private final long time;
    @SerializedName(value = "instructions") private ArrayList<PathInstruction> instructions;

    public static final Creator<PathEntity> CREATOR = new Creator<PathEntity>() {
        @Override
        public PathEntity createFromParcel(Parcel source) {
            return new PathEntity(source);
        }

        @Override
        public PathEntity[] newArray(int size) {
            return new PathEntity[size];
        }
    };

    /**
     * Leaves pointsEncoded false and bbox empty; the instructions list is stored as given.
     */
    public PathEntity(double distance, double weight, String points, long time, ArrayList<PathInstruction> instructions) {
        this.distance = distance;
        this.weight = weight;
        this.points = points;
        this.time = time;
        this.instructions = instructions;
    }

    /**
     * Reads must follow writeToParcel exactly: distance, weight, the pointsEncoded byte, points,
     * bbox, time, then instructions. Any mismatch shifts every later read.
     */
    protected PathEntity(Parcel in) {
        this.distance = in.readDouble();
        this.weight = in.readDouble();
        this.pointsEncoded = in.readByte() != 0;
        this.points = in.readString();
        in.readList(this.bbox, Double.class.getClassLoader());
        this.time = in.readLong();
        this.instructions = in.createTypedArrayList(PathInstruction.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(distance);
        parcel.writeDouble(weight);
        // The boolean is stored as a byte, 1 for true and 0 for false, which matches the != 0 test
        // in the Parcel constructor.
        parcel.writeByte((byte) (pointsEncoded ? 1 : 0));
        parcel.writeString(points);
        parcel.writeList(bbox);
        parcel.writeLong(time);
        // A null instructions list is written as a null marker, and createTypedArrayList returns
        // null for it on the way back.
        parcel.writeTypedList(instructions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getDistance() {
        return distance;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isPointsEncoded() {
        return pointsEncoded;
    }

    public String getPoints() {
        return points;
    }

    public List<Double> getBbox() {
        return bbox;
    }

    public long getTime() {
        return time;
    }

    public ArrayList<PathInstruction> getInstructions() {
        return instructions;
    }
}
