/*
 * Holds the views of the elevation-profile layout: its container, a line chart and a pie chart, a
 * legend RecyclerView, text views and divider views, plus the bindable settings object. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding using the
 * layout_elevation_profile resource. The overloads without a component pass DataBindingUtil's
 * default component, and the overloads that take a component are deprecated. A concrete subclass
 * supplies setSettings and receives the already located views through the protected constructor.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.elevationProfile.ElevationProfileSettings;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public abstract class LayoutElevationProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutElevationProfileSection;

  @NonNull
  public final LineChart lineChartElevation;

  @NonNull
  public final PieChart pieChartSurface;

  @NonNull
  public final RecyclerView recyclerviewChartLegend;

  @NonNull
  public final View surfaceViewDivider;

  @NonNull
  public final TextView textViewAscent;

  @NonNull
  public final TextView textViewDescent;

  @NonNull
  public final TextView textViewMaxElevation;

  @NonNull
  public final TextView textViewSurfaceProfileSectionTitle;

  @NonNull
  public final TextView textviewElevationProfileSectionTitle;

  @NonNull
  public final TextView textviewLowerLimit;

  @NonNull
  public final TextView textviewUpperLimit;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewLowerLimitDivider;

  @NonNull
  public final View viewUpperLimitDivider;

  /**
   * Stores the settings that getSettings returns. Only the subclass's setSettings assigns it.
   */
  @Bindable
  protected ElevationProfileSettings mSettings;

  /**
   * The views arrive already located in the inflated tree, and each is stored as a final, non-null
   * reference. _localFieldCount is the number of observable slots the subclass tracks for change
   * callbacks.
   */
  protected LayoutElevationProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutElevationProfileSection, LineChart lineChartElevation,
      PieChart pieChartSurface, RecyclerView recyclerviewChartLegend, View surfaceViewDivider,
      TextView textViewAscent, TextView textViewDescent, TextView textViewMaxElevation,
      TextView textViewSurfaceProfileSectionTitle, TextView textviewElevationProfileSectionTitle,
      TextView textviewLowerLimit, TextView textviewUpperLimit, View viewDivider,
      View viewLowerLimitDivider, View viewUpperLimitDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutElevationProfileSection = layoutElevationProfileSection;
    this.lineChartElevation = lineChartElevation;
    this.pieChartSurface = pieChartSurface;
    this.recyclerviewChartLegend = recyclerviewChartLegend;
    this.surfaceViewDivider = surfaceViewDivider;
    this.textViewAscent = textViewAscent;
    this.textViewDescent = textViewDescent;
    this.textViewMaxElevation = textViewMaxElevation;
    this.textViewSurfaceProfileSectionTitle = textViewSurfaceProfileSectionTitle;
    this.textviewElevationProfileSectionTitle = textviewElevationProfileSectionTitle;
    this.textviewLowerLimit = textviewLowerLimit;
    this.textviewUpperLimit = textviewUpperLimit;
    this.viewDivider = viewDivider;
    this.viewLowerLimitDivider = viewLowerLimitDivider;
    this.viewUpperLimitDivider = viewUpperLimitDivider;
  }

  /**
   * The concrete subclass stores the value and schedules a rebind.
   */
  public abstract void setSettings(@Nullable ElevationProfileSettings settings);

  @Nullable
  public ElevationProfileSettings getSettings() {
    return mSettings;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. Otherwise root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static LayoutElevationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElevationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutElevationProfileBinding>inflateInternal(inflater, R.layout.layout_elevation_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static LayoutElevationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutElevationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutElevationProfileBinding>inflateInternal(inflater, R.layout.layout_elevation_profile, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from layout_elevation_profile, instead
   * of inflating a new one.
   */
  public static LayoutElevationProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutElevationProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutElevationProfileBinding)bind(component, view, R.layout.layout_elevation_profile);
  }
}
