/*
 * Abstract binding for the toolbar layout: it holds final references to the layout's nine views,
 * filled once by the constructor, and the presenter those views read. Every static inflate and
 * bind factory goes through ViewDataBinding with R.layout.toolbar, so the caller gets the concrete
 * generated subclass back typed as ToolbarBinding. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.AToolbarButtonPresenter;

/**
 * Views of toolbar plus the presenter they read. setPresenter is left to the subclass,
 * which also schedules the rebind.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so for the binding's whole life
   * it refers to the same view instance from the inflated layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarButtonContainer;

  @NonNull
  public final ImageView toolbarLeftButton;

  @NonNull
  public final ImageView toolbarLeftButtonActive;

  @NonNull
  public final LottieAnimationView toolbarRightButton;

  @NonNull
  public final ImageView toolbarRightButtonActive;

  @NonNull
  public final SearchView toolbarSearchView;

  @NonNull
  public final TextView toolbarTextButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only the subclass's setPresenter writes this, and getPresenter returns it unchanged, so it
   * stays null until a presenter has been set.
   */
  @Bindable
  protected AToolbarButtonPresenter mPresenter;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayout toolbarButtonContainer, ImageView toolbarLeftButton,
      ImageView toolbarLeftButtonActive, LottieAnimationView toolbarRightButton,
      ImageView toolbarRightButtonActive, SearchView toolbarSearchView, TextView toolbarTextButton,
      TextView toolbarTitle) {
    // The base class must receive the component, root and count of observed fields before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarButtonContainer = toolbarButtonContainer;
    this.toolbarLeftButton = toolbarLeftButton;
    this.toolbarLeftButtonActive = toolbarLeftButtonActive;
    this.toolbarRightButton = toolbarRightButton;
    this.toolbarRightButtonActive = toolbarRightButtonActive;
    this.toolbarSearchView = toolbarSearchView;
    this.toolbarTextButton = toolbarTextButton;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setPresenter(@Nullable AToolbarButtonPresenter presenter);

  @Nullable
  public AToolbarButtonPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; a non-null parent also
    // supplies the layout params generated for the root.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, parent, attachToParent, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and not attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root's layout params from the XML are not
    // applied; whoever adds the view to a container has to set them.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View view) {
    // Uses the default component; the view passed in must already be the inflated toolbar root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of toolbar, because the layout id passed here selects this
    // binding type.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
