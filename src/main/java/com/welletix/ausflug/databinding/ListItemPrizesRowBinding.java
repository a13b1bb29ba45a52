/*
 * Binding for the list_item_prizes_row layout. It exposes no view fields; it only carries the
 * PricesItem presenter that the layout's expressions read. Callers obtain it through the inflate
 * or bind overloads, all of which pass this layout's id to the data binding library, and then
 * supply data with setPresenter.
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
import com.welletix.ausflug.presenter.model.PricesItem;

public abstract class ListItemPrizesRowBinding extends ViewDataBinding {
  /**
   * Presenter read by the layout's expressions. It is null until setPresenter is called, and
   * getPresenter returns it unchanged.
   */
  @Bindable
  protected PricesItem mPresenter;

  /**
   * Declares no views of its own; the count of observable fields goes straight to the base class.
   */
  protected ListItemPrizesRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the presenter and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable PricesItem presenter);

  @Nullable
  public PricesItem getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ListItemPrizesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPrizesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_prizes_row, attaching to the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<ListItemPrizesRowBinding>inflateInternal(inflater, R.layout.list_item_prizes_row, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPrizesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPrizesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPrizesRowBinding>inflateInternal(inflater, R.layout.list_item_prizes_row, null, false, component);
  }

  @NonNull
  public static ListItemPrizesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPrizesRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant only for a view inflated from list_item_prizes_row. The layout id selects the matching
    // subclass.
    return (ListItemPrizesRowBinding)bind(component, view, R.layout.list_item_prizes_row);
  }
}
