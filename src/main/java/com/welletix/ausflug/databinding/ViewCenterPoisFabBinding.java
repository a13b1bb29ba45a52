/*
 * Declares the binding for the view_center_pois_fab layout. It holds the root ImageButton and a
 * bindable BaseMapPresenter and leaves setPresenter to a subclass. Its static inflate and bind
 * helpers create a binding for that layout or attach one to an existing view.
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

public abstract class ViewCenterPoisFabBinding extends ViewDataBinding {
  /**
   * The layout's root view, passed in by the subclass constructor after its views are mapped.
   */
  @NonNull
  public final ImageButton centerPoisFab;

  /**
   * Set by setPresenter in the subclass; getPresenter returns it unchanged, possibly null.
   */
  @Bindable
  protected BaseMapPresenter mPresenter;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks.
   */
  protected ViewCenterPoisFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton centerPoisFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPoisFab = centerPoisFab;
  }

  public abstract void setPresenter(@Nullable BaseMapPresenter Presenter);

  @Nullable
  public BaseMapPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true, the inflated button
   * is added to root.
   */
  @NonNull
  public static ViewCenterPoisFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterPoisFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCenterPoisFabBinding>inflateInternal(inflater, R.layout.view_center_pois_fab, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  @NonNull
  public static ViewCenterPoisFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterPoisFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCenterPoisFabBinding>inflateInternal(inflater, R.layout.view_center_pois_fab, null, false, component);
  }

  @NonNull
  public static ViewCenterPoisFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated; the cast expects that view to come from
   * view_center_pois_fab.
   */
  @NonNull
  @Deprecated
  public static ViewCenterPoisFabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCenterPoisFabBinding)bind(component, view, R.layout.view_center_pois_fab);
  }
}
