/*
 * Holds one segment of a trip's summary strip: its transport type, its relative weight, and a
 * display name. The name's runs of spaces are collapsed into one and then passed with the train
 * category to TrainNameProvider. An UNKNOWN segment, used for walks and waiting gaps, gets no left
 * margin. Other segments get a small margin. A width computed elsewhere can be stored and read
 * back, and it starts at 0.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TrainNameProvider;
import com.welletix.ausflug.utils.enums.TransportationType;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPRecyclerItem;
import de.appsfactory.mvplib.util.ObservableString;

import java.io.Serializable;

public class TripSummaryTripLegItem extends MVPRecyclerItem implements Serializable {

    @MVPIncludeToState
    public final TransportationType mTransportationType;
    public final float mWeight;
    private int mCalculatedWidth = 0;

    @MVPIncludeToState
    public final ObservableString mName = new ObservableString();

    TripSummaryTripLegItem(TransportationType type, String name, float weight, String trainCategory) {
        mTransportationType = type;
        mWeight = weight;
        if (name != null) {
            // A null name leaves mName unset; an empty string from a filler item still passes
            // through prettify.
            mName.set(TrainNameProvider.getInstance().prettify(trainCategory, name.trim().replaceAll(" +", " ")));
        }
    }

    @Override
    public int getItemId() {
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_trip_summary_trip_leg;
    }

    public float getLeftMargin() {
        return DBRegioApp.getDimensionFromRes(mTransportationType != null && mTransportationType.ordinal() == TransportationType.UNKNOWN.ordinal() ? R.dimen.zero : R.dimen.tripLegTinyMargin);
    }

    public int getTintColor() {
        // Returns 0 when the type is null; getTransportationIcon below has no such guard.
        return mTransportationType != null ? mTransportationType.getColor() : 0;
    }

    public Drawable getTransportationIcon() {
        return mTransportationType.getIcon();
    }

    /**
     * Clears only the name, leaving the segment's icon and width unchanged.
     */
    public void setMinimal() {
        mName.set("");
    }

    public int getCalculatedWidth() {
        return mCalculatedWidth;
    }

    public void setCalculatedWidth(int calculatedWidth) {
        mCalculatedWidth = calculatedWidth;
    }
}
