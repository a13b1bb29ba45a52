/*
 * Declares a binding for R.layout.view_item_transportation that exposes no view fields and carries
 * only a TransportationItem variable. The static inflate overloads create the layout and its
 * binding together. The bind overloads attach to a view that is already inflated. Both reach the
 * base class with this one layout id. The item is written by a subclass's setItem and read back
 * with getItem, which returns null until then.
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
import com.welletix.ausflug.presenter.model.TransportationItem;

public abstract class ViewItemTransportationBinding extends ViewDataBinding {
  /**
   * Held for getItem and only written by the subclass's setItem.
   */
  @Bindable
  protected TransportationItem mItem;

  /**
   * No views are passed in, so anything shown from the item must be reached through the root or
   * through the subclass's bindings.
   */
  protected ViewItemTransportationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and arrange a rebind, so a null item is accepted.
   */
  public abstract void setItem(@Nullable TransportationItem item);

  @Nullable
  public TransportationItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated item view is added to root, and otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ViewItemTransportationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewItemTransportationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemTransportationBinding>inflateInternal(inflater, R.layout.view_item_transportation, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemTransportationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewItemTransportationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the view
    // is added somewhere.
    return ViewDataBinding.<ViewItemTransportationBinding>inflateInternal(inflater, R.layout.view_item_transportation, null, false, component);
  }

  @NonNull
  public static ViewItemTransportationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewItemTransportationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds if the view came from view_item_transportation.
    return (ViewItemTransportationBinding)bind(component, view, R.layout.view_item_transportation);
  }
}
