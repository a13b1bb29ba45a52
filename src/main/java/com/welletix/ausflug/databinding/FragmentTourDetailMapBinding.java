/*
 * Binding contract for the fragment_tour_detail_map layout: it exposes the map view, its footer,
 * an image list, the root RelativeLayout and one text view, with a TourDetailMapPresenter as its
 * bindable variable. The static inflate and bind helpers go through ViewDataBinding with this
 * layout id, and FragmentTourDetailMapBindingImpl supplies the concrete setPresenter and all
 * binding logic.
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
import com.welletix.ausflug.presenter.TourDetailMapPresenter;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentTourDetailMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mapviewFooter;

  @NonNull
  public final RecyclerView poiImageRecyclerview;

  /**
   * Holds the layout's root view, which is slot 0 in FragmentTourDetailMapBindingImpl, typed here
   * as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MapView tourMapview;

  /**
   * Changed only through the subclass's setPresenter, which also registers for the presenter's
   * property changes.
   */
  @Bindable
  protected TourDetailMapPresenter mPresenter;

  /**
   * The subclass passes 3 as the local field count, covering the presenter, its loading LiveData
   * and its compass flag.
   */
  protected FragmentTourDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mapviewFooter, RecyclerView poiImageRecyclerview, RelativeLayout root,
      TextView textView2, MapView tourMapview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapviewFooter = mapviewFooter;
    this.poiImageRecyclerview = poiImageRecyclerview;
    this.root = root;
    this.textView2 = textView2;
    this.tourMapview = tourMapview;
  }

  public abstract void setPresenter(@Nullable TourDetailMapPresenter presenter);

  @Nullable
  public TourDetailMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentTourDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated map layout is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentTourDetailMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tour_detail_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTourDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent, the root view's XML layout parameters are not applied, so the caller
    // must supply its own when adding the view.
    return (FragmentTourDetailMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tour_detail_map, null, false, bindingComponent);
  }

  public static FragmentTourDetailMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTourDetailMapBinding bind(@NonNull View view, Object bindingComponent) {
    // The view must have been inflated from fragment_tour_detail_map for this lookup to yield this
    // binding type.
    return (FragmentTourDetailMapBinding)bind(bindingComponent, view, R.layout.fragment_tour_detail_map);
  }
}
