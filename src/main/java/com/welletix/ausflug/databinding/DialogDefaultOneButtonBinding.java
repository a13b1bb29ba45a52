/*
 * Declares the message and button views of the one-button dialog layout, the bindable presenter
 * field, and static factories that inflate or bind dialog_default_one_button. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, which
 * call ViewDataBinding with the layout id. The presenter is set through the abstract setPresenter,
 * which DialogDefaultOneButtonBindingImpl implements so that the views are updated.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter;

/**
 * Views of the one-button dialog: its message and button, plus the DefaultOneButtonDialogPresenter
 * that provides both texts and handles the click.
 */
public abstract class DialogDefaultOneButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView message;

  /**
   * Read by the Impl's executeBindings and by its click callback. It stays null until setPresenter
   * runs; while it is null, both texts bind as null and clicks do nothing.
   */
  @Bindable
  protected DefaultOneButtonDialogPresenter mPresenter;

  protected DialogDefaultOneButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      TextView message) {
    // The Impl passes 2 here, one slot for each observable string it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.message = message;
  }

  /**
   * The Impl's version also marks the presenter dirty and schedules a rebind. Assigning mPresenter
   * directly would skip both steps.
   */
  public abstract void setPresenter(@Nullable DefaultOneButtonDialogPresenter presenter);

  @Nullable
  public DefaultOneButtonDialogPresenter getPresenter() {
    // May return null if no presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static DialogDefaultOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_default_one_button with the given component and casts the result to
    // this binding type.
    return ViewDataBinding.<DialogDefaultOneButtonBinding>inflateInternal(inflater, R.layout.dialog_default_one_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefaultOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<DialogDefaultOneButtonBinding>inflateInternal(inflater, R.layout.dialog_default_one_button, null, false, component);
  }

  @NonNull
  public static DialogDefaultOneButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDefaultOneButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated dialog_default_one_button view.
    return (DialogDefaultOneButtonBinding)bind(component, view, R.layout.dialog_default_one_button);
  }
}
