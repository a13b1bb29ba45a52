/*
 * Holds the views of the layout_bike_section layout along with bindable BikeSectionSettings. The
 * views are a section title, headline and body texts, rent and take-away texts, two containers,
 * and three nested ItemImageButtonBinding objects for the included buttons. The static inflate and
 * bind methods create a concrete subclass through ViewDataBinding. That subclass fills the final
 * fields via the protected constructor and implements setSettings to store the value in mSettings.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings;

public abstract class LayoutBikeSectionBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; its views and its setButtonInfo are reached through this
   * field.
   */
  @NonNull
  public final ItemImageButtonBinding buttonCallABike;

  @NonNull
  public final ItemImageButtonBinding buttonTourBikeRentPoi;

  @NonNull
  public final ItemImageButtonBinding buttonTourStartingPoi;

  @NonNull
  public final ConstraintLayout layoutBikeSection;

  @NonNull
  public final LinearLayout layoutBikeSegments;

  @NonNull
  public final TextView textviewBikeRent;

  @NonNull
  public final TextView textviewBikeSectionTitle;

  @NonNull
  public final TextView textviewBikeSegmentBody;

  @NonNull
  public final TextView textviewBikeSegmentHeadline;

  @NonNull
  public final TextView textviewBikeTakeAway;

  /**
   * Null until setSettings is called; getSettings returns whatever was last stored.
   */
  @Bindable
  protected BikeSectionSettings mSettings;

  /**
   * The three button bindings arrive already created, in the same order as the fields they fill.
   */
  protected LayoutBikeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemImageButtonBinding buttonCallABike, ItemImageButtonBinding buttonTourBikeRentPoi,
      ItemImageButtonBinding buttonTourStartingPoi, ConstraintLayout layoutBikeSection,
      LinearLayout layoutBikeSegments, TextView textviewBikeRent, TextView textviewBikeSectionTitle,
      TextView textviewBikeSegmentBody, TextView textviewBikeSegmentHeadline,
      TextView textviewBikeTakeAway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCallABike = buttonCallABike;
    this.buttonTourBikeRentPoi = buttonTourBikeRentPoi;
    this.buttonTourStartingPoi = buttonTourStartingPoi;
    this.layoutBikeSection = layoutBikeSection;
    this.layoutBikeSegments = layoutBikeSegments;
    this.textviewBikeRent = textviewBikeRent;
    this.textviewBikeSectionTitle = textviewBikeSectionTitle;
    this.textviewBikeSegmentBody = textviewBikeSegmentBody;
    this.textviewBikeSegmentHeadline = textviewBikeSegmentHeadline;
    this.textviewBikeTakeAway = textviewBikeTakeAway;
  }

  public abstract void setSettings(@Nullable BikeSectionSettings settings);

  @Nullable
  public BikeSectionSettings getSettings() {
    return mSettings;
  }

  @NonNull
  public static LayoutBikeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBikeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_bike_section; with attachToRoot true the section is added to root,
    // and with false root only supplies layout parameters.
    return ViewDataBinding.<LayoutBikeSectionBinding>inflateInternal(inflater, R.layout.layout_bike_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBikeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBikeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and nothing attached.
    return ViewDataBinding.<LayoutBikeSectionBinding>inflateInternal(inflater, R.layout.layout_bike_section, null, false, component);
  }

  @NonNull
  public static LayoutBikeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBikeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the cast relies on the lookup keyed by
    // R.layout.layout_bike_section.
    return (LayoutBikeSectionBinding)bind(component, view, R.layout.layout_bike_section);
  }
}
