/*
 * Base type for the activity_privacy_detail layout. It exposes the app bar, web view and toolbar
 * as fields and holds the bindable presenter, which its concrete subclass observes. Each static
 * inflate and bind overload leads to ViewDataBinding with that layout id. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.PrivacyDetailPresenter;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityPrivacyDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final WebView privacyDetailWebview;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PrivacyDetailPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the view arguments come
   * from the subclass's bindings array.
   */
  protected ActivityPrivacyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, WebView privacyDetailWebview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.privacyDetailWebview = privacyDetailWebview;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store the presenter and schedule a rebind; getPresenter only returns the stored
   * field.
   */
  public abstract void setPresenter(@Nullable PrivacyDetailPresenter presenter);

  @Nullable
  public PrivacyDetailPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyDetailBinding>inflateInternal(inflater, R.layout.activity_privacy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityPrivacyDetailBinding>inflateInternal(inflater, R.layout.activity_privacy_detail, null, false, component);
  }

  @NonNull
  public static ActivityPrivacyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyDetailBinding)bind(component, view, R.layout.activity_privacy_detail);
  }
}
