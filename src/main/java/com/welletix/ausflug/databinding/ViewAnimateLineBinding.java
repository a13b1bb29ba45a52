/*
 * Base binding type for the view_animate_line layout. It holds the TourDetailMapPresenter variable
 * and offers static inflate and bind entry points that all resolve to that one layout resource.
 * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which make the actual inflateInternal or bind call and cast the result. A
 * subclass supplies setPresenter and must store into mPresenter so that getPresenter returns it.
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

import com.welletix.ausflug.presenter.TourDetailMapPresenter;

public abstract class ViewAnimateLineBinding extends ViewDataBinding {
  @Bindable
  protected TourDetailMapPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass will register through
   * ViewDataBinding.
   */
  protected ViewAnimateLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable TourDetailMapPresenter Presenter);

  @Nullable
  public TourDetailMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewAnimateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnimateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal. With attachToRoot false, root only
    // supplies layout params.
    return (ViewAnimateLineBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_animate_line, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewAnimateLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnimateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attach set to false, the view is inflated standalone without parent
    // layout params.
    return (ViewAnimateLineBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_animate_line, null, false, bindingComponent);
  }

  public static ViewAnimateLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnimateLineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from view_animate_line for the cast to this type to hold.
    return (ViewAnimateLineBinding)bind(bindingComponent, view, com.welletix.ausflug.R.layout.view_animate_line);
  }
}
