/*
 * Abstract data-binding class for the activity_base_header layout. It holds typed final references
 * to the layout's views and to the binding of its included toolbar, together with the bindable
 * HeaderPresenter variable. The static inflate and bind methods create instances for this layout
 * through ViewDataBinding, using the default binding component unless one is passed in.
 * ActivityBaseHeaderBindingImpl supplies setPresenter and the code that writes presenter state
 * into these views.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.HeaderPresenter;
import com.welletix.ausflug.ui.views.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBaseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView activityAnimationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final TabLayout tablayout;

  /**
   * A nested binding for the included toolbar layout, not a view, so the presenter reaches the
   * toolbar through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Set only by the subclass's setPresenter; it is null until a presenter is given.
   */
  @Bindable
  protected HeaderPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the binding can watch; the subclass passes
   * 4.
   */
  protected ActivityBaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView activityAnimationView, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      TextView headerSubtitle, TextView headerTitle, ImageView image, CustomViewPager pager,
      TabLayout tablayout, ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAnimationView = activityAnimationView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.image = image;
    this.pager = pager;
    this.tablayout = tablayout;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations must store the presenter, mark the binding dirty and request a rebind so that
   * the views pick up its state.
   */
  public abstract void setPresenter(@Nullable HeaderPresenter presenter);

  @Nullable
  public HeaderPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Works like LayoutInflater.inflate: root supplies the layout parameters, and the new views are
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeaderBinding>inflateInternal(inflater, R.layout.activity_base_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new root view is not attached anywhere and has no parent
   * layout parameters.
   */
  @NonNull
  public static ActivityBaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseHeaderBinding>inflateInternal(inflater, R.layout.activity_base_header, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_base_header; it binds that view and does
   * not inflate a new one.
   */
  public static ActivityBaseHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseHeaderBinding)bind(component, view, R.layout.activity_base_header);
  }
}
