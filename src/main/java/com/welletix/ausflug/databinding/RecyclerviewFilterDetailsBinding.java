/*
 * Binds the recyclerview_filter_details layout, exposing its RecyclerView and holding a
 * FiltersViewModel for the layout's expressions. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with that layout id, and uses DataBindingUtil's default
 * component when none is given. setViewModel is abstract, so the concrete subclass decides how the
 * model reaches the list; getViewModel just returns the stored field.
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
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;

@SuppressWarnings("unused")
public abstract class RecyclerviewFilterDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerviewFilters;

    @Bindable
    protected FiltersViewModel mViewModel;

    /**
     * The RecyclerView arrives already located in the inflated tree, and _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected RecyclerviewFilterDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerviewFilters) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerviewFilters = recyclerviewFilters;
    }

    public abstract void setViewModel(@Nullable FiltersViewModel viewModel);

    @Nullable
    public FiltersViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static RecyclerviewFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component. With a root and attachToRoot false, the root only lends its
      // layout params.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerviewFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Passes the layout id so the returned binding is the one for recyclerview_filter_details.
      return ViewDataBinding.<RecyclerviewFilterDetailsBinding>inflateInternal(inflater, R.layout.recyclerview_filter_details, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerviewFilterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerviewFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates without a parent, so the caller must attach the returned root view itself.
      return ViewDataBinding.<RecyclerviewFilterDetailsBinding>inflateInternal(inflater, R.layout.recyclerview_filter_details, null, false, component);
    }

    public static RecyclerviewFilterDetailsBinding bind(@NonNull View view) {
      // Meant for a view already inflated from recyclerview_filter_details.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerviewFilterDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
      // Casts the binding that bind finds or creates for recyclerview_filter_details on this view.
      return (RecyclerviewFilterDetailsBinding)bind(component, view, R.layout.recyclerview_filter_details);
    }
  }
