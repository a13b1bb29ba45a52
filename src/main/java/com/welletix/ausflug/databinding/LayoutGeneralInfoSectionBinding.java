/*
 * Declares the typed handle for the general-info section layout. It exposes seven text views as
 * public final fields and holds the TourDetailInfoViewModel that feeds them, and its static
 * inflate and bind methods create or attach a binding for R.layout.layout_general_info_section
 * through ViewDataBinding, which returns the concrete subclass for that layout. A subclass must
 * implement setPresenter, and getPresenter returns the last value stored, or null before that.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel;

public abstract class LayoutGeneralInfoSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonExpandDescription;

  @NonNull
  public final TextView textviewCategories;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewInfoTitle;

  @NonNull
  public final TextView textviewTourDuration;

  @NonNull
  public final TextView textviewTourLength;

  @NonNull
  public final TextView textviewTourLocation;

  @Bindable
  protected TourDetailInfoViewModel mPresenter;

  /**
   * The views are assigned in parameter order, so a subclass must pass them in exactly this order
   * or the fields will hold the wrong text views.
   */
  protected LayoutGeneralInfoSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonExpandDescription, TextView textviewCategories, TextView textviewDescription,
      TextView textviewInfoTitle, TextView textviewTourDuration, TextView textviewTourLength,
      TextView textviewTourLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonExpandDescription = buttonExpandDescription;
    this.textviewCategories = textviewCategories;
    this.textviewDescription = textviewDescription;
    this.textviewInfoTitle = textviewInfoTitle;
    this.textviewTourDuration = textviewTourDuration;
    this.textviewTourLength = textviewTourLength;
    this.textviewTourLocation = textviewTourLocation;
  }

  public abstract void setPresenter(@Nullable TourDetailInfoViewModel presenter);

  @Nullable
  public TourDetailInfoViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static LayoutGeneralInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGeneralInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGeneralInfoSectionBinding>inflateInternal(inflater, R.layout.layout_general_info_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGeneralInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGeneralInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<LayoutGeneralInfoSectionBinding>inflateInternal(inflater, R.layout.layout_general_info_section, null, false, component);
  }

  @NonNull
  public static LayoutGeneralInfoSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGeneralInfoSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a layout_general_info_section layout; the cast yields the same type
    // the inflate methods return.
    return (LayoutGeneralInfoSectionBinding)bind(component, view, R.layout.layout_general_info_section);
  }
}
