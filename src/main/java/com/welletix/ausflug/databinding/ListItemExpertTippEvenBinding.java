/*
 * Declares the typed binding for the even-row expert tip layout, holding the bound ExpertTippItem
 * and offering static factories for it. Each inflate or bind overload without a component
 * delegates to its deprecated twin with DataBindingUtil's default component. The twin calls
 * ViewDataBinding to inflate or wrap list_item_expert_tipp_even. The concrete subclass supplies
 * setItem, which drives all view updates.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.ExpertTippItem;

public abstract class ListItemExpertTippEvenBinding extends ViewDataBinding {

    @Bindable
    @Nullable
    protected ExpertTippItem mItem;

    /**
     * _localFieldCount is how many observable slots the subclass may register for change tracking.
     */
    protected ListItemExpertTippEvenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item, listen to it for changes and schedule a rebind.
     */
    public abstract void setItem(@Nullable ExpertTippItem item);

    @Nullable
    public ExpertTippItem getItem() {
        return mItem;
    }

    @NonNull
    @UiThread
    public static ListItemExpertTippEvenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemExpertTippEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the row root detached, with no
        // parent-supplied layout params.
        return ViewDataBinding.<com.welletix.ausflug.databinding.ListItemExpertTippEvenBinding>inflateInternal(
                    inflater, R.layout.list_item_expert_tipp_even, null, false, bindingComponent);
    }

    @NonNull
    @UiThread
    public static ListItemExpertTippEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemExpertTippEvenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root.
        return ViewDataBinding.<com.welletix.ausflug.databinding.ListItemExpertTippEvenBinding>inflateInternal(
                inflater, R.layout.list_item_expert_tipp_even, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @UiThread
    public static ListItemExpertTippEvenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemExpertTippEvenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for a view that must be
        // this layout's root; the cast narrows the generic result.
        return (ListItemExpertTippEvenBinding)bind(bindingComponent, view, R.layout.list_item_expert_tipp_even);
    }
}
