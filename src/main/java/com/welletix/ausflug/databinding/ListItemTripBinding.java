/*
 * Declares the abstract binding for a trip summary row, exposing a text view and the recycler view
 * for the trip's legs. It holds the bindable TripSummaryItem that a subclass applies in setItem.
 * Every static factory inflates or binds the list_item_trip layout; the variants without a
 * component argument use DataBindingUtil's default component.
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
import com.welletix.ausflug.presenter.model.TripSummaryItem;

public abstract class ListItemTripBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView5;

  /**
   * The nested list of legs; this binding only exposes the view and does not set its adapter.
   */
  @NonNull
  public final RecyclerView tourPlanningDetailTripLegRecyclerView;

  @Bindable
  protected TripSummaryItem mItem;

  /**
   * _localFieldCount is the number of observation slots the concrete subclass needs; the two views
   * are supplied by it from its mapped bindings.
   */
  protected ListItemTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView5, RecyclerView tourPlanningDetailTripLegRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView5 = textView5;
    this.tourPlanningDetailTripLegRecyclerView = tourPlanningDetailTripLegRecyclerView;
  }

  /**
   * Implementations store the item in mItem and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable TripSummaryItem item);

  @Nullable
  public TripSummaryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_trip and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ListItemTripBinding>inflateInternal(inflater, R.layout.list_item_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTripBinding>inflateInternal(inflater, R.layout.list_item_trip, null, false, component);
  }

  public static ListItemTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTripBinding bind(@NonNull View view, @Nullable Object component) {
    // This succeeds only for a view inflated from list_item_trip, since the layout id selects the
    // binding type that is cast here.
    return (ListItemTripBinding)bind(component, view, R.layout.list_item_trip);
  }
}
