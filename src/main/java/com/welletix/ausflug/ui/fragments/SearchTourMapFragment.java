/*
 * Shows a map of tours and opens a tour's detail screen through showTourDetail. onCreateView
 * inflates the layout, sizes the map against its footer and the host's bottom margin, registers
 * the map view with the base class, and hands the image list and the binding to the presenter. The
 * presenter receives this fragment for both constructor arguments, and because the fragment
 * implements TourListMapPresenter.ViewInteraction, showTourDetail is the interaction method it
 * provides.
 */
package com.welletix.ausflug.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentTourListMapBinding;
import com.welletix.ausflug.presenter.SearchTourMapPresenter;
import com.welletix.ausflug.presenter.TourListMapPresenter;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

/**
 * Zeigt alle verfügbaren Tour in einer Karte als Marker an.
 */
public class SearchTourMapFragment extends BaseMapFragment<SearchTourMapPresenter> implements TourListMapPresenter.ViewInteraction {

  private FragmentTourListMapBinding mBinding;

  @Override
  public SearchTourMapPresenter createPresenter() {
    return new SearchTourMapPresenter(this, this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_list_map, container, false);
    // Lets bindings in the layout that observe LiveData update along with this fragment's
    // lifecycle.
    mBinding.setLifecycleOwner(this);

    // Stays 0 when the host activity is not an ABaseHeaderNoMenuActivity.
    float bottomMargin = 0;
    if (getActivity() instanceof ABaseHeaderNoMenuActivity) {
      bottomMargin = ((ABaseHeaderNoMenuActivity) getActivity()).getPresenter().getBottomMargin();
    }
    resizeMapLayout(mBinding.root, mBinding.tourMapView, mBinding.mapviewFooter, bottomMargin, true);

    setMapView(mBinding.tourMapView);

    mPresenter.setPoiImageRecyclerView(mBinding.poiImageRecyclerview);

    mBinding.setPresenter(mPresenter);

    return mBinding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void showTourDetail(TourOverviewItem setTourOverviewItemClicked) {
    // Returns early when the fragment is detached, because getActivity would then give null and
    // the start below would fail.
    if (!isAdded()) return;
    Intent intent = TourDetailActivity.Companion.getStartIntent(getActivity(), setTourOverviewItemClicked.getId(),
      setTourOverviewItemClicked.getName(),
      setTourOverviewItemClicked.getBahnSubtitle(),
      setTourOverviewItemClicked.getTourTypeName());

    // setFlags replaces any flags the start intent already had with FLAG_ACTIVITY_NEW_TASK alone.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    getActivity().startActivity(intent);
  }
}
