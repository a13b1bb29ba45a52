/*
 * Base binding type for the view_main_header_new layout. It exposes the gradient view, the header
 * background frame and the image, and holds a bindable HeaderNoMenuViewModel in the field named
 * mPresenter, which getPresenter returns. Each shorter static inflate or bind overload passes
 * DataBindingUtil.getDefaultComponent() to its longer deprecated counterpart. That counterpart
 * calls inflateInternal or bind with R.layout.view_main_header_new and casts the result to this
 * type. The subclass implements setPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.HeaderNoMenuViewModel;

public abstract class ViewMainHeaderNewBinding extends ViewDataBinding {
  @NonNull
  public final View gradient;

  @NonNull
  public final FrameLayout headerBackground;

  @NonNull
  public final ImageView image;

  @Bindable
  protected HeaderNoMenuViewModel mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the three views
   * come from that subclass's lookup of the layout.
   */
  protected ViewMainHeaderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gradient, FrameLayout headerBackground, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradient = gradient;
    this.headerBackground = headerBackground;
    this.image = image;
  }

  /**
   * Implementations are expected to store the value in mPresenter so that getPresenter returns it.
   */
  public abstract void setPresenter(@Nullable HeaderNoMenuViewModel presenter);

  @Nullable
  public HeaderNoMenuViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewMainHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated header is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMainHeaderNewBinding)inflateInternal(inflater, R.layout.view_main_header_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMainHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return (ViewMainHeaderNewBinding)inflateInternal(inflater, R.layout.view_main_header_new, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMainHeaderNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainHeaderNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view inflated from view_main_header_new instead of inflating a new one.
    return (ViewMainHeaderNewBinding)bind(bindingComponent, view, R.layout.view_main_header_new);
  }
}
