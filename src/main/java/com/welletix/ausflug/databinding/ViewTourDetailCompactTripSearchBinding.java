/*
 * Abstract binding type for the view_tour_detail_compact_trip_search layout. It holds final
 * references to seventeen members: fourteen views and three nested
 * ViewTourDetailConnectionRowBinding objects. A concrete subclass sets them all once, through the
 * constructor, and callers then read them directly. Every static inflate and bind overload passes
 * R.layout.view_tour_detail_compact_trip_search to the library, which creates that subclass.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(), so all
 * paths reach the same library entry with a component chosen.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;

public abstract class ViewTourDetailCompactTripSearchBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatTextView, like buttonLaterConnection, so callers reach that class's API
   * without a cast.
   */
  @NonNull
  public final AppCompatTextView buttonEarlierConnection;

  @NonNull
  public final TextView buttonExtendedTripView;

  @NonNull
  public final AppCompatTextView buttonLaterConnection;

  @NonNull
  public final ImageView buttonNextDay;

  @NonNull
  public final ImageView buttonPreviousDay;

  @NonNull
  public final LinearLayout dateSelector;

  /**
   * A LottieAnimationView, which is driven through the Lottie library's own methods rather than by
   * this binding.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * row1 to row3 hold ViewTourDetailConnectionRowBinding objects rather than views, so a row's
   * content is reached through that type's members.
   */
  @NonNull
  public final ViewTourDetailConnectionRowBinding row1;

  @NonNull
  public final ViewTourDetailConnectionRowBinding row2;

  @NonNull
  public final ViewTourDetailConnectionRowBinding row3;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewError;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewWarningAlreadyPlanned;

  @NonNull
  public final TextView textviewWarningClosedPoi;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout tripsContainer;

  /**
   * Receives the seventeen references in declaration order and stores each one unchanged.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  protected ViewTourDetailCompactTripSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView buttonEarlierConnection,
      TextView buttonExtendedTripView, AppCompatTextView buttonLaterConnection,
      ImageView buttonNextDay, ImageView buttonPreviousDay, LinearLayout dateSelector,
      LottieAnimationView loadingView, ViewTourDetailConnectionRowBinding row1,
      ViewTourDetailConnectionRowBinding row2, ViewTourDetailConnectionRowBinding row3,
      TextView textviewDate, TextView textviewError, TextView textviewTitle,
      TextView textviewWarningAlreadyPlanned, TextView textviewWarningClosedPoi, View topDivider,
      LinearLayout tripsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEarlierConnection = buttonEarlierConnection;
    this.buttonExtendedTripView = buttonExtendedTripView;
    this.buttonLaterConnection = buttonLaterConnection;
    this.buttonNextDay = buttonNextDay;
    this.buttonPreviousDay = buttonPreviousDay;
    this.dateSelector = dateSelector;
    this.loadingView = loadingView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.textviewDate = textviewDate;
    this.textviewError = textviewError;
    this.textviewTitle = textviewTitle;
    this.textviewWarningAlreadyPlanned = textviewWarningAlreadyPlanned;
    this.textviewWarningClosedPoi = textviewWarningClosedPoi;
    this.topDivider = topDivider;
    this.tripsContainer = tripsContainer;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root may be null and
   * only supplies layout parameters.
   */
  @NonNull
  public static ViewTourDetailCompactTripSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component becomes the DataBindingComponent of the new binding; the three-argument form
   * passes the default one.
   */
  @Deprecated
  @NonNull
  public static ViewTourDetailCompactTripSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTourDetailCompactTripSearchBinding>inflateInternal(inflater, R.layout.view_tour_detail_compact_trip_search, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add the returned root view
   * to a parent.
   */
  @NonNull
  public static ViewTourDetailCompactTripSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTourDetailCompactTripSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTourDetailCompactTripSearchBinding>inflateInternal(inflater, R.layout.view_tour_detail_compact_trip_search, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The library result is cast to this type, so the
   * view must carry this layout.
   */
  public static ViewTourDetailCompactTripSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(View), except that the caller chooses the component instead of the default.
   */
  @Deprecated
  public static ViewTourDetailCompactTripSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewTourDetailCompactTripSearchBinding)bind(component, view, R.layout.view_tour_detail_compact_trip_search);
  }
}
