/*
 * Declares the one view of fragment_my_past_tours, a RecyclerView, and a MyPastToursPresenter
 * variable, plus static factories that inflate the layout or attach to an inflated one. The
 * subclass implements setPresenter, which is where the presenter reaches the layout; getPresenter
 * only returns the last one stored, null before any.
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
import com.welletix.ausflug.presenter.MyPastToursPresenter;

/**
 * Views of the list of past tours, plus the MyPastToursPresenter whose items the list shows.
 */
public abstract class FragmentMyPastToursBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MyPastToursPresenter mPresenter;

  protected FragmentMyPastToursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the presenter and schedule a rebind; the parameter is nullable.
   */
  public abstract void setPresenter(@Nullable MyPastToursPresenter presenter);

  @Nullable
  public MyPastToursPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMyPastToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPastToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPastToursBinding>inflateInternal(inflater, R.layout.fragment_my_past_tours, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyPastToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPastToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyPastToursBinding>inflateInternal(inflater, R.layout.fragment_my_past_tours, null, false, component);
  }

  @NonNull
  public static FragmentMyPastToursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyPastToursBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_my_past_tours for the cast to hold.
    return (FragmentMyPastToursBinding)bind(component, view, R.layout.fragment_my_past_tours);
  }
}
