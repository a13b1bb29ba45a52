/*
 * Declares the binding for the fragment_route_planning_feet layout. It exposes the button, footer
 * and map view found in that layout and holds the RoutePlanningFeetPresenter that a subclass binds
 * through setPresenter. Every inflate and bind overload resolves to ViewDataBinding with that one
 * layout id, and the shorter overloads fill in DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.RoutePlanningFeetPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentRoutePlanningFeetBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingActionButton1;

  @NonNull
  public final LinearLayout footerParent1;

  @NonNull
  public final MapView mapview1;

  @Bindable
  protected RoutePlanningFeetPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observed-field slots the subclass will
   * register.
   */
  protected FragmentRoutePlanningFeetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton1, LinearLayout footerParent1, MapView mapview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton1 = floatingActionButton1;
    this.footerParent1 = footerParent1;
    this.mapview1 = mapview1;
  }

  public abstract void setPresenter(@Nullable RoutePlanningFeetPresenter presenter);

  @Nullable
  public RoutePlanningFeetPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentRoutePlanningFeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is taken from DataBindingUtil's default, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutePlanningFeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and casts the resulting binding, so it must be a
    // FragmentRoutePlanningFeetBinding.
    return ViewDataBinding.<FragmentRoutePlanningFeetBinding>inflateInternal(inflater, R.layout.fragment_route_planning_feet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoutePlanningFeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutePlanningFeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and its layout params are not set
    // from a parent.
    return ViewDataBinding.<FragmentRoutePlanningFeetBinding>inflateInternal(inflater, R.layout.fragment_route_planning_feet, null, false, component);
  }

  @NonNull
  public static FragmentRoutePlanningFeetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutePlanningFeetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the layout id is passed so the matching binding class
    // is produced.
    return (FragmentRoutePlanningFeetBinding)bind(component, view, R.layout.fragment_route_planning_feet);
  }
}
