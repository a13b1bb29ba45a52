/*
 * Base type for the activity_route_planning layout. It exposes the start and end input rows with
 * their two text lines each, a refresh icon, a tab layout, a BlockableViewPager, two plain text
 * views and the included toolbar's own binding. It also holds the bindable RoutePlanningPresenter,
 * which a concrete subclass stores and binds through setPresenter. The static inflate and bind
 * overloads lead to ViewDataBinding with the activity_route_planning layout id, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.RoutePlanningPresenter;
import com.welletix.ausflug.ui.views.BlockableViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityRoutePlanningBinding extends ViewDataBinding {
  @NonNull
  public final TextView endFirstLine;

  @NonNull
  public final LinearLayout endInput;

  @NonNull
  public final TextView endSecondLine;

  @NonNull
  public final BlockableViewPager pager;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView startFirstLine;

  @NonNull
  public final LinearLayout startInput;

  @NonNull
  public final TextView startSecondLine;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * The included toolbar layout gets a binding of its own, so its views are reached through this
   * field, not directly on this class.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @Bindable
  protected RoutePlanningPresenter mPresenter;

  /**
   * The subclass passes its observable slot count and the views from its bindings array; each
   * argument is stored unchanged in the matching final field.
   */
  protected ActivityRoutePlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endFirstLine, LinearLayout endInput, TextView endSecondLine, BlockableViewPager pager,
      ImageView refresh, TextView startFirstLine, LinearLayout startInput, TextView startSecondLine,
      TabLayout tablayout, TextView textView10, TextView textView11, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endFirstLine = endFirstLine;
    this.endInput = endInput;
    this.endSecondLine = endSecondLine;
    this.pager = pager;
    this.refresh = refresh;
    this.startFirstLine = startFirstLine;
    this.startInput = startInput;
    this.startSecondLine = startSecondLine;
    this.tablayout = tablayout;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Subclasses store the presenter and schedule a rebind; getPresenter only returns the stored
   * field.
   */
  public abstract void setPresenter(@Nullable RoutePlanningPresenter presenter);

  @Nullable
  public RoutePlanningPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRoutePlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<ActivityRoutePlanningBinding>inflateInternal(inflater, R.layout.activity_route_planning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoutePlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ActivityRoutePlanningBinding>inflateInternal(inflater, R.layout.activity_route_planning, null, false, component);
  }

  @NonNull
  public static ActivityRoutePlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutePlanningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutePlanningBinding)bind(component, view, R.layout.activity_route_planning);
  }
}
