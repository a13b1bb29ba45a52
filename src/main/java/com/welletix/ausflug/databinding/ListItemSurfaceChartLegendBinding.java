/*
 * Declares the typed binding for a surface chart legend row. It keeps the row's icon and two text
 * views as public fields, holds the bound SurfaceChartLegendItem, and provides static inflate and
 * bind entry points for R.layout.list_item_surface_chart_legend. A subclass passes the views in
 * through the constructor and implements setItem.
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
import com.welletix.ausflug.redesign.main.ui.elevationProfile.SurfaceChartLegendItem;

public abstract class ListItemSurfaceChartLegendBinding extends ViewDataBinding {
  /**
   * Icon tinted from the item's color; the two text views below show the distance and the type
   * name.
   */
  @NonNull
  public final ImageView imageviewType;

  @NonNull
  public final TextView textviewDistance;

  @NonNull
  public final TextView textviewType;

  /**
   * Bound legend item, null until setItem stores one; getItem returns it unchanged.
   */
  @Bindable
  protected SurfaceChartLegendItem mItem;

  /**
   * The views arrive already located by the subclass and are stored once; they never change for
   * this binding.
   */
  protected ListItemSurfaceChartLegendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageviewType, TextView textviewDistance,
      TextView textviewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageviewType = imageviewType;
    this.textviewDistance = textviewDistance;
    this.textviewType = textviewType;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable SurfaceChartLegendItem Item);

  @Nullable
  public SurfaceChartLegendItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ListItemSurfaceChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant, and both use inflateInternal
   * with this row's layout.
   */
  @NonNull
  @Deprecated
  public static ListItemSurfaceChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSurfaceChartLegendBinding>inflateInternal(inflater, R.layout.list_item_surface_chart_legend, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSurfaceChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSurfaceChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSurfaceChartLegendBinding>inflateInternal(inflater, R.layout.list_item_surface_chart_legend, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ListItemSurfaceChartLegendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSurfaceChartLegendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemSurfaceChartLegendBinding)bind(component, view, R.layout.list_item_surface_chart_legend);
  }
}
