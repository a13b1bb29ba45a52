/*
 * Inflates the settings layout and binds it to a new SettingsPresenter made in createPresenter.
 * The fragment keeps no reference to the binding after onCreateView returns.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentSettingsBinding;
import com.welletix.ausflug.presenter.SettingsPresenter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;

/**
 * Allgemeine Informationen zur Erstellung der App
 */
public class SettingsFragment extends ABaseFragment<SettingsPresenter> {

  @Override
  public SettingsPresenter createPresenter() {
    return new SettingsPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflated without attaching to the container, because the fragment manager adds the returned
    // root view itself.
    FragmentSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
    binding.setPresenter(mPresenter);
    return binding.getRoot();
  }
}
