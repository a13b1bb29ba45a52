/*
 * Binding for one event row of list_item_event. It exposes the row's calendar button, centre
 * guideline, top and bottom gradient views, the dates, location and title texts and the background
 * image as public final fields. It also holds the bindable EventItem that subclasses set through
 * setItem. The static inflate and bind overloads create or attach the binding for this layout, and
 * the shorter forms pass DataBindingUtil's default component to the deprecated ones.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.EventItem;

public abstract class ListItemEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarBtn;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final View gradientBottom;

  @NonNull
  public final View gradientTop;

  @NonNull
  public final TextView listItemEventDatesText;

  @NonNull
  public final TextView listItemEventLocationText;

  @NonNull
  public final TextView listItemEventTitleText;

  @NonNull
  public final ImageView listItemPoiBackgroundImage;

  /**
   * Item shown by the row; getItem returns it as last set, and it may be null.
   */
  @Bindable
  protected EventItem mItem;

  protected ListItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarBtn, Guideline centerHorizontalGuideline, View gradientBottom,
      View gradientTop, TextView listItemEventDatesText, TextView listItemEventLocationText,
      TextView listItemEventTitleText, ImageView listItemPoiBackgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarBtn = calendarBtn;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.gradientBottom = gradientBottom;
    this.gradientTop = gradientTop;
    this.listItemEventDatesText = listItemEventDatesText;
    this.listItemEventLocationText = listItemEventLocationText;
    this.listItemEventTitleText = listItemEventTitleText;
    this.listItemPoiBackgroundImage = listItemPoiBackgroundImage;
  }

  /**
   * Implementations store the item, observe it and request a rebind.
   */
  public abstract void setItem(@Nullable EventItem item);

  @Nullable
  public EventItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; when it is false, root only
    // serves as the parent for layout parameters.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row stays detached until a caller adds it to a container.
    return ViewDataBinding.<ListItemEventBinding>inflateInternal(inflater, R.layout.list_item_event, null, false, component);
  }

  public static ListItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from list_item_event, since ViewDataBinding.bind
    // returns the general type.
    return (ListItemEventBinding)bind(component, view, R.layout.list_item_event);
  }
}
