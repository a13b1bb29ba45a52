/*
 * Exposes the icon ImageView and text TextView of the view_map_info_header layout, and provides
 * factories to inflate it or bind an existing copy. Every path reaches the library with
 * R.layout.view_map_info_header and yields a ViewMapInfoHeaderBindingImpl. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public abstract class ViewMapInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Stores the two views found by the subclass. The field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ViewMapInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  /**
   * attachToRoot true adds the layout to root. False uses root, which may be null, only for layout
   * parameters.
   */
  @NonNull
  public static ViewMapInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component becomes the binding's DataBindingComponent; the three-argument form supplies the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ViewMapInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMapInfoHeaderBinding>inflateInternal(inflater, R.layout.view_map_info_header, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent and false, which leaves attachment to the caller.
   */
  @NonNull
  public static ViewMapInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMapInfoHeaderBinding>inflateInternal(inflater, R.layout.view_map_info_header, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the library result is cast to this type.
   */
  public static ViewMapInfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMapInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMapInfoHeaderBinding)bind(component, view, R.layout.view_map_info_header);
  }
}
