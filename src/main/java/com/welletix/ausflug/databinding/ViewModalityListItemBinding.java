/*
 * Declares the view references and two bindable properties, a length string and a Modality, for
 * the view_modality_list_item layout. Callers supply data through setLength and setModality. The
 * subclass implements these to record dirty bits and schedule a rebind, and the getters read back
 * the protected fields those setters write. The static inflate and bind overloads pass
 * R.layout.view_modality_list_item to the library and return a ViewModalityListItemBindingImpl.
 * When no component is given, they fill in DataBindingUtil.getDefaultComponent().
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.networking.models.pixelpoint.Modality;

public abstract class ViewModalityListItemBinding extends ViewDataBinding {
  /**
   * A plain View that the subclass passes to ColorResBinding.setBackgroundRes with the modality's
   * segment colour resource.
   */
  @NonNull
  public final View modalityColors;

  @NonNull
  public final ImageView modalityIcon;

  @NonNull
  public final TextView modalityName;

  @NonNull
  public final TextView trackLength;

  /**
   * Written only by the subclass setters, and null until the matching setter runs.
   */
  @Bindable
  protected String mLength;

  @Bindable
  protected Modality mModality;

  protected ViewModalityListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View modalityColors, ImageView modalityIcon, TextView modalityName, TextView trackLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalityColors = modalityColors;
    this.modalityIcon = modalityIcon;
    this.modalityName = modalityName;
    this.trackLength = trackLength;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so trackLength changes on
   * the next binding pass rather than inside this call.
   */
  public abstract void setLength(@Nullable String length);

  @Nullable
  public String getLength() {
    return mLength;
  }

  /**
   * Behaves like setLength, but for the Modality that drives the colour strip, icon and name
   * views.
   */
  public abstract void setModality(@Nullable Modality modality);

  /**
   * Returns null before setModality has been called.
   */
  public Modality getModality() {
    return mModality;
  }

  /**
   * attachToRoot true adds the layout to root. False uses root, which may be null, only for layout
   * parameters.
   */
  @NonNull
  public static ViewModalityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModalityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewModalityListItemBinding>inflateInternal(inflater, R.layout.view_modality_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller places the root view.
   */
  @NonNull
  public static ViewModalityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModalityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewModalityListItemBinding>inflateInternal(inflater, R.layout.view_modality_list_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the library result is cast to this type.
   */
  public static ViewModalityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModalityListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewModalityListItemBinding)bind(component, view, R.layout.view_modality_list_item);
  }
}
