/*
 * Base binding for view_bottom_sheet. It exposes the ImageView frameLayout and the TextView
 * textView12 as final fields and holds a BottomSheetView variable. Every inflate and bind overload
 * targets that one layout, and the non-deprecated ones fill in DataBindingUtil's default component
 * before delegating. The concrete subclass stores the variable through setView.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.ui.views.BottomSheetView;

public abstract class ViewBottomSheetBinding extends ViewDataBinding {
  /**
   * Declared here so getView can read it. Only the subclass's setView writes it.
   */
  @Bindable
  protected BottomSheetView mView;

  @NonNull
  public final ImageView frameLayout;

  @NonNull
  public final TextView textView12;

  /**
   * The subclass passes in views it has already located in its binding array, and these fields are
   * never reassigned.
   */
  protected ViewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView frameLayout, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.textView12 = textView12;
  }

  /**
   * Implementations must assign mView and request a rebind for the sheet's model to reach the
   * views.
   */
  public abstract void setView(@Nullable BottomSheetView View);

  @Nullable
  public BottomSheetView getView() {
    return mView;
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged to inflateInternal along with the layout id.
    return (ViewBottomSheetBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_bottom_sheet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the result is not attached and gets no parent layout params.
    return (ViewBottomSheetBinding)inflateInternal(inflater, com.welletix.ausflug.R.layout.view_bottom_sheet, null, false, bindingComponent);
  }

  public static ViewBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must come from view_bottom_sheet for the cast to this type to hold.
    return (ViewBottomSheetBinding)bind(bindingComponent, view, com.welletix.ausflug.R.layout.view_bottom_sheet);
  }
}
