/*
 * Binding for the fragment_poi_list_search layout. It holds the layout's recycler view and the
 * nested binding of the included error-and-loading view as public final fields, plus a bindable
 * presenter that subclasses fill in through setPresenter. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads attach to a view
 * already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones.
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
import com.welletix.ausflug.presenter.SearchPOIsPresenter;

public abstract class FragmentPoiListSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentPoiListRecyclerView;

  /**
   * Nested binding for the included error-and-loading layout; the subclass forwards the presenter,
   * invalidation and lifecycle owner to it.
   */
  @NonNull
  public final ViewErrorAndLoadingBinding include;

  /**
   * Read by getPresenter and written only by the subclass's setPresenter, which also schedules a
   * rebind.
   */
  @Bindable
  protected SearchPOIsPresenter mPresenter;

  protected FragmentPoiListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentPoiListRecyclerView, ViewErrorAndLoadingBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPoiListRecyclerView = fragmentPoiListRecyclerView;
    this.include = include;
  }

  public abstract void setPresenter(@Nullable SearchPOIsPresenter presenter);

  @Nullable
  public SearchPOIsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentPoiListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoiListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiListSearchBinding>inflateInternal(inflater, R.layout.fragment_poi_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPoiListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoiListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentPoiListSearchBinding>inflateInternal(inflater, R.layout.fragment_poi_list_search, null, false, component);
  }

  public static FragmentPoiListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPoiListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPoiListSearchBinding)bind(component, view, R.layout.fragment_poi_list_search);
  }
}
