/*
 * Base type for the fragment_call_a_bike layout binding. It holds references to ten of the
 * layout's views, keeps the bound CallABikeViewModel in a bindable field and offers static
 * factories that inflate or bind that layout. The overloads without a component fill in
 * DataBindingUtil's default component, and a subclass supplies setViewModel.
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
import com.welletix.ausflug.redesign.main.ui.bikeSection.CallABikeViewModel;

public abstract class FragmentCallABikeBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final TextView buttonToCallABikeApp;

  @NonNull
  public final TextView buttonToNavigation;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewAddressDistance;

  @NonNull
  public final TextView textviewBikeNumber;

  @NonNull
  public final TextView textviewSubTitle;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final View viewAddressDivider;

  @NonNull
  public final View viewBikeNumberDivider;

  /**
   * Returned by getViewModel; stays null until something assigns it.
   */
  @Bindable
  protected CallABikeViewModel mViewModel;

  /**
   * Stores the view references after the base constructor has run; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentCallABikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonClose, TextView buttonToCallABikeApp, TextView buttonToNavigation,
      TextView textviewAddress, TextView textviewAddressDistance, TextView textviewBikeNumber,
      TextView textviewSubTitle, TextView textviewTitle, View viewAddressDivider,
      View viewBikeNumberDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonToCallABikeApp = buttonToCallABikeApp;
    this.buttonToNavigation = buttonToNavigation;
    this.textviewAddress = textviewAddress;
    this.textviewAddressDistance = textviewAddressDistance;
    this.textviewBikeNumber = textviewBikeNumber;
    this.textviewSubTitle = textviewSubTitle;
    this.textviewTitle = textviewTitle;
    this.viewAddressDivider = viewAddressDivider;
    this.viewBikeNumberDivider = viewBikeNumberDivider;
  }

  public abstract void setViewModel(@Nullable CallABikeViewModel viewModel);

  @Nullable
  public CallABikeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent true the inflated root is also added to parent.
   */
  @NonNull
  public static FragmentCallABikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallABikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_call_a_bike and returns its binding typed as this
    // class.
    return ViewDataBinding.<FragmentCallABikeBinding>inflateInternal(inflater, R.layout.fragment_call_a_bike, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCallABikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallABikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCallABikeBinding>inflateInternal(inflater, R.layout.fragment_call_a_bike, null, false, component);
  }

  @NonNull
  public static FragmentCallABikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallABikeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding is found or created for view, so view must be the root of
    // fragment_call_a_bike.
    return (FragmentCallABikeBinding)bind(component, view, R.layout.fragment_call_a_bike);
  }
}
