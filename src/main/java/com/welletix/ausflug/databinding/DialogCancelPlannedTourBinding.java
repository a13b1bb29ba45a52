/*
 * Declares the dialog's views as typed fields along with its bindable MyPlannedToursPresenter, and
 * leaves setPresenter and the click wiring to the subclass. Every inflate and bind overload ends
 * in the library's inflateInternal or bind with dialog_cancel_planned_tour's layout id. The
 * overloads without a component use DataBindingUtil's default.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.MyPlannedToursPresenter;

/**
 * Views of the dialog that asks before a planned tour is cancelled, and the
 * MyPlannedToursPresenter that its buttons call.
 */
public abstract class DialogCancelPlannedTourBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationViewDialog;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView buttonYes;

  @NonNull
  public final TextView title;

  /**
   * Holds the presenter that the subclass's click callbacks read at click time. getPresenter
   * returns it as set, and it is null until setPresenter is called.
   */
  @Bindable
  protected MyPlannedToursPresenter mPresenter;

  protected DialogCancelPlannedTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationViewDialog,
      TextView buttonNo,
      TextView buttonYes,
      TextView title) {
    // The subclass passes 0 local fields, since the dialog observes no LiveData or observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewDialog = animationViewDialog;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.title = title;
  }

  public abstract void setPresenter(@Nullable MyPlannedToursPresenter presenter);

  @Nullable
  public MyPlannedToursPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogCancelPlannedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelPlannedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelPlannedTourBinding>inflateInternal(inflater, R.layout.dialog_cancel_planned_tour, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelPlannedTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelPlannedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the view.
    return ViewDataBinding.<DialogCancelPlannedTourBinding>inflateInternal(inflater, R.layout.dialog_cancel_planned_tour, null, false, component);
  }

  @NonNull
  public static DialogCancelPlannedTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelPlannedTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_cancel_planned_tour layout for the cast to hold.
    return (DialogCancelPlannedTourBinding)bind(component, view, R.layout.dialog_cancel_planned_tour);
  }
}
