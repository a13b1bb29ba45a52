/*
 * Declares the abstract binding for the list_item_ticket_tip_content layout, whose bound variable
 * is a TicketTipContentItem kept in mContent and set through the abstract setContent. The static
 * inflate overloads either use a given parent or inflate with none, and those without a component
 * use DataBindingUtil.getDefaultComponent() before reaching the deprecated overloads that call
 * inflateInternal with this layout. bind wraps an already inflated view the same way.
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
import com.welletix.ausflug.presenter.model.TicketTipContentItem;

public abstract class ListItemTicketTipContentBinding extends ViewDataBinding {
  /**
   * Null until setContent runs; getContent returns it as is.
   */
  @Bindable
  protected TicketTipContentItem mContent;

  protected ListItemTicketTipContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount sizes the table of observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable TicketTipContentItem content);

  @Nullable
  public TicketTipContentItem getContent() {
    return mContent;
  }

  @NonNull
  public static ListItemTicketTipContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTicketTipContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemTicketTipContentBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemTicketTipContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTicketTipContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemTicketTipContentBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip_content, null, false, bindingComponent);
  }

  public static ListItemTicketTipContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTicketTipContentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the view by this layout id and casts the result to this type.
    return (ListItemTicketTipContentBinding)bind(bindingComponent, view, R.layout.list_item_ticket_tip_content);
  }
}
