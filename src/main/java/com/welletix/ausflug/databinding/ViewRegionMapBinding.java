/*
 * Typed binding for the view_region_map layout. It holds final references to the background image,
 * the RelativeLayout region container and five region overlay images, plus the bindable presenter
 * that drives them. Callers obtain an instance through the static inflate and bind methods. These
 * forward to DataBindingUtil's default component and then to ViewDataBinding with
 * R.layout.view_region_map. The abstract setPresenter is implemented in ViewRegionMapBindingImpl,
 * which stores the value in mPresenter, the field getPresenter returns, and schedules a rebind.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.AFilterBasicPresenter;

public abstract class ViewRegionMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundLayer;

  @NonNull
  public final RelativeLayout regionMap;

  @NonNull
  public final ImageView regionsfilterMapSelectedBrandenburg;

  @NonNull
  public final ImageView regionsfilterMapSelectedHamburg;

  @NonNull
  public final ImageView regionsfilterMapSelectedMeckpom;

  @NonNull
  public final ImageView regionsfilterMapSelectedSachsen;

  @NonNull
  public final ImageView regionsfilterMapSelectedSachsenAnhalt;

  /**
   * Null until setPresenter is called; the implementation writes it after moving its change
   * listener to the new presenter.
   */
  @Bindable
  protected AFilterBasicPresenter mPresenter;

  protected ViewRegionMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundLayer, RelativeLayout regionMap,
      ImageView regionsfilterMapSelectedBrandenburg, ImageView regionsfilterMapSelectedHamburg,
      ImageView regionsfilterMapSelectedMeckpom, ImageView regionsfilterMapSelectedSachsen,
      ImageView regionsfilterMapSelectedSachsenAnhalt) {
    // The local field count passed up sets how many observable slots the base class tracks for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayer = backgroundLayer;
    this.regionMap = regionMap;
    this.regionsfilterMapSelectedBrandenburg = regionsfilterMapSelectedBrandenburg;
    this.regionsfilterMapSelectedHamburg = regionsfilterMapSelectedHamburg;
    this.regionsfilterMapSelectedMeckpom = regionsfilterMapSelectedMeckpom;
    this.regionsfilterMapSelectedSachsen = regionsfilterMapSelectedSachsen;
    this.regionsfilterMapSelectedSachsenAnhalt = regionsfilterMapSelectedSachsenAnhalt;
  }

  /**
   * Also reached through setVariable with the presenter's binding id, so layout-driven and direct
   * calls behave the same.
   */
  public abstract void setPresenter(@Nullable AFilterBasicPresenter presenter);

  @Nullable
  public AFilterBasicPresenter getPresenter() {
    // Returns the last value passed to setPresenter, which may be null.
    return mPresenter;
  }

  public static ViewRegionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewRegionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewRegionMapBinding)ViewDataBinding.<ViewRegionMapBinding>inflateInternal(inflater, R.layout.view_region_map, root, attachToRoot, component);
  }

  public static ViewRegionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewRegionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters that depend on a parent are not applied
    // until the view is added somewhere.
    return (ViewRegionMapBinding)ViewDataBinding.<ViewRegionMapBinding>inflateInternal(inflater, R.layout.view_region_map, null, false, component);
  }

  public static ViewRegionMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewRegionMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_region_map; the layout id selects the matching implementation.
    return (ViewRegionMapBinding)bind(component, view, R.layout.view_region_map);
  }
}
