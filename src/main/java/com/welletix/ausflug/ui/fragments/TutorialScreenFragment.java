/*
 * Shows one tutorial page. getInstance stores the page's TutorialItem in a field, createPresenter
 * wraps it in a TutorialItemPresenter, and onCreateView binds the tutorial layout to that
 * presenter.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentTutorialBinding;
import com.welletix.ausflug.presenter.TutorialItemPresenter;
import com.welletix.ausflug.presenter.model.TutorialItem;

import de.appsfactory.mvplib.view.MVPFragment;

public class TutorialScreenFragment extends MVPFragment<TutorialItemPresenter> {

  /**
   * Held only in this field, not in the fragment's arguments or saved state, so it must be set
   * through getInstance before the presenter is created.
   */
  private TutorialItem mItem;

  public static Fragment getInstance(TutorialItem item) {
    TutorialScreenFragment result = new TutorialScreenFragment();
    result.mItem = item;
    return result;
  }

  @Override
  public TutorialItemPresenter createPresenter() {
    return new TutorialItemPresenter(mItem);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    FragmentTutorialBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial, container, false);

    binding.setPresenter(mPresenter);
    return binding.getRoot();
  }

}
