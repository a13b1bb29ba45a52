/*
 * Declares the title and four button views of the dialog_raring layout, and the static factories
 * that inflate or bind that layout. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which call ViewDataBinding with the layout id. The
 * class holds no bindable field; a concrete subclass passes the views to the protected
 * constructor.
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

/**
 * Views of the rating dialog: its four answer buttons. It has no variable; DialogsHelper wires the
 * buttons.
 */
public abstract class DialogRaringBinding extends ViewDataBinding {
  @NonNull
  public final TextView askLaterButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView neverAskButton;

  @NonNull
  public final TextView rateInStoreButton;

  @NonNull
  public final TextView title;

  protected DialogRaringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView askLaterButton,
      TextView feedbackButton,
      TextView neverAskButton,
      TextView rateInStoreButton,
      TextView title) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.askLaterButton = askLaterButton;
    this.feedbackButton = feedbackButton;
    this.neverAskButton = neverAskButton;
    this.rateInStoreButton = rateInStoreButton;
    this.title = title;
  }

  @NonNull
  public static DialogRaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's meaning: when it is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_raring with the given component and casts the result to this
    // binding type.
    return ViewDataBinding.<DialogRaringBinding>inflateInternal(inflater, R.layout.dialog_raring, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRaringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<DialogRaringBinding>inflateInternal(inflater, R.layout.dialog_raring, null, false, component);
  }

  @NonNull
  public static DialogRaringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRaringBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dialog_raring, and casts the result to this
    // type.
    return (DialogRaringBinding)bind(component, view, R.layout.dialog_raring);
  }
}
