package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.welletix.ausflug.persistence.TourPlanLocation;
import com.welletix.ausflug.utils.enums.LocationType;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

/**
 * Location entry that can be restored from a parcel. Equality uses id, name and location only.
 * Ordering uses weight only.
 */
public class LocationItem extends BaseObservable implements Parcelable, Comparable {

    @MVPIncludeToState
    public ObservableString mName = new ObservableString("");

    /**
     * -1 marks an unset trip id, secondary id or POI id.
     */
    public int mId = -1;
    public int mSecondaryId = -1;
    public long mPoiId = -1;

    /**
     * E.g. the address addition
     */
    public String mAddition = "";

    /**
     * Used only for ordering in compareTo and not part of equals or hashCode.
     */
    private int mWeight = 1;
    public static final int DEFAULT_WEIGHT = 1;

    public LatLng mLocation;
    private long mLastTimeSearched;
    /**
     * Holds a LocationType constant name as a string. getLocationType turns it back into the enum.
     */
    public String mLocationType;

    public static final Creator<LocationItem> CREATOR = new Creator<LocationItem>() {
        @Override
        public LocationItem createFromParcel(Parcel in) {
            return new LocationItem(in);
        }

        @Override
        public LocationItem[] newArray(int size) {
            return new LocationItem[size];
        }
    };

    /**
     * Needed for Parcelable
     *
     * @param in the given read Parcel
     */
    protected LocationItem(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; both methods must change
        // together.
        mWeight = in.readInt();
        mLastTimeSearched = in.readLong();
        mName = (ObservableString) in.readParcelable(ObservableString.class.getClassLoader());
        mLocationType = in.readString();
        mId = in.readInt();
        mSecondaryId = in.readInt();
        mLocation = in.readParcelable(LatLng.class.getClassLoader());
        mPoiId = in.readLong();
        mAddition = in.readString();
    }

    /**
     * The single constructor setting all needed attributes
     * for this list item (can be changed if needed).
     *
     * @param name The LocationItem name to be shown
     * @param type Indicates the type VBB/NONVBB/Poi
     * @param loc  The LatLng of the place with lat + lon
     */
    public LocationItem(String name, LocationType type, LatLng loc, int weight) {
        mName.set(name);
        mLocationType = type.name();
        // mId is still -1 here, so a NONVBB item built this way gets -1 as its secondary id.
        if (LocationType.NONVBB == this.getLocationType()) {
            mSecondaryId = mId;
        }
        mLocation = loc;
        mWeight = weight;
    }

    /**
     * Special constructor for direct POI items
     *
     * @param name     The Name of the POI to be shown
     * @param poiId    Use the given POI ID
     * @param lat      Is needed for Position calculations
     * @param lon      Is needed for Position calculations
     * @param category The POI category
     */
    public LocationItem(String name, long poiId, double lat, double lon, String category) {
        mName.set(name);
        mLocationType = LocationType.POI.name();
        mLocation = new LatLng(lat, lon);
        mPoiId = poiId;
        mAddition = category;
    }

    /**
     * Special constructor for direct POSITION items
     *
     * @param name The Name of the POSITION to be shown
     * @param loc  The LatLng to be saved
     */
    public LocationItem(String name, LatLng loc, String address) {
        mName.set(name);
        mLocationType = LocationType.POSITION.name();
        mLocation = loc;
        mAddition = address;
    }

    /**
     * @param locationType Type of the tip to enter: VBB or NONVBB
     */
    public LocationItem(String name, Integer tripId, Integer secondaryId, LatLng loc, LocationType locationType, int weight) {
        mId = tripId;
        mName.set(name);
        mWeight = weight;
        mSecondaryId = secondaryId;
        mLocation = loc;

        // A null type fails both checks, so it logs this error and the one below, and then falls
        // back to NONVBB.
        if (locationType != LocationType.VBB && locationType != LocationType.NONVBB) {
            Timber.e("Wrong locationType set for LocationItem " + name);
        }
        mLocationType = locationType != null ? locationType.name() : LocationType.NONVBB.name();

        if (locationType == null) {
            Timber.e("LocationType was not set!");
        }
    }

    /**
     * Constructor taking over a cached location
     *
     * @param trp the TourPlanLocation in our DB cache
     */
    public LocationItem(TourPlanLocation trp) {
        mName.set(trp.getName());
        mLocationType = trp.getLocationType();
        mId = trp.getTripId();
        // Only logs; a VBB item is still built from the cached values.
        if (LocationType.VBB == this.getLocationType()) {
            Timber.d("VBB is depricated");
        }
        // For NONVBB items the secondary id mirrors the trip id taken from the cache.
        if (LocationType.NONVBB == this.getLocationType()) {
            mSecondaryId = mId;
        }
        mLocation = new LatLng(trp.getLatitude(), trp.getLongitude());
        mPoiId = trp.getPoiId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the parcel constructor.
        dest.writeInt(mWeight);
        dest.writeLong(mLastTimeSearched);
        dest.writeParcelable(mName, flags);
        dest.writeString(mLocationType);
        dest.writeInt(mId);
        dest.writeInt(mSecondaryId);
        dest.writeParcelable(mLocation, flags);
        dest.writeLong(mPoiId);
        dest.writeString(mAddition);
    }

    public ObservableString getName() {
        return mName;
    }

    /**
     * @return The type which represents the enum as string
     */
    public String getSuggestType() {
        return mLocationType;
    }

    public long getLastTimeSearched() {
        return mLastTimeSearched;
    }

    public void setLastTimeSearched(long lastTimeSearched) {
        mLastTimeSearched = lastTimeSearched;
    }

    @Override
    public String toString() {
        return "LocationItem{" +
                "mLocationType=" + mLocationType +
                (getName().get() != null ? getName().get() : "") +
                ", mTripId=" + mId +
                ", mSecondaryId=" + mSecondaryId +
                (mLocation != null ? ", mLocation=" + mLocation : "") +
                ", mPoiId=" + mPoiId +
                '}';
    }

    /**
     * Method to compare the weight of LocationItems
     * @param o LocationItem to compare this this
     * @return 0 when o is no LocationItem, otherwise the weight difference, positive if this is heavier
     */
    @Override
    public int compareTo(Object o) {
        // Any non-LocationItem counts as equal in weight.
        if (!(o instanceof LocationItem)) {
            return 0;
        }
        LocationItem li = (LocationItem) o;
        // Weights 3 and 1 give 2, so an ascending sort puts lighter items first.
        return this.mWeight - li.mWeight;
    }

    /**
     * Converts the stored name back to the enum. An unknown name is logged and treated as POSITION
     * instead of throwing.
     */
    public LocationType getLocationType() {
        LocationType lt = null;
        try {
            lt = LocationType.valueOf(mLocationType);
        } catch (IllegalArgumentException e) {

            Timber.e("Could not get LocationType for " + mLocationType);
            lt = LocationType.POSITION;
        }
        return lt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationItem that = (LocationItem) o;

        // Weight, type, POI id, addition and search time are ignored here, so items differing only
        // in those count as equal.
        if (mId != that.mId) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null)
            return false;
        return mLocation != null ? mLocation.equals(that.mLocation) : that.mLocation == null;

    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals (name, id, location), so equal items hash
        // alike.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + mId;
        result = 31 * result + (mLocation != null ? mLocation.hashCode() : 0);
        return result;
    }

    public int getWeight() {
        return mWeight;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

}
