/*
 * Declares the typed face of the nearby-tour list row binding: a @Bindable NearbyToursItem slot,
 * getItem, and an abstract setItem. It exposes no view fields. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_nearby_tour; the public
 * overloads supply DataBindingUtil's default component, and the deprecated ones take it
 * explicitly.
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
import com.welletix.ausflug.presenter.model.NearbyToursItem;

public abstract class ListItemNearbyTourBinding extends ViewDataBinding {
  /**
   * Holds the item last given to setItem and is null until the first call.
   */
  @Bindable
  protected NearbyToursItem mItem;

  /**
   * Only the observable slot count is passed up. With no view parameters, callers reach the layout
   * through the item and the root view.
   */
  protected ListItemNearbyTourBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NearbyToursItem item);

  @Nullable
  public NearbyToursItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemNearbyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNearbyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNearbyTourBinding>inflateInternal(inflater, R.layout.list_item_nearby_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNearbyTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNearbyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemNearbyTourBinding>inflateInternal(inflater, R.layout.list_item_nearby_tour, null, false, component);
  }

  /**
   * The view must be inflated from list_item_nearby_tour, because the result is cast to this type.
   */
  public static ListItemNearbyTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNearbyTourBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNearbyTourBinding)bind(component, view, R.layout.list_item_nearby_tour);
  }
}
