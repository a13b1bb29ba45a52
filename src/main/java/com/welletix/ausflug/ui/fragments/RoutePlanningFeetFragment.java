/*
 * Shows a walking route planning map whose presenter is built from the host activity's intent
 * extras: a name under key.root.activity.to.return.to and optional destination and start
 * locations. createPresenter reads getActivity(), so the fragment must be attached when the
 * presenter is created. Missing extras leave the name empty and the locations null.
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
import com.welletix.ausflug.databinding.FragmentRoutePlanningFeetBinding;
import com.welletix.ausflug.presenter.RoutePlanningFeetPresenter;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

public class RoutePlanningFeetFragment extends BaseMapFragment<RoutePlanningFeetPresenter> {

    /**
     * Read from the intent in createPresenter and kept only to be passed on; null when the extra
     * is missing.
     */
    private LocationItem mFrom;
    private LocationItem mTo;

    @Override
    public RoutePlanningFeetPresenter createPresenter() {

        String intentName = "";
        // Without this extra, the name stays the empty string rather than null.
        if (getActivity().getIntent().hasExtra("key.root.activity.to.return.to")) {
            intentName = getActivity().getIntent().getStringExtra("key.root.activity.to.return.to");
        }
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("key.destination")) {
            // The destination is read before the start; the two reads are independent, so their
            // order has no effect on the presenter.
            mTo = getActivity().getIntent().getParcelableExtra("key.destination");
        }
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("key.start")) {
            mFrom = getActivity().getIntent().getParcelableExtra("key.start");
        }

        return new RoutePlanningFeetPresenter(intentName, mFrom, mTo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentRoutePlanningFeetBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route_planning_feet, container, false);
        binding.setPresenter(mPresenter);
        // The fragment itself is the lifecycle owner, so LiveData bound in the layout is observed
        // for as long as the fragment lives.
        binding.setLifecycleOwner(this);

        setMapView(binding.mapview1);

        return binding.getRoot();
    }
}
