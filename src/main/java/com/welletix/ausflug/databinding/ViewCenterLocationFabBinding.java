/*
 * Base binding for view_center_location_fab. It exposes the button as centerLocationFab and holds
 * a BaseMapPresenter variable. The inflate and bind overloads all use the same layout resource.
 * The non-deprecated ones pass DataBindingUtil's default component to the deprecated ones, which
 * do the work and cast the result.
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

import com.welletix.ausflug.presenter.BaseMapPresenter;

public abstract class ViewCenterLocationFabBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setPresenter and read back by getPresenter.
   */
  @Bindable
  protected BaseMapPresenter mPresenter;

  @NonNull
  public final ImageButton centerLocationFab;

  /**
   * The subclass passes in the button it located in its binding array, and the field is never
   * reassigned.
   */
  protected ViewCenterLocationFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton centerLocationFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLocationFab = centerLocationFab;
  }

  /**
   * Implementations must store into mPresenter so that getPresenter and the bindings see the same
   * object.
   */
  public abstract void setPresenter(@Nullable BaseMapPresenter Presenter);

  @Nullable
  public BaseMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewCenterLocationFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterLocationFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal. With attachToRoot false, root only
    // supplies layout params.
    return (ViewCenterLocationFabBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_center_location_fab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewCenterLocationFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCenterLocationFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must attach the result itself.
    return (ViewCenterLocationFabBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_center_location_fab, null, false, bindingComponent);
  }

  public static ViewCenterLocationFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCenterLocationFabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from view_center_location_fab for the cast to this type to
    // hold.
    return (ViewCenterLocationFabBinding)bind(bindingComponent, view, com.welletix.ausflug.R.layout.view_center_location_fab);
  }
}
