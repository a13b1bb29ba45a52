/*
 * Declares the views of the finish-tour-planning dialog layout, its bindable
 * TourPlanningFinishDialogPresenter, and static factories that inflate or bind
 * dialog_finish_tour_planning. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones, which call ViewDataBinding with the layout id. The
 * presenter goes in through the abstract setPresenter, which DialogFinishTourPlanningBindingImpl
 * implements to mark the views dirty and rebind.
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
import com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter;

/**
 * Views of the dialog shown when tour planning is finished: the finish button and the ticket
 * button, plus the TourPlanningFinishDialogPresenter behind them.
 */
public abstract class DialogFinishTourPlanningBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonBuyTicket;

  @NonNull
  public final TextView buttonFinish;

  @NonNull
  public final TextView title;

  /**
   * Read by the Impl's executeBindings for the ticket button's visibility and by its click
   * callbacks. While it is null, clicks do nothing.
   */
  @Bindable
  protected TourPlanningFinishDialogPresenter mPresenter;

  protected DialogFinishTourPlanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonBuyTicket,
      TextView buttonFinish,
      TextView title) {
    // The Impl passes 1, the single slot used for the presenter's mVisibilityBuyTicket.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBuyTicket = buttonBuyTicket;
    this.buttonFinish = buttonFinish;
    this.title = title;
  }

  /**
   * The Impl's version sets a dirty bit and requests a rebind. Writing mPresenter directly would
   * leave the views stale.
   */
  public abstract void setPresenter(@Nullable TourPlanningFinishDialogPresenter presenter);

  @Nullable
  public TourPlanningFinishDialogPresenter getPresenter() {
    // May return null if no presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static DialogFinishTourPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishTourPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_finish_tour_planning with the given component and casts the result.
    return ViewDataBinding.<DialogFinishTourPlanningBinding>inflateInternal(inflater, R.layout.dialog_finish_tour_planning, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFinishTourPlanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishTourPlanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<DialogFinishTourPlanningBinding>inflateInternal(inflater, R.layout.dialog_finish_tour_planning, null, false, component);
  }

  @NonNull
  public static DialogFinishTourPlanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishTourPlanningBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dialog_finish_tour_planning.
    return (DialogFinishTourPlanningBinding)bind(component, view, R.layout.dialog_finish_tour_planning);
  }
}
