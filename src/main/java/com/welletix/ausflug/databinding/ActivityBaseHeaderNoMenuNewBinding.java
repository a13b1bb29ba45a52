/*
 * Holds typed references to the views of the activity_base_header_no_menu_new layout, along with a
 * HeaderNoMenuViewModel under the presenter variable and a fragment manager. Its static factories
 * inflate or bind that layout. Each overload without a component forwards to its deprecated
 * sibling with DataBindingUtil's default component, so every inflate route reaches inflateInternal
 * with the same layout id. The two setters are abstract, so a concrete subclass decides how a new
 * value schedules view updates; the getters only return the stored fields.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.HeaderNoMenuViewModel;
import com.welletix.ausflug.ui.views.MyNestedScrollView;
import com.welletix.ausflug.ui.views.WrapContentHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * All view fields are final and assigned once in the constructor; subclasses must implement both
 * setters.
 */
public abstract class ActivityBaseHeaderNoMenuNewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinateorLayout;

  @Bindable
  protected FragmentManager mFragmentManager;

  /**
   * The variable keeps the name presenter even though its type is HeaderNoMenuViewModel, so
   * setPresenter and getPresenter carry that type.
   */
  @Bindable
  protected HeaderNoMenuViewModel mPresenter;

  /**
   * The included header here is a ViewMainHeaderNewBinding, and the toolbar below is a
   * LayoutToolbarBinding, so code written for the other header binding's children does not fit
   * these fields.
   */
  @NonNull
  public final ViewMainHeaderNewBinding headerLayout;

  @NonNull
  public final View headerimageTopShadow;

  @NonNull
  public final RelativeLayout lin;

  @NonNull
  public final WrapContentHeightViewPager pager;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final MyNestedScrollView topLevelNestedScrollView1;

  /**
   * _localFieldCount sets how many observable slots the base class reserves. The view arguments
   * come already resolved from the inflated hierarchy and are stored unchanged.
   */
  protected ActivityBaseHeaderNoMenuNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinateorLayout,
      ViewMainHeaderNewBinding headerLayout, View headerimageTopShadow, RelativeLayout lin,
      WrapContentHeightViewPager pager, FrameLayout root, TextView subtitle, TabLayout tablayout,
      TextView title, LayoutToolbarBinding toolbarLayout, MyNestedScrollView topLevelNestedScrollView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinateorLayout = coordinateorLayout;
    this.headerLayout = headerLayout;
    this.headerimageTopShadow = headerimageTopShadow;
    this.lin = lin;
    this.pager = pager;
    this.root = root;
    this.subtitle = subtitle;
    this.tablayout = tablayout;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.topLevelNestedScrollView1 = topLevelNestedScrollView1;
  }

  public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

  @Nullable
  public FragmentManager getFragmentManager() {
    return mFragmentManager;
  }

  public abstract void setPresenter(@Nullable HeaderNoMenuViewModel presenter);

  @Nullable
  public HeaderNoMenuViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBaseHeaderNoMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the new hierarchy is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderNoMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeaderNoMenuNewBinding>inflateInternal(inflater, R.layout.activity_base_header_no_menu_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseHeaderNoMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderNoMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeaderNoMenuNewBinding>inflateInternal(inflater, R.layout.activity_base_header_no_menu_new, null, false, component);
  }

  @NonNull
  public static ActivityBaseHeaderNoMenuNewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_base_header_no_menu_new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderNoMenuNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding built for this layout id.
    return (ActivityBaseHeaderNoMenuNewBinding)bind(component, view, R.layout.activity_base_header_no_menu_new);
  }
}
