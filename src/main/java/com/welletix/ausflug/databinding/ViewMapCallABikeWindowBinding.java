/*
 * Holds typed references to the views of the view_map_call_a_bike_window layout and offers static
 * factories that either inflate that layout or wrap a copy that is already inflated. Every inflate
 * and bind overload ends in a library call keyed by R.layout.view_map_call_a_bike_window, which
 * returns the concrete subclass ViewMapCallABikeWindowBindingImpl. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() instead. The public view fields are final
 * and set once by the constructor, so callers use them directly instead of looking views up by id.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ViewMapCallABikeWindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final ImageView iconAddress;

  @NonNull
  public final ImageView iconNumber;

  @NonNull
  public final TextView navButton;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView planButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Receives every view after the subclass has located it, and stores each one unchanged.
   * _localFieldCount is passed on to ViewDataBinding; the subclass passes 0 because this layout
   * observes no fields.
   */
  protected ViewMapCallABikeWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, Barrier barrier1, Barrier barrier2, Barrier barrier3,
      MaterialCardView card1, ImageView iconAddress, ImageView iconNumber, TextView navButton,
      TextView number, TextView planButton, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.card1 = card1;
    this.iconAddress = iconAddress;
    this.iconNumber = iconNumber;
    this.navButton = navButton;
    this.number = number;
    this.planButton = planButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root may be null and
   * only supplies layout parameters.
   */
  @NonNull
  public static ViewMapCallABikeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the library as the DataBindingComponent of the new binding. The
   * three-argument form reaches here with the default component.
   */
  @Deprecated
  @NonNull
  public static ViewMapCallABikeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMapCallABikeWindowBinding>inflateInternal(inflater, R.layout.view_map_call_a_bike_window, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent and false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ViewMapCallABikeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapCallABikeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMapCallABikeWindowBinding>inflateInternal(inflater, R.layout.view_map_call_a_bike_window, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout. The library result is cast to this type for
   * R.layout.view_map_call_a_bike_window.
   */
  public static ViewMapCallABikeWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(View), except that the caller chooses the component instead of the default.
   */
  @Deprecated
  public static ViewMapCallABikeWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMapCallABikeWindowBinding)bind(component, view, R.layout.view_map_call_a_bike_window);
  }
}
