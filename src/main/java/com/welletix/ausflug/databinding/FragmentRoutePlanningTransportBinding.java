/*
 * Declares the binding type for the transport route-planning layout, exposing its bottom-part
 * container, its trip list and a bindable presenter field. The static inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the overloads that do, which
 * inflate R.layout.fragment_route_planning_transport or bind an already inflated view.
 * setPresenter is left abstract for a concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.RoutePlanningTransportPresenter;

public abstract class FragmentRoutePlanningTransportBinding extends ViewDataBinding {
  /**
   * Read by getPresenter and stays null until something assigns it.
   */
  @Bindable
  protected RoutePlanningTransportPresenter mPresenter;

  @NonNull
  public final LinearLayout tourPlanningBottomPart;

  @NonNull
  public final RecyclerView tripRecyclerview;

  /**
   * _localFieldCount is the number of observables the concrete binding tracks, passed on to
   * ViewDataBinding.
   */
  protected FragmentRoutePlanningTransportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout tourPlanningBottomPart, RecyclerView tripRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tourPlanningBottomPart = tourPlanningBottomPart;
    this.tripRecyclerview = tripRecyclerview;
  }

  public abstract void setPresenter(@Nullable RoutePlanningTransportPresenter presenter);

  @Nullable
  public RoutePlanningTransportPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentRoutePlanningTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the caller needs none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutePlanningTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentRoutePlanningTransportBinding>inflateInternal(inflater, R.layout.fragment_route_planning_transport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoutePlanningTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutePlanningTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root gets no parent layout parameters.
    return ViewDataBinding.<FragmentRoutePlanningTransportBinding>inflateInternal(inflater, R.layout.fragment_route_planning_transport, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's existing root.
   */
  public static FragmentRoutePlanningTransportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutePlanningTransportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is fragment_route_planning_transport.
    return (FragmentRoutePlanningTransportBinding)bind(component, view, R.layout.fragment_route_planning_transport);
  }
}
