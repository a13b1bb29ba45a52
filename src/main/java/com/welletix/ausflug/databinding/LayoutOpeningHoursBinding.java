/*
 * Holds the two views of layout_opening_hours and offers static entry points to inflate or bind
 * it. The overloads without a component look up the default component and pass it to the
 * deprecated overloads, which call the base inflate or bind with this layout's resource id.
 * LayoutOpeningHoursBindingImpl builds the instance and keeps no observed state.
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
 * Views of layout_opening_hours, the stub target of the opening hours section in the tour details:
 * its title and list. No variable is set on it.
 */
public abstract class LayoutOpeningHoursBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewOpeningHours;

  @NonNull
  public final TextView textviewOpeningHoursTitle;

  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  protected LayoutOpeningHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewOpeningHours,
      TextView textviewOpeningHoursTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewOpeningHours = recyclerviewOpeningHours;
    this.textviewOpeningHoursTitle = textviewOpeningHoursTitle;
  }

  @NonNull
  public static LayoutOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOpeningHoursBinding>inflateInternal(inflater, R.layout.layout_opening_hours, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is unattached.
    return ViewDataBinding.<LayoutOpeningHoursBinding>inflateInternal(inflater, R.layout.layout_opening_hours, null, false, component);
  }

  @NonNull
  public static LayoutOpeningHoursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpeningHoursBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a layout_opening_hours layout, since the result is cast to
    // this type.
    return (LayoutOpeningHoursBinding)bind(component, view, R.layout.layout_opening_hours);
  }
}
