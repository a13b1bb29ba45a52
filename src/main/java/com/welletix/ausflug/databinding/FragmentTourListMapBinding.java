/*
 * Declares the typed handle for the tour list map layout. It exposes the map, footer, image list,
 * root and footer text views as final fields and holds the presenter those views are bound to.
 * Every static inflate and bind method resolves to R.layout.fragment_tour_list_map and returns the
 * subclass that implements setPresenter and the view updates. Callers inflate or bind first and
 * then pass a presenter; getPresenter only returns what setPresenter stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourListMapPresenter;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentTourListMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mapviewFooter;

  @NonNull
  public final RecyclerView poiImageRecyclerview;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MapView tourMapView;

  /**
   * Null until setPresenter runs; the subclass reads this field on each binding pass.
   */
  @Bindable
  protected TourListMapPresenter mPresenter;

  /**
   * The view arguments come from the layout's mapped views. The local field count sizes the base
   * class's table of objects the subclass can observe.
   */
  protected FragmentTourListMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mapviewFooter, RecyclerView poiImageRecyclerview, RelativeLayout root,
      TextView textView2, MapView tourMapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapviewFooter = mapviewFooter;
    this.poiImageRecyclerview = poiImageRecyclerview;
    this.root = root;
    this.textView2 = textView2;
    this.tourMapView = tourMapView;
  }

  public abstract void setPresenter(@Nullable TourListMapPresenter presenter);

  @Nullable
  public TourListMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentTourListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; unless attachToRoot is true, the parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTourListMapBinding>inflateInternal(inflater, R.layout.fragment_tour_list_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTourListMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentTourListMapBinding>inflateInternal(inflater, R.layout.fragment_tour_list_map, null, false, component);
  }

  @NonNull
  public static FragmentTourListMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourListMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from this layout.
    return (FragmentTourListMapBinding)bind(component, view, R.layout.fragment_tour_list_map);
  }
}
