/*
 * Exposes the activateTourBtn, messageTxt and title TextViews of R.layout.view_activate_tour.
 * Callers obtain it by inflating that layout or by binding an existing view. The non-deprecated
 * methods pass DataBindingUtil's default component to the deprecated ones, which inflate or bind
 * through ViewDataBinding.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public abstract class ViewActivateTourBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateTourBtn;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextView title;

  /**
   * Stores the three views that the subclass mapped and passes the observation slot count on to
   * ViewDataBinding.
   */
  protected ViewActivateTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activateTourBtn, TextView messageTxt, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTourBtn = activateTourBtn;
    this.messageTxt = messageTxt;
    this.title = title;
  }

  @NonNull
  public static ViewActivateTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivateTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewActivateTourBinding>inflateInternal(inflater, R.layout.view_activate_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivateTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivateTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ViewActivateTourBinding>inflateInternal(inflater, R.layout.view_activate_tour, null, false, component);
  }

  public static ViewActivateTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActivateTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding made for view, and the cast narrows the result to this
    // type.
    return (ViewActivateTourBinding)bind(component, view, R.layout.view_activate_tour);
  }
}
