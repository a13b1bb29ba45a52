/*
 * Abstract binding for the dialog_tour_already_planned layout, holding its four text views and the
 * TourAlreadyPlannedDialogItem that drives them. The subclass implements setPresenter to store the
 * item and schedule a rebind; getPresenter returns the stored field. All inflate and bind
 * overloads end in inflateInternal or bind for this layout id, and the non-deprecated ones supply
 * DataBindingUtil's default component.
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
import com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem;

/**
 * Views of the dialog that warns that a tour is already planned, and the
 * TourAlreadyPlannedDialogItem that gives its title and both answers.
 */
public abstract class DialogTourAlreadyPlannedBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonNegative;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @Bindable
  protected TourAlreadyPlannedDialogItem mPresenter;

  /**
   * The subclass passes the views already cast, in the order of its id map: negative, positive,
   * message, title.
   */
  protected DialogTourAlreadyPlannedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonNegative,
      TextView buttonPositive,
      TextView message,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.message = message;
    this.title = title;
  }

  /**
   * Implementations must store the item in mPresenter before requesting the rebind, because the
   * rebind and the click handlers read that field.
   */
  public abstract void setPresenter(@Nullable TourAlreadyPlannedDialogItem presenter);

  @Nullable
  public TourAlreadyPlannedDialogItem getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogTourAlreadyPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTourAlreadyPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTourAlreadyPlannedBinding>inflateInternal(inflater, R.layout.dialog_tour_already_planned, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTourAlreadyPlannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTourAlreadyPlannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller has to attach the returned root view.
    return ViewDataBinding.<DialogTourAlreadyPlannedBinding>inflateInternal(inflater, R.layout.dialog_tour_already_planned, null, false, component);
  }

  @NonNull
  public static DialogTourAlreadyPlannedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTourAlreadyPlannedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_tour_already_planned.
    return (DialogTourAlreadyPlannedBinding)bind(component, view, R.layout.dialog_tour_already_planned);
  }
}
