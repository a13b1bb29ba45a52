/*
 * Ties the layout R.layout.view_center_tour_fab to a BaseMapPresenter and exposes that layout's
 * ImageButton as centerTourFab. Every static factory ends in ViewDataBinding.inflateInternal or
 * the base bind call with this same layout id. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. setPresenter is abstract, so a concrete
 * subclass decides how the presenter reaches the button, while getPresenter only reads mPresenter.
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

public abstract class ViewCenterTourFabBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton centerTourFab;

  /**
   * Stays null until a presenter is set, so getPresenter can return null.
   */
  @Bindable
  protected BaseMapPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and the ImageButton
   * arrives already located in the inflated tree.
   */
  protected ViewCenterTourFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton centerTourFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTourFab = centerTourFab;
  }

  public abstract void setPresenter(@Nullable BaseMapPresenter presenter);

  @Nullable
  public BaseMapPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ViewCenterTourFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewCenterTourFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCenterTourFabBinding>inflateInternal(inflater, R.layout.view_center_tour_fab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCenterTourFabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated against a null parent and its XML layout
    // parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewCenterTourFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCenterTourFabBinding>inflateInternal(inflater, R.layout.view_center_tour_fab, null, false, component);
  }

  @NonNull
  public static ViewCenterTourFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewCenterTourFabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated view_center_tour_fab layout.
    return (ViewCenterTourFabBinding)bind(component, view, R.layout.view_center_tour_fab);
  }
}
