/*
 * Gives typed access to the views of the list_item_tour layout and to the TourItem bound to it.
 * The static inflate methods build the view tree from that layout through
 * ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. Either way a
 * concrete subclass resolves the views and hands them to the protected constructor, which stores
 * them in the final fields. Callers then pass a TourItem to setItem, which the subclass implements
 * to keep mItem and refresh the views, and read it back with getItem.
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
import com.welletix.ausflug.presenter.model.TourItem;
import com.welletix.ausflug.redesign.main.ui.GalleryCarouselView;

public abstract class ListItemTourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activeBadge;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final ImageView highlightBadge;

  @NonNull
  public final ImageView listItemTourCancel;

  @NonNull
  public final TextView listItemTourDistanceText;

  @NonNull
  public final TextView listItemTourDurationText;

  @NonNull
  public final ImageView listItemTourFavoriteIcon;

  @NonNull
  public final GalleryCarouselView listItemTourGallery;

  @NonNull
  public final TextView listItemTourLocationText;

  @NonNull
  public final TextView listItemTourTimeStamp;

  @NonNull
  public final TextView listItemTourTitleText;

  @NonNull
  public final ImageView listItemTourTypeIcon;

  @NonNull
  public final ImageView listItemTourWheatherIcon;

  @NonNull
  public final ImageView newBadge;

  @NonNull
  public final LinearLayout tourInfoBox;

  /**
   * Starts null, which is why getItem is nullable: nothing is bound until setItem runs.
   */
  @Bindable
  protected TourItem mItem;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass below
   * passes 5. Each view argument is stored once in a final field, so views cannot be swapped after
   * construction.
   */
  protected ListItemTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activeBadge, Guideline centerHorizontalGuideline, View gradientBottom,
      View gradientTop, ImageView highlightBadge, ImageView listItemTourCancel,
      TextView listItemTourDistanceText, TextView listItemTourDurationText,
      ImageView listItemTourFavoriteIcon, GalleryCarouselView listItemTourGallery,
      TextView listItemTourLocationText, TextView listItemTourTimeStamp,
      TextView listItemTourTitleText, ImageView listItemTourTypeIcon,
      ImageView listItemTourWheatherIcon, ImageView newBadge, LinearLayout tourInfoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBadge = activeBadge;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.highlightBadge = highlightBadge;
    this.listItemTourCancel = listItemTourCancel;
    this.listItemTourDistanceText = listItemTourDistanceText;
    this.listItemTourDurationText = listItemTourDurationText;
    this.listItemTourFavoriteIcon = listItemTourFavoriteIcon;
    this.listItemTourGallery = listItemTourGallery;
    this.listItemTourLocationText = listItemTourLocationText;
    this.listItemTourTimeStamp = listItemTourTimeStamp;
    this.listItemTourTitleText = listItemTourTitleText;
    this.listItemTourTypeIcon = listItemTourTypeIcon;
    this.listItemTourWheatherIcon = listItemTourWheatherIcon;
    this.newBadge = newBadge;
    this.tourInfoBox = tourInfoBox;
  }

  /**
   * Abstract so the implementation can register the item for change notifications and request a
   * rebind; null is accepted.
   */
  public abstract void setItem(@Nullable TourItem item);

  @Nullable
  public TourItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_tour with the given component; the returned object is the
    // concrete subclass chosen for that layout.
    return ViewDataBinding.<ListItemTourBinding>inflateInternal(inflater, R.layout.list_item_tour, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTourBinding>inflateInternal(inflater, R.layout.list_item_tour, null, false, component);
  }

  @NonNull
  public static ListItemTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast relies on the view having
    // been inflated from list_item_tour.
    return (ListItemTourBinding)bind(component, view, R.layout.list_item_tour);
  }
}
