/*
 * Supplies the POI filter drawer's content: it creates a PoiFilterPresenter, binds it to the
 * inflated layout, and feeds two lists held by that presenter into their RecyclerViews. The drawer
 * callbacks forward to the same presenter, so closing the drawer runs its back action and opening
 * it refreshes the result count only when the presenter has flagged that a refresh is needed.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentFilterPoiBinding;
import com.welletix.ausflug.presenter.PoiFilterPresenter;
import com.welletix.ausflug.ui.adapter.FilterIconItemsAdapter;
import com.welletix.ausflug.ui.adapter.LandFilterItemsAdapter;
import com.welletix.ausflug.ui.fragments.base.FilterFragment;

import de.appsfactory.mvplib.presenter.MVPPresenter;

/**
 * The filter fragment for POIs screens.
 */
public class FilterPoisFragment extends FilterFragment {

    /**
     * The presenter built here is what the later casts to PoiFilterPresenter rely on.
     */
    @Override
    public MVPPresenter createPresenter() {
        return new PoiFilterPresenter();
    }

    @Override
    public void onFilterDrawerClosing() {
        if (this.mPresenter instanceof PoiFilterPresenter) {
            ((PoiFilterPresenter) this.mPresenter).onClickFilterBack();
        }
    }

    @Override
    public void onFilterDrawerOpening() {
        if (this.mPresenter instanceof PoiFilterPresenter) {
            PoiFilterPresenter filterPresenter = (PoiFilterPresenter) this.mPresenter;
            // The refresh runs only while the presenter's flag is set; with the flag clear,
            // opening the drawer leaves the counter as it is.
            if (filterPresenter.mIsResultCounterRefreshNeeded) {
                filterPresenter.updateResultsCounter();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentFilterPoiBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_poi, container, false);
        // These casts are unchecked, unlike those in the drawer callbacks, so this method requires
        // the presenter to be a PoiFilterPresenter and throws ClassCastException otherwise.
        binding.setPresenter((PoiFilterPresenter) this.mPresenter);

        FilterIconItemsAdapter tagAdapter = new FilterIconItemsAdapter();
        tagAdapter.setItems(((PoiFilterPresenter) this.mPresenter).mTagFilterList);
        // Tag items are laid out two per row.
        binding.filterTagsRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.filterTagsRv.setAdapter(tagAdapter);

        LandFilterItemsAdapter landFilterItemsAdapter = new LandFilterItemsAdapter();
        landFilterItemsAdapter.setItems(((PoiFilterPresenter) this.mPresenter).mLandFilterPresenters);
        binding.filterLand.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.filterLand.setAdapter(landFilterItemsAdapter);
        // Only the land list gets the presenter's item decoration; the tag grid gets none.
        binding.filterLand.addItemDecoration(((PoiFilterPresenter) this.mPresenter).getItemDecoration());

        return binding.getRoot();
    }
}
