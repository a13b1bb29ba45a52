/*
 * Holds typed references to the views of the list_item_poi layout and the PoiListItem they show,
 * so callers reach each view through a field instead of a lookup. A binding is created with one of
 * the inflate overloads, or attached to an already inflated view with bind. Each overload ends in
 * the data binding library, which returns the concrete subclass for this layout. After that,
 * setItem supplies the data and the subclass pushes it into the views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.redesign.main.ui.GalleryCarouselView;
import com.google.android.material.card.MaterialCardView;

public abstract class ListItemPoiBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final ImageView listItemPoiFavoriteIcon;

  @NonNull
  public final GalleryCarouselView listItemPoiGallery;

  @NonNull
  public final TextView listItemPoiTitleText;

  @NonNull
  public final ImageView listItemPoiWeatherIcon;

  @NonNull
  public final TextView listItemTourDistanceText;

  @NonNull
  public final TextView listItemTourLocationText;

  @NonNull
  public final LinearLayout tourInfoBox;

  /**
   * The item currently shown. It stays null until setItem is called, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected PoiListItem mItem;

  /**
   * Receives each view already located by the subclass. The int is the number of observable fields
   * the subclass listens to.
   */
  protected ListItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, Guideline centerHorizontalGuideline, View gradientBottom,
      View gradientTop, ImageView listItemPoiFavoriteIcon, GalleryCarouselView listItemPoiGallery,
      TextView listItemPoiTitleText, ImageView listItemPoiWeatherIcon,
      TextView listItemTourDistanceText, TextView listItemTourLocationText,
      LinearLayout tourInfoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.listItemPoiFavoriteIcon = listItemPoiFavoriteIcon;
    this.listItemPoiGallery = listItemPoiGallery;
    this.listItemPoiTitleText = listItemPoiTitleText;
    this.listItemPoiWeatherIcon = listItemPoiWeatherIcon;
    this.listItemTourDistanceText = listItemTourDistanceText;
    this.listItemTourLocationText = listItemTourLocationText;
    this.tourInfoBox = tourInfoBox;
  }

  /**
   * The subclass stores the item and schedules a rebind of the views.
   */
  public abstract void setItem(@Nullable PoiListItem item);

  @Nullable
  public PoiListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false the parent only
    // supplies layout parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_poi and returns its binding. The type argument assumes that
    // layout belongs to this class.
    return ViewDataBinding.<ListItemPoiBinding>inflateInternal(inflater, R.layout.list_item_poi, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no layout parameters until it is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPoiBinding>inflateInternal(inflater, R.layout.list_item_poi, null, false, component);
  }

  @NonNull
  public static ListItemPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // Only meant for a view inflated from list_item_poi. The layout id lets the library pick the
    // matching subclass for the view.
    return (ListItemPoiBinding)bind(component, view, R.layout.list_item_poi);
  }
}
