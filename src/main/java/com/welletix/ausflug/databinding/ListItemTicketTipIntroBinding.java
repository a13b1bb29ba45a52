/*
 * Declares the abstract binding for the list_item_ticket_tip_intro layout, holding the bound
 * TicketTipIntroItem in mItem with setItem left to the concrete binding. The inflate overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads that inflate this layout through inflateInternal, either into a given parent or with
 * no parent; bind does the same for an existing view.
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
import com.welletix.ausflug.presenter.model.TicketTipIntroItem;

public abstract class ListItemTicketTipIntroBinding extends ViewDataBinding {
  /**
   * Set by the concrete setItem; getItem returns it and is null before any item is set.
   */
  @Bindable
  protected TicketTipIntroItem mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass registers into.
   */
  protected ListItemTicketTipIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TicketTipIntroItem item);

  @Nullable
  public TicketTipIntroItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTicketTipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTicketTipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemTicketTipIntroBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip_intro, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemTicketTipIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTicketTipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemTicketTipIntroBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip_intro, null, false, bindingComponent);
  }

  public static ListItemTicketTipIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTicketTipIntroBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the view by the intro layout id and casts the result to this type.
    return (ListItemTicketTipIntroBinding)bind(bindingComponent, view, R.layout.list_item_ticket_tip_intro);
  }
}
