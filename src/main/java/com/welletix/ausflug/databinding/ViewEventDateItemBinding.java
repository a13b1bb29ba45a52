/*
 * Declares the typed binding for the view_event_date_item layout: it holds the layout's TextView
 * as the final field text and offers static inflate and bind entry points. Each overload without a
 * component argument forwards to its counterpart with DataBindingUtil's default component. Those
 * counterparts call ViewDataBinding with R.layout.view_event_date_item and cast the result to this
 * type. The binding logic itself lives in ViewEventDateItemBindingImpl.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public abstract class ViewEventDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ViewEventDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so holders can cache it for the binding's lifetime.
    this.text = text;
  }

  public static ViewEventDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewEventDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewEventDateItemBinding)ViewDataBinding.<ViewEventDateItemBinding>inflateInternal(inflater, R.layout.view_event_date_item, root, attachToRoot, component);
  }

  public static ViewEventDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ViewEventDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached to anything; the caller must
    // add it to a parent.
    return (ViewEventDateItemBinding)ViewDataBinding.<ViewEventDateItemBinding>inflateInternal(inflater, R.layout.view_event_date_item, null, false, component);
  }

  public static ViewEventDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewEventDateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view that must come from view_event_date_item; the layout id is passed so
    // the matching implementation is chosen.
    return (ViewEventDateItemBinding)bind(component, view, R.layout.view_event_date_item);
  }
}
