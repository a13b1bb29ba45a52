package com.welletix.ausflug.utils.enums;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.persistence.TripLeg;
import com.welletix.ausflug.utils.Session;

import java.io.Serializable;

import timber.log.Timber;

/**
 * Enum class for \"transportation types\".
 * <p/>
 * This class contains all available \"transportation-types\" and helps to map
 * the string-value from communication with server
 * to internal representation. This enables us to switch between API-values from
 * the services and our internal resource-IDs.
 */
public enum TransportationType implements Serializable {
	/**
	 * Each constant holds one category bit per location type. A product code n matches the
	 * constant whose bit equals 2^n, e.g. code 6 gives 64 = 0x01<<6, which is REGIONAL_VBB for VBB
	 * locations. A 0 bit keeps the type out of that lookup for non-negative codes. The first match
	 * in declaration order wins.
	 */
	REGIONAL_VBB(R.string.transportation_type_re_rb, "regional", 0x01<<6, 0),
	REGIONALEXPRESS_NONVBB(R.string.transportation_type_re_rb, "regional", 0, 0x01<<3),
	REGIONAL_NONVBB(R.string.transportation_type_ir, "regional", 0, 0x01<<2),
	SUBURBAN(R.string.transportation_type_s, "suburban",  0x01<<0, 0x01<<4),
	SUBWAY(R.string.transportation_type_u, "subway", 0x01<<1, 0x01<<7),
	TRAM(R.string.transportation_type_t, "tram", 0x01<<2, 0x01<<8),
	BUS(R.string.transportation_type_b, "bus", 0x01<<3, 0x01<<5),
	FERRY(R.string.transportation_type_f, "ferry", 0x01<<4, 0x01<<6),
	UNKNOWN(0 , "unknown", 0, 0);

	private final int mNameRes;
	private final String mImageRes;
	
	private final int mVbbCategory;
	private final int mNonVbbCategory;

    /**
     * Enum constructor
     * @param resName String-Res-ID
     * @param resImage suffix of the image and color resource names
     * @param vbb category bit for VBB locations
     * @param nonvbb category bit for non-VBB locations
     */
	TransportationType(int resName, String resImage, int vbb, int nonvbb) {
		mNameRes =   resName;
		mImageRes = resImage;
        mVbbCategory = vbb;
		mNonVbbCategory = nonvbb;
	}

	/**
	 * Parses the string-value from server and maps the correct enum value.
	 * @param typeString String from server
	 * @return TransportationType-Enum
	 */
	public static TransportationType parseTypeString(LocationType locType, String typeString, String prod) {
		try{
			// A null typeString throws here and ends in the catch, returning UNKNOWN. Walking legs
			// return UNKNOWN without the error log.
			if (typeString.equals("WALK")){
				return UNKNOWN;
			}
			if (prod!=null && !prod.isEmpty()) {
				// The code is used as an exponent, so "3" becomes 8. A non-numeric code throws and
				// yields UNKNOWN.
				int pr = (int) Math.round(Math.pow(2,Integer.parseInt(prod)));
				// Every location type other than NONVBB, including null, uses the VBB bits.
				if(locType == LocationType.NONVBB){
					for(TransportationType t:values()) {
						if(t.mNonVbbCategory >-1 && t.mNonVbbCategory == pr)
							return t;
					}
				} else {
					for(TransportationType t:values()) {
						if(t.mVbbCategory >-1 && t.mVbbCategory == pr)
							return t;
					}
				}
			}
		} catch(Exception e){
			Timber.e("Exception occurred while parsing product type: " + e.getMessage());
			e.printStackTrace();
		}
		// Reached for a null or empty code, for a code with no matching bit, and after any
		// exception.
		Timber.e("Unknown TransportationType with type " + typeString + " and category " + prod);
		return UNKNOWN;
	}
	
	public String getName() {
		return DBRegioApp.getStringFromRes(mNameRes);
	}
	
	public Drawable getIcon() {
		// Resource names are built from the suffix, e.g. BUS resolves ico_transport_bus and
		// transportation_bus.
		return DBRegioApp.getDrawableFromRes("ico_transport_" + mImageRes);
	}
	
