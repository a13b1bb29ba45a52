/*
 * Holds typed references to the views of the list_item_prizes_and_opening_hours layout: two
 * containers, an opening-hours list, a prices list and a header text, plus the
 * PricesAndOpeningHoursItem they show. The static inflate and bind overloads hand the layout id to
 * the data binding library, which returns the concrete subclass. setItem then delivers the data,
 * and the subclass keeps the views in step with it.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem;

public abstract class ListItemPrizesAndOpeningHoursBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandFadeContainer;

  @NonNull
  public final LinearLayout itemExpandableContainer;

  @NonNull
  public final RecyclerView openingHoursRecyclerview;

  @NonNull
  public final RecyclerView pricesRowRecyclerview;

  @NonNull
  public final TextView textviewOpeningHoursHeader;

  /**
   * Null until setItem is called; getItem returns it as stored.
   */
  @Bindable
  protected PricesAndOpeningHoursItem mItem;

  /**
   * The subclass passes in the located views and the number of observable fields it watches.
   */
  protected ListItemPrizesAndOpeningHoursBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout expandFadeContainer,
      LinearLayout itemExpandableContainer, RecyclerView openingHoursRecyclerview,
      RecyclerView pricesRowRecyclerview, TextView textviewOpeningHoursHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandFadeContainer = expandFadeContainer;
    this.itemExpandableContainer = itemExpandableContainer;
    this.openingHoursRecyclerview = openingHoursRecyclerview;
    this.pricesRowRecyclerview = pricesRowRecyclerview;
    this.textviewOpeningHoursHeader = textviewOpeningHoursHeader;
  }

  /**
   * The subclass stores the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable PricesAndOpeningHoursItem item);

  @Nullable
  public PricesAndOpeningHoursItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemPrizesAndOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The parent, if given, supplies layout parameters, and is
    // attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPrizesAndOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_prizes_and_opening_hours, the layout this class is tied to.
    return ViewDataBinding.<ListItemPrizesAndOpeningHoursBinding>inflateInternal(inflater, R.layout.list_item_prizes_and_opening_hours, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPrizesAndOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view has no layout parameters until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPrizesAndOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPrizesAndOpeningHoursBinding>inflateInternal(inflater, R.layout.list_item_prizes_and_opening_hours, null, false, component);
  }

  @NonNull
  public static ListItemPrizesAndOpeningHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPrizesAndOpeningHoursBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout. The layout id lets the library choose the
    // matching subclass.
    return (ListItemPrizesAndOpeningHoursBinding)bind(component, view, R.layout.list_item_prizes_and_opening_hours);
  }
}
