/*
 * Binding contract for the fragment_tour_detail_info layout: it holds a typed reference to each
 * view, included sub-binding and view stub the layout exposes, plus a bindable presenter of type
 * TourDetailInfoViewModel. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which returns the concrete subclass, and the result is cast back to this type.
 * That subclass fills every field through the protected constructor and implements setPresenter.
 * Callers inflate or bind first, then set the presenter, and can read it back with getPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;
import com.welletix.ausflug.ui.views.ActivateTourView;
import com.welletix.ausflug.ui.views.MyNestedScrollView;
import com.welletix.ausflug.ui.views.TourDetailCompactTripSearchView;

public abstract class FragmentTourDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ActivateTourView activateTourView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Holds the binding of an included layout rather than a plain view, so the included layout's own
   * views are reached through this object.
   */
  @NonNull
  public final LayoutGeneralInfoSectionBinding generalInfoSection;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout headerButtons;

  @NonNull
  public final View headerShadowBottom;

  @NonNull
  public final View headerShadowTop;

  @NonNull
  public final ImageView imageView4;

  /**
   * Approach and return share one binding type, so these two fields differ only in which included
   * instance of that layout they hold.
   */
  @NonNull
  public final PartPlannedApproachReturnBinding layoutPlannedApproach;

  @NonNull
  public final PartPlannedApproachReturnBinding layoutPlannedReturn;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeCounter;

  @NonNull
  public final RecyclerView poiImageRecyclerview;

  @NonNull
  public final RecyclerView recyclerviewTips;

  @NonNull
  public final LayoutRouteDescriptionBinding routeDescription;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView subtitleTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TourDetailCompactTripSearchView tourDetailCompactTripSearchView;

  @NonNull
  public final TourDetailCompactTripSearchView tourDetailCompactTripSearchViewApproach;

  /**
   * Stub sections are not inflated with the layout; each proxy reports whether its stub has been
   * inflated, and it exposes the resulting view or binding only after that.
   */
  @NonNull
  public final ViewStubProxy viewstubBikeSection;

  @NonNull
  public final ViewStubProxy viewstubElevationProfileSection;

  @NonNull
  public final ViewStubProxy viewstubOpeningHoursSection;

  @NonNull
  public final ViewStubProxy viewstubRouteTypesSection;

  @NonNull
  public final ViewStubProxy viewstubTrainOccupancy;

  @NonNull
  public final LayoutWeatherForecastSectionBinding weatherForecastSection;

  /**
   * Backing field for the bindable presenter; it stays null until setPresenter stores a value, and
   * getPresenter returns it as is.
   */
  @Bindable
  protected TourDetailInfoViewModel mPresenter;

  /**
   * Receives views that have already been located in the inflated layout, along with the binding
   * component and the count of observed local fields, and only assigns them; no view lookup
   * happens here.
   */
  protected FragmentTourDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivateTourView activateTourView, ImageView backBtn,
      LayoutGeneralInfoSectionBinding generalInfoSection, ConstraintLayout header,
      LinearLayout headerButtons, View headerShadowBottom, View headerShadowTop,
      ImageView imageView4, PartPlannedApproachReturnBinding layoutPlannedApproach,
      PartPlannedApproachReturnBinding layoutPlannedReturn, ImageView likeBtn, TextView likeCounter,
      RecyclerView poiImageRecyclerview, RecyclerView recyclerviewTips,
      LayoutRouteDescriptionBinding routeDescription, MyNestedScrollView scrollView,
      ImageView shareBtn, TextView subtitleTxt, TextView titleTxt,
      TourDetailCompactTripSearchView tourDetailCompactTripSearchView,
      TourDetailCompactTripSearchView tourDetailCompactTripSearchViewApproach,
      ViewStubProxy viewstubBikeSection, ViewStubProxy viewstubElevationProfileSection,
      ViewStubProxy viewstubOpeningHoursSection, ViewStubProxy viewstubRouteTypesSection,
      ViewStubProxy viewstubTrainOccupancy, LayoutWeatherForecastSectionBinding weatherForecastSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTourView = activateTourView;
    this.backBtn = backBtn;
    this.generalInfoSection = generalInfoSection;
    this.header = header;
    this.headerButtons = headerButtons;
    this.headerShadowBottom = headerShadowBottom;
    this.headerShadowTop = headerShadowTop;
    this.imageView4 = imageView4;
    this.layoutPlannedApproach = layoutPlannedApproach;
    this.layoutPlannedReturn = layoutPlannedReturn;
    this.likeBtn = likeBtn;
    this.likeCounter = likeCounter;
    this.poiImageRecyclerview = poiImageRecyclerview;
    this.recyclerviewTips = recyclerviewTips;
    this.routeDescription = routeDescription;
    this.scrollView = scrollView;
    this.shareBtn = shareBtn;
    this.subtitleTxt = subtitleTxt;
    this.titleTxt = titleTxt;
    this.tourDetailCompactTripSearchView = tourDetailCompactTripSearchView;
    this.tourDetailCompactTripSearchViewApproach = tourDetailCompactTripSearchViewApproach;
    this.viewstubBikeSection = viewstubBikeSection;
    this.viewstubElevationProfileSection = viewstubElevationProfileSection;
    this.viewstubOpeningHoursSection = viewstubOpeningHoursSection;
    this.viewstubRouteTypesSection = viewstubRouteTypesSection;
    this.viewstubTrainOccupancy = viewstubTrainOccupancy;
    this.weatherForecastSection = weatherForecastSection;
  }

  /**
   * Abstract, so the concrete binding decides how the presenter is stored, observed and pushed to
   * the views; a null argument is accepted.
   */
  public abstract void setPresenter(@Nullable TourDetailInfoViewModel presenter);

  @Nullable
  public TourDetailInfoViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentTourDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates fragment_tour_detail_info and returns the binding the library
    // creates for it; the cast narrows that result to this type.
    return (FragmentTourDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tour_detail_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTourDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTourDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return (FragmentTourDetailInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tour_detail_info, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_tour_detail_info, using the
   * default component.
   */
  public static FragmentTourDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTourDetailInfoBinding bind(@NonNull View view, Object bindingComponent) {
    // The inherited bind looks up the binding for this layout id on the given view, and the cast
    // narrows its result.
    return (FragmentTourDetailInfoBinding)bind(bindingComponent, view, R.layout.fragment_tour_detail_info);
  }
}
