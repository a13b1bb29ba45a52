/*
 * Declares the view fields of the data update layout, a Lottie animation and a title, plus the
 * static factories that inflate or bind that layout. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which hands
 * R.layout.dialog_data_update to ViewDataBinding. DialogDataUpdateBindingImpl, the concrete
 * subclass, assigns the fields through the protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;

/**
 * Binding for the data update dialog. It only shows a fixed text and has no variable.
 */
public abstract class DialogDataUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView title;

  protected DialogDataUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView,
      TextView title) {
    // _localFieldCount is the number of observable slots the subclass tracks. The Impl passes 0
    // because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.title = title;
  }

  @NonNull
  public static DialogDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: when it is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDataUpdateBinding>inflateInternal(inflater, R.layout.dialog_data_update, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogDataUpdateBinding>inflateInternal(inflater, R.layout.dialog_data_update, null, false, component);
  }

  @NonNull
  public static DialogDataUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDataUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dialog_data_update, and casts the result to this
    // type.
    return (DialogDataUpdateBinding)bind(component, view, R.layout.dialog_data_update);
  }
}
