/*
 * Holds the icon ImageView and title TextView of tab_image_item and offers static factories that
 * inflate that layout or wrap an existing root. Overloads without a component use
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * call inflateInternal or bind with R.layout.tab_image_item.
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

/**
 * Views of tab_image_item: the icon and title of one tab. Nothing outside the mapper reads them,
 * and it has no variable.
 */
public abstract class TabImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * The view arguments must arrive in the order icon, then title, which matches their indices in
   * the subclass's bindings array.
   */
  protected TabImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static TabImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<TabImageItemBinding>inflateInternal(inflater, R.layout.tab_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static TabImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, and the layout parameters from its XML root element are
    // ignored.
    return ViewDataBinding.<TabImageItemBinding>inflateInternal(inflater, R.layout.tab_image_item, null, false, component);
  }

  @NonNull
  public static TabImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of tab_image_item, or the cast to this type does not hold.
    return (TabImageItemBinding)bind(component, view, R.layout.tab_image_item);
  }
}
