/*
 * Shows one tour on a map together with a list of POI images. The presenter is built from the tour
 * item and the activity that the base-class helpers read from the host, plus a flag and three
 * Center choices. onCreateView then sizes the map around its footer, registers the map view, and
 * wires the image RecyclerView to the presenter's items and layout manager.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentTourDetailMapBinding;
import com.welletix.ausflug.presenter.BaseMapPresenter;
import com.welletix.ausflug.presenter.TourDetailMapPresenter;
import com.welletix.ausflug.presenter.model.DetailImageItem;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity;
import com.welletix.ausflug.ui.adapter.MapTourPoiImageAdapter;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;
import com.mapbox.mapboxsdk.maps.MapView;

public class TourDetailMapFragment extends BaseMapFragment<TourDetailMapPresenter> {

  /**
   * Set in onCreateView. onResume reads it, which relies on the view being created before every
   * resume.
   */
  public FragmentTourDetailMapBinding mBinding;

  @Override
  public TourDetailMapPresenter createPresenter() {
    return new TourDetailMapPresenter(getTourDetailItemFromActivity(this), getTourDetailActivity(this), true, BaseMapPresenter.Center.USERLOCATION, BaseMapPresenter.Center.TOURBOUNDS, BaseMapPresenter.Center.USERLOCATION);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_detail_map, container, false);

    MapView mapView = mBinding.tourMapview;

    // Stays 0 when the host activity is not an ABaseHeaderNoMenuActivity.
    float bottomMargin = 0;
    if (getActivity() instanceof ABaseHeaderNoMenuActivity) {
      bottomMargin = ((ABaseHeaderNoMenuActivity) getActivity()).getPresenter().getBottomMargin();
    }
    // Anpassen der Karte an die Footer Größe
    resizeMapLayout(mBinding.root, mapView, mBinding.mapviewFooter, bottomMargin, false);

    setMapView(mapView);

    mPresenter.setPoiImageRecyclerView(mBinding.poiImageRecyclerview);

    mBinding.setPresenter(mPresenter);

    setupRecyclerViews();

    return mBinding.getRoot();
  }

  private void setupRecyclerViews() {
    MapTourPoiImageAdapter neededFeatureItemAdapter = new MapTourPoiImageAdapter();
    // The cast through the raw type reinterprets the presenter's list. Because generics are
    // erased, no element is checked here, and an item that is not a DetailImageItem would only
    // fail when the adapter reads it.
    neededFeatureItemAdapter.setItems((ObservableList<DetailImageItem>) (ObservableList) mPresenter.mItems);

    mBinding.poiImageRecyclerview.setLayoutManager(mPresenter.getLayoutManager());
    mBinding.poiImageRecyclerview.setAdapter(neededFeatureItemAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reassigns the presenter's layout manager on each resume, not only when the view is created.
    mBinding.poiImageRecyclerview.setLayoutManager(mPresenter.getLayoutManager());
  }
}
