/*
 * Holds the typed views of the route station list row (layout list_item_route_station) and the
 * RouteStationItem it shows. Subclasses supply setItem, and the static inflate and bind methods
 * create or attach a binding. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.RouteStationItem;

public abstract class ListItemRouteStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapseButton;

  @NonNull
  public final Barrier descBarrier;

  @NonNull
  public final Group descHeaderGroup;

  @NonNull
  public final TextView descHeaderTitle;

  @NonNull
  public final Group descTextGroup;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline imagesGuideline;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final ImageView poiImage;

  @NonNull
  public final AppCompatTextView poiTitle;

  @NonNull
  public final TextView shortDescription;

  @NonNull
  public final ImageView stationImage;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final TextView tvClosedOnChosenDay;

  /**
   * Returned by getItem. It stays null until a subclass stores an item through setItem.
   */
  @Bindable
  protected RouteStationItem mItem;

  /**
   * Each view is stored once, in the order given, and the local field count goes unchanged to
   * ViewDataBinding.
   */
  protected ListItemRouteStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView collapseButton, Barrier descBarrier, Group descHeaderGroup, TextView descHeaderTitle,
      Group descTextGroup, TextView description, Guideline imagesGuideline, ImageView poiIcon,
      ImageView poiImage, AppCompatTextView poiTitle, TextView shortDescription,
      ImageView stationImage, Barrier titleBarrier, TextView tvClosedOnChosenDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseButton = collapseButton;
    this.descBarrier = descBarrier;
    this.descHeaderGroup = descHeaderGroup;
    this.descHeaderTitle = descHeaderTitle;
    this.descTextGroup = descTextGroup;
    this.description = description;
    this.imagesGuideline = imagesGuideline;
    this.poiIcon = poiIcon;
    this.poiImage = poiImage;
    this.poiTitle = poiTitle;
    this.shortDescription = shortDescription;
    this.stationImage = stationImage;
    this.titleBarrier = titleBarrier;
    this.tvClosedOnChosenDay = tvClosedOnChosenDay;
  }

  public abstract void setItem(@Nullable RouteStationItem item);

  @Nullable
  public RouteStationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemRouteStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRouteStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRouteStationBinding>inflateInternal(inflater, R.layout.list_item_route_station, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRouteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRouteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRouteStationBinding>inflateInternal(inflater, R.layout.list_item_route_station, null, false, component);
  }

  /**
   * Binds a row view that already exists instead of inflating a new one.
   */
  public static ListItemRouteStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRouteStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from list_item_route_station.
    return (ListItemRouteStationBinding)bind(component, view, R.layout.list_item_route_station);
  }
}
