/*
 * Represents one trip option parsed from JSON that can also be rebuilt from a stored Trip and
 * passed between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them: leg list, idx, trip id, ctxRecon, duration, then
 * location type name. Any added field must go into both methods at the same position. The location
 * type is kept as the enum constant's name string, which is what gets parceled, and is turned back
 * into a LocationType on demand.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.utils.enums.LocationType;
import com.google.gson.annotations.SerializedName;

public class ApiTrip implements Parcelable {
	@SerializedName("LegList")
	public final LegList legList;
	@SerializedName("idx")
	public final int idx;
	@SerializedName("tripId")
	public final String tripId;
	@SerializedName("ctxRecon")
	public final String ctxRecon;
	@SerializedName("duration")
	public final String duration;

	/**
	 * Name of a LocationType constant; set from a stored Trip, a Parcel or setLocationType, and
	 * null until one of those sets it.
	 */
	private String mLocationTypeName;

	@SuppressWarnings("unused")
	public static final Creator<ApiTrip> CREATOR
			= new Creator<ApiTrip>() {
		@Override
		public ApiTrip createFromParcel(@NonNull Parcel parcel) {
			return new ApiTrip(parcel);
		}

		@Override
		@NonNull
		public ApiTrip[] newArray(int i) {
			return new ApiTrip[i];
		}
	};

	public ApiTrip(@NonNull Parcel parcel) {
		legList = parcel.readParcelable(LegList.class.getClassLoader());
		idx = parcel.readInt();
		tripId = parcel.readString();
		ctxRecon = parcel.readString();
		duration = parcel.readString();
		mLocationTypeName = parcel.readString();
	}

	/**
	 * Copies the scalar fields from the stored trip and converts its stored legs into a new
	 * LegList, one Leg per TripLeg.
	 */
	public ApiTrip(@NonNull final Trip trip) {
		idx = trip.getIdx();
		tripId = trip.getTripId();
		ctxRecon = trip.getCtxRecon();
		duration = trip.getDurationAsDeliveredFromAPI();
		mLocationTypeName = trip.getLocationType();

		legList = new LegList(trip.getLegs());
	}

	@Override
	public String toString() {
		// Shows only the first 20 characters of ctxRecon followed by "..." when it is longer. For
		// example, a 30-character value prints 20 characters plus "...", while null or a value of
		// 20 characters or fewer prints as is.
		return "ApiTrip{" +
				"ctxRecon='" + (ctxRecon == null || ctxRecon.length() <= 20 ? ctxRecon : ctxRecon.substring(0, 20) + "...") + '\'' +
				", duration='" + duration + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeParcelable(legList, i);
		parcel.writeInt(idx);
		parcel.writeString(tripId);
		parcel.writeString(ctxRecon);
		parcel.writeString(duration);
		parcel.writeString(mLocationTypeName);
	}

	/**
	 * Throws IllegalArgumentException if the stored name matches no LocationType constant, and
	 * NullPointerException if no name was ever set.
	 */
	public LocationType getLocationType() {
		return LocationType.valueOf(mLocationTypeName);
	}

	public void setLocationType(final LocationType type) {
		mLocationTypeName = type.name();
	}

	public String getLocationTypeName() {
		return mLocationTypeName;
	}
}
