/*
 * Fills the filter drawer for events with a list of land filter entries and a tag icon list, both
 * fed by an EventFilterPresenter. createPresenter returns it typed as MVPPresenter, so each use
 * casts mPresenter back. When ABaseHeaderWithDrawerActivity sees the filter drawer close, it calls
 * onFilterDrawerClosing here, which forwards to the presenter's back action.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentFilterEventsBinding;
import com.welletix.ausflug.presenter.EventFilterPresenter;
import com.welletix.ausflug.ui.adapter.FilterIconItemsAdapter;
import com.welletix.ausflug.ui.adapter.LandFilterItemsAdapter;
import com.welletix.ausflug.ui.fragments.base.FilterFragment;

import de.appsfactory.mvplib.presenter.MVPPresenter;

public class FilterEventsFragment extends FilterFragment {

    @NonNull
    @Override
    public MVPPresenter createPresenter() {
        return new EventFilterPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFilterEventsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_events, container, false);

        // The cast holds because createPresenter always returns an EventFilterPresenter.
        binding.setPresenter((EventFilterPresenter) mPresenter);

        LandFilterItemsAdapter landFilterItemsAdapter = new LandFilterItemsAdapter();
        landFilterItemsAdapter.setItems(((EventFilterPresenter)mPresenter).mLandFilterPresenters);
        binding.filterLandBrandenburgRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.filterLandBrandenburgRv.setAdapter(landFilterItemsAdapter);
        // The item decoration comes from the presenter, and because each onCreateView inflates a
        // new binding, it is added once per recycler view.
        binding.filterLandBrandenburgRv.addItemDecoration(((EventFilterPresenter)mPresenter).getItemDecoration());

        FilterIconItemsAdapter filterIconItemsAdapter = new FilterIconItemsAdapter();
        filterIconItemsAdapter.setItems(((EventFilterPresenter)mPresenter).mTagFilterList);
        // The tag list's layout manager also comes from the presenter, which must supply a new
        // instance for each inflated view.
        binding.filterTagsRv.setLayoutManager(((EventFilterPresenter)mPresenter).getIconFilterLayoutManager());
        binding.filterTagsRv.setAdapter(filterIconItemsAdapter);

        return binding.getRoot();
    }

    @Override
    public void onFilterDrawerOpening() {

    }

    /**
     * The instanceof check guards the cast; with an EventFilterPresenter, each drawer close runs
     * onClickFilterBack.
     */
    @Override
    public void onFilterDrawerClosing() {
        if (mPresenter instanceof EventFilterPresenter) {
            ((EventFilterPresenter)mPresenter).onClickFilterBack();
        }
    }
}
