/*
 * Declares the binding type for the fragment_filter_poi layout. It holds an ellipsizing text view,
 * a reset text view, two RecyclerViews and a bindable PoiFilterPresenter. setPresenter is left to
 * the concrete class. The static inflate and bind overloads use DataBindingUtil's default
 * component when none is given, and pass this layout's id to the library.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.PoiFilterPresenter;

public abstract class FragmentFilterPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextView ellipsizingTextView2;

  @NonNull
  public final RecyclerView filterLand;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final RecyclerView filterTagsRv;

  /**
   * Read back by getPresenter and written by the subclass's setPresenter.
   */
  @Bindable
  protected PoiFilterPresenter mPresenter;

  protected FragmentFilterPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ellipsizingTextView2, RecyclerView filterLand, TextView filterReset,
      RecyclerView filterTagsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipsizingTextView2 = ellipsizingTextView2;
    this.filterLand = filterLand;
    this.filterReset = filterReset;
    this.filterTagsRv = filterTagsRv;
  }

  public abstract void setPresenter(@Nullable PoiFilterPresenter Presenter);

  @Nullable
  public PoiFilterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFilterPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag pass through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterPoiBinding>inflateInternal(inflater, R.layout.fragment_filter_poi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, so the caller adds the root view to a parent.
    return ViewDataBinding.<FragmentFilterPoiBinding>inflateInternal(inflater, R.layout.fragment_filter_poi, null, false, component);
  }

  public static FragmentFilterPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_filter_poi layout for the cast to this
    // type to hold.
    return (FragmentFilterPoiBinding)bind(component, view, R.layout.fragment_filter_poi);
  }
}
