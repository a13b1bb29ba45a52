/*
 * Holds the TourDetailInfoViewModel bound to the weather forecast section and the ways to obtain
 * that binding, while a concrete subclass does the rebinding. No view fields are exposed, so
 * callers reach the views only through the root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_weather_forecast_section. bind wraps a view
 * already inflated from that layout.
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
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;

public abstract class LayoutWeatherForecastSectionBinding extends ViewDataBinding {
  /**
   * Read by the subclass at binding time and again when the forecast row is clicked; null until
   * setPresenter stores a value.
   */
  @Bindable
  protected TourDetailInfoViewModel mPresenter;

  protected LayoutWeatherForecastSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the presenter and schedule a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable TourDetailInfoViewModel presenter);

  @Nullable
  public TourDetailInfoViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutWeatherForecastSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWeatherForecastSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<LayoutWeatherForecastSectionBinding>inflateInternal(inflater, R.layout.layout_weather_forecast_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWeatherForecastSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWeatherForecastSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutWeatherForecastSectionBinding>inflateInternal(inflater, R.layout.layout_weather_forecast_section, null, false, component);
  }

  public static LayoutWeatherForecastSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWeatherForecastSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.layout_weather_forecast_section.
    return (LayoutWeatherForecastSectionBinding)bind(component, view, R.layout.layout_weather_forecast_section);
  }
}
