/*
 * Declares the data binding for the fragment_event_detail_map layout. It holds a map view, two
 * image buttons, a floating action button, a footer text view with its LinearLayout and a
 * RelativeLayout as public final fields, plus the bindable EventDetailMapPresenter. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with that layout id. A
 * subclass supplies setPresenter, the only writer of mPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.EventDetailMapPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentEventDetailMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton centerLocationFab;

  @NonNull
  public final ImageButton centerPoiFab;

  @NonNull
  public final MapView eventMapview;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LinearLayout mapviewFooter;

  /**
   * A RelativeLayout inside the layout, separate from the _root view handed to the base
   * constructor.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Null until the subclass's setPresenter stores a presenter; getPresenter returns it as is.
   */
  @Bindable
  protected EventDetailMapPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; the views are
   * stored exactly as passed.
   */
  protected FragmentEventDetailMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton centerLocationFab, ImageButton centerPoiFab, MapView eventMapview,
      FloatingActionButton floatingActionButton, TextView footer, LinearLayout mapviewFooter,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLocationFab = centerLocationFab;
    this.centerPoiFab = centerPoiFab;
    this.eventMapview = eventMapview;
    this.floatingActionButton = floatingActionButton;
    this.footer = footer;
    this.mapviewFooter = mapviewFooter;
    this.root = root;
  }

  public abstract void setPresenter(@Nullable EventDetailMapPresenter presenter);

  @Nullable
  public EventDetailMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentEventDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailMapBinding>inflateInternal(inflater, R.layout.fragment_event_detail_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.<FragmentEventDetailMapBinding>inflateInternal(inflater, R.layout.fragment_event_detail_map, null, false, component);
  }

  @NonNull
  public static FragmentEventDetailMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the base class finds or creates for this view and layout id.
    return (FragmentEventDetailMapBinding)bind(component, view, R.layout.fragment_event_detail_map);
  }
}
