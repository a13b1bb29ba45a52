/*
 * Holds direct references to the views of the fragment_weather_detail layout, together with a
 * bindable view model. The views are a back button, a header with its image, and four numbered
 * expand containers, each paired with an indicator image. The static inflate and bind methods are
 * the entry points: each inflates or attaches the layout through ViewDataBinding and returns an
 * instance of a concrete subclass. That subclass fills the final view fields through the protected
 * constructor and implements setViewModel, which stores the model in mViewModel for getViewModel
 * to read.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailViewModel;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the binding logic; this
 * type only fixes the view fields and the factory methods.
 */
public abstract class FragmentWeatherDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout weatherDetailExpandContainer0;

  @NonNull
  public final LinearLayout weatherDetailExpandContainer1;

  @NonNull
  public final LinearLayout weatherDetailExpandContainer2;

  @NonNull
  public final LinearLayout weatherDetailExpandContainer3;

  /**
   * The indicators share the numbering of the containers, 0 to 3; each field is independent and is
   * set once in the constructor.
   */
  @NonNull
  public final ImageView weatherDetailExpandIndicator0;

  @NonNull
  public final ImageView weatherDetailExpandIndicator1;

  @NonNull
  public final ImageView weatherDetailExpandIndicator2;

  @NonNull
  public final ImageView weatherDetailExpandIndicator3;

  @NonNull
  public final RelativeLayout weatherDetailHeader;

  @NonNull
  public final ImageView weatherDetailHeaderImage;

  /**
   * Written through the subclass's setViewModel and read through getViewModel; it stays null until
   * a model is set, since the constructor does not touch it.
   */
  @Bindable
  protected WeatherDetailViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  protected FragmentWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout weatherDetailExpandContainer0,
      LinearLayout weatherDetailExpandContainer1, LinearLayout weatherDetailExpandContainer2,
      LinearLayout weatherDetailExpandContainer3, ImageView weatherDetailExpandIndicator0,
      ImageView weatherDetailExpandIndicator1, ImageView weatherDetailExpandIndicator2,
      ImageView weatherDetailExpandIndicator3, RelativeLayout weatherDetailHeader,
      ImageView weatherDetailHeaderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.weatherDetailExpandContainer0 = weatherDetailExpandContainer0;
    this.weatherDetailExpandContainer1 = weatherDetailExpandContainer1;
    this.weatherDetailExpandContainer2 = weatherDetailExpandContainer2;
    this.weatherDetailExpandContainer3 = weatherDetailExpandContainer3;
    this.weatherDetailExpandIndicator0 = weatherDetailExpandIndicator0;
    this.weatherDetailExpandIndicator1 = weatherDetailExpandIndicator1;
    this.weatherDetailExpandIndicator2 = weatherDetailExpandIndicator2;
    this.weatherDetailExpandIndicator3 = weatherDetailExpandIndicator3;
    this.weatherDetailHeader = weatherDetailHeader;
    this.weatherDetailHeaderImage = weatherDetailHeaderImage;
  }

  public abstract void setViewModel(@Nullable WeatherDetailViewModel viewModel);

  @Nullable
  public WeatherDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form, using the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_weather_detail under root; with attachToRoot false, root only
    // supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentWeatherDetailBinding>inflateInternal(inflater, R.layout.fragment_weather_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and is left detached.
    return ViewDataBinding.<FragmentWeatherDetailBinding>inflateInternal(inflater, R.layout.fragment_weather_detail, null, false, component);
  }

  @NonNull
  public static FragmentWeatherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeatherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated; the cast holds because the lookup is
    // keyed by R.layout.fragment_weather_detail.
    return (FragmentWeatherDetailBinding)bind(component, view, R.layout.fragment_weather_detail);
  }
}
