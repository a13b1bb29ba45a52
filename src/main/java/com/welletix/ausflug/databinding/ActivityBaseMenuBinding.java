/*
 * Declares the typed view fields and presenter variable for the activity_base_menu layout: a
 * floating-button include, a blockable view pager, a tab layout and a toolbar include. Every
 * inflate and bind overload without a component uses DataBindingUtil's default component and
 * forwards to the overload that passes the layout id to ViewDataBinding. A concrete subclass
 * supplies setPresenter and the binding logic.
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
import com.welletix.ausflug.presenter.AToolbarButtonPresenter;
import com.welletix.ausflug.ui.views.BlockableViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBaseMenuBinding extends ViewDataBinding {
  @NonNull
  public final PartFloatingButtonBinding fabLayout;

  @NonNull
  public final BlockableViewPager pager;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Bindable presenter state. It is written only by the subclass's setPresenter, and getPresenter
   * returns it unchanged, which may be null.
   */
  @Bindable
  protected AToolbarButtonPresenter mPresenter;

  /**
   * The views arrive already resolved and cast by the subclass constructor. They are stored as
   * final fields, so they cannot be replaced later.
   */
  protected ActivityBaseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartFloatingButtonBinding fabLayout, BlockableViewPager pager, TabLayout tablayout,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabLayout = fabLayout;
    this.pager = pager;
    this.tablayout = tablayout;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setPresenter(@Nullable AToolbarButtonPresenter presenter);

  @Nullable
  public AToolbarButtonPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates the layout into the given parent, attaching it only when attachToRoot is true, and
   * binds it in one step.
   */
  @NonNull
  public static ActivityBaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseMenuBinding>inflateInternal(inflater, R.layout.activity_base_menu, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing null and false to the inflating overload.
   */
  @NonNull
  public static ActivityBaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseMenuBinding>inflateInternal(inflater, R.layout.activity_base_menu, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_base_menu layout, since the result is cast
   * to this type.
   */
  public static ActivityBaseMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseMenuBinding)bind(component, view, R.layout.activity_base_menu);
  }
}
