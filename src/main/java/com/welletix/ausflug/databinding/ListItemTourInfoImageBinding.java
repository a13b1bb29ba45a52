/*
 * Gives typed access to the list_item_tour_info_image layout and the DetailImageItem bound to it.
 * It declares no view fields, so the layout's views are reached through the binding's root.
 * inflate builds the tree from that layout and bind wraps an existing one, each returning a
 * concrete subclass that implements setItem.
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.DetailImageItem;

public abstract class ListItemTourInfoImageBinding extends ViewDataBinding {
  /**
   * Starts null, so getItem can return null before an item is bound.
   */
  @Bindable
  protected DetailImageItem mItem;

  /**
   * Only the slot count is passed on, as this layout exposes no views as fields.
   */
  protected ListItemTourInfoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable DetailImageItem item);

  @Nullable
  public DetailImageItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTourInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTourInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTourInfoImageBinding>inflateInternal(inflater, R.layout.list_item_tour_info_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTourInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTourInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given layout parameters from
    // a container.
    return ViewDataBinding.<ListItemTourInfoImageBinding>inflateInternal(inflater, R.layout.list_item_tour_info_image, null, false, component);
  }

  @NonNull
  public static ListItemTourInfoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTourInfoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_tour_info_image.
    return (ListItemTourInfoImageBinding)bind(component, view, R.layout.list_item_tour_info_image);
  }
}
