/*
 * Holds the three views of layout_route_description and offers static entry points to inflate or
 * bind it. The overloads without a component fetch the default component and delegate to the
 * deprecated ones, which call the base inflate or bind with this layout's resource id.
 * LayoutRouteDescriptionBindingImpl creates the instance and passes the views found by mapBindings
 * to the constructor.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;

/**
 * Views of layout_route_description, included in the tour details: its title, its text and the
 * list of route stations. It has no variable.
 */
public abstract class LayoutRouteDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView routeStationsRecyclerview;

  @NonNull
  public final TextView textviewRouteDescription;

  @NonNull
  public final TextView textviewRouteDescriptionTitle;

  /**
   * The subclass passes 0 for _localFieldCount, since no value is observed.
   */
  protected LayoutRouteDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView routeStationsRecyclerview,
      TextView textviewRouteDescription,
      TextView textviewRouteDescriptionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeStationsRecyclerview = routeStationsRecyclerview;
    this.textviewRouteDescription = textviewRouteDescription;
    this.textviewRouteDescriptionTitle = textviewRouteDescriptionTitle;
  }

  @NonNull
  public static LayoutRouteDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRouteDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resource id and parent are handed to the base inflater, which builds the concrete binding.
    return ViewDataBinding.<LayoutRouteDescriptionBinding>inflateInternal(inflater, R.layout.layout_route_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRouteDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRouteDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the view comes back standalone.
    return ViewDataBinding.<LayoutRouteDescriptionBinding>inflateInternal(inflater, R.layout.layout_route_description, null, false, component);
  }

  @NonNull
  public static LayoutRouteDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRouteDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a layout_route_description layout, since the result
    // is cast to this type.
    return (LayoutRouteDescriptionBinding)bind(component, view, R.layout.layout_route_description);
  }
}
