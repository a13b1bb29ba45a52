/*
 * Holds the LocationItem bound to an autocomplete list row and the ways to obtain that binding,
 * leaving the rebinding to a concrete subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_autocomplete, and the shorter overloads
 * pass DataBindingUtil.getDefaultComponent(). bind wraps a row view already inflated from that
 * layout.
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
import com.welletix.ausflug.presenter.model.LocationItem;

public abstract class ListItemAutocompleteBinding extends ViewDataBinding {
  /**
   * Null until setItem stores an item; getItem returns it as is.
   */
  @Bindable
  protected LocationItem mItem;

  protected ListItemAutocompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses store the item and schedule a rebind, so the row text changes on the next binding
   * pass rather than during this call.
   */
  public abstract void setItem(@Nullable LocationItem item);

  @Nullable
  public LocationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the row.
    return ViewDataBinding.<ListItemAutocompleteBinding>inflateInternal(inflater, R.layout.list_item_autocomplete, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root has no parent until the caller adds
    // it.
    return ViewDataBinding.<ListItemAutocompleteBinding>inflateInternal(inflater, R.layout.list_item_autocomplete, null, false, component);
  }

  public static ListItemAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAutocompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.list_item_autocomplete.
    return (ListItemAutocompleteBinding)bind(component, view, R.layout.list_item_autocomplete);
  }
}
