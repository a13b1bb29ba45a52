/*
 * Shows the map of a running tour with an image strip of its POIs, and turns the presenter's
 * requests into screen changes. The presenter is built from the tour detail item and activity
 * taken from the host, plus a listener through which it asks the fragment to open the route
 * segment navigation screen for a segment given as JSON, or a POI's detail screen. When the
 * navigation screen returns result code 1, a dialog offers the next POI, the POI details or
 * stopping, and the first two call back into the presenter.
 */
package com.welletix.ausflug.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.CustomAlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentActiveTourMapBinding;
import com.welletix.ausflug.presenter.ActiveTourMapPresenter;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.ui.activities.NavigateAlongRouteSegmentActivity;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.ui.adapter.MapPoiImageAdapter;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

public class ActiveTourMapFragment extends BaseMapFragment<ActiveTourMapPresenter> {

    /**
     * Ties the navigation screen's result back to onActivityResult; results with any other request
     * code are ignored there.
     */
    private static final int START_NAVIGATION_REQUEST_CODE = 534;

    @Override
    public ActiveTourMapPresenter createPresenter() {
        return new ActiveTourMapPresenter(getTourDetailItemFromActivity(this),
                getTourDetailActivity(this),
                new ActiveTourMapPresenter.OnStartNavigationListener() {

                    @Override
                    public void onStartNavigation(String json) {
                        Intent i = new Intent(requireContext(), NavigateAlongRouteSegmentActivity.class);
                        i.putExtra("key.segment.json", json);
                        // Started for a result so that the navigation screen can report arrival
                        // back to this fragment.
                        startActivityForResult(i, START_NAVIGATION_REQUEST_CODE);
                    }

                    @Override
                    public void onShowPoiDetails(TourPoiItem tourPoiItem) {
                        // The detail screen is opened with just the POI's id and name.
                        Intent i = PoiDetailActivity.Companion.getStartIntent(
                                requireContext(),
                                tourPoiItem.getId(),
                                tourPoiItem.getName());
                        startActivity(i);
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActiveTourMapBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_tour_map, container, false);

        setMapView(binding.activeTourMapview);

        mPresenter.setPoiImageRecyclerView(binding.poiImageRecyclerview1);
        binding.setPresenter(mPresenter);

        MapPoiImageAdapter adapter = new MapPoiImageAdapter();
        // The double cast goes through the raw ObservableList type so that mItems can be handed
        // over as a list of PoiListItem; the adapter relies on every element really being a
        // PoiListItem.
        adapter.setItems((ObservableList<PoiListItem>) (ObservableList) mPresenter.mItems);

        // The layout manager comes from the presenter, which also holds the recycler view given to
        // it above.
        binding.poiImageRecyclerview1.setLayoutManager(mPresenter.getLayoutManager());
        binding.poiImageRecyclerview1.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 (Activity.RESULT_FIRST_USER) opens the arrival dialog; cancelled
        // or other results show nothing.
        if(requestCode == START_NAVIGATION_REQUEST_CODE && resultCode == 1) {
            // The negative button only dismisses the dialog, while the positive and neutral
            // buttons act on whatever tour state the presenter holds at that moment.
            new CustomAlertDialog.Builder(requireContext())
                    .setTitle(R.string.routeplanning_arrival_dialog_message)
                    .setPositiveButton(R.string.routeplanning_arrival_dialog_next_poi_button, (dialog, which) -> mPresenter.navigateToNextPoi())
                    .setNeutralButton(R.string.routeplanning_arrival_dialog_poi_details_button, (dialog, which) -> mPresenter.showPoiDetails())
                    .setNegativeButton(R.string.routeplanning_arrival_dialog_stop_button, (dialog, which) -> {
                        /* no-op, just dismiss */
                    }).show();
        }
    }
}
