/*
 * Declares the typed binding for the map POI image row layout. It exposes the row's image view and
 * frame, and holds the bound PoiListItem in mItem. Every static inflate and bind entry point ends
 * in ViewDataBinding with the list_item_map_poi_image layout id. The concrete subclass supplies
 * setItem, which stores the item and schedules a rebind; getItem only reads the field back.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PoiListItem;

public abstract class ListItemMapPoiImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout poiImageFrame;

  /**
   * Stays null until setItem runs, and getItem returns it as is, so callers of getItem must handle
   * null.
   */
  @Bindable
  protected PoiListItem mItem;

  protected ListItemMapPoiImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, RelativeLayout poiImageFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.poiImageFrame = poiImageFrame;
  }

  public abstract void setItem(@Nullable PoiListItem item);

  @Nullable
  public PoiListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemMapPoiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, so every non-deprecated three-argument inflate call
    // ends up in the same inflateInternal path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMapPoiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. A null root means no parent
    // supplies layout params to the row's root view.
    return ViewDataBinding.<ListItemMapPoiImageBinding>inflateInternal(inflater, R.layout.list_item_map_poi_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMapPoiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMapPoiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned row is detached and the
    // caller has to add its root view to a view tree.
    return ViewDataBinding.<ListItemMapPoiImageBinding>inflateInternal(inflater, R.layout.list_item_map_poi_image, null, false, component);
  }

  @NonNull
  public static ListItemMapPoiImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMapPoiImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a list_item_map_poi_image layout, because the cast assumes
    // the binding created for that layout id is of this type.
    return (ListItemMapPoiImageBinding) bind(component, view, R.layout.list_item_map_poi_image);
  }
}
