/*
 * Holds one leg endpoint with name, ids, coordinates, scheduled time and date, track, and
 * real-time time and date. It is filled from JSON, from a stored TripLegLocation or from a Parcel.
 * The Parcel constructor must read fields in the same order writeToParcel writes them. Here extId
 * follows id, whereas Origin writes it after date, so the two classes' parcel layouts are not
 * interchangeable.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welletix.ausflug.persistence.TripLegLocation;
import com.welletix.ausflug.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

public class Destination implements Parcelable {
	@SerializedName("name")
	public final String name;
	@SerializedName("type")
	public final String type;
	@SerializedName("id")
	public final String id;
	@SerializedName("extId")
	public final String extId;
	@SerializedName("lon")
	public final float lon;
	@SerializedName("lat")
	public final float lat;
	@SerializedName("time")
	public final String time;
	@SerializedName("date")
	public final String date;
	@SerializedName("track")
	public final String track;
	@SerializedName("rtTime")
	public final String estimatedTime;
	@SerializedName("rtDate")
	public final String estimatedDate;

	public static final Creator<Destination> CREATOR
			= new Creator<Destination>() {

		@Override
		public Destination createFromParcel(@NonNull Parcel parcel) {
			return new Destination(parcel);
		}

		@Override
		@NonNull
		public Destination[] newArray(int i) {
			return new Destination[i];
		}
	};

	/**
	 * Reads in exactly the write order of writeToParcel; reordering either side would silently
	 * swap string fields, since most slots are strings.
	 */
	protected Destination(@NonNull Parcel parcel) {
		name = parcel.readString();
		type = parcel.readString();
		id = parcel.readString();
		extId = parcel.readString();
		lon = parcel.readFloat();
		lat = parcel.readFloat();
		time = parcel.readString();
		date = parcel.readString();
		track = parcel.readString();
		estimatedTime = parcel.readString();
		estimatedDate = parcel.readString();
	}

	/**
	 * Builds an object with the same string shape as parsed JSON by formatting the stored
	 * millisecond instant with the shared DateUtils formatters. Longitude and latitude are
	 * narrowed to float, which keeps about seven significant digits, so 13.4049539 becomes roughly
	 * 13.404954.
	 */
	public Destination(@NonNull final TripLegLocation tripLegLocation) {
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
		// with the L suffix keeping the product a long. For example, a delay of 5 adds 300000 ms
		// and turns 10:00 into 10:05. The date is formatted from the same shifted instant, so a
		// delay that crosses midnight also moves the date. A delay of 0 gives the scheduled
		// values.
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
		parcel.writeString(extId);
		parcel.writeFloat(lon);
		parcel.writeFloat(lat);
		parcel.writeString(time);
		parcel.writeString(date);
		parcel.writeString(track);
		parcel.writeString(estimatedTime);
		parcel.writeString(estimatedDate);
	}
}
