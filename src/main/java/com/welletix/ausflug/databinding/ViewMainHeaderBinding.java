/*
 * Base binding type for the view_main_header layout. It exposes the gradient view, the header
 * background frame and the image, and holds a bindable HeaderNoMenuPresenter in mPresenter, which
 * getPresenter returns. Each shorter static inflate or bind overload passes
 * DataBindingUtil.getDefaultComponent() to its longer deprecated counterpart. That counterpart
 * calls inflateInternal or bind with R.layout.view_main_header and casts the result to this type.
 * setPresenter is left abstract; the subclass stores the value and triggers the rebind.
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
import com.welletix.ausflug.presenter.HeaderNoMenuPresenter;

public abstract class ViewMainHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View gradient;

  @NonNull
  public final FrameLayout headerBackground;

  @NonNull
  public final ImageView image;

  @Bindable
  protected HeaderNoMenuPresenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
   * three views come from the subclass's lookup of the layout.
   */
  protected ViewMainHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View gradient, FrameLayout headerBackground, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradient = gradient;
    this.headerBackground = headerBackground;
    this.image = image;
  }

  /**
   * Implementations must assign mPresenter, or getPresenter will not reflect the value that was
   * set.
   */
  public abstract void setPresenter(@Nullable HeaderNoMenuPresenter presenter);

  @Nullable
  public HeaderNoMenuPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated header is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMainHeaderBinding)inflateInternal(inflater, R.layout.view_main_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the header's root view
    // to a container itself.
    return (ViewMainHeaderBinding)inflateInternal(inflater, R.layout.view_main_header, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMainHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMainHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of view_main_header instead of inflating a new one.
    return (ViewMainHeaderBinding)bind(bindingComponent, view, R.layout.view_main_header);
  }
}
