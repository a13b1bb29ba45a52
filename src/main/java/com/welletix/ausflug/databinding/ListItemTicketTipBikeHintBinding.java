/*
 * Declares the typed binding for the ticket tip bike hint row: it holds the bound
 * TicketTipBikeHintItem, leaves setItem to a subclass, and provides static inflate and bind entry
 * points, all of which use R.layout.list_item_ticket_tip_bike_hint.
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
import com.welletix.ausflug.presenter.model.TicketTipBikeHintItem;

/**
 * Exposes no view fields; only the item is reachable through this type.
 */
public abstract class ListItemTicketTipBikeHintBinding extends ViewDataBinding {
    /**
     * Bound item, null until a subclass's setItem stores one.
     */
    @Bindable
    protected TicketTipBikeHintItem mItem;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ListItemTicketTipBikeHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable TicketTipBikeHintItem Item);
    @Nullable
    public TicketTipBikeHintItem getItem() {
        return mItem;
    }
    /**
     * Inflates with the default component; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ListItemTicketTipBikeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTicketTipBikeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemTicketTipBikeHintBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip_bike_hint, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is not attached to any view group.
     */
    @NonNull
    public static ListItemTicketTipBikeHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTicketTipBikeHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemTicketTipBikeHintBinding>inflateInternal(inflater, R.layout.list_item_ticket_tip_bike_hint, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static ListItemTicketTipBikeHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemTicketTipBikeHintBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemTicketTipBikeHintBinding)bind(component, view, R.layout.list_item_ticket_tip_bike_hint);
    }
}
