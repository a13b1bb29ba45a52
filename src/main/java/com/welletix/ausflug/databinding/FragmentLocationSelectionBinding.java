/*
 * Abstract base binding for the location selection layout. It exposes the search history
 * RecyclerView and the binding of the included autocomplete layout as public final fields, holds
 * the bindable presenter, and offers static inflate and bind factories for
 * R.layout.fragment_location_selection. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.LocationSelectionPresenter;

public abstract class FragmentLocationSelectionBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LocationSelectionPresenter mPresenter;
  @NonNull
  public final RecyclerView fragmentTourPlanningSearchHistoryList;
  @NonNull
  public final ViewDelayAutocompleteBinding viewDelayAutocomplete;

  /**
   * The subclass passes in the RecyclerView and included binding taken from its mapped bindings
   * array; this constructor stores them without checks.
   */
  protected FragmentLocationSelectionBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, RecyclerView fragmentTourPlanningSearchHistoryList,
      ViewDelayAutocompleteBinding viewDelayAutocomplete) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentTourPlanningSearchHistoryList = fragmentTourPlanningSearchHistoryList;
    this.viewDelayAutocomplete = viewDelayAutocomplete;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind, and the included
   * layout receives the new value when that rebind runs.
   */
  public abstract void setPresenter(@Nullable LocationSelectionPresenter Presenter);

  @Nullable
  public LocationSelectionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent; the view is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentLocationSelectionBinding)ViewDataBinding.<FragmentLocationSelectionBinding>inflateInternal(inflater, R.layout.fragment_location_selection, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attachment, the root gets no layout params from a container.
    return (FragmentLocationSelectionBinding)ViewDataBinding.<FragmentLocationSelectionBinding>inflateInternal(inflater, R.layout.fragment_location_selection, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentLocationSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentLocationSelectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from fragment_location_selection for the cast
    // to hold.
    return (FragmentLocationSelectionBinding)bind(bindingComponent, view, R.layout.fragment_location_selection);
  }
}
