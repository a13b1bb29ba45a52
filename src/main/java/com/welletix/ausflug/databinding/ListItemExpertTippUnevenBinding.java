/*
 * Declares the typed binding for the uneven-row expert tip layout, keeping the bound
 * ExpertTippItem and providing static factories. The component-less inflate and bind overloads
 * pass DataBindingUtil's default component to their deprecated counterparts. Those counterparts
 * ask ViewDataBinding to inflate or wrap list_item_expert_tipp_uneven. The subclass implements
 * setItem, which is what triggers view updates.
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

public abstract class ListItemExpertTippUnevenBinding extends ViewDataBinding {

    @Bindable
    @Nullable
    protected ExpertTippItem mItem;

    /**
     * _localFieldCount tells the base how many observables the subclass can register.
     */
    protected ListItemExpertTippUnevenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations keep the item, register for its changes and request a rebind.
     */
    public abstract void setItem(@Nullable ExpertTippItem item);

    @Nullable
    public ExpertTippItem getItem() {
        return mItem;
    }

    @NonNull
    @UiThread
    public static ListItemExpertTippUnevenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemExpertTippUnevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The row is inflated detached: there is no parent, and it is not attached.
        return ViewDataBinding.<com.welletix.ausflug.databinding.ListItemExpertTippUnevenBinding>inflateInternal(
                    inflater, R.layout.list_item_expert_tipp_uneven, null, false, bindingComponent);
    }

    @NonNull
    @UiThread
    public static ListItemExpertTippUnevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemExpertTippUnevenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root with attachToRoot true adds the inflated row to that parent.
        return ViewDataBinding.<com.welletix.ausflug.databinding.ListItemExpertTippUnevenBinding>inflateInternal(
                inflater, R.layout.list_item_expert_tipp_uneven, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @UiThread
    public static ListItemExpertTippUnevenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemExpertTippUnevenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The layout id selects the binding class, and
        // the cast narrows the result.
        return (ListItemExpertTippUnevenBinding)bind(bindingComponent, view, R.layout.list_item_expert_tipp_uneven);
    }
}
