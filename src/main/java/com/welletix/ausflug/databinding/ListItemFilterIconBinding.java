/*
 * Declares the typed view holder for the list_item_filter_icon layout. It exposes the root
 * LinearLayout and the bound IconFilterItem, and leaves setItem to a subclass that pushes the
 * item's values into the views. Every static inflate and bind method resolves to that one layout
 * resource. Overloads without a component use DataBindingUtil's default component, and overloads
 * without a parent inflate the view detached.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.IconFilterItem;

public abstract class ListItemFilterIconBinding extends ViewDataBinding {

    public final LinearLayout listItemFilterContainer;
    /**
     * Only the subclass's setItem writes this, so getItem returns null until an item is bound.
     */
    @Bindable
    protected IconFilterItem mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected ListItemFilterIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout listItemFilterContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItemFilterContainer = listItemFilterContainer;
    }

    public abstract void setItem(@Nullable IconFilterItem item);

    @Nullable
    public IconFilterItem getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemFilterIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<ListItemFilterIconBinding>inflateInternal(inflater, R.layout.list_item_filter_icon,
            root, attachToRoot,
            component);
    }

    @NonNull
    public static ListItemFilterIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view is created without parent layout parameters.
        return ViewDataBinding.<ListItemFilterIconBinding>inflateInternal(inflater,
            R.layout.list_item_filter_icon, null, false,
            component);
    }

    public static ListItemFilterIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemFilterIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated; the cast relies on the layout id selecting this
        // binding type.
        return (ListItemFilterIconBinding) bind(component, view, R.layout.list_item_filter_icon);
    }
}
