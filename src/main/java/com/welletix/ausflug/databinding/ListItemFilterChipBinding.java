/*
 * Declares the typed binding for a filter chip list row. It exposes the label TextView and the
 * remove ImageView as public fields and holds the bound FilterChipItem. Static inflate and bind
 * factories route through ViewDataBinding with list_item_filter_chip. Overloads without a
 * component pass DataBindingUtil's default one to their deprecated twins. The concrete subclass
 * implements setItem and supplies the two views to the constructor.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.filters.FilterChipItem;

public abstract class ListItemFilterChipBinding extends ViewDataBinding {

    /**
     * Final, and set once from the view the subclass pulls out of the inflated layout; callers can
     * reach it directly without a lookup.
     */
    @NonNull
    public final android.widget.ImageView imageviewRemoveFilter;
    /**
     * Like the remove icon, this is assigned once in the constructor and never changes.
     */
    @NonNull
    public final android.widget.TextView textviewFilterLabel;

    @Bindable
    @Nullable
    protected FilterChipItem mItem;

    /**
     * The subclass extracts both views from the layout and passes them here with its count of
     * observable slots.
     */
    protected ListItemFilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageviewRemoveFilter, TextView textviewFilterLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewRemoveFilter = imageviewRemoveFilter;
        this.textviewFilterLabel = textviewFilterLabel;
    }

    /**
     * The implementation decides how the item's data reaches the label and the icon.
     */
    public abstract void setItem(@Nullable FilterChipItem item);

    @Nullable
    public FilterChipItem getItem() {
        return mItem;
    }

    @NonNull
    @UiThread
    public static ListItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attachment, the chip root comes back standalone.
        return ViewDataBinding.<com.welletix.ausflug.databinding.ListItemFilterChipBinding>inflateInternal(
                    inflater, R.layout.list_item_filter_chip, null, false, bindingComponent);
    }

    @NonNull
    @UiThread
    public static ListItemFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemFilterChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<com.welletix.ausflug.databinding.ListItemFilterChipBinding>inflateInternal(
                inflater, R.layout.list_item_filter_chip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @UiThread
    public static ListItemFilterChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @UiThread
    @Deprecated
    public static ListItemFilterChipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of list_item_filter_chip. The id selects the binding class,
        // and the cast narrows the generic result.
        return (ListItemFilterChipBinding)bind(bindingComponent, view, R.layout.list_item_filter_chip);
    }
}
