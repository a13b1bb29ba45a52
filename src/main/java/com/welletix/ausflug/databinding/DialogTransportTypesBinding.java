/*
 * Abstract binding for the dialog_transport_types layout, holding only the
 * TransportationTypeSelectionPresenter that a subclass binds. setPresenter is abstract and
 * getPresenter returns the stored field. The inflate and bind overloads all route to
 * inflateInternal or bind with this layout id, and the non-deprecated ones use DataBindingUtil's
 * default component.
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
import com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter;

/**
 * Binding for the dialog that selects transportation types. Its check boxes and text are bound in
 * the subclass from the TransportationTypeSelectionPresenter, so it exposes no views.
 */
public abstract class DialogTransportTypesBinding extends ViewDataBinding {
  @Bindable
  protected TransportationTypeSelectionPresenter mPresenter;

  /**
   * Only the observable slot count is forwarded, since no view fields are kept here.
   */
  protected DialogTransportTypesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass must store the presenter in mPresenter, which is what getPresenter returns.
   */
  public abstract void setPresenter(@Nullable TransportationTypeSelectionPresenter presenter);

  @Nullable
  public TransportationTypeSelectionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogTransportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated view joins root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransportTypesBinding>inflateInternal(inflater, R.layout.dialog_transport_types, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransportTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the view itself.
    return ViewDataBinding.<DialogTransportTypesBinding>inflateInternal(inflater, R.layout.dialog_transport_types, null, false, component);
  }

  @NonNull
  public static DialogTransportTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransportTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_transport_types, since the result is cast to this
    // type.
    return (DialogTransportTypesBinding)bind(component, view, R.layout.dialog_transport_types);
  }
}
