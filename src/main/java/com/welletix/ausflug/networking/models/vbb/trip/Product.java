/*
 * Describes a product by name, optional additional name and category code, and can be passed
 * through a Parcel in the order name, addName, catCode. getProductName prefers the additional name
 * whenever it is non-null.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {
	@SerializedName("name")
	public final String name;
	/**
	 * Not final, since the two-argument constructor never assigns it and a final field must be set
	 * in every constructor; it is parceled even when null.
	 */
	@SerializedName("addName")
	public String addName;
	@SerializedName("catCode")
	public final String catCode;

	public static final Creator<Product> CREATOR
			= new Creator<Product>() {

		@Override
		public Product createFromParcel(@NonNull Parcel parcel) {
			return new Product(parcel);
		}

		@Override
		@NonNull
		public Product[] newArray(int i) {
			return new Product[i];
		}
	};

	private Product(@NonNull Parcel parcel) {
		name = parcel.readString();
		addName = parcel.readString();
		catCode = parcel.readString();
	}

	/**
	 * Package-private constructor for building a product in code from a category code and name.
	 * addName stays null, so getProductName returns name.
	 */
	Product(@NonNull final String catCode, @NonNull final String name) {
		this.name = name;
		this.catCode = catCode;
	}

	@Override

	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NonNull Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeString(addName);
		parcel.writeString(catCode);
	}

	/**
	 * Returns {@link #addName} when it is set, otherwise {@link #name}.
	 */
	public String getProductName() {
		return addName!=null ? addName : name;
	}
}
