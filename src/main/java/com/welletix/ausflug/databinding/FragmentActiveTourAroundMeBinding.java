/*
 * Holds the typed view references and the bindable presenter slot for the "active tour around me"
 * fragment layout. Its static inflate and bind entry points all resolve to
 * R.layout.fragment_active_tour_around_me through ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil's default component, and the concrete subclass supplies
 * setPresenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.ActiveTourAroundMePresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentActiveTourAroundMeBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton floatingActionButton;

    @NonNull
    public final TextView fragmentPoiListPoiTitle;

    @NonNull
    public final MapView mapview;

    @NonNull
    public final LinearLayout mapviewFooter;

    @NonNull
    public final RecyclerView poiImageRecyclerviewAroundMe;

    @NonNull
    public final TextView poiTitle1;

    /**
     * Written by the subclass's setPresenter and returned as-is by getPresenter. It is null until
     * a presenter is set.
     */
    @Bindable
    protected ActiveTourAroundMePresenter mPresenter;

    /**
     * The subclass passes each view from its own slot lookup, and _localFieldCount tells the base
     * class how many observable slots to reserve.
     */
    protected FragmentActiveTourAroundMeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FloatingActionButton floatingActionButton, TextView fragmentPoiListPoiTitle,
        MapView mapview, LinearLayout mapviewFooter, RecyclerView poiImageRecyclerviewAroundMe,
        TextView poiTitle1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
        this.fragmentPoiListPoiTitle = fragmentPoiListPoiTitle;
        this.mapview = mapview;
        this.mapviewFooter = mapviewFooter;
        this.poiImageRecyclerviewAroundMe = poiImageRecyclerviewAroundMe;
        this.poiTitle1 = poiTitle1;
    }

    /**
     * Implementations must store the presenter and request a rebind so the views pick it up.
     */
    public abstract void setPresenter(@Nullable ActiveTourAroundMePresenter presenter);

    @Nullable
    public ActiveTourAroundMePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentActiveTourAroundMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root, and attachToRoot decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveTourAroundMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentActiveTourAroundMeBinding>inflateInternal(inflater, R.layout.fragment_active_tour_around_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentActiveTourAroundMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveTourAroundMeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentActiveTourAroundMeBinding>inflateInternal(inflater, R.layout.fragment_active_tour_around_me, null, false, component);
    }

    @NonNull
    public static FragmentActiveTourAroundMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentActiveTourAroundMeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up or creates the binding for a view already inflated from this layout. The cast
        // relies on that layout id.
        return (FragmentActiveTourAroundMeBinding)bind(component, view, R.layout.fragment_active_tour_around_me);
    }
}
