/*
 * Shows a bike route planning map whose presenter is built from the host activity's intent extras:
 * a name under key.root.activity.to.return.to and optional start and destination locations.
 * createPresenter reads getActivity(), so the fragment must be attached when the presenter is
 * created. Missing extras leave the name empty and the locations null.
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
import com.welletix.ausflug.databinding.FragmentRoutePlanningBikeBinding;
import com.welletix.ausflug.presenter.RoutePlanningBikePresenter;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

public class RoutePlanningBikeFragment extends BaseMapFragment<RoutePlanningBikePresenter> {

    /**
     * Read from the intent in createPresenter and kept only to be passed on; null when the extra
     * is missing.
     */
    private LocationItem mFrom;
    private LocationItem mTo;

    @Override
    public RoutePlanningBikePresenter createPresenter() {
        String intentName = "";
        // Without this extra, the name stays the empty string rather than null.
        if (getActivity().getIntent().hasExtra("key.root.activity.to.return.to")) {
            intentName = getActivity().getIntent().getStringExtra("key.root.activity.to.return.to");
        }
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("key.start")) {
            // Start and destination are Parcelable LocationItem extras, and either one may be
            // absent.
            mFrom = getActivity().getIntent().getParcelableExtra("key.start");
        }
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("key.destination")) {
            mTo = getActivity().getIntent().getParcelableExtra("key.destination");
        }

        return new RoutePlanningBikePresenter(intentName, mFrom, mTo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRoutePlanningBikeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route_planning_bike, container, false);
        // No lifecycle owner is set here, unlike the walking variant, so LiveData expressions in
        // this layout are not observed.
        binding.setPresenter(mPresenter);

        setMapView(binding.mapview2);

        return binding.getRoot();
    }
}
