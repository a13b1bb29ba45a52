/*
 * Holds typed references to the point-of-interest list layout's views plus two bindable inputs, a
 * list presenter and a filters view model, which a concrete subclass receives through its abstract
 * setters. Callers obtain an instance through inflate or bind, all resolved against the
 * fragment_poi_list layout and, unless a component is passed, the default binding component.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;
import com.welletix.ausflug.ui.fragments.poi_list.PoiListFragmentViewModel;

public abstract class FragmentPoiListBinding extends ViewDataBinding {
  /**
   * A constraint guideline used only for positioning other views; it carries no data.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Separate lists for the items and for the filters; this class sets no adapter on either.
   */
  @NonNull
  public final RecyclerView fragmentPoiListRecyclerView;

  @NonNull
  public final RecyclerView recyclerviewFilters;

  @NonNull
  public final TextView textviewListItemsNumber;

  /**
   * The two bindable inputs are independent: each has its own abstract setter and getter, and
   * either stays null until set.
   */
  @Bindable
  protected PoiListFragmentViewModel mPresenter;

  @Bindable
  protected FiltersViewModel mFiltersViewModel;

  /**
   * Stores the views located in the inflated layout; _localFieldCount is the number of observable
   * slots the subclass will register.
   */
  protected FragmentPoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, RecyclerView fragmentPoiListRecyclerView,
      RecyclerView recyclerviewFilters, TextView textviewListItemsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.fragmentPoiListRecyclerView = fragmentPoiListRecyclerView;
    this.recyclerviewFilters = recyclerviewFilters;
    this.textviewListItemsNumber = textviewListItemsNumber;
  }

  public abstract void setPresenter(@Nullable PoiListFragmentViewModel Presenter);

  @Nullable
  public PoiListFragmentViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Like setPresenter, the subclass decides how this model reaches the views; null is accepted.
   */
  public abstract void setFiltersViewModel(@Nullable FiltersViewModel FiltersViewModel);

  @Nullable
  public FiltersViewModel getFiltersViewModel() {
    return mFiltersViewModel;
  }

  /**
   * Inflates under the given parent with the default component; with attachToParent false the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiListBinding>inflateInternal(inflater, R.layout.fragment_poi_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view.
   */
  @NonNull
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPoiListBinding>inflateInternal(inflater, R.layout.fragment_poi_list, null, false, component);
  }

  /**
   * Wraps an already inflated view; the cast requires that it came from fragment_poi_list.
   */
  @NonNull
  public static FragmentPoiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPoiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPoiListBinding)bind(component, view, R.layout.fragment_poi_list);
  }
}
