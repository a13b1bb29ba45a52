/*
 * Declares the public view fields and the item property for the list_item_filter_row layout. It
 * creates instances either by inflating that layout or by binding an already inflated view. A
 * concrete subclass fills the fields through the protected constructor and implements setItem. The
 * inflate and bind helpers delegate to ViewDataBinding, using the default binding component unless
 * one is supplied.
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
import com.welletix.ausflug.redesign.main.ui.filters.FilterRowItem;

public abstract class ListItemFilterRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewFilterCheck;

  @NonNull
  public final ImageView imageviewFilterIcon;

  @NonNull
  public final TextView textviewFilterLabel;

  @NonNull
  public final TextView textviewFilterValue;

  @Bindable
  protected FilterRowItem mItem;

  protected ListItemFilterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewArrow, ImageView imageviewFilterCheck, ImageView imageviewFilterIcon,
      TextView textviewFilterLabel, TextView textviewFilterValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrow = imageviewArrow;
    this.imageviewFilterCheck = imageviewFilterCheck;
    this.imageviewFilterIcon = imageviewFilterIcon;
    this.textviewFilterLabel = textviewFilterLabel;
    this.textviewFilterValue = textviewFilterValue;
  }

  public abstract void setItem(@Nullable FilterRowItem Item);

  @Nullable
  public FilterRowItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the inflated root is
   * returned unattached.
   */
  @NonNull
  public static ListItemFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFilterRowBinding>inflateInternal(inflater, R.layout.list_item_filter_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static ListItemFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFilterRowBinding>inflateInternal(inflater, R.layout.list_item_filter_row, null, false, component);
  }

  public static ListItemFilterRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFilterRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of list_item_filter_row, since the generic
    // bind picks the binding class from that layout id.
    return (ListItemFilterRowBinding)bind(component, view, R.layout.list_item_filter_row);
  }
}
