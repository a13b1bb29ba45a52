/*
 * Declares the bound type for a trip summary leg row. It keeps the current TripSummaryTripLegItem
 * and offers static inflate and bind helpers, all of which end in ViewDataBinding with the
 * list_item_trip_summary_trip_leg layout.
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.TripSummaryTripLegItem;

public abstract class ListItemTripSummaryTripLegBinding extends ViewDataBinding {
  @Bindable
  protected TripSummaryTripLegItem mItem;

  protected ListItemTripSummaryTripLegBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TripSummaryTripLegItem item);

  public TripSummaryTripLegItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTripSummaryTripLegBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTripSummaryTripLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the row is added
    // to root.
    return ViewDataBinding.<ListItemTripSummaryTripLegBinding>inflateInternal(inflater, R.layout.list_item_trip_summary_trip_leg, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTripSummaryTripLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTripSummaryTripLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ListItemTripSummaryTripLegBinding>inflateInternal(inflater, R.layout.list_item_trip_summary_trip_leg, null, false, component);
  }

  @NonNull
  public static ListItemTripSummaryTripLegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTripSummaryTripLegBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout, looked up by its layout id.
    return (ListItemTripSummaryTripLegBinding)bind(component, view, R.layout.list_item_trip_summary_trip_leg);
  }
}
