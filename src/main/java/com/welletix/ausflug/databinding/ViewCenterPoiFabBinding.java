/*
 * Base binding for view_center_poi_fab. It exposes the button as centerPoiFab and holds a
 * PoiDetailMapPresenter variable. Every inflate and bind overload targets that one layout
 * resource. The non-deprecated overloads supply DataBindingUtil's default component and delegate
 * to the deprecated ones, which call inflateInternal or bind and cast the result.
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

import com.welletix.ausflug.presenter.PoiDetailMapPresenter;

public abstract class ViewCenterPoiFabBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setPresenter and returned by getPresenter.
   */
  @Bindable
  protected PoiDetailMapPresenter mPresenter;

  @NonNull
  public final ImageButton centerPoiFab;

  /**
   * _localFieldCount sets how many observable slots the subclass may register. centerPoiFab is the
   * button the subclass located, and it is never reassigned.
   */
  protected ViewCenterPoiFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton centerPoiFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPoiFab = centerPoiFab;
  }

  /**
   * Implementations must assign mPresenter so that getPresenter returns the value that was set.
   */
  public abstract void setPresenter(@Nullable PoiDetailMapPresenter Presenter);

  @Nullable
  public PoiDetailMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewCenterPoiFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterPoiFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged. With attachToRoot false, root only supplies
    // layout params.
    return (ViewCenterPoiFabBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_center_poi_fab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewCenterPoiFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterPoiFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return (ViewCenterPoiFabBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_center_poi_fab, null, false, bindingComponent);
  }

  public static ViewCenterPoiFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCenterPoiFabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from view_center_poi_fab for the cast to this type to hold.
    return (ViewCenterPoiFabBinding)bind(bindingComponent, view, com.welletix.ausflug.R.layout.view_center_poi_fab);
  }
}
