/*
 * Declares the abstract binding for the part_planned_approach_return layout: it exposes the
 * ticket-tips TextView and the trip-details RecyclerView and holds the presenter and approach-flag
 * variables that a subclass binds. The static inflate and bind factories all pass that layout id
 * to ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component when
 * none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourPlanViewModel;

/**
 * This class holds all Bindings for the Approach and Return at Planned Tour.
 */
public abstract class PartPlannedApproachReturnBinding extends ViewDataBinding {
  @NonNull public final TextView ticketTipsBtn;
  @NonNull public final RecyclerView tripDetailsRecycler;
  @Bindable protected TourPlanViewModel mPresenter;
  @Bindable protected Boolean mIsApproach;

  /**
   * _localFieldCount is the number of observable slots the subclass uses.
   */
  protected PartPlannedApproachReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ticketTipsBtn, RecyclerView tripDetailsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketTipsBtn = ticketTipsBtn;
    this.tripDetailsRecycler = tripDetailsRecycler;
  }

  public abstract void setPresenter(@Nullable TourPlanViewModel Presenter);

  @Nullable
  public TourPlanViewModel getPresenter() {
    return mPresenter;
  }

  public abstract void setIsApproach(@Nullable Boolean IsApproach);

  @Nullable
  public Boolean getIsApproach() {
    return mIsApproach;
  }

  @NonNull
  public static PartPlannedApproachReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartPlannedApproachReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<PartPlannedApproachReturnBinding>inflateInternal(inflater, R.layout.part_planned_approach_return, root, attachToRoot, component);
  }

  @NonNull
  public static PartPlannedApproachReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartPlannedApproachReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<PartPlannedApproachReturnBinding>inflateInternal(inflater, R.layout.part_planned_approach_return, null, false, component);
  }

  public static PartPlannedApproachReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartPlannedApproachReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from part_planned_approach_return.
    return (PartPlannedApproachReturnBinding)bind(component, view, R.layout.part_planned_approach_return);
  }
}
