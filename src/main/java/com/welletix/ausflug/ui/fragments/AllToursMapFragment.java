/*
 * Shows all tours on a map and also serves as the presenter's ViewInteraction, so the presenter
 * can ask it to open a tour's detail screen. The fragment is passed twice to TourListMapPresenter.
 * showTourDetail builds the detail intent from the tour's id, name, subtitle and type name, then
 * starts it from the host activity.
 */
package com.welletix.ausflug.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentTourListMapBinding;
import com.welletix.ausflug.presenter.TourListMapPresenter;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

public class AllToursMapFragment extends BaseMapFragment<TourListMapPresenter> implements TourListMapPresenter.ViewInteraction {

    /**
     * Public so other code can reach the bound views; null until onCreateView has run.
     */
    public FragmentTourListMapBinding mBinding;

    @Override
    public TourListMapPresenter createPresenter() {
        return new TourListMapPresenter(this, this);
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_list_map, container, false);

        //resize map to fit the layout
        resizeMapLayout(mBinding.root, mBinding.tourMapView, mBinding.mapviewFooter, 0f, true);

        setMapView(mBinding.tourMapView);
        mPresenter.setPoiImageRecyclerView(mBinding.poiImageRecyclerview);
        mBinding.setPresenter(mPresenter);

        return mBinding.getRoot();
    }

    @Override
    public void showTourDetail(TourOverviewItem tour) {
        // Requests that arrive while the fragment is not attached are dropped, since there is no
        // activity to start the screen from.
        if (!isAdded()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent i = TourDetailActivity.Companion.getStartIntent(
                    activity,
                    tour.getId(),
                    tour.getName(),
                    tour.getBahnSubtitle(),
                    tour.getTourTypeName()
            );
            // setFlags replaces any flags that getStartIntent has set on the intent, rather than
            // adding to them.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
    }
}
