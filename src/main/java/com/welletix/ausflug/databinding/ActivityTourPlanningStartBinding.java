/*
 * Declares the view fields of the tour-planning start layout: a toolbar with a title and back and
 * cancel buttons, a save button, a next button and a ViewPager. It also holds a bindable
 * TourPlanningStartPresenter, read through getPresenter; setting it is abstract and left to a
 * concrete subclass. Static factories inflate activity_tour_planning_start or bind an existing
 * view. The overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated ones.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourPlanningStartPresenter;

public abstract class ActivityTourPlanningStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCancelButton;

  @NonNull
  public final ConstraintLayout toolbarCintainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tourPlanningButtonNext;

  @NonNull
  public final ViewPager tourPlanningFragmentViewPager;

  @Bindable
  protected TourPlanningStartPresenter mPresenter;

  /**
   * The views arrive in a fixed order, and a subclass must pass them in this same order, or
   * same-typed views such as the TextViews end up in the wrong fields.
   */
  protected ActivityTourPlanningStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView saveButton, Toolbar toolbar, ImageView toolbarBackButton,
      ImageView toolbarCancelButton, ConstraintLayout toolbarCintainer, TextView toolbarTitle,
      TextView tourPlanningButtonNext, ViewPager tourPlanningFragmentViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCancelButton = toolbarCancelButton;
    this.toolbarCintainer = toolbarCintainer;
    this.toolbarTitle = toolbarTitle;
    this.tourPlanningButtonNext = tourPlanningButtonNext;
    this.tourPlanningFragmentViewPager = tourPlanningFragmentViewPager;
  }

  /**
   * Returns null until a presenter has been set.
   */
  @Nullable
  public TourPlanningStartPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Left abstract, so each concrete binding decides how a new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable TourPlanningStartPresenter presenter);

  @NonNull
  public static ActivityTourPlanningStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTourPlanningStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout id; attachToRoot decides
    // whether the view is added to root.
    return ViewDataBinding.<ActivityTourPlanningStartBinding>inflateInternal(inflater, R.layout.activity_tour_planning_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTourPlanningStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTourPlanningStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityTourPlanningStartBinding>inflateInternal(inflater, R.layout.activity_tour_planning_start, null, false, component);
  }

  @NonNull
  public static ActivityTourPlanningStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTourPlanningStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_tour_planning_start.
    return (ActivityTourPlanningStartBinding)bind(component, view, R.layout.activity_tour_planning_start);
  }
}
