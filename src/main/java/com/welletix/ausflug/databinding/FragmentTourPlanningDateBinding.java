/*
 * Declares the typed handle for the tour planning date layout. It holds the holiday hint text and
 * the date frame layout as final fields, plus the presenter they are bound to. Every static
 * inflate and bind method resolves to R.layout.fragment_tour_planning_date and returns the
 * subclass that stores the presenter and schedules the view update.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourPlanningDatePresenter;

public abstract class FragmentTourPlanningDateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout tourPlanningDateFrameLayout;

  @NonNull
  public final TextView tourplanningHolidayHint;

  /**
   * Null until setPresenter runs; the subclass reads it on each binding pass.
   */
  @Bindable
  protected TourPlanningDatePresenter mPresenter;

  /**
   * The local field count sizes the base class's table of objects the subclass can observe.
   */
  protected FragmentTourPlanningDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout tourPlanningDateFrameLayout, TextView tourplanningHolidayHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tourPlanningDateFrameLayout = tourPlanningDateFrameLayout;
    this.tourplanningHolidayHint = tourplanningHolidayHint;
  }

  public abstract void setPresenter(@Nullable TourPlanningDatePresenter presenter);

  @Nullable
  public TourPlanningDatePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentTourPlanningDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourPlanningDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTourPlanningDateBinding>inflateInternal(inflater, R.layout.fragment_tour_planning_date, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTourPlanningDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourPlanningDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentTourPlanningDateBinding>inflateInternal(inflater, R.layout.fragment_tour_planning_date, null, false, component);
  }

  @NonNull
  public static FragmentTourPlanningDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourPlanningDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from this layout.
    return (FragmentTourPlanningDateBinding)bind(component, view, R.layout.fragment_tour_planning_date);
  }
}
