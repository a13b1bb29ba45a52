/*
 * Declares the typed view holder for the list_item_filter_land layout. It exposes a TextView, the
 * expand-indicator ImageView and a RecyclerView for regions, plus the bound LandFilterPresenter. A
 * subclass implements setPresenter to store the presenter and push its values into the views.
 * Every inflate and bind overload resolves to that one layout. Overloads without a component use
 * DataBindingUtil's default one, and overloads without a parent inflate the view detached.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.LandFilterPresenter;

public abstract class ListItemFilterLandBinding extends ViewDataBinding {

    public final TextView ellipsizingTextView2;
    public final ImageView itemLandFilterExpandIndicator;
    public final RecyclerView listItemRegionsRv;
    /**
     * Null until setPresenter runs in a subclass; getPresenter returns it exactly as stored.
     */
    @Bindable
    protected LandFilterPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The three
     * views are the layout's id-bearing children and are kept as public fields for direct access.
     */
    protected ListItemFilterLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ellipsizingTextView2, ImageView itemLandFilterExpandIndicator, RecyclerView listItemRegionsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ellipsizingTextView2 = ellipsizingTextView2;
        this.itemLandFilterExpandIndicator = itemLandFilterExpandIndicator;
        this.listItemRegionsRv = listItemRegionsRv;
    }

    public abstract void setPresenter(@Nullable LandFilterPresenter presenter);

    @Nullable
    public LandFilterPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ListItemFilterLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the returned root view.
        return ViewDataBinding.<ListItemFilterLandBinding>inflateInternal(inflater, R.layout.list_item_filter_land, root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ListItemFilterLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemFilterLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false create the view without parent layout parameters.
        return ViewDataBinding.<ListItemFilterLandBinding>inflateInternal(inflater, R.layout.list_item_filter_land, null,
            false,
            component);
    }

    public static ListItemFilterLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemFilterLandBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already-inflated view; the cast relies on the layout id selecting this binding
        // type.
        return (ListItemFilterLandBinding) bind(component, view, R.layout.list_item_filter_land);
    }
}
