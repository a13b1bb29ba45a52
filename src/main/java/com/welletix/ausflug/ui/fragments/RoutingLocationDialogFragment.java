package com.welletix.ausflug.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentLocationSelectionBinding;
import com.welletix.ausflug.presenter.RoutePlanningPresenter;
import com.welletix.ausflug.presenter.RoutingLocationPresenter;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.views.DelayAutoCompleteTextView;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.view.MVPDialogFragment;

/**
 * Dialog for choosing a location for the RoutePlanningPresenter given to newInstance. It uses the
 * same layout and autocomplete setup as TourPlanningLocationFragment.
 */
public class RoutingLocationDialogFragment extends MVPDialogFragment<RoutingLocationPresenter> {
  private RoutePlanningPresenter mParentPresenter;
  @MVPIncludeToState
  private boolean mStart;

  @MVPIncludeToState
  private boolean sShowCurrentPositionItem = true;

  /**
   * Always create through this method. The flags are kept in the saved state; a dialog the system
   * recreates takes the parent presenter from the hosting RoutePlanningActivity in onCreateView.
   */
  public static DialogFragment newInstance(RoutePlanningPresenter parentPresenter, boolean start, boolean showCurrentPositionItem) {
    RoutingLocationDialogFragment result = new RoutingLocationDialogFragment();

    result.mParentPresenter = parentPresenter;
    result.mStart = start;

    result.sShowCurrentPositionItem = showCurrentPositionItem;

    return result;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The title feature has to be requested before any content is set on the window, so this
    // happens right after the dialog is created.
    if (dialog.getWindow() != null)
      dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override
  public RoutingLocationPresenter createPresenter() {
    // Reads the flag set in newInstance, or restored from the saved state after recreation. A
    // fragment built without newInstance shows the current-position item, since the field starts
    // as true.
    return new RoutingLocationPresenter(sShowCurrentPositionItem);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    FragmentLocationSelectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_selection, container, false);
    binding.setPresenter(mPresenter);

    DelayAutoCompleteTextView autoCompleteTextView = binding.viewDelayAutocomplete.autocompleteView;
    // Suggestions start only after three typed characters. For example, "Ber" triggers a lookup
    // and "Be" does not.
    autoCompleteTextView.setThreshold(3);
    autoCompleteTextView.setLoadingIndicator(binding.viewDelayAutocomplete.animationView);

    mPresenter.setAutocompleteView(autoCompleteTextView);

    if (mParentPresenter == null && getActivity() instanceof RoutePlanningActivity)
      mParentPresenter = ((RoutePlanningActivity) getActivity()).getPresenter();
    // The autocomplete view is handed over first, so the presenter already has it during init.
    mPresenter.init(mParentPresenter, mStart);

    return binding.getRoot();
  }


}
