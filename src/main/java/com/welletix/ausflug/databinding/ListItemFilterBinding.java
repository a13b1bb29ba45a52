/*
 * Binding for the list_item_filter layout. It exposes the row's container RelativeLayout as a
 * public final field and holds a bindable FilterItem that subclasses set through setItem. The
 * inflate overloads create the row from list_item_filter through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view already inflated from it. The forms without a component pass
 * DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.FilterItem;

public abstract class ListItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout listItemFilterContainer;

  /**
   * Returned by getItem as last set; it is null until an item is assigned.
   */
  @Bindable
  protected FilterItem mItem;

  protected ListItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout listItemFilterContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItemFilterContainer = listItemFilterContainer;
  }

  public abstract void setItem(@Nullable FilterItem item);

  @Nullable
  public FilterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters for it.
    return ViewDataBinding.<ListItemFilterBinding>inflateInternal(inflater, R.layout.list_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached.
    return ViewDataBinding.<ListItemFilterBinding>inflateInternal(inflater, R.layout.list_item_filter, null, false, component);
  }

  public static ListItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view came from list_item_filter.
    return (ListItemFilterBinding)bind(component, view, R.layout.list_item_filter);
  }
}
