/*
 * Declares the abstract binding for the list_item_ticket_tip layout: it keeps the bound
 * TicketTipItem in mItem, leaves setItem to the concrete binding and offers static factories. Each
 * inflate overload without a component falls back to DataBindingUtil.getDefaultComponent() and
 * then to a deprecated overload that inflates this layout through inflateInternal; bind follows
 * the same path for a view that already exists.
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
import com.welletix.ausflug.presenter.model.TicketTipItem;

public abstract class ListItemTicketTipBinding extends ViewDataBinding {
  /**
   * Written by the concrete setItem; getItem returns it, and it is null until an item is set.
   */
  @Bindable
  protected TicketTipItem mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass registers into.
   */
  protected ListItemTicketTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TicketTipItem item);

  @Nullable
  public TicketTipItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTicketTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTicketTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemTicketTipBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and false for attaching, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ListItemTicketTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTicketTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemTicketTipBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip, null, false, bindingComponent);
  }

  public static ListItemTicketTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTicketTipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this view using the list_item_ticket_tip layout id and casts the
    // result to this type.
    return (ListItemTicketTipBinding)bind(bindingComponent, view, R.layout.list_item_ticket_tip);
  }
}
