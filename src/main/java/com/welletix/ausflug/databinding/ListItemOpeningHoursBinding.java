/*
 * Declares the typed binding for the list_item_opening_hours layout. It exposes the layout's
 * RecyclerView, holds an OpeningHoursItem presenter, and offers static factories that either
 * inflate the layout or wrap a view that already exists. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_opening_hours and casts the
 * result to this type. A concrete subclass does the view lookup and, behind setPresenter, turns
 * presenter values into view state.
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
import com.welletix.ausflug.presenter.model.OpeningHoursItem;

@SuppressWarnings("ALL")
public abstract class ListItemOpeningHoursBinding extends ViewDataBinding {

    /**
     * RecyclerView from the layout, handed in by the subclass constructor and public so callers
     * can reach it directly, for example to give it an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pricesAndOpeningHoursRecyclerView;

    /**
     * Current presenter, written by the subclass's setPresenter and returned by getPresenter; it
     * stays null until one is set.
     */
    @Bindable
    protected OpeningHoursItem mPresenter;

    protected ListItemOpeningHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          androidx.recyclerview.widget.RecyclerView pricesAndOpeningHoursRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pricesAndOpeningHoursRecyclerView = pricesAndOpeningHoursRecyclerView;
    }

    public abstract void setPresenter(@Nullable OpeningHoursItem presenter);

    @Nullable
    public OpeningHoursItem getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default binding component. With attachToRoot false the parent only supplies layout
     * params and the caller adds the view itself, which is what a RecyclerView adapter needs.
     */
    @NonNull
    public static ListItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        return (ListItemOpeningHoursBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_opening_hours, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout params.
     */
    @NonNull
    public static ListItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        return (ListItemOpeningHoursBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_opening_hours, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from list_item_opening_hours, for example a recycled item
     * view, using the default component.
     */
    @NonNull
    public static ListItemOpeningHoursBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOpeningHoursBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemOpeningHoursBinding)bind(component, view, R.layout.list_item_opening_hours);
    }
}
