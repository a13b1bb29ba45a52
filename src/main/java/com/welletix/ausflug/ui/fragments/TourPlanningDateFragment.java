/*
 * Inflates the date-selection layout for tour planning and binds it to a new
 * TourPlanningDatePresenter; all interaction runs through the layout's bindings to that presenter.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentTourPlanningDateBinding;
import com.welletix.ausflug.presenter.TourPlanningDatePresenter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;

public class TourPlanningDateFragment extends ABaseFragment<TourPlanningDatePresenter> {

  /**
   * Null until onCreateView runs; after that it holds the binding for the current view.
   */
  public FragmentTourPlanningDateBinding mBinding;

  @Override
  public TourPlanningDatePresenter createPresenter() {
    return new TourPlanningDatePresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tour_planning_date, container, false);

    mBinding.setPresenter(mPresenter);

    return mBinding.getRoot();
  }

}
