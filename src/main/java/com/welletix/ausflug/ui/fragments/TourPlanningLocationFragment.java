/*
 * Lets the user pick a location for tour planning through an autocomplete field. It shares the
 * location-selection layout with RoutingLocationDialogFragment, but it only passes the
 * autocomplete view to its presenter, with no parent presenter and no init call.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentLocationSelectionBinding;
import com.welletix.ausflug.presenter.TourPlanningLocationPresenter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;
import com.welletix.ausflug.ui.views.DelayAutoCompleteTextView;

public class TourPlanningLocationFragment extends ABaseFragment<TourPlanningLocationPresenter> {

  @Override
  public TourPlanningLocationPresenter createPresenter() {
    return new TourPlanningLocationPresenter(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    FragmentLocationSelectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_selection, container, false);
    binding.setPresenter(mPresenter);

    DelayAutoCompleteTextView autoCompleteTextView = binding.viewDelayAutocomplete.autocompleteView;
    // Suggestions appear only once three characters have been typed.
    autoCompleteTextView.setThreshold(3);
    // The animation view from the same included layout serves as the field's loading indicator.
    autoCompleteTextView.setLoadingIndicator(binding.viewDelayAutocomplete.animationView);

    mPresenter.setAutocompleteView(autoCompleteTextView);

    return binding.getRoot();
  }
}