	public int getColor() {
		return DBRegioApp.getColorFromRes("transportation_" + mImageRes);
	}
	
	/**
	 * Returns true if transportation-type is included in search.
	 * @param t TransportationType
	 * @return boolean
     */
	public static boolean isIncluded(TransportationType t){
		return Session.getInstance().isTransportationTypeIncluded(t);
	}

	/**
	 * Sets transportation-type either as included or excluded.
	 * @param t TransportationType
	 * @param included boolean
     */
	public static void setIncluded(TransportationType t, boolean included){
		Session.getInstance().setTransportationTypeIncluded(t, included);
	}

	/**
	 * Returns true if all transportation types are included in search.
     * @return boolean
     */
	public static boolean areAllIncluded(){
		// UNKNOWN is not part of this check.
		return Session.getInstance().isTransportationTypeIncluded(REGIONAL_VBB)
				&& Session.getInstance().isTransportationTypeIncluded(REGIONALEXPRESS_NONVBB)
				&& Session.getInstance().isTransportationTypeIncluded(REGIONAL_NONVBB)
				&& Session.getInstance().isTransportationTypeIncluded(SUBURBAN)
				&& Session.getInstance().isTransportationTypeIncluded(SUBWAY)
				&& Session.getInstance().isTransportationTypeIncluded(TRAM)
				&& Session.getInstance().isTransportationTypeIncluded(BUS)
				&& Session.getInstance().isTransportationTypeIncluded(FERRY);
	}

	/**
	 * Returns a textual representation of all included
	 * types like e.g \"S-Bahn, U-Bahn\"
	 * @return String
     */
	public static String getIncludedTypesAsString(){
		StringBuilder builder = new StringBuilder();

		// Only REGIONAL_VBB decides whether the shared regional label is listed. The non-VBB
		// regional types never appear here. The result is empty when nothing is included.
		if(isIncluded(REGIONAL_VBB)){
			if(builder.length() > 0){ builder.append(", "); }
			builder.append(DBRegioApp.getStringFromRes(R.string.transportation_type_group_regional));
		}

		if(isIncluded(TransportationType.SUBURBAN)){
			if(builder.length() > 0){ builder.append(", "); }
			builder.append(TransportationType.SUBURBAN.getName());
		}

		if(isIncluded(TransportationType.SUBWAY)){
			if(builder.length() > 0){ builder.append(", "); }
			builder.append(TransportationType.SUBWAY.getName());
		}

		if(isIncluded(TransportationType.TRAM)){
			if(builder.length() > 0){ builder.append(", "); }
			builder.append(TransportationType.TRAM.getName());
		}

		if(isIncluded(TransportationType.BUS)){
			if(builder.length() > 0){ builder.append(", "); }
			builder.append(TransportationType.BUS.getName());
		}

		if(isIncluded(TransportationType.FERRY)){
			if(builder.length() > 0){ builder.append(", "); }
			builder.append(TransportationType.FERRY.getName());
		}

		return builder.toString();
	}

	public int getVbbCategory() {
		return mVbbCategory;
	}

	public int getNonVbbCategory() {
		return mNonVbbCategory;
	}

	public static TransportationType getTransportationType(Trip trip, TripLeg leg){
		// The product category code takes precedence, and the leg category is used only when that
		// code is null or empty. LocationType.valueOf throws for an unrecognised name outside
		// parseTypeString's catch.
		if(!TextUtils.isEmpty(leg.getProductCatCode())){
			return parseTypeString( LocationType.valueOf(trip.getLocationType()),
									leg.getType(),
									leg.getProductCatCode());
		} else{
			return parseTypeString(	LocationType.valueOf(trip.getLocationType()),
									leg.getType(),
									leg.getCategory());
		}
	}

	public static TransportationType getTransportationType(ApiTrip trip, Leg leg){
		// Unlike the TripLeg overload, an empty catCode is still passed on and yields UNKNOWN
		// instead of falling back to category.
		if(leg.product != null && leg.product.catCode != null){
			return parseTypeString(	trip.getLocationType(),
									leg.type,
									leg.product.catCode);
		} else{
			return parseTypeString(	trip.getLocationType(),
									leg.type,
									leg.category);
		}
	}

}
