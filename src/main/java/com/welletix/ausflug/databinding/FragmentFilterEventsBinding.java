/*
 * Declares the binding type for the fragment_filter_events layout. It exposes two reset text
 * views, a dates container, two RecyclerViews and a bindable EventFilterPresenter. The subclass
 * supplies setPresenter. The static inflate and bind overloads pass the fixed layout id to the
 * library and cast the result to this type.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.EventFilterPresenter;

public abstract class FragmentFilterEventsBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateFilterReset;

  @NonNull
  public final LinearLayout filterDatesContainer;

  @NonNull
  public final RecyclerView filterLandBrandenburgRv;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final RecyclerView filterTagsRv;

  @Bindable
  protected EventFilterPresenter mPresenter;

  /**
   * The view arguments are stored as given. _localFieldCount tells the base class how many
   * observable fields the subclass will register.
   */
  protected FragmentFilterEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateFilterReset, LinearLayout filterDatesContainer,
      RecyclerView filterLandBrandenburgRv, TextView filterReset, RecyclerView filterTagsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateFilterReset = dateFilterReset;
    this.filterDatesContainer = filterDatesContainer;
    this.filterLandBrandenburgRv = filterLandBrandenburgRv;
    this.filterReset = filterReset;
    this.filterTagsRv = filterTagsRv;
  }

  public abstract void setPresenter(@Nullable EventFilterPresenter Presenter);

  @Nullable
  public EventFilterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFilterEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged, so with attachToRoot true the root view
    // is added to root during inflation.
    return ViewDataBinding.<FragmentFilterEventsBinding>inflateInternal(inflater, R.layout.fragment_filter_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentFilterEventsBinding>inflateInternal(inflater, R.layout.fragment_filter_events, null, false, component);
  }

  public static FragmentFilterEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated fragment_filter_events layout; the result is cast to
    // this type.
    return (FragmentFilterEventsBinding)bind(component, view, R.layout.fragment_filter_events);
  }
}
