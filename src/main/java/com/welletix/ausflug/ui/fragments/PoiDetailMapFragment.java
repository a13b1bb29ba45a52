/*
 * Shows one POI on a map, for the POI detail item that the hosting activity provides. The map is
 * resized to fit beside its footer, and room is kept for the host's bottom margin when the host is
 * an ABaseHeaderNoMenuActivity.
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
import com.welletix.ausflug.databinding.FragmentPoiDetailMapBinding;
import com.welletix.ausflug.presenter.PoiDetailMapPresenter;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;
import com.mapbox.mapboxsdk.maps.MapView;

public class PoiDetailMapFragment extends BaseMapFragment<PoiDetailMapPresenter> {

    /**
     * Public so other code can reach the bound views; null until onCreateView has run.
     */
    public FragmentPoiDetailMapBinding mBinding;

    @Override
    public PoiDetailMapPresenter createPresenter() {
        return new PoiDetailMapPresenter(getPoiDetailItemFromActivity(this));
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_poi_detail_map, container, false);

        MapView mapView = mBinding.poiMapview;
        LinearLayout footer = mBinding.mapviewFooter;

        //resize map, keeping the header activity's bottom margin free
        float mapScaleFactor = (getActivity() instanceof ABaseHeaderNoMenuActivity) ? ((ABaseHeaderNoMenuActivity) getActivity()).getPresenter().getBottomMargin() : 0f;
        // The value passed is the header activity's bottom margin, or 0 for any other host. The
        // last argument is false here, whereas the all-POI and all-tour maps pass true.
        resizeMapLayout(mBinding.root, mapView, footer, mapScaleFactor, false);

        // The map is handed to the base fragment only after it has been resized.
        setMapView(mapView);
        mBinding.setPresenter(mPresenter);

        return mBinding.getRoot();
    }
}
