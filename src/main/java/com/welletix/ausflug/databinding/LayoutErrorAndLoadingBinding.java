/*
 * Declares the typed handle for the error-and-loading layout. It exposes the Lottie animation view
 * and holds the ErrorLoadingViewModel that drives it, and its static inflate and bind methods
 * create or attach a binding for R.layout.layout_error_and_loading through ViewDataBinding, which
 * returns the concrete subclass for that layout. getPresenter returns null until a presenter has
 * been set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.ErrorLoadingViewModel;

public abstract class LayoutErrorAndLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @Bindable
  protected ErrorLoadingViewModel mPresenter;

  protected LayoutErrorAndLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  public abstract void setPresenter(@Nullable ErrorLoadingViewModel presenter);

  @Nullable
  public ErrorLoadingViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static LayoutErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutErrorAndLoadingBinding>inflateInternal(inflater, R.layout.layout_error_and_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no parent layout parameters and is left unattached.
    return ViewDataBinding.<LayoutErrorAndLoadingBinding>inflateInternal(inflater, R.layout.layout_error_and_loading, null, false, component);
  }

  @NonNull
  public static LayoutErrorAndLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorAndLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_error_and_loading layout; the cast yields the same type
    // the inflate methods return.
    return (LayoutErrorAndLoadingBinding)bind(component, view, R.layout.layout_error_and_loading);
  }
}
