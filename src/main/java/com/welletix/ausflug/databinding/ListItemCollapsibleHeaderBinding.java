/*
 * Holds typed references to the collapse icon, header container and header title of a collapsible
 * list header, and binds no variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_collapsible_header. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(), and bind wraps a view already
 * inflated from that layout. The view fields are final and assigned once in the constructor.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public abstract class ListItemCollapsibleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected ListItemCollapsibleHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collapseIcon, LinearLayout header, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseIcon = collapseIcon;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ListItemCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // header.
    return ViewDataBinding.<ListItemCollapsibleHeaderBinding>inflateInternal(inflater, R.layout.list_item_collapsible_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCollapsibleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ListItemCollapsibleHeaderBinding>inflateInternal(inflater, R.layout.list_item_collapsible_header, null, false, component);
  }

  public static ListItemCollapsibleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCollapsibleHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.list_item_collapsible_header.
    return (ListItemCollapsibleHeaderBinding)bind(component, view, R.layout.list_item_collapsible_header);
  }
}
