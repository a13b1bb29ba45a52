/*
 * Declares the data binding for the fragment_event_detail_info layout. Each view the code works
 * with is a public final field, filled once by the constructor, and the bindable mPresenter is
 * read through getPresenter but written only by the subclass's setPresenter. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with that one layout id. The
 * forms without a component pass DataBindingUtil.getDefaultComponent() instead. After inflating or
 * binding, a presenter goes in through setPresenter so the subclass can refresh the views from it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.EventDetailInfoPresenter;
import com.welletix.ausflug.ui.views.EventDateItemView;
import com.welletix.ausflug.ui.views.MyNestedScrollView;

public abstract class FragmentEventDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alternativeDatesContainer;

  @NonNull
  public final EventDateItemView eventDate;

  @NonNull
  public final RecyclerView eventDetailsNearbyTours;

  @NonNull
  public final RecyclerView eventImageRecyclerview;

  @NonNull
  public final TextView fragmentEventDetailInfoGeneralDescription;

  @NonNull
  public final TextView fragmentTourDetailInfoGeneralDescriptionMore;

  @NonNull
  public final TextView fragmentTourDetailInfoGeneralTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MyNestedScrollView scrollView;

  @Bindable
  protected EventDetailInfoPresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will watch; the
   * view arguments are already resolved from the inflated layout and are stored as given.
   */
  protected FragmentEventDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alternativeDatesContainer, EventDateItemView eventDate,
      RecyclerView eventDetailsNearbyTours, RecyclerView eventImageRecyclerview,
      TextView fragmentEventDetailInfoGeneralDescription,
      TextView fragmentTourDetailInfoGeneralDescriptionMore,
      TextView fragmentTourDetailInfoGeneralTitle, ImageView imageView3,
      MyNestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeDatesContainer = alternativeDatesContainer;
    this.eventDate = eventDate;
    this.eventDetailsNearbyTours = eventDetailsNearbyTours;
    this.eventImageRecyclerview = eventImageRecyclerview;
    this.fragmentEventDetailInfoGeneralDescription = fragmentEventDetailInfoGeneralDescription;
    this.fragmentTourDetailInfoGeneralDescriptionMore = fragmentTourDetailInfoGeneralDescriptionMore;
    this.fragmentTourDetailInfoGeneralTitle = fragmentTourDetailInfoGeneralTitle;
    this.imageView3 = imageView3;
    this.scrollView = scrollView;
  }

  /**
   * Left to the subclass, which stores the presenter, marks it dirty and requests a rebind; null
   * is accepted.
   */
  public abstract void setPresenter(@Nullable EventDetailInfoPresenter presenter);

  @Nullable
  public EventDetailInfoPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_event_detail_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailInfoBinding>inflateInternal(inflater, R.layout.fragment_event_detail_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentEventDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEventDetailInfoBinding)bind(component, view, R.layout.fragment_event_detail_info);
  }
}
