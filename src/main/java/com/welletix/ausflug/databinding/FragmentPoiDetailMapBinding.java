/*
 * Holds typed references to the point-of-interest map layout's views, including an embedded
 * centre-location fab binding and the map view itself, plus the presenter bound to the layout.
 * Instances come from the static inflate or bind methods, all resolved against the
 * fragment_poi_detail_map layout and the default binding component unless one is passed. The
 * concrete subclass implements setPresenter and so controls how presenter state reaches these
 * views.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.PoiDetailMapPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentPoiDetailMapBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a plain view, so it keeps its own bindings and receives the
   * presenter separately.
   */
  @NonNull
  public final ViewCenterLocationFabBinding centerFab;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LinearLayout mapviewFooter;

  @NonNull
  public final MapView poiMapview;

  /**
   * The layout's root view, also exposed under the name root.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Written by the subclass's setPresenter; getPresenter returns null until one is set.
   */
  @Bindable
  protected PoiDetailMapPresenter mPresenter;

  /**
   * Stores the views the caller located in the inflated layout; _localFieldCount is the number of
   * observable slots the subclass will use.
   */
  protected FragmentPoiDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCenterLocationFabBinding centerFab, FloatingActionButton floatingActionButton,
      TextView footer, LinearLayout mapviewFooter, MapView poiMapview, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerFab = centerFab;
    this.floatingActionButton = floatingActionButton;
    this.footer = footer;
    this.mapviewFooter = mapviewFooter;
    this.poiMapview = poiMapview;
    this.root = root;
  }

  /**
   * Abstract so the subclass can observe the presenter and request a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable PoiDetailMapPresenter Presenter);

  @Nullable
  public PoiDetailMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentPoiDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiDetailMapBinding>inflateInternal(inflater, R.layout.fragment_poi_detail_map, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentPoiDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiDetailMapBinding>inflateInternal(inflater, R.layout.fragment_poi_detail_map, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast requires that the view came from
   * fragment_poi_detail_map.
   */
  @NonNull
  public static FragmentPoiDetailMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiDetailMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPoiDetailMapBinding)bind(component, view, R.layout.fragment_poi_detail_map);
  }
}
