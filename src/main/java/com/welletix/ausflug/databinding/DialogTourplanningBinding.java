/*
 * Abstract binding for the dialog_tourplanning layout, holding two Lottie animation views, three
 * text views and a DialogTourPlanningDateErrorItem. The subclass binds the item's observable
 * fields and click methods to those views. setPresenter is left to the subclass, which stores the
 * item in mPresenter and schedules a rebind; getPresenter returns the field. The inflate and bind
 * overloads all end in inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component unless one is passed.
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
import com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem;

/**
 * Views of the planning date error dialog: the spanned text, its two animations and the proceed
 * and choose-another-date buttons, plus the DialogTourPlanningDateErrorItem behind them.
 */
public abstract class DialogTourplanningBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewDialog;

  @NonNull
  public final TextView buttonChooseAnotherDate;

  @NonNull
  public final TextView buttonProceed;

  @NonNull
  public final TextView dialogSpannedTextView;

  @Bindable
  protected DialogTourPlanningDateErrorItem mPresenter;

  /**
   * The subclass passes the views in its id-map order: the two animations first, then the two
   * buttons, then the text view.
   */
  protected DialogTourplanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      LottieAnimationView animationViewDialog,
      TextView buttonChooseAnotherDate,
      TextView buttonProceed,
      TextView dialogSpannedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.animationViewDialog = animationViewDialog;
    this.buttonChooseAnotherDate = buttonChooseAnotherDate;
    this.buttonProceed = buttonProceed;
    this.dialogSpannedTextView = dialogSpannedTextView;
  }

  /**
   * The subclass writes the item into mPresenter before requesting the rebind that reads it.
   */
  public abstract void setPresenter(@Nullable DialogTourPlanningDateErrorItem presenter);

  @Nullable
  public DialogTourPlanningDateErrorItem getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogTourplanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTourplanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTourplanningBinding>inflateInternal(inflater, R.layout.dialog_tourplanning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTourplanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTourplanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root view.
    return ViewDataBinding.<DialogTourplanningBinding>inflateInternal(inflater, R.layout.dialog_tourplanning, null, false, component);
  }

  @NonNull
  public static DialogTourplanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTourplanningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_tourplanning.
    return (DialogTourplanningBinding)bind(component, view, R.layout.dialog_tourplanning);
  }
}
