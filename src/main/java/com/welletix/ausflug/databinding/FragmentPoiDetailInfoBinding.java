/*
 * Holds typed references to the views of the point-of-interest detail info layout and to the
 * presenter bound to it, so a screen can reach its header, texts, lists and two embedded audio
 * guide sections without looking views up. Instances come from the static inflate or bind methods,
 * which all resolve against the fragment_poi_detail_info layout and use the default binding
 * component unless one is passed. The concrete subclass must implement setPresenter and so decides
 * how the presenter's values reach these views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel;
import com.welletix.ausflug.ui.views.MyNestedScrollView;

/**
 * Every view field is final and assigned once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class FragmentPoiDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView fragmentPoiDetailInfoGeneralDescription;

  @NonNull
  public final TextView fragmentTourDetailInfoAttractionsTitle;

  @NonNull
  public final TextView fragmentTourDetailInfoGeneralDescriptionMore;

  @NonNull
  public final TextView fragmentTourDetailInfoGeneralTitle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout headerButtons;

  @NonNull
  public final View headerShadow;

  @NonNull
  public final View headerShadowBottom;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView5;

  /**
   * Two distinct nested bindings of the same audio guide layout type, one per placement, each with
   * its own set of views.
   */
  @NonNull
  public final PartAudioGuideBinding poiDetailInfoAudioGuideDefault;

  @NonNull
  public final PartAudioGuideBinding poiDetailInfoAudioGuideTop;

  /**
   * Four separate lists; this class only holds the references and sets no adapter or layout
   * manager on any of them.
   */
  @NonNull
  public final RecyclerView poiDetailsNearbytours;

  @NonNull
  public final RecyclerView poiDetailsOpeningHours;

  @NonNull
  public final RecyclerView poiDetailsPrices;

  @NonNull
  public final RecyclerView poiImageRecyclerview;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final TextView subtitleTxt;

  @NonNull
  public final TextView titleTxt;

  /**
   * Written by the subclass's setPresenter; getPresenter just reads it back and returns null until
   * a presenter has been set.
   */
  @Bindable
  protected PoiDetailInfoViewModel mPresenter;

  /**
   * Stores each view the caller already located in the inflated layout, unchanged;
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentPoiDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView fragmentPoiDetailInfoGeneralDescription,
      TextView fragmentTourDetailInfoAttractionsTitle,
      TextView fragmentTourDetailInfoGeneralDescriptionMore,
      TextView fragmentTourDetailInfoGeneralTitle, ConstraintLayout header,
      LinearLayout headerButtons, View headerShadow, View headerShadowBottom, ImageView imageView3,
      ImageView imageView5, PartAudioGuideBinding poiDetailInfoAudioGuideDefault,
      PartAudioGuideBinding poiDetailInfoAudioGuideTop, RecyclerView poiDetailsNearbytours,
      RecyclerView poiDetailsOpeningHours, RecyclerView poiDetailsPrices,
      RecyclerView poiImageRecyclerview, MyNestedScrollView scrollView, TextView subtitleTxt,
      TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.fragmentPoiDetailInfoGeneralDescription = fragmentPoiDetailInfoGeneralDescription;
    this.fragmentTourDetailInfoAttractionsTitle = fragmentTourDetailInfoAttractionsTitle;
    this.fragmentTourDetailInfoGeneralDescriptionMore = fragmentTourDetailInfoGeneralDescriptionMore;
    this.fragmentTourDetailInfoGeneralTitle = fragmentTourDetailInfoGeneralTitle;
    this.header = header;
    this.headerButtons = headerButtons;
    this.headerShadow = headerShadow;
    this.headerShadowBottom = headerShadowBottom;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.poiDetailInfoAudioGuideDefault = poiDetailInfoAudioGuideDefault;
    this.poiDetailInfoAudioGuideTop = poiDetailInfoAudioGuideTop;
    this.poiDetailsNearbytours = poiDetailsNearbytours;
    this.poiDetailsOpeningHours = poiDetailsOpeningHours;
    this.poiDetailsPrices = poiDetailsPrices;
    this.poiImageRecyclerview = poiImageRecyclerview;
    this.scrollView = scrollView;
    this.subtitleTxt = subtitleTxt;
    this.titleTxt = titleTxt;
  }

  /**
   * Abstract so the subclass can register the presenter for change tracking and schedule a rebind;
   * null is accepted.
   */
  public abstract void setPresenter(@Nullable PoiDetailInfoViewModel Presenter);

  @Nullable
  public PoiDetailInfoViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates the layout under the given parent with the default binding component; with
   * attachToParent false the parent only supplies layout parameters and the caller adds the root
   * itself.
   */
  @NonNull
  public static FragmentPoiDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that lets the caller choose the binding component; the parent-aware inflate variants
   * end up here.
   */
  @Deprecated
  @NonNull
  public static FragmentPoiDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_poi_detail_info, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has default layout parameters
   * and must be added to a hierarchy by the caller.
   */
  @NonNull
  public static FragmentPoiDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_poi_detail_info, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_poi_detail_info; the cast only succeeds
   * when the view came from that layout.
   */
  @NonNull
  public static FragmentPoiDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiDetailInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPoiDetailInfoBinding)bind(component, view, R.layout.fragment_poi_detail_info);
  }
}
