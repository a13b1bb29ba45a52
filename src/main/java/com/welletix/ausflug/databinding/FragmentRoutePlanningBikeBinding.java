/*
 * Declares the view holder for the bike route-planning layout, exposing that layout's floating
 * button, footer and map view together with a bindable presenter. A subclass supplies setPresenter
 * and the actual bindings. Instances come from the static inflate and bind methods, which all
 * resolve to the same layout resource.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.RoutePlanningBikePresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentRoutePlanningBikeBinding extends ViewDataBinding {
  public final FloatingActionButton floatingActionButton2;

  public final LinearLayout footerParent2;

  public final MapView mapview2;

  /**
   * Read back through getPresenter; no method shown here assigns it, since setPresenter is left to
   * a subclass.
   */
  @Bindable
  protected RoutePlanningBikePresenter mPresenter;

  /**
   * The local field count tells the base class how many observables a subclass may register.
   */
  protected FragmentRoutePlanningBikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton floatingActionButton2, LinearLayout footerParent2,
      MapView mapview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton2 = floatingActionButton2;
    this.footerParent2 = footerParent2;
    this.mapview2 = mapview2;
  }

  public abstract void setPresenter(RoutePlanningBikePresenter Presenter);

  public RoutePlanningBikePresenter getPresenter() {
    return mPresenter;
  }

  public static FragmentRoutePlanningBikeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The shorter overloads use the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutePlanningBikeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRoutePlanningBikeBinding>inflateInternal(inflater, R.layout.fragment_route_planning_bike, root, attachToRoot, component);
  }

  public static FragmentRoutePlanningBikeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutePlanningBikeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated view stays unattached.
    return ViewDataBinding.<FragmentRoutePlanningBikeBinding>inflateInternal(inflater, R.layout.fragment_route_planning_bike, null, false, component);
  }

  public static FragmentRoutePlanningBikeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutePlanningBikeBinding bind(View view,
      Object component) {
    // The cast relies on the view having been inflated from the bike route-planning layout.
    return (FragmentRoutePlanningBikeBinding)bind(component, view, R.layout.fragment_route_planning_bike);
  }
}
