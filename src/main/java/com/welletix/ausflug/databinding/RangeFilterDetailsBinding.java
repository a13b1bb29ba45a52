/*
 * Binds the range_filter_details layout, exposing its container, RangeSlider and three TextViews
 * as public fields and holding a RangeFilterSettings for the layout's expressions. The static
 * inflate overloads load that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. Both use DataBindingUtil's default
 * component when none is passed. getRangeFilterSettings only returns mRangeFilterSettings, so it
 * reflects whatever the concrete setter stored.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings;
import com.google.android.material.slider.RangeSlider;

@SuppressWarnings("unused")
public abstract class RangeFilterDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRangeSelectionFilter;
    @NonNull
    public final RangeSlider rangeSlider;
    @NonNull
    public final TextView textviewFilterValue;
    @NonNull
    public final TextView textviewMaxFilterValue;
    @NonNull
    public final TextView textviewMinFilterValue;

    @Bindable
    protected RangeFilterSettings mRangeFilterSettings;

    /**
     * All five views arrive already located in the inflated tree and are stored once. The three
     * text views show the current value, the maximum and the minimum.
     */
    protected RangeFilterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutRangeSelectionFilter, RangeSlider rangeSlider, TextView textviewFilterValue,
        TextView textviewMaxFilterValue, TextView textviewMinFilterValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutRangeSelectionFilter = layoutRangeSelectionFilter;
      this.rangeSlider = rangeSlider;
      this.textviewFilterValue = textviewFilterValue;
      this.textviewMaxFilterValue = textviewMaxFilterValue;
      this.textviewMinFilterValue = textviewMinFilterValue;
    }

    public abstract void setRangeFilterSettings(@Nullable RangeFilterSettings rangeFilterSettings);

    @Nullable
    public RangeFilterSettings getRangeFilterSettings() {
      return mRangeFilterSettings;
    }

    @NonNull
    public static RangeFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component. With a root and attachToRoot false, the root only
      // supplies layout params.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RangeFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Passes the layout id so the returned binding is the one for range_filter_details.
      return ViewDataBinding.<RangeFilterDetailsBinding>inflateInternal(inflater, R.layout.range_filter_details, root, attachToRoot, component);
    }

    @NonNull
    public static RangeFilterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RangeFilterDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with no parent, so the caller must add the returned root view to a container
      // itself.
      return ViewDataBinding.<RangeFilterDetailsBinding>inflateInternal(inflater, R.layout.range_filter_details, null, false, component);
    }

    public static RangeFilterDetailsBinding bind(@NonNull View view) {
      // Meant for a view inflated from range_filter_details; bind looks up or creates the binding
      // for that layout on this view.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RangeFilterDetailsBinding bind(@NonNull View view, @Nullable Object component) {
      return (RangeFilterDetailsBinding)bind(component, view, R.layout.range_filter_details);
    }
  }
