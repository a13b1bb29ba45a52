/*
 * Wraps the ordered list of Leg objects of a trip, filled from the JSON key Leg, from stored
 * TripLeg records or from a Parcel. Parceling writes the list with writeTypedList and reads it
 * back through Leg.CREATOR, which keeps the leg order.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welletix.ausflug.persistence.TripLeg;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.util.ArrayList;

public class LegList implements Parcelable {
	@SerializedName("Leg")
	public ArrayList<Leg> leg;

	public static final Creator<LegList> CREATOR
			= new Creator<LegList>() {
		@Override
		public LegList createFromParcel(@NonNull Parcel parcel) {
			return new LegList(parcel);
		}

		@Override
		@NonNull
		public LegList[] newArray(int i) {
			return new LegList[i];
		}
	};

	protected LegList(@NonNull Parcel parcel) {
		leg = parcel.createTypedArrayList(Leg.CREATOR);
	}

	/**
	 * Builds one Leg per stored leg in iteration order, presizing the list to the stored count; an
	 * empty stored list gives an empty, non-null leg list.
	 */
	public LegList(@NonNull final RealmList<TripLeg> tripLegs) {
		leg = new ArrayList<>(tripLegs.size());

		for (final TripLeg tripLeg : tripLegs)
			leg.add(new Leg(tripLeg));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeTypedList(leg);
	}
}
