/*
 * Connects the layout R.layout.view_center_tourlist_fab to a BaseMapPresenter and hands out the
 * layout's ImageButton as centerTourlistFab. The inflate and bind overloads all delegate, directly
 * or through a sibling overload, to ViewDataBinding.inflateInternal or the base bind with this
 * layout id. The non-deprecated overloads use DataBindingUtil.getDefaultComponent(). The presenter
 * is written by a subclass's setPresenter and only read back here through getPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.BaseMapPresenter;

public abstract class ViewCenterTourlistFabBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton centerTourlistFab;

  /**
   * Null until setPresenter runs in the concrete subclass, so getPresenter must be treated as
   * nullable.
   */
  @Bindable
  protected BaseMapPresenter mPresenter;

  /**
   * The button is found by the caller before construction, so the field is final and never
   * reassigned.
   */
  protected ViewCenterTourlistFabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton centerTourlistFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTourlistFab = centerTourlistFab;
  }

  public abstract void setPresenter(@Nullable BaseMapPresenter presenter);

  @Nullable
  public BaseMapPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot decides whether the inflated view becomes a child of root, and a null root skips
   * its layout parameters.
   */
  @NonNull
  public static ViewCenterTourlistFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewCenterTourlistFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCenterTourlistFabBinding>inflateInternal(inflater, R.layout.view_center_tourlist_fab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCenterTourlistFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewCenterTourlistFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view whose root layout attributes are
    // dropped.
    return ViewDataBinding.<ViewCenterTourlistFabBinding>inflateInternal(inflater, R.layout.view_center_tourlist_fab, null, false, component);
  }

  @NonNull
  public static ViewCenterTourlistFabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewCenterTourlistFabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one, and the cast requires that view to
    // come from view_center_tourlist_fab.
    return (ViewCenterTourlistFabBinding)bind(component, view, R.layout.view_center_tourlist_fab);
  }
}
