/*
 * Declares the binding for the view_center_route_fab layout. It exposes the root ImageButton and a
 * bindable BaseMapPresenter and leaves setPresenter to a subclass. Its static inflate and bind
 * helpers produce a binding for that layout, either from a fresh inflation or from an existing
 * view.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.BaseMapPresenter;

public abstract class ViewCenterRouteFabBinding extends ViewDataBinding {
  /**
   * The root button of the layout, supplied by the subclass constructor.
   */
  @NonNull
  public final ImageButton centerRouteFab;

  /**
   * Bindable presenter written by the subclass's setPresenter; getPresenter returns it as stored,
   * which may be null.
   */
  @Bindable
  protected BaseMapPresenter mPresenter;

  /**
   * _localFieldCount tells the base binding how many observed slots to reserve.
   */
  protected ViewCenterRouteFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton centerRouteFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerRouteFab = centerRouteFab;
  }

  public abstract void setPresenter(@Nullable BaseMapPresenter Presenter);

  @Nullable
  public BaseMapPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot decides whether the button is
   * added to root.
   */
  @NonNull
  public static ViewCenterRouteFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterRouteFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCenterRouteFabBinding>inflateInternal(inflater, R.layout.view_center_route_fab, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static ViewCenterRouteFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterRouteFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCenterRouteFabBinding>inflateInternal(inflater, R.layout.view_center_route_fab, null, false, component);
  }

  @NonNull
  public static ViewCenterRouteFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the cast assumes that view comes from view_center_route_fab.
   */
  @NonNull
  @Deprecated
  public static ViewCenterRouteFabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCenterRouteFabBinding)bind(component, view, R.layout.view_center_route_fab);
  }
}
