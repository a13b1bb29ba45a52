/*
 * Declares the abstract binding for a train occupancy row. It exposes the occupancy image view and
 * the date text view, and it holds the bindable TrainOccupancyItem that a subclass applies through
 * setItem. Every static factory resolves to the list_item_train_occupancy layout. The inflate
 * variants without a component argument delegate to the deprecated variants using
 * DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem;

public abstract class ListItemTrainOccupancyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewTrainOccupancyLevel;

  @NonNull
  public final TextView textviewDate;

  /**
   * Written only by the subclass setItem, which also triggers the rebind; getItem returns it
   * unchanged, or null before any item is set.
   */
  @Bindable
  protected TrainOccupancyItem mItem;

  protected ListItemTrainOccupancyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewTrainOccupancyLevel, TextView textviewDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewTrainOccupancyLevel = imageviewTrainOccupancyLevel;
    this.textviewDate = textviewDate;
  }

  public abstract void setItem(@Nullable TrainOccupancyItem item);

  @Nullable
  public TrainOccupancyItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTrainOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTrainOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the matching binding; when attachToRoot is
    // true the row is added to root.
    return ViewDataBinding.<ListItemTrainOccupancyBinding>inflateInternal(inflater, R.layout.list_item_train_occupancy, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTrainOccupancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTrainOccupancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached to any parent, and no parent layout
    // params are used to inflate it.
    return ViewDataBinding.<ListItemTrainOccupancyBinding>inflateInternal(inflater, R.layout.list_item_train_occupancy, null, false, component);
  }

  public static ListItemTrainOccupancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTrainOccupancyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_train_occupancy inflation for this lookup to
    // produce a binding of this type.
    return (ListItemTrainOccupancyBinding)bind(component, view, R.layout.list_item_train_occupancy);
  }
}
