/*
 * Holds one leg endpoint with name, ids, coordinates, scheduled time and date, track, and
 * real-time time and date. It is filled from JSON, from a stored TripLegLocation or from a Parcel.
 * The Parcel constructor must mirror the write order of writeToParcel. Here extId comes after
 * date, unlike Destination, so the two parcel layouts cannot be read with each other's code.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welletix.ausflug.persistence.TripLegLocation;
import com.welletix.ausflug.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

public class Origin implements Parcelable {
	@SerializedName("name")
	public final String name;
	@SerializedName("type")
	public final String type;
	@SerializedName("id")
	public final String id;
	@SerializedName("lon")
	public final float lon;
	@SerializedName("lat")
	public final float lat;
	@SerializedName("time")
	public final String time;
	@SerializedName("date")
	public final String date;
	@SerializedName("extId")
	public final String extId;
	@SerializedName("track")
	public final String track;
	@SerializedName("rtTime")
	public final String estimatedTime;
	@SerializedName("rtDate")
	public final String estimatedDate;

	public static final Creator<Origin> CREATOR
			= new Creator<Origin>() {

		@Override
		public Origin createFromParcel(@NonNull Parcel parcel) {
			return new Origin(parcel);
		}

		@Override
		@NonNull
		public Origin[] newArray(int i) {
			return new Origin[i];
		}
	};

	/**
	 * Reads in exactly the order writeToParcel writes; a mismatch would put string values into the
	 * wrong fields without any error.
	 */
	protected Origin(@NonNull Parcel parcel) {
		name = parcel.readString();
		type = parcel.readString();
		id = parcel.readString();
		lon = parcel.readFloat();
		lat = parcel.readFloat();
		time = parcel.readString();
		date = parcel.readString();
		extId = parcel.readString();
		track = parcel.readString();
		estimatedTime = parcel.readString();
		estimatedDate = parcel.readString();
	}

	/**
	 * Copies name, ids and track, and formats the stored millisecond instant into time and date
	 * strings with the shared DateUtils formatters. This gives an object built from storage the
	 * same string shape as one parsed from JSON. Coordinates are narrowed to float.
	 */
	public Origin(@NonNull final TripLegLocation tripLegLocation) {
		name = tripLegLocation.getName();
		type = tripLegLocation.getType();
		id = tripLegLocation.getId();
		lon = (float)tripLegLocation.getLongitude();
		lat = (float)tripLegLocation.getLatitude();
		time = DateUtils.timeFormatter.print(tripLegLocation.getDateTime());
		date = DateUtils.dateFormatter.print(tripLegLocation.getDateTime());
		extId = tripLegLocation.getExtId();
		track = tripLegLocation.getTrack();
		// Real-time values shift the scheduled instant by the delay in minutes times 60_000 ms,
		// computed as a long. For example, a delay of 90 on 23:00 yields 00:30 with the next day's
		// date, while a delay of 0 copies the scheduled values.
		estimatedTime = DateUtils.timeFormatter.print(tripLegLocation.getDateTime() + (tripLegLocation.getDelay() * 60_000L));
		estimatedDate = DateUtils.dateFormatter.print(tripLegLocation.getDateTime() + (tripLegLocation.getDelay() * 60_000L));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeString(type);
		parcel.writeString(id);
		parcel.writeFloat(lon);
		parcel.writeFloat(lat);
		parcel.writeString(time);
		parcel.writeString(date);
		parcel.writeString(extId);
		parcel.writeString(track);
		parcel.writeString(estimatedTime);
		parcel.writeString(estimatedDate);
	}
}
