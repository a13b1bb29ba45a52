/*
 * Shows a dialog for choosing transport types, whose presenter is initialised with a
 * TourPlanningTripSearchPresenter. newInstance stores that parent, createPresenter builds the
 * dialog's own presenter, and onCreateView binds the layout and calls init with the parent.
 */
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
import com.welletix.ausflug.databinding.DialogTransportTypesBinding;
import com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter;
import com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter;
import com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivity;

import de.appsfactory.mvplib.view.MVPDialogFragment;

public class TransportationTypeSelectionDialogFragment extends MVPDialogFragment<TransportationTypeSelectionPresenter> {

  /**
   * Stays null if the dialog is recreated inside an activity other than
   * TourPlanningTripSearchActivity; init then receives null.
   */
  private TourPlanningTripSearchPresenter mParentPresenter;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Window.requestFeature has to run before the dialog's content is set, so the title bar is
    // removed here, while the dialog is being created.
    if (dialog.getWindow() != null) dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  /**
   * The parent presenter is held only in a field. A dialog the system recreates takes it from the
   * hosting TourPlanningTripSearchActivity in onCreateView.
   */
  public static DialogFragment newInstance(TourPlanningTripSearchPresenter parentPresenter) {
    TransportationTypeSelectionDialogFragment result = new TransportationTypeSelectionDialogFragment();
    result.mParentPresenter = parentPresenter;
    return result;
  }

  @Override
  public TransportationTypeSelectionPresenter createPresenter() {
    return new TransportationTypeSelectionPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    DialogTransportTypesBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_transport_types, container, false);
    binding.setPresenter(mPresenter);
    if (mParentPresenter == null && getActivity() instanceof TourPlanningTripSearchActivity)
      mParentPresenter = ((TourPlanningTripSearchActivity) getActivity()).getPresenter();
    // Runs on every view creation, so init is called again whenever the view is rebuilt.
    mPresenter.init(mParentPresenter);
    return binding.getRoot();
  }
}
