/*
 * Builds the around-me screen: it inflates a data-bound layout holding a map and an image list of
 * POIs, hands both to an ActiveTourAroundMePresenter, and stretches the map over the screen height
 * left free. The presenter supplies the list's items and its layout manager, and mPresenter is
 * read throughout onCreateView, so it must already be set when the view is created.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.FragmentActiveTourAroundMeBinding;
import com.welletix.ausflug.presenter.ActiveTourAroundMePresenter;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.ui.adapter.MapPoiImageAdapter;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

public class ActiveTourAroundMeFragment extends BaseMapFragment<ActiveTourAroundMePresenter> {

    @Override
    public ActiveTourAroundMePresenter createPresenter() {
        return new ActiveTourAroundMePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActiveTourAroundMeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_tour_around_me, container, false);
        binding.setPresenter(mPresenter);
        // The fragment itself, not its view, is the lifecycle owner, so LiveData bound in the
        // layout is observed for as long as the fragment lives.
        binding.setLifecycleOwner(this);

        MapPoiImageAdapter adapter = new MapPoiImageAdapter();
        adapter.setItems(mPresenter.getPois());

        binding.poiImageRecyclerviewAroundMe.setLayoutManager(mPresenter.getLayoutManager());
        binding.poiImageRecyclerviewAroundMe.setAdapter(adapter);

        ABaseActivity baseActivity = (ABaseActivity) getActivity();
        // getActivity returns null while the fragment is detached; the map then keeps the height
        // from the layout file. The cast assumes any host is an ABaseActivity.
        if(baseActivity != null) {
            // resize mapView
            float height = baseActivity.getDisplayMetrics().heightPixels * 1f - baseActivity.getStatusBarHeight() - baseActivity.getActionBarHeight() - DBRegioApp.getDimensionFromRes(R.dimen.tablayout_height);
            ViewGroup.LayoutParams params = binding.mapview.getLayoutParams();
            // The height is the display height minus the status bar, action bar and tab layout
            // heights, rounded to whole pixels: for example 1920 - 63 - 147 - 126 = 1584 px.
            params.height = Math.round(height);
            binding.mapview.setLayoutParams(params);
        }

        // The map goes to the base fragment and the recycler view to the presenter, which drives
        // the image list from then on.
        setMapView(binding.mapview);
        mPresenter.setPoiImageRecyclerView(binding.poiImageRecyclerviewAroundMe);
        return binding.getRoot();
    }
}
