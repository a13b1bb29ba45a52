/*
 * Holds typed references to the views of the train occupancy section layout and the
 * TrainOccupancySettings bound to it, and leaves the rebinding logic to a concrete subclass. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_train_occupancy_section. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() first. The bind overloads wrap a view already inflated
 * from that layout instead of inflating a new one. The view fields are final and set once in the
 * constructor, so they point at the same views for the life of the binding.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancySettings;

public abstract class LayoutTrainOccupancySectionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutTrainOccupancySection;

  @NonNull
  public final TextView textviewTrainOccupancySectionSubtitle;

  @NonNull
  public final TextView textviewTrainOccupancySectionTitle;

  /**
   * Last settings handed to setSettings; it stays null until a subclass stores a value, and
   * getSettings only reads it back.
   */
  @Bindable
  protected TrainOccupancySettings mSettings;

  protected LayoutTrainOccupancySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout layoutTrainOccupancySection,
      TextView textviewTrainOccupancySectionSubtitle, TextView textviewTrainOccupancySectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutTrainOccupancySection = layoutTrainOccupancySection;
    this.textviewTrainOccupancySectionSubtitle = textviewTrainOccupancySectionSubtitle;
    this.textviewTrainOccupancySectionTitle = textviewTrainOccupancySectionTitle;
  }

  /**
   * Subclasses store the value and schedule a rebind, so the views change on the next binding pass
   * rather than during this call; null is accepted.
   */
  public abstract void setSettings(@Nullable TrainOccupancySettings settings);

  @Nullable
  public TrainOccupancySettings getSettings() {
    return mSettings;
  }

  @NonNull
  public static LayoutTrainOccupancySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrainOccupancySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, following
    // LayoutInflater rules.
    return ViewDataBinding.<LayoutTrainOccupancySectionBinding>inflateInternal(inflater, R.layout.layout_train_occupancy_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrainOccupancySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrainOccupancySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view has no parent until the
    // caller adds it.
    return ViewDataBinding.<LayoutTrainOccupancySectionBinding>inflateInternal(inflater, R.layout.layout_train_occupancy_section, null, false, component);
  }

  public static LayoutTrainOccupancySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTrainOccupancySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.layout_train_occupancy_section.
    return (LayoutTrainOccupancySectionBinding)bind(component, view, R.layout.layout_train_occupancy_section);
  }
}
