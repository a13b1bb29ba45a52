/*
 * Declares the binding type for the fragment_events layout. It holds the recyclerView2 view and a
 * bindable EventsPresenter, and leaves setPresenter to the concrete binding class. Every static
 * inflate and bind overload ends in the library's inflateInternal or bind with the fixed layout
 * id, so each returns a binding tied to that layout.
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
import com.welletix.ausflug.presenter.EventsPresenter;

public abstract class FragmentEventsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Read by getPresenter and written by the subclass's setPresenter.
   */
  @Bindable
  protected EventsPresenter mPresenter;

  protected FragmentEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView2 = recyclerView2;
  }

  public abstract void setPresenter(@Nullable EventsPresenter Presenter);

  @Nullable
  public EventsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component before
    // calling the variant that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentEventsBinding>inflateInternal(inflater, R.layout.fragment_events, null, false, component);
  }

  public static FragmentEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_events layout, since the result is cast to
    // this type.
    return (FragmentEventsBinding)bind(component, view, R.layout.fragment_events);
  }
}
