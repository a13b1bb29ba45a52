/*
 * Declares the binding for R.layout.view_error_and_loading, exposing its LottieAnimationView and
 * holding an ErrorLoadingPresenter. The inflate overloads build a new view tree, and the bind
 * overloads wrap one that is already inflated. All of them resolve to the same layout id. Storing
 * the presenter and turning its state into view changes is left to the subclass's setPresenter,
 * while getPresenter simply reads the field.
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
import com.welletix.ausflug.presenter.ErrorLoadingPresenter;

public abstract class ViewErrorAndLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Stays null until setPresenter is called, so the getter's result is nullable.
   */
  @Bindable
  protected ErrorLoadingPresenter mPresenter;

  /**
   * The animation view is found in the inflated tree before the constructor runs, and
   * _localFieldCount sizes the base's observer slots.
   */
  protected ViewErrorAndLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  /**
   * Implementations store the presenter and schedule a rebind rather than updating views
   * immediately.
   */
  public abstract void setPresenter(@Nullable ErrorLoadingPresenter presenter);

  @Nullable
  public ErrorLoadingPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * root may be null, in which case attachToRoot has no parent to attach to and root layout
   * attributes are dropped.
   */
  @NonNull
  public static ViewErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewErrorAndLoadingBinding>inflateInternal(inflater, R.layout.view_error_and_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewErrorAndLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the view to a container itself.
    return ViewDataBinding.<ViewErrorAndLoadingBinding>inflateInternal(inflater, R.layout.view_error_and_loading, null, false, component);
  }

  @NonNull
  public static ViewErrorAndLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewErrorAndLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view tree to have been inflated from view_error_and_loading.
    return (ViewErrorAndLoadingBinding)bind(component, view, R.layout.view_error_and_loading);
  }
}
