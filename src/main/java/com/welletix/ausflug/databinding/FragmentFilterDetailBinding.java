/*
 * Declares the filter detail layout's views and its single variable, a FiltersViewModel, and the
 * static factories that build or attach the binding for fragment_filter_detail. The included list
 * is itself a binding, RecyclerviewFilterDetailsBinding, and the range part is a ViewStubProxy
 * because the stub's layout does not exist until it is inflated. The concrete subclass implements
 * setViewModel, marks the binding dirty and writes the model into the views on the next pass;
 * getViewModel just returns what was last set.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.RecyclerviewFilterDetailsBinding;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;

/**
 * Views of the filter detail screen: its label and reset texts, the included list of filter rows
 * and the stub of the range slider, plus the FiltersViewModel they show.
 */
public abstract class FragmentFilterDetailBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: its root is what the parent shows or hides, and it receives the
   * same view model.
   */
  @NonNull
  public final RecyclerviewFilterDetailsBinding filterList;

  @NonNull
  public final TextView textviewFilterLabel;

  @NonNull
  public final TextView textviewFilterReset;

  /**
   * Wraps the ViewStub; its binding is null until the stub is inflated, so callers must check
   * isInflated or getBinding before using it.
   */
  @NonNull
  public final ViewStubProxy viewstubFilterRange;

  @Bindable
  protected FiltersViewModel mViewModel;

  protected FragmentFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerviewFilterDetailsBinding filterList,
      TextView textviewFilterLabel,
      TextView textviewFilterReset,
      ViewStubProxy viewstubFilterRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterList = filterList;
    this.textviewFilterLabel = textviewFilterLabel;
    this.textviewFilterReset = textviewFilterReset;
    this.viewstubFilterRange = viewstubFilterRange;
  }

  /**
   * Implementations store the model and request a rebind; null is allowed and leaves the views in
   * their non-range state.
   */
  public abstract void setViewModel(@Nullable FiltersViewModel viewModel);

  @Nullable
  public FiltersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_filter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_filter_detail, null, false, component);
  }

  @NonNull
  public static FragmentFilterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterDetailBinding)bind(component, view, R.layout.fragment_filter_detail);
  }
}
