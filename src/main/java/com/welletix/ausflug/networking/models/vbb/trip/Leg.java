/*
 * Leg holds one leg of a trip: Gson fills it from the trip response by the JSON keys in the
 * annotations, the public constructor rebuilds it from a stored TripLeg, and it moves between
 * components as a Parcelable. The delay accessors parse the planned and estimated date and time
 * strings of the origin or destination with DateUtils.dateTimeFormatter and subtract them. Both
 * the string and the millisecond delay go through the same private helper. The parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welletix.ausflug.persistence.TripLeg;
import com.welletix.ausflug.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * One leg of a trip: a ride (type "JNY") or a walk ("WALK").
 */
public class Leg implements Parcelable {
	@SerializedName("Origin")
	public final Origin origin;
	@SerializedName("Destination")
	public final Destination destination;
	@SerializedName("Product")
	public final Product product;
	@SerializedName("idx")
	public final String idx;
	@SerializedName("name")
	public final String name;
	@SerializedName("type")
	public final String type;
	@SerializedName("duration")
	public final String duration;
	@SerializedName("category")
	public final String category;
	@SerializedName("direction")
	public final String direction;
	@SerializedName("track")
	public final String track;

	/**
	 * Android uses this to rebuild Legs from a parcel, for example when a Leg sits inside another
	 * parcelable or in a Bundle.
	 */
	public static final Creator<Leg> CREATOR
			= new Creator<Leg>() {

		@Override
		public Leg createFromParcel(@NonNull Parcel parcel) {
			return new Leg(parcel);
		}

		@Override
		@NonNull
		public Leg[] newArray(int i) {
			return new Leg[i];
		}
	};

	/**
	 * Read order must match writeToParcel.
	 */
	protected Leg(@NonNull Parcel parcel) {
		// Each nested parcelable is read with its own class loader; a null written by
		// writeParcelable comes back as null here.
		origin = parcel.readParcelable(Origin.class.getClassLoader());
		destination = parcel.readParcelable(Destination.class.getClassLoader());
		product = parcel.readParcelable(Product.class.getClassLoader());
		idx = parcel.readString();
		name = parcel.readString();
		type = parcel.readString();
		duration = parcel.readString();
		category = parcel.readString();
		direction = parcel.readString();
		track = parcel.readString();
	}

	public Leg(@NonNull final TripLeg tripLeg) {
		// Origin and destination are only built when the stored leg has them, so their getters can
		// return null for such legs.
		origin = tripLeg.getOrigin() != null ? new Origin(tripLeg.getOrigin()) : null;
		destination = tripLeg.getDestination() != null ? new Destination(tripLeg.getDestination()) : null;
		// A Product needs both the code and the name; if either is missing, product is null and
		// both product getters return null.
		product = tripLeg.getProductCatCode() != null && tripLeg.getProductName() != null
				? new Product(tripLeg.getProductCatCode(), tripLeg.getProductName()) : null;
		idx = tripLeg.getIdx();
		name = tripLeg.getName();
		type = tripLeg.getType();
		duration = tripLeg.getDuration();
		category = tripLeg.getCategory();
		direction = tripLeg.getDirection();
		track = tripLeg.getTrack();
	}

	public Origin getOrigin() {
		return origin;
	}

	public Destination getDestination() {
		return destination;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getCategory() {
		return category;
	}

	public String getDirection() {
		return direction;
	}

	public String getProductCatCode() {
		return product != null ? product.catCode : null;
	}

	public String getProductName() {
		return product != null ? product.getProductName() : null;
	}

	/**
	 * "+5" for a departure 5 minutes after the timetable, "" when on time or unknown.
	 */
	public String getOriginDelay() {
		return origin != null ? getDelay(origin.date, origin.time, origin.estimatedDate, origin.estimatedTime) : "";
	}

	public String getDestinationDelay() {
		return destination != null ? getDelay(destination.date, destination.time, destination.estimatedDate, destination.estimatedTime) : "";
	}

	private static String getDelay(String date, String time, String estimatedDate, String estimatedTime) {
		// Integer division truncates toward zero: 90 s late gives 1 and "+1", 59 s late gives 0
		// and "". An early estimate gives a zero or negative count, which also yields "".
		long minutes = getDelayInMillis(date, time, estimatedDate, estimatedTime) / 60_000L;
		return minutes > 0 ? "+" + minutes : "";
	}

	/**
	 * Estimated minus planned departure in milliseconds, negative when early; 0 when on time or
	 * unknown.
	 */
	public long getOriginDelayInMillis() {
		return origin != null ? getDelayInMillis(origin.date, origin.time, origin.estimatedDate, origin.estimatedTime) : 0L;
	}

	public long getDestinationDelayInMillis() {
		return destination != null ? getDelayInMillis(destination.date, destination.time, destination.estimatedDate, destination.estimatedTime) : 0L;
	}

	private static long getDelayInMillis(String date, String time, String estimatedDate, String estimatedTime) {
		// Without a planned date, planned time or estimated time there is nothing to compare, so
		// the result counts as no delay.
		if (date == null || time == null || estimatedTime == null) {
			return 0L;
		}
		try {
			// Both strings are built as date + "T" + time. For example, planned 10:00 and
			// estimated 10:05 on the same day give 300000 ms.
			DateTime planned = DateUtils.dateTimeFormatter.parseDateTime(date + "T" + time);
			// A missing estimated date falls back to the planned date, so only the estimated time
			// is required.
			DateTime estimated = DateUtils.dateTimeFormatter.parseDateTime((estimatedDate != null ? estimatedDate : date) + "T" + estimatedTime);
			return estimated.getMillis() - planned.getMillis();
		} catch (IllegalArgumentException e) {
			return 0L;
		}
	}

	@Override
	public int describeContents() {
		// No field holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		// This order is the read order in Leg(Parcel); changing one side alone shifts every later
		// field.
		parcel.writeParcelable(origin, i);
		parcel.writeParcelable(destination, i);
		parcel.writeParcelable(product, i);
		parcel.writeString(idx);
		parcel.writeString(name);
		parcel.writeString(type);
		parcel.writeString(duration);
		parcel.writeString(category);
		parcel.writeString(direction);
		parcel.writeString(track);
	}
}
