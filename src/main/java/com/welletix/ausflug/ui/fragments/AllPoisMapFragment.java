/*
 * Shows all POIs on a map with an image list beneath it, driven by a PoiListMapPresenter that
 * receives the POIBOUNDS and USERLOCATION center values in that order. The map is resized to fit
 * beside its footer before the base fragment and presenter receive their views.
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
import com.welletix.ausflug.presenter.BaseMapPresenter;
import com.welletix.ausflug.presenter.PoiListMapPresenter;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;

public class AllPoisMapFragment extends BaseMapFragment<PoiListMapPresenter> {

    /**
     * Public so other code can reach the bound views; null until onCreateView has run.
     */
    public FragmentPoiListMapBinding mBinding;

    @Override
    public PoiListMapPresenter createPresenter() {
        return new PoiListMapPresenter(this, BaseMapPresenter.Center.POIBOUNDS, BaseMapPresenter.Center.USERLOCATION);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_poi_list_map, container, false);
        // The fragment itself is the lifecycle owner, so LiveData bound in the layout is observed
        // for as long as the fragment lives.
        mBinding.setLifecycleOwner(this);

        //resize map to fit the layout
        resizeMapLayout(mBinding.root, mBinding.mapview, mBinding.mapviewFooter, 0f,true);

        setMapView(mBinding.mapview);
        mPresenter.setPoiImageRecyclerView(mBinding.poiImageRecyclerview);
        mBinding.setPresenter(mPresenter);

        return mBinding.getRoot();
    }
}
