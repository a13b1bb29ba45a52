/*
 * SearchPOIsMapFragment inflates the POI map layout and sizes the map to leave room for the host
 * activity's bottom margin. It then hands the map view to the base class and the image list to the
 * presenter, and finally binds the presenter to the layout.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentPoiListMapBinding;
import com.welletix.ausflug.presenter.SearchPOIsMapPresenter;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

/**
 * Map of the POIs that match the search query (the POI map tab of the search screen).
 */
public class SearchPOIsMapFragment extends BaseMapFragment<SearchPOIsMapPresenter> {

    /**
     * The binding is kept so the views stay reachable for as long as the fragment's view exists.
     */
    private FragmentPoiListMapBinding mBinding;

    @Override
    public SearchPOIsMapPresenter createPresenter() {
        return new SearchPOIsMapPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_poi_list_map, container, false);
        mBinding.setLifecycleOwner(this);

        // Any host other than ABaseHeaderNoMenuActivity gets a margin of 0.
        float bottomMargin = 0;
        if (getActivity() instanceof ABaseHeaderNoMenuActivity) {
            bottomMargin = ((ABaseHeaderNoMenuActivity) getActivity()).getPresenter().getBottomMargin();
        }
        // The map is resized before it is handed to the base class in setMapView.
        resizeMapLayout(mBinding.root, mBinding.mapview, mBinding.mapviewFooter, bottomMargin, true);

        setMapView(mBinding.mapview);
        mPresenter.setPoiImageRecyclerView(mBinding.poiImageRecyclerview);
        mBinding.setPresenter(mPresenter);

        return mBinding.getRoot();
    }
}
