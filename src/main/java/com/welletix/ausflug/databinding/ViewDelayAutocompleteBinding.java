/*
 * Declares the binding for R.layout.view_delay_autocomplete, holding its Lottie animation view and
 * its DelayAutoCompleteTextView together with a LocationSelectionPresenter. The static inflate
 * overloads create the view tree and its binding in one step. The bind overloads attach a binding
 * to a view tree that already exists. Both paths use the same layout id. Only the subclass's
 * setPresenter writes mPresenter, and that subclass also maps the presenter's values onto the
 * views.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.LocationSelectionPresenter;
import com.welletix.ausflug.ui.views.DelayAutoCompleteTextView;

public abstract class ViewDelayAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final DelayAutoCompleteTextView autocompleteView;

  /**
   * Null until setPresenter is called, and getPresenter returns it unchanged.
   */
  @Bindable
  protected LocationSelectionPresenter mPresenter;

  /**
   * Both views are passed in already located, so the public fields are fixed for the binding's
   * lifetime.
   */
  protected ViewDelayAutocompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView,
      DelayAutoCompleteTextView autocompleteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.autocompleteView = autocompleteView;
  }

  /**
   * Implementations store the presenter and schedule a rebind, so the views refresh on a later
   * pass rather than immediately.
   */
  public abstract void setPresenter(@Nullable LocationSelectionPresenter presenter);

  @Nullable
  public LocationSelectionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * If attachToRoot is true the inflated layout is added to root, and otherwise root only lends
   * layout parameters.
   */
  @NonNull
  public static ViewDelayAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewDelayAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDelayAutocompleteBinding>inflateInternal(inflater, R.layout.view_delay_autocomplete, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDelayAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewDelayAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and ignores its root layout
    // attributes.
    return ViewDataBinding.<ViewDelayAutocompleteBinding>inflateInternal(inflater, R.layout.view_delay_autocomplete, null, false, component);
  }

  @NonNull
  public static ViewDelayAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewDelayAutocompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view whose tree came from view_delay_autocomplete, or the cast fails.
    return (ViewDelayAutocompleteBinding)bind(component, view, R.layout.view_delay_autocomplete);
  }
}
