/*
 * Base binding type for the view_map_attribution layout. It exposes the expand indicator ImageView
 * and holds a bindable BaseMapPresenter in mPresenter, which getPresenter returns. Each shorter
 * static inflate or bind overload passes DataBindingUtil.getDefaultComponent() to its longer
 * deprecated counterpart. That counterpart calls inflateInternal or bind with
 * R.layout.view_map_attribution and casts the result to this type. The subclass implements
 * setPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.BaseMapPresenter;

public abstract class ViewMapAttributionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemPrizesAndOpeningHoursExpandIndicator;

  @Bindable
  protected BaseMapPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the indicator comes from
   * the subclass's view lookup.
   */
  protected ViewMapAttributionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemPrizesAndOpeningHoursExpandIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPrizesAndOpeningHoursExpandIndicator = itemPrizesAndOpeningHoursExpandIndicator;
  }

  /**
   * Implementations must store the value in mPresenter for getPresenter to return it.
   */
  public abstract void setPresenter(@Nullable BaseMapPresenter presenter);

  @Nullable
  public BaseMapPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewMapAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and with attachToRoot true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewMapAttributionBinding)inflateInternal(inflater, R.layout.view_map_attribution, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewMapAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return (ViewMapAttributionBinding)inflateInternal(inflater, R.layout.view_map_attribution, null, false, bindingComponent);
  }

  @NonNull
  public static ViewMapAttributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMapAttributionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view_map_attribution view instead of creating a new one.
    return (ViewMapAttributionBinding)bind(bindingComponent, view, R.layout.view_map_attribution);
  }
}
