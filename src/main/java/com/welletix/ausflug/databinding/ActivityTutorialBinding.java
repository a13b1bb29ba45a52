/*
 * Declares the binding for the activity_tutorial layout. It exposes the gallery indicator list, a
 * text view and a view pager, holds a bindable TutorialViewModel presenter, and offers static
 * inflate and bind factories. Factories without a component argument use DataBindingUtil's default
 * component, and every factory targets R.layout.activity_tutorial. A concrete subclass supplies
 * setPresenter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.activities.tutorial.TutorialViewModel;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView galleryIndicator;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written by the subclass's setPresenter; getPresenter returns it and gives null until it has
   * been set.
   */
  @Bindable
  protected TutorialViewModel mPresenter;

  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView galleryIndicator, TextView textView, ViewPager viewPager) {
    // The base class tracks _localFieldCount observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryIndicator = galleryIndicator;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable TutorialViewModel presenter);

  @Nullable
  public TutorialViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is attached to nothing.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_tutorial.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
