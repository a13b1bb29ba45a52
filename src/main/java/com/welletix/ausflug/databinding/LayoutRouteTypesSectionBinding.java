/*
 * Holds references to the route types section, its horizontal scroll view and the inner linear
 * container, and offers factories that inflate or bind layout_route_types_section. The overloads
 * without a component fetch the default component and forward to the deprecated ones, which call
 * the base inflate or bind with this layout's resource id. Callers fill modalitiesContainer
 * themselves, since no data is bound here.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

/**
 * Views of the route types section: the section itself and the scrolling container that
 * TourPlanFragment fills with one view per modality. It has no variable.
 */
public abstract class LayoutRouteTypesSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout modalitiesContainer;

  @NonNull
  public final HorizontalScrollView modalitiesContainerScrollView;

  @NonNull
  public final LinearLayout routeTypesSection;

  /**
   * The three views come from the concrete binding in the order declared here.
   */
  protected LayoutRouteTypesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout modalitiesContainer,
      HorizontalScrollView modalitiesContainerScrollView,
      LinearLayout routeTypesSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalitiesContainer = modalitiesContainer;
    this.modalitiesContainerScrollView = modalitiesContainerScrollView;
    this.routeTypesSection = routeTypesSection;
  }

  @NonNull
  public static LayoutRouteTypesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the section is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRouteTypesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRouteTypesSectionBinding>inflateInternal(inflater, R.layout.layout_route_types_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRouteTypesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRouteTypesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller places the returned view.
    return ViewDataBinding.<LayoutRouteTypesSectionBinding>inflateInternal(inflater, R.layout.layout_route_types_section, null, false, component);
  }

  @NonNull
  public static LayoutRouteTypesSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRouteTypesSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a layout_route_types_section layout, since the result
    // is cast to this type.
    return (LayoutRouteTypesSectionBinding)bind(component, view, R.layout.layout_route_types_section);
  }
}
