/*
 * Exposes the list_item_trip_details_trip_leg layout as an abstract binding with two TextViews and
 * a bindable TripDetailsTripLegItem. Every inflate and bind overload funnels into inflateInternal
 * or ViewDataBinding.bind with this layout id. Overloads without a component use DataBindingUtil's
 * default component. Subclasses implement setItem to store the item and trigger a rebind.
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.TripDetailsTripLegItem;

public abstract class ListItemTripDetailsTripLegBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  /**
   * Stays null until setItem stores an item; getItem returns it as is.
   */
  @Bindable protected TripDetailsTripLegItem mItem;

  protected ListItemTripDetailsTripLegBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView3, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView3 = textView3;
    this.textView8 = textView8;
  }

  /**
   * Declared here so callers can set the row's data through the abstract type.
   */
  public abstract void setItem(@Nullable TripDetailsTripLegItem item);

  @Nullable
  public TripDetailsTripLegItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTripDetailsTripLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemTripDetailsTripLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The parent supplies the layout params, and attachToRoot decides whether the row is added to
    // it.
    return (ListItemTripDetailsTripLegBinding)inflateInternal(inflater, R.layout.list_item_trip_details_trip_leg, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemTripDetailsTripLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemTripDetailsTripLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the row is created standalone.
    return (ListItemTripDetailsTripLegBinding)inflateInternal(inflater, R.layout.list_item_trip_details_trip_leg, null, false, bindingComponent);
  }
  @NonNull
  public static ListItemTripDetailsTripLegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemTripDetailsTripLegBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps an already inflated view; the cast assumes the view came from this layout.
    return (ListItemTripDetailsTripLegBinding)bind(bindingComponent, view, R.layout.list_item_trip_details_trip_leg);
  }
}
