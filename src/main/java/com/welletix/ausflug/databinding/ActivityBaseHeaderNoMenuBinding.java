/*
 * Holds typed references to the views of the activity_base_header_no_menu layout, along with a
 * presenter and a fragment manager as bindable variables. It also offers static inflate and bind
 * factories that return an instance. Each overload without a component forwards to its deprecated
 * sibling with DataBindingUtil's default component, so every inflate route ends in inflateInternal
 * with this one layout resource. The abstract setters leave it to the concrete subclass to decide
 * how setting a variable schedules view updates; the getters here only return the stored field.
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
import com.welletix.ausflug.presenter.HeaderNoMenuPresenter;
import com.welletix.ausflug.ui.views.MyNestedScrollView;
import com.welletix.ausflug.ui.views.WrapContentHeightViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The view fields are final and set once in the constructor, so they point at the same views for
 * the binding's whole lifetime; subclasses must supply both setters.
 */
public abstract class ActivityBaseHeaderNoMenuBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinateorLayout;

  /**
   * Nothing in this class reads the field apart from its getter.
   */
  @Bindable
  protected FragmentManager mFragmentManager;

  @Bindable
  protected HeaderNoMenuPresenter mPresenter;

  /**
   * This is the binding of an included layout rather than a plain view, so the header's own views
   * and variables are reached through it; toolbarLayout below works the same way.
   */
  @NonNull
  public final ViewMainHeaderBinding headerLayout;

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
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final MyNestedScrollView topLevelNestedScrollView1;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * tracking. The view arguments arrive already resolved from the inflated hierarchy and are
   * stored as given.
   */
  protected ActivityBaseHeaderNoMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinateorLayout,
      ViewMainHeaderBinding headerLayout, View headerimageTopShadow, RelativeLayout lin,
      WrapContentHeightViewPager pager, FrameLayout root, TextView subtitle, TabLayout tablayout,
      TextView title, ToolbarBinding toolbarLayout, MyNestedScrollView topLevelNestedScrollView1) {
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

  public abstract void setPresenter(@Nullable HeaderNoMenuPresenter presenter);

  @Nullable
  public HeaderNoMenuPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBaseHeaderNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated hierarchy is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeaderNoMenuBinding>inflateInternal(inflater, R.layout.activity_base_header_no_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseHeaderNoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeaderNoMenuBinding>inflateInternal(inflater, R.layout.activity_base_header_no_menu, null, false, component);
  }

  @NonNull
  public static ActivityBaseHeaderNoMenuBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_base_header_no_menu hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderNoMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding built for this layout id.
    return (ActivityBaseHeaderNoMenuBinding)bind(component, view, R.layout.activity_base_header_no_menu);
  }
}
