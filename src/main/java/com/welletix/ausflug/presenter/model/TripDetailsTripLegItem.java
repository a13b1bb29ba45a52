/*
 * Builds one display row for a single trip leg, from either a network Leg or a persisted TripLeg.
 * It fills observable strings with the times, stop names, platforms, delays, direction and
 * transport name. From the leg type and its category code it picks a TransportationType, which
 * supplies the row's tint color and icon. The owning TripDetailItem sets the transfer label
 * afterwards, once all rows exist, because that label depends on the next leg's departure time.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.TrainNameProvider;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.persistence.TripLeg;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.enums.LocationType;
import com.welletix.ausflug.utils.enums.TransportationType;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPRecyclerItem;
import de.appsfactory.mvplib.util.ObservableString;

import java.io.Serializable;

import timber.log.Timber;

/**
 * Every field except the transfer label and its visibility is set once, in a constructor.
 */
public class TripDetailsTripLegItem extends MVPRecyclerItem implements Serializable {
    @MVPIncludeToState
    public final ObservableString mOriginTime = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mOriginDelay = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mOriginName = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mOriginPlatform = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mDestinationTime = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mDestinationDelay = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mDestinationName = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mDestinationPlatform = new ObservableString();
    @MVPIncludeToState
    public final ObservableInt mTransferViewVisibility = new ObservableInt();
    @MVPIncludeToState
    public final ObservableString mTransferLabel = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mTransportationName = new ObservableString();
    @MVPIncludeToState
    public final ObservableString mDirection = new ObservableString();
    /**
     * Stays null when the constructor gets a null leg. The tint and icon getters then fall back to
     * 0 and null.
     */
    private TransportationType mTransportationType;

    public TripDetailsTripLegItem(Leg leg, LocationType locationType) {
        final TrainNameProvider trainNameProvider = TrainNameProvider.getInstance();
        if (leg != null) {
            //set time of origin
            if (leg.origin != null) {
                String time = leg.origin.time;
                //prettify time
                if (time.indexOf(":") != time.lastIndexOf(":")) {
                    time = time.substring(0, time.lastIndexOf(":"));
                }
                mOriginTime.set(time);
                //set originName
                mOriginName.set(leg.origin.name);
                //set platform number
                mOriginPlatform.set(TextUtils.isEmpty(leg.origin.track) ? "" : "Gl. " + leg.origin.track);
                //set origin delay
                mOriginDelay.set(leg.getOriginDelay());
            }

            //set time of destination
            if (leg.destination != null) {
                String time = leg.destination.time;
                //prettify time
                if (time.indexOf(":") != time.lastIndexOf(":")) {
                    time = time.substring(0, time.lastIndexOf(":"));
                }
                mDestinationTime.set(time);
                //set destinationName
                mDestinationName.set(leg.destination.name);
                //set platform number
                mDestinationPlatform.set(TextUtils.isEmpty(leg.destination.track) ? "" : "Gl. " + leg.destination.track);
                //set destination delay
                mDestinationDelay.set(leg.getDestinationDelay());
            }
            //setting the direction of leg (e.g 'Ulm Hbf')
            Timber.v("leg.direction = " + leg.direction);
            // A missing direction, or the literal text "null" in any letter case, is shown as
            // empty.
            if (TextUtils.isEmpty(leg.direction) || "null".equalsIgnoreCase(leg.direction)) {
                mDirection.set("");
            } else {
                mDirection.set(leg.direction);
            }
            //setting name of transportation
            String productName = leg.product != null ? leg.product.getProductName() : null;
            // The product name is trimmed and runs of spaces are collapsed before prettifying, so
            // "  RE   7 " becomes "RE 7". A leg with no product passes "" instead.
            mTransportationName.set(trainNameProvider.prettify(leg.category,
                    productName != null ? productName.trim().replaceAll(" +", " ") : ""));

            // The type is parsed from the product category code when there is one, and from the
            // leg category when the product or its code is missing.
            if (leg.product != null && leg.product.catCode != null) {
                mTransportationType = TransportationType.parseTypeString(locationType, leg.type, leg.product.catCode);
            } else {
                mTransportationType = TransportationType.parseTypeString(locationType, leg.type, leg.category);
            }
        }
    }

    public TripDetailsTripLegItem(TripLeg leg, LocationType locationType) {
        if (leg != null) {
            //set time of origin
            if (leg.getOrigin() != null) {
                // The persisted time is a millisecond timestamp. Zero or below counts as unknown
                // and shows as empty, which later makes TripDetailItem skip the transfer
                // calculation for this leg.
                mOriginTime.set(leg.getOrigin().getDateTime() > 0 ? DateUtils.timeFormatterTwoHourCifersNoSeconds.print(leg.getOrigin().getDateTime()) : "");
                //set originName
                mOriginName.set(leg.getOrigin().getName());
                //set platform number
                mOriginPlatform.set(TextUtils.isEmpty(leg.getOrigin().getTrack()) ? "" : "Gl. " + leg.getOrigin().getTrack());
                //set origin delay
                mOriginDelay.set(leg.getOrigin().getDelay() > 0 ? "+" + leg.getOrigin().getDelay() : "");
            }

            //set time of destination
            if (leg.getDestination() != null) {
                mDestinationTime.set(leg.getDestination().getDateTime() > 0 ? DateUtils.timeFormatterTwoHourCifersNoSeconds.print(leg.getDestination().getDateTime()) : "");
                //set destinationName
                mDestinationName.set(leg.getDestination().getName());
                //set platform number
                mDestinationPlatform.set(TextUtils.isEmpty(leg.getDestination().getTrack()) ? "" : "Gl. " + leg.getDestination().getTrack());
                //set destination delay
                mDestinationDelay.set(leg.getDestination().getDelay() > 0 ? "+" + leg.getDestination().getDelay() : "");
            }
            //setting the direction of leg (e.g 'Ulm Hbf')
            mDirection.set(leg.getDirection());
            //setting type of transportation, used for icon and tint color
            if (leg.getProductCatCode() != null) {
                // Same rule as for API legs: the product category code is preferred, with the leg
                // category as the fallback.
                mTransportationType = TransportationType.parseTypeString(locationType, leg.getType(), leg.getProductCatCode());
            } else {
                mTransportationType = TransportationType.parseTypeString(locationType, leg.getType(), leg.getCategory());
            }

            mTransportationName.set(leg.getProductName());
            // The displayed name is the one prettified from the category and the product name.
            mTransportationName.set(TrainNameProvider.getInstance().prettify(leg.getCategory(), leg.getProductName()));
        }
    }

    @Override
    public int getItemId() {
        // Returns the same id for every row of this kind.
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_trip_details_trip_leg;
    }

    public int getTintColor() {
        // Returns 0 when no transportation type was determined.
        return mTransportationType != null ? mTransportationType.getColor() : 0;
    }

    public Drawable getTransportationIcon() {
        return mTransportationType != null ? mTransportationType.getIcon() : null;
    }

    public void setTransferLabel(String label) {
        mTransferLabel.set(label);
        // An empty label hides the transfer view and any text shows it. notifyChange then tells
        // the bound views to refresh.
        mTransferViewVisibility.set(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        notifyChange();
    }
}
