/*
 * Declares the typed binding for the list_item_opening_hours_row layout, one row of the
 * opening-hours list, holding an OpeningHoursRowItem presenter. It exposes no views of its own.
 * All its static inflate and bind factories resolve R.layout.list_item_opening_hours_row through
 * ViewDataBinding and cast the result. A concrete subclass looks up the views and writes the title
 * and interval.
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.OpeningHoursRowItem;

@SuppressWarnings("ALL")
public abstract class ListItemOpeningHoursRowBinding extends ViewDataBinding {

    /**
     * Row presenter, set through the subclass's setPresenter and returned by getPresenter; it is
     * null until set.
     */
    @Bindable
    protected OpeningHoursRowItem mPresenter;

    /**
     * Takes no view arguments because the layout exposes no views to callers.
     */
    protected ListItemOpeningHoursRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(@Nullable OpeningHoursRowItem presenter);

    @Nullable
    public OpeningHoursRowItem getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default binding component. With attachToRoot false the parent only lends layout
     * params, which is what a RecyclerView row needs.
     */
    @NonNull
    public static ListItemOpeningHoursRowBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOpeningHoursRowBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object bindingComponent) {
        return (ListItemOpeningHoursRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_opening_hours_row, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the row's root gets no parent layout params.
     */
    @NonNull
    public static ListItemOpeningHoursRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOpeningHoursRowBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        return (ListItemOpeningHoursRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_opening_hours_row, null, false, bindingComponent);
    }

    /**
     * Wraps an existing row view inflated from this layout, using the default component.
     */
    @NonNull
    public static ListItemOpeningHoursRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOpeningHoursRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemOpeningHoursRowBinding)bind(component, view, R.layout.list_item_opening_hours_row);
    }
}
