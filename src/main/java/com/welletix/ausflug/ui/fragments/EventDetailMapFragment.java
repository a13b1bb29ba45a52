/*
 * Sets up an event's map page. It inflates the map layout and sizes the map view and its footer
 * against a bottom margin from the host activity's presenter, then hands the map view to
 * BaseMapFragment before binding the EventDetailMapPresenter.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentEventDetailMapBinding;
import com.welletix.ausflug.presenter.EventDetailMapPresenter;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;
import com.mapbox.mapboxsdk.maps.MapView;

public class EventDetailMapFragment extends BaseMapFragment<EventDetailMapPresenter> {

    public FragmentEventDetailMapBinding mBinding;

    @NonNull
    @Override
    public EventDetailMapPresenter createPresenter() {
        return new EventDetailMapPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail_map, container, false);

        MapView mapView = mBinding.eventMapview;
        LinearLayout mapviewFooter = mBinding.mapviewFooter;

        // Stays 0 unless the host is an ABaseHeaderNoMenuActivity, whose presenter supplies the
        // margin; a null activity also leaves 0.
        float bottomMargin = 0;
        if (getActivity() instanceof ABaseHeaderNoMenuActivity) {
            bottomMargin = ((ABaseHeaderNoMenuActivity) getActivity()).getPresenter().getBottomMargin();
        }

        resizeMapLayout(mBinding.root, mapView, mapviewFooter, bottomMargin,false);
        setMapView(mapView);

        mBinding.setPresenter(mPresenter);

        return mBinding.getRoot();
    }

}
