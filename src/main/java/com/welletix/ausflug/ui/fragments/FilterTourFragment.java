/*
 * Supplies the tour filter drawer's content: it creates a TourFilterPresenter, binds it to the
 * inflated layout and wires four lists held by that presenter, namely tags, tour types, lands and
 * sort options, into their own RecyclerViews. Closing the drawer forwards to the presenter's back
 * action, while opening it does nothing, so no result counter is refreshed on this screen.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentFilterTourBinding;
import com.welletix.ausflug.presenter.TourFilterPresenter;
import com.welletix.ausflug.ui.adapter.FilterIconItemsAdapter;
import com.welletix.ausflug.ui.adapter.FilterItemsAdapter;
import com.welletix.ausflug.ui.adapter.LandFilterItemsAdapter;
import com.welletix.ausflug.ui.fragments.base.FilterFragment;

import de.appsfactory.mvplib.presenter.MVPPresenter;

/**
 * The filter fragment for tour screen.
 */
public class FilterTourFragment extends FilterFragment {

    @Override
    public MVPPresenter createPresenter() {
        return new TourFilterPresenter();
    }

    @Override
    public void onFilterDrawerClosing() {
        // The type check lets a presenter of another type pass silently instead of failing the
        // cast.
        if (this.mPresenter instanceof TourFilterPresenter) {
            ((TourFilterPresenter) this.mPresenter).onClickFilterBack();
        }
    }

    /**
     * Left empty because this screen has no work to do when the drawer opens.
     */
    @Override
    public void onFilterDrawerOpening() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentFilterTourBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_tour, container, false);
        // The casts in this method are unchecked and assume the TourFilterPresenter built by
        // createPresenter.
        binding.setPresenter((TourFilterPresenter) this.mPresenter);

        // Tags use the plain FilterItemsAdapter in a single column, whereas the tour types below
        // use the icon adapter.
        FilterItemsAdapter tagAdapter = new FilterItemsAdapter();
        tagAdapter.setItems(((TourFilterPresenter) mPresenter).mTagFilterList);
        binding.filterTagsRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.filterTagsRv.setAdapter(tagAdapter);

        FilterIconItemsAdapter landFilterItemsAdapter = new FilterIconItemsAdapter();
        landFilterItemsAdapter.setItems(((TourFilterPresenter) mPresenter).mTourTypeFilterList);
        // The tour-type list takes its layout manager from the presenter rather than building one
        // here, so its arrangement is decided by the presenter.
        binding.filterTypeRv.setLayoutManager(((TourFilterPresenter) mPresenter).getIconFilterLayoutManager());
        binding.filterTypeRv.setAdapter(landFilterItemsAdapter);

        LandFilterItemsAdapter landFilterAdapter = new LandFilterItemsAdapter();
        landFilterAdapter.setItems(((TourFilterPresenter) mPresenter).mLandFilterPresenters);
        binding.filterLandBrandenburgRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.filterLandBrandenburgRv.setAdapter(landFilterAdapter);
        // Lands and sort options share the presenter's item decoration; tags and tour types get
        // none.
        binding.filterLandBrandenburgRv.addItemDecoration(((TourFilterPresenter) this.mPresenter).getItemDecoration());

        FilterItemsAdapter sortAdapter = new FilterItemsAdapter();
        sortAdapter.setItems(((TourFilterPresenter) mPresenter).mSortFilterList);
        binding.filterLandSort.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.filterLandSort.setAdapter(sortAdapter);
        binding.filterLandSort.addItemDecoration(((TourFilterPresenter) this.mPresenter).getItemDecoration());

        // A fresh adapter and layout manager are created for each list on every call, so a
        // recreated view is bound again to the presenter's current lists.
        return binding.getRoot();
    }
}
