/*
 * Declares the typed view handles and the two bindable variables for the tours screen layout, and
 * offers static entry points that either inflate fragment_tours or attach to a view already
 * inflated from it. Every inflate and bind overload passes the fragment_tours layout id to the
 * data binding library, and a concrete subclass fills the final view fields through the protected
 * constructor. The presenter and the filters view model live in protected fields that only the
 * subclass setters write, so each getter returns the last value set, possibly null.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;
import com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel;

/**
 * Holds no binding logic of its own: reading the variables back happens here, while storing them
 * and pushing their values into views is left to subclasses through the abstract setters.
 */
public abstract class FragmentToursBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LottieAnimationView emptyScreenAnimation;

  /**
   * Holds the binding of the included error and loading layout rather than a plain view, so the
   * subclass can hand it the presenter and the lifecycle owner.
   */
  @NonNull
  public final LayoutErrorAndLoadingBinding include;

  @NonNull
  public final LinearLayout infoBannerContainer;

  @NonNull
  public final RecyclerView recyclerViewTours;

  @NonNull
  public final RecyclerView recyclerviewFilters;

  @NonNull
  public final AppCompatSpinner spinnerListSort;

  @NonNull
  public final TextView textviewListItemsNumber;

  /**
   * Written only through setPresenter in a subclass, which also marks the binding dirty; assigning
   * this field directly would not schedule a rebind.
   */
  @Bindable
  protected TourOverviewViewModel mPresenter;

  @Bindable
  protected FiltersViewModel mFiltersViewModel;

  /**
   * Receives views that the subclass has already located; each final field is assigned exactly
   * once here and keeps that view for the life of the binding.
   */
  protected FragmentToursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, LottieAnimationView emptyScreenAnimation,
      LayoutErrorAndLoadingBinding include, LinearLayout infoBannerContainer,
      RecyclerView recyclerViewTours, RecyclerView recyclerviewFilters,
      AppCompatSpinner spinnerListSort, TextView textviewListItemsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.emptyScreenAnimation = emptyScreenAnimation;
    this.include = include;
    this.infoBannerContainer = infoBannerContainer;
    this.recyclerViewTours = recyclerViewTours;
    this.recyclerviewFilters = recyclerviewFilters;
    this.spinnerListSort = spinnerListSort;
    this.textviewListItemsNumber = textviewListItemsNumber;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable TourOverviewViewModel presenter);

  public TourOverviewViewModel getPresenter() {
    return mPresenter;
  }

  public abstract void setFiltersViewModel(@Nullable FiltersViewModel filtersViewModel);

  public FiltersViewModel getFiltersViewModel() {
    return mFiltersViewModel;
  }

  @NonNull
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the process-wide default, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned binding's root view itself.
    return ViewDataBinding.<FragmentToursBinding>inflateInternal(inflater, R.layout.fragment_tours, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root gets no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<FragmentToursBinding>inflateInternal(inflater, R.layout.fragment_tours, null, false, component);
  }

  public static FragmentToursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToursBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the fragment_tours layout id and narrows the
    // result to this type.
    return (FragmentToursBinding)bind(component, view, R.layout.fragment_tours);
  }
}
