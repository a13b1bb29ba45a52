/*
 * Declares the binding for the active-tour plan fragment layout. Public final fields expose the
 * layout's views and two included approach/return part bindings, and mPresenter holds the bound
 * ActiveTourPlanViewModel, which the abstract setPresenter sets. The static inflate overloads
 * create the layout and its binding in one step, while the bind overloads attach a binding to a
 * view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.ActiveTourPlanViewModel;

public abstract class FragmentActiveTourPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentTourDetailInfoAttractionsTitle;

  @NonNull
  public final RecyclerView fragmentTourDetailInfoPricesAndOpeningHoursList;

  @NonNull
  public final PartPlannedApproachReturnBinding layoutPlannedApproach;

  @NonNull
  public final PartPlannedApproachReturnBinding layoutPlannedReturn;

  @NonNull
  public final LinearLayout modalitiesContainer;

  @NonNull
  public final HorizontalScrollView modalitiesContainerScrollView;

  @NonNull
  public final RecyclerView routeStationsRecyclerview;

  @NonNull
  public final ImageView weatherDetailExpandIndicator0;

  /**
   * Null until setPresenter is called; getPresenter returns it unchanged.
   */
  @Bindable
  protected ActiveTourPlanViewModel mPresenter;

  /**
   * Keeps the views passed in by a subclass that has already located them; _localFieldCount is the
   * number of observable slots that subclass tracks.
   */
  protected FragmentActiveTourPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentTourDetailInfoAttractionsTitle,
      RecyclerView fragmentTourDetailInfoPricesAndOpeningHoursList,
      PartPlannedApproachReturnBinding layoutPlannedApproach,
      PartPlannedApproachReturnBinding layoutPlannedReturn, LinearLayout modalitiesContainer,
      HorizontalScrollView modalitiesContainerScrollView, RecyclerView routeStationsRecyclerview,
      ImageView weatherDetailExpandIndicator0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTourDetailInfoAttractionsTitle = fragmentTourDetailInfoAttractionsTitle;
    this.fragmentTourDetailInfoPricesAndOpeningHoursList = fragmentTourDetailInfoPricesAndOpeningHoursList;
    this.layoutPlannedApproach = layoutPlannedApproach;
    this.layoutPlannedReturn = layoutPlannedReturn;
    this.modalitiesContainer = modalitiesContainer;
    this.modalitiesContainerScrollView = modalitiesContainerScrollView;
    this.routeStationsRecyclerview = routeStationsRecyclerview;
    this.weatherDetailExpandIndicator0 = weatherDetailExpandIndicator0;
  }

  /**
   * Left to the concrete binding; a null view model is allowed.
   */
  public abstract void setPresenter(@Nullable ActiveTourPlanViewModel presenter);

  @Nullable
  public ActiveTourPlanViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates fragment_active_tour_plan into root, attaching it only when attachToRoot is true, and
   * returns the binding for the new view.
   */
  @NonNull
  public static FragmentActiveTourPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveTourPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed as a plain Object and is not checked here.
    return ViewDataBinding.<FragmentActiveTourPlanBinding>inflateInternal(inflater, R.layout.fragment_active_tour_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActiveTourPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentActiveTourPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentActiveTourPlanBinding>inflateInternal(inflater, R.layout.fragment_active_tour_plan, null, false, component);
  }

  /**
   * Binds an existing view, expected to be the root of fragment_active_tour_plan, using the
   * default component.
   */
  public static FragmentActiveTourPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentActiveTourPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout is of this type.
    return (FragmentActiveTourPlanBinding)bind(component, view, R.layout.fragment_active_tour_plan);
  }
}
