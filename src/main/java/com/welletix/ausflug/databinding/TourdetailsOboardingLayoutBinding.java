/*
 * Holds the five views of R.layout.tourdetails_oboarding_layout as final fields and offers static
 * ways to get a binding, either by inflating that layout or by binding an existing view. Callers
 * then use button, container, description, divider and title directly. The non-deprecated
 * overloads supply DataBindingUtil's default component and hand off to the deprecated ones that
 * take a component explicitly.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public abstract class TourdetailsOboardingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  /**
   * Stores the views that the subclass mapped. _localFieldCount tells ViewDataBinding how many
   * observation slots to reserve.
   */
  protected TourdetailsOboardingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, LinearLayout container, TextView description,
      View divider, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public static TourdetailsOboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true. It
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourdetailsOboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TourdetailsOboardingLayoutBinding>inflateInternal(inflater, R.layout.tourdetails_oboarding_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TourdetailsOboardingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourdetailsOboardingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<TourdetailsOboardingLayoutBinding>inflateInternal(inflater, R.layout.tourdetails_oboarding_layout, null, false, component);
  }

  public static TourdetailsOboardingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TourdetailsOboardingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created for view, and the cast narrows the result to
    // this type.
    return (TourdetailsOboardingLayoutBinding)bind(component, view, R.layout.tourdetails_oboarding_layout);
  }
}
