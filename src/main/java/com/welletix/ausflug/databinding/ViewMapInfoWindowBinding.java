/*
 * Binding type for the view_map_info_window layout. It declares no view fields or variables, so
 * its only role is to provide the inflate and bind factories. Each factory passes
 * R.layout.view_map_info_window to the library, which produces a ViewMapInfoWindowBindingImpl.
 * Overloads lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public abstract class ViewMapInfoWindowBinding extends ViewDataBinding {
  /**
   * No views are stored at this level; the subclass keeps the root TextView in a private field.
   */
  protected ViewMapInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the new view is added to root. With false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMapInfoWindowBinding>inflateInternal(inflater, R.layout.view_map_info_window, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMapInfoWindowBinding>inflateInternal(inflater, R.layout.view_map_info_window, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout and casts the library result.
   */
  public static ViewMapInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMapInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMapInfoWindowBinding)bind(component, view, R.layout.view_map_info_window);
  }
}
