/*
 * Declares the filter list layout's four views and its FiltersViewModel variable, with static
 * factories that inflate fragment_filter_list or attach to a view already inflated from it. A
 * concrete subclass implements setViewModel and writes the model into the views; getViewModel
 * returns the last model set, null before any.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;

/**
 * Views of the filter list screen: the list of filters, its title, the reset text and the
 * separator, plus the FiltersViewModel whose filter items the list shows.
 */
public abstract class FragmentFilterListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewFilters;

  @NonNull
  public final TextView textviewFilter;

  @NonNull
  public final TextView textviewFilterReset;

  @NonNull
  public final View viewSeparator;

  @Bindable
  protected FiltersViewModel mViewModel;

  protected FragmentFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewFilters,
      TextView textviewFilter,
      TextView textviewFilterReset,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewFilters = recyclerviewFilters;
    this.textviewFilter = textviewFilter;
    this.textviewFilterReset = textviewFilterReset;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind; the parameter is
   * nullable.
   */
  public abstract void setViewModel(@Nullable FiltersViewModel viewModel);

  @Nullable
  public FiltersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filter_list and returns its binding; attachToRoot follows LayoutInflater's
    // rules, and the binding is returned either way rather than the root.
    return ViewDataBinding.<FragmentFilterListBinding>inflateInternal(inflater, R.layout.fragment_filter_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterListBinding>inflateInternal(inflater, R.layout.fragment_filter_list, null, false, component);
  }

  @NonNull
  public static FragmentFilterListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_filter_list, such as one produced by a plain
    // LayoutInflater call; the view must come from that layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterListBinding)bind(component, view, R.layout.fragment_filter_list);
  }
}
