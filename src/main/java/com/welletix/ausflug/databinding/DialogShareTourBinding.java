/*
 * Abstract binding for the dialog_share_tour layout, holding the four text views its subclass
 * finds. Every inflate and bind overload ends in the base class's inflateInternal or bind with
 * this layout id. The overloads without a component use DataBindingUtil's default component, while
 * the deprecated ones take a component explicitly.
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
 * Views of the share dialog: share as link, share as file and cancel. It has no variable;
 * DialogsHelper wires the buttons.
 */
public abstract class DialogShareTourBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonFile;

  @NonNull
  public final TextView buttonTour;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already cast, in the order of the subclass's id map.
   */
  protected DialogShareTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonCancel,
      TextView buttonFile,
      TextView buttonTour,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonFile = buttonFile;
    this.buttonTour = buttonTour;
    this.title = title;
  }

  @NonNull
  public static DialogShareTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareTourBinding>inflateInternal(inflater, R.layout.dialog_share_tour, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DialogShareTourBinding>inflateInternal(inflater, R.layout.dialog_share_tour, null, false, component);
  }

  @NonNull
  public static DialogShareTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_share_tour, whose binding class is this
    // type.
    return (DialogShareTourBinding)bind(component, view, R.layout.dialog_share_tour);
  }
}
