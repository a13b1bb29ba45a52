/*
 * Declares the typed binding for the list_item_page_indicator layout, holding a PageableItem under
 * the name item rather than presenter. All its static inflate and bind factories resolve
 * R.layout.list_item_page_indicator through ViewDataBinding and cast the result. A concrete
 * subclass looks up the view and draws the indicator state.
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
import com.welletix.ausflug.presenter.model.PageableItem;

@SuppressWarnings("ALL")
public abstract class ListItemPageIndicatorBinding extends ViewDataBinding {

    /**
     * Item shown by the indicator, set through the subclass's setItem and read back by getItem; it
     * is null until set.
     */
    @Bindable
    protected PageableItem mItem;

    /**
     * Takes no view arguments because the layout exposes no views to callers.
     */
    protected ListItemPageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable PageableItem item);

    @Nullable
    public PageableItem getItem() {
        return mItem;
    }

    /**
     * Uses the default binding component. With attachToRoot false the parent only supplies layout
     * params and the caller adds the view.
     */
    @NonNull
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        return (ListItemPageIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_page_indicator, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params.
     */
    @NonNull
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        return (ListItemPageIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_page_indicator, null, false, bindingComponent);
    }

    /**
     * Wraps an indicator view already inflated from this layout, using the default component.
     */
    @NonNull
    public static ListItemPageIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemPageIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemPageIndicatorBinding)bind(component, view, R.layout.list_item_page_indicator);
    }
}
