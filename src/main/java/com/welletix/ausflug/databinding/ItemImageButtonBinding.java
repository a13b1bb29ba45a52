/*
 * Holds the views of the item_image_button layout plus a bindable ImageButtonInfo. The views are a
 * button icon, an arrow icon, title and subtitle texts, and their containers. Static inflate and
 * bind methods create a concrete subclass through ViewDataBinding. That subclass implements
 * setButtonInfo, stores the value in mButtonInfo for getButtonInfo, and writes its image, title
 * and subtitle into the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.model.ImageButtonInfo;

/**
 * LayoutBikeSectionBinding exposes three instances of this type, one per included button.
 */
public abstract class ItemImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageviewArrowIcon;

  @NonNull
  public final ImageView imageviewButtonIcon;

  @NonNull
  public final ConstraintLayout layoutItemDetails;

  @NonNull
  public final LinearLayout layoutItemTextDetails;

  @NonNull
  public final TextView textviewSubTitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Null until setButtonInfo runs; the subclass reads it only at bind time, so a later change
   * inside the object is not picked up until setButtonInfo is called again.
   */
  @Bindable
  protected ImageButtonInfo mButtonInfo;

  /**
   * _localFieldCount declares how many observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected ItemImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageviewArrowIcon, ImageView imageviewButtonIcon,
      ConstraintLayout layoutItemDetails, LinearLayout layoutItemTextDetails,
      TextView textviewSubTitle, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewArrowIcon = imageviewArrowIcon;
    this.imageviewButtonIcon = imageviewButtonIcon;
    this.layoutItemDetails = layoutItemDetails;
    this.layoutItemTextDetails = layoutItemTextDetails;
    this.textviewSubTitle = textviewSubTitle;
    this.textviewTitle = textviewTitle;
  }

  public abstract void setButtonInfo(@Nullable ImageButtonInfo buttonInfo);

  @Nullable
  public ImageButtonInfo getButtonInfo() {
    return mButtonInfo;
  }

  @NonNull
  public static ItemImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass the parent as root to get its layout parameters; attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<ItemImageButtonBinding>inflateInternal(inflater, R.layout.item_image_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent layout parameters.
    return ViewDataBinding.<ItemImageButtonBinding>inflateInternal(inflater, R.layout.item_image_button, null, false, component);
  }

  @NonNull
  public static ItemImageButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of item_image_button that is already inflated; the cast relies on the lookup
    // keyed by that layout id.
    return (ItemImageButtonBinding)bind(component, view, R.layout.item_image_button);
  }
}
