/*
 * Declares the typed binding for the search history row layout: it holds the bound
 * SearchHistoryItem and offers static inflate and bind entry points, all of which resolve to
 * R.layout.list_item_searchhistory.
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
import com.welletix.ausflug.presenter.model.SearchHistoryItem;

/**
 * The subclass supplies setItem and the view updates; this type exposes no view fields.
 */
public abstract class ListItemSearchhistoryBinding extends ViewDataBinding {
    /**
     * Current row item, written by the subclass's setItem and returned by getItem; it is null
     * until one is set.
     */
    @Bindable
    protected SearchHistoryItem mItem;
    protected ListItemSearchhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable SearchHistoryItem Item);
    @Nullable
    public SearchHistoryItem getItem() {
        return mItem;
    }
    /**
     * Inflates the layout with the default binding component; with attachToRoot false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ListItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemSearchhistoryBinding>inflateInternal(inflater, R.layout.list_item_searchhistory, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is not attached to any view group.
     */
    @NonNull
    public static ListItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSearchhistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemSearchhistoryBinding>inflateInternal(inflater, R.layout.list_item_searchhistory, null, false, component);
    }
    /**
     * Binds a view already inflated from list_item_searchhistory, using the default component.
     */
    @NonNull
    public static ListItemSearchhistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemSearchhistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemSearchhistoryBinding)bind(component, view, R.layout.list_item_searchhistory);
    }
}
