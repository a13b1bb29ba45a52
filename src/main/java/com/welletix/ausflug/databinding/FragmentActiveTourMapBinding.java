/*
 * Declares the map view and image-list references plus the bindable presenter slot for the
 * active-tour map fragment layout. Its static inflate and bind entry points resolve to
 * R.layout.fragment_active_tour_map through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.ActiveTourMapPresenter;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentActiveTourMapBinding extends ViewDataBinding {
    @NonNull
    public final MapView activeTourMapview;

    @NonNull
    public final RecyclerView poiImageRecyclerview1;

    /**
     * Set through the subclass's setPresenter and read back by getPresenter. It is null until a
     * presenter is set.
     */
    @Bindable
    protected ActiveTourMapPresenter mPresenter;

    /**
     * The concrete subclass passes the views it looked up, and _localFieldCount reserves that many
     * observable slots in the base class.
     */
    protected FragmentActiveTourMapBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MapView activeTourMapview, RecyclerView poiImageRecyclerview1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeTourMapview = activeTourMapview;
        this.poiImageRecyclerview1 = poiImageRecyclerview1;
    }

    /**
     * Implementations store the presenter and are expected to request a rebind.
     */
    public abstract void setPresenter(@Nullable ActiveTourMapPresenter presenter);

    @Nullable
    public ActiveTourMapPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentActiveTourMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveTourMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentActiveTourMapBinding>inflateInternal(inflater, R.layout.fragment_active_tour_map, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActiveTourMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveTourMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return ViewDataBinding.<FragmentActiveTourMapBinding>inflateInternal(inflater, R.layout.fragment_active_tour_map, null, false, component);
    }

    @NonNull
    public static FragmentActiveTourMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveTourMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout. The cast depends on that
        // layout id.
        return (FragmentActiveTourMapBinding)bind(component, view, R.layout.fragment_active_tour_map);
    }
}
