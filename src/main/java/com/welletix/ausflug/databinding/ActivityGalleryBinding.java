/*
 * Declares the typed fields and presenter variable for the activity_gallery layout: a custom view
 * pager and a RecyclerView used as the gallery indicator. The inflate and bind overloads without a
 * component use DataBindingUtil's default component and forward to ViewDataBinding with the
 * activity_gallery layout id. A concrete subclass implements setPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.activities.gallery.GalleryViewModel;
import com.welletix.ausflug.ui.views.CustomViewPager;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewPager activityGalleryViewPager;

  @NonNull
  public final RecyclerView galleryIndicator;

  /**
   * The bindable gallery view model. It is written only by the subclass's setPresenter and may be
   * null.
   */
  @Bindable
  protected GalleryViewModel mPresenter;

  /**
   * The pager and indicator are resolved by the subclass and stored as final fields.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewPager activityGalleryViewPager, RecyclerView galleryIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityGalleryViewPager = activityGalleryViewPager;
    this.galleryIndicator = galleryIndicator;
  }

  public abstract void setPresenter(@Nullable GalleryViewModel presenter);

  @Nullable
  public GalleryViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates activity_gallery into the optional parent and returns its binding, attaching it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  /**
   * Binds an already inflated view. It must be the root of an activity_gallery layout, because the
   * result is cast to this type.
   */
  public static ActivityGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
