/*
 * Declares the typed face of the my-tour list row binding: final references to fourteen views from
 * the row layout, a @Bindable MyTourItem slot, and an abstract setItem that the concrete binding
 * implements. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_my_tour. The public overloads supply DataBindingUtil's default component, and
 * the deprecated ones take the component explicitly. Callers inflate or bind a row, call setItem,
 * and reach the views directly through the fields.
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
import com.welletix.ausflug.presenter.model.MyTourItem;

public abstract class ListItemMyTourBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final ImageView highlightBadge;

  @NonNull
  public final ImageView listItemTourBackgroundImage;

  @NonNull
  public final TextView listItemTourDistanceText;

  @NonNull
  public final TextView listItemTourDurationText;

  @NonNull
  public final ImageView listItemTourFavoriteIcon;

  @NonNull
  public final TextView listItemTourLocationText;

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

  @Bindable
  protected MyTourItem mItem;

  /**
   * Each view argument is stored unchanged in its field. _localFieldCount sizes the observable
   * registration slots kept by ViewDataBinding.
   */
  protected ListItemMyTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerHorizontalGuideline, View gradientBottom, View gradientTop,
      ImageView highlightBadge, ImageView listItemTourBackgroundImage,
      TextView listItemTourDistanceText, TextView listItemTourDurationText,
      ImageView listItemTourFavoriteIcon, TextView listItemTourLocationText,
      TextView listItemTourTitleText, ImageView listItemTourTypeIcon,
      ImageView listItemTourWheatherIcon, ImageView newBadge, LinearLayout tourInfoBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.highlightBadge = highlightBadge;
    this.listItemTourBackgroundImage = listItemTourBackgroundImage;
    this.listItemTourDistanceText = listItemTourDistanceText;
    this.listItemTourDurationText = listItemTourDurationText;
    this.listItemTourFavoriteIcon = listItemTourFavoriteIcon;
    this.listItemTourLocationText = listItemTourLocationText;
    this.listItemTourTitleText = listItemTourTitleText;
    this.listItemTourTypeIcon = listItemTourTypeIcon;
    this.listItemTourWheatherIcon = listItemTourWheatherIcon;
    this.newBadge = newBadge;
    this.tourInfoBox = tourInfoBox;
  }

  /**
   * Implementations store the item, mark it dirty and schedule a rebind. Null is accepted, and the
   * row's values are then bound as nulls or defaults.
   */
  public abstract void setItem(@Nullable MyTourItem item);

  @Nullable
  public MyTourItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated row is added to root. With false, root only supplies
   * layout parameters, which is the usual choice for list rows that the list attaches itself.
   */
  @NonNull
  public static ListItemMyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMyTourBinding>inflateInternal(inflater, R.layout.list_item_my_tour, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the row is inflated without parent layout parameters.
   */
  @NonNull
  public static ListItemMyTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMyTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemMyTourBinding>inflateInternal(inflater, R.layout.list_item_my_tour, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from list_item_my_tour, because the
   * result of bind is cast to this type.
   */
  public static ListItemMyTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMyTourBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMyTourBinding)bind(component, view, R.layout.list_item_my_tour);
  }
}
