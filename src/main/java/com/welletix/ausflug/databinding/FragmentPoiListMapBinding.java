package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.PoiListMapPresenter;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base binding for R.layout.fragment_poi_list_map. Each public field is a view with an id in that
 * layout and is assigned once, in the constructor.
 */
public abstract class FragmentPoiListMapBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton;
    @NonNull
    public final TextView fragmentPoiListPoiTitle;
    @NonNull
    public final MapView mapview;
    @NonNull
    public final LinearLayout mapviewFooter;
    @NonNull
    public final RecyclerView poiImageRecyclerview;
    @NonNull
    public final TextView poiTitle1;
    @NonNull
    public final RelativeLayout root;
    @Bindable
    protected PoiListMapPresenter mPresenter;

    protected FragmentPoiListMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButton,
        TextView fragmentPoiListPoiTitle, MapView mapview, LinearLayout mapviewFooter,
        RecyclerView poiImageRecyclerview, TextView poiTitle1, RelativeLayout root) {
        // _localFieldCount is the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.floatingActionButton = floatingActionButton;
        this.fragmentPoiListPoiTitle = fragmentPoiListPoiTitle;
        this.mapview = mapview;
        this.mapviewFooter = mapviewFooter;
        this.poiImageRecyclerview = poiImageRecyclerview;
        this.poiTitle1 = poiTitle1;
        this.root = root;
    }

    /**
     * Implementations store the presenter and schedule a rebind.
     */
    public abstract void setPresenter(@Nullable PoiListMapPresenter presenter);

    @Nullable
    public PoiListMapPresenter getPresenter() {
        // Returns null until setPresenter has been called.
        return mPresenter;
    }

    /**
     * Inflates the layout with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     * @param container The parent view that the rendered view hierarchy will be attached to.
     * @param attachToParent {@code true} if the rendered view hierarchy should be immediately
     * attached to the {@code container} view; {@code false} otherwise.
     *
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentPoiListMapBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout with the given DataBindingComponent.
     *
     * @param inflate The LayoutInflater used to inflate the views.
     * @param container The parent view that the rendered view hierarchy will be attached to.
     * @param attachToParent {@code true} if the rendered view hierarchy should be immediately
     * attached to the {@code container} view; {@code false} otherwise.
     * @param component The DataBindingComponent to be used.
     *
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static FragmentPoiListMapBinding inflate(@NonNull LayoutInflater inflate,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // The component is typed as Object, so a wrong type is not caught at compile time.
        return ViewDataBinding.<FragmentPoiListMapBinding>inflateInternal(inflate, R.layout.fragment_poi_list_map, container, attachToParent, component);
    }
    /**
     * Inflates the layout without a parent, with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the views.
     *
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static FragmentPoiListMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent, with the given DataBindingComponent.
     *
     * @param inflate The LayoutInflater used to inflate the views.
     * @param component The DataBindingComponent to be used.
     *
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static FragmentPoiListMapBinding inflate(@NonNull LayoutInflater inflate,
        @Nullable Object component) {
        // Without a parent, the root's layout_* attributes from the XML have no parent to resolve
        // against when inflating.
        return ViewDataBinding.<FragmentPoiListMapBinding>inflateInternal(inflate, R.layout.fragment_poi_list_map, null, false, component);
    }
    /**
     * Binds a view hierarchy starting from the specified {@code root}, with the default
     * DataBindingComponent.
     *
     * @param root The root of the view hierarchy to bind to.
     *
     * @return The binding for {@code root}.
     */
    @NonNull
    public static FragmentPoiListMapBinding bind(@NonNull View root) {
        // Binds views that have already been inflated, for example by setContentView, instead of
        // inflating new ones.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy starting from the specified {@code root}, with the given
     * DataBindingComponent.
     *
     * @param root The root of the view hierarchy to bind to.
     * @param component The DataBindingComponent to be used.
     *
     * @return The binding for {@code root}.
     */
    @NonNull
    @Deprecated
    public static FragmentPoiListMapBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout id tells bind which binding class to create for root.
        return (FragmentPoiListMapBinding)bind(component, root, R.layout.fragment_poi_list_map);
    }
}
