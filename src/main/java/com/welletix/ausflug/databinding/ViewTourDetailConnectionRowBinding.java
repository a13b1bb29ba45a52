/*
 * Base type of the connection row binding: it keeps the row's four views in final fields and
 * offers static inflate and bind methods, all of which end up at
 * R.layout.view_tour_detail_connection_row. The versions without a component argument pass
 * DataBindingUtil's default component to the deprecated versions that take one.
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.views.CompactTransportationTripIconsView;

/**
 * Views of one connection row in the compact trip search: start, end and duration texts and the
 * transport icons. It has no variable; ControlsUtil fills the row.
 */
public abstract class ViewTourDetailConnectionRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tripDurationText;

  @NonNull
  public final TextView tripEndTimeText;

  @NonNull
  public final CompactTransportationTripIconsView tripIcons;

  @NonNull
  public final TextView tripStartTimeText;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the Impl passes 0.
   */
  protected ViewTourDetailConnectionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tripDurationText,
      TextView tripEndTimeText,
      CompactTransportationTripIconsView tripIcons,
      TextView tripStartTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripDurationText = tripDurationText;
    this.tripEndTimeText = tripEndTimeText;
    this.tripIcons = tripIcons;
    this.tripStartTimeText = tripStartTimeText;
  }

  @NonNull
  public static ViewTourDetailConnectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument version below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourDetailConnectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters and the new row is
    // not added to it.
    return ViewDataBinding.<ViewTourDetailConnectionRowBinding>inflateInternal(inflater, R.layout.view_tour_detail_connection_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTourDetailConnectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the row's root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourDetailConnectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root gets no layout parameters from a container until it is added
    // to one.
    return ViewDataBinding.<ViewTourDetailConnectionRowBinding>inflateInternal(inflater, R.layout.view_tour_detail_connection_row, null, false, component);
  }

  @NonNull
  public static ViewTourDetailConnectionRowBinding bind(@NonNull View view) {
    // Binds an already inflated row view, such as a row included in a larger layout, with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourDetailConnectionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the connection row layout, since bind looks up
    // the binding by that layout id.
    return (ViewTourDetailConnectionRowBinding)bind(component, view, R.layout.view_tour_detail_connection_row);
  }
}
