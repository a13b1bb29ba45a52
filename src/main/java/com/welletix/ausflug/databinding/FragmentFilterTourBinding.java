/*
 * Declares the binding for the tour filter layout. It holds the layout's six views, a
 * TourFilterPresenter variable and static inflate and bind factories. Subclasses supply
 * setPresenter, and getPresenter returns whatever mPresenter holds.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;

public abstract class FragmentFilterTourBinding extends ViewDataBinding {

    @NonNull
    public final TextView ellipsizingTextView2;
    @NonNull
    public final RecyclerView filterLandBrandenburgRv;
    @NonNull
    public final RecyclerView filterLandSort;
    @NonNull
    public final TextView filterReset;
    @NonNull
    public final RecyclerView filterTagsRv;
    @NonNull
    public final RecyclerView filterTypeRv;
    /**
     * Bindable presenter variable; it starts as null.
     */
    @Bindable
    protected com.welletix.ausflug.presenter.TourFilterPresenter mPresenter;

    /**
     * _localFieldCount is the number of observables a subclass tracks. The view arguments come
     * from the mapped layout and are stored as given.
     */
    protected FragmentFilterTourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ellipsizingTextView2
        , RecyclerView filterLandBrandenburgRv
        , RecyclerView filterLandSort
        , TextView filterReset
        , RecyclerView filterTagsRv
        , RecyclerView filterTypeRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ellipsizingTextView2 = ellipsizingTextView2;
        this.filterLandBrandenburgRv = filterLandBrandenburgRv;
        this.filterLandSort = filterLandSort;
        this.filterReset = filterReset;
        this.filterTagsRv = filterTagsRv;
        this.filterTypeRv = filterTypeRv;
    }

    public com.welletix.ausflug.presenter.TourFilterPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable com.welletix.ausflug.presenter.TourFilterPresenter Presenter);

    /**
     * The shorter overloads fill in DataBindingUtil's default component. Every inflation ends in
     * inflateInternal with R.layout.fragment_filter_tour.
     */
    @NonNull
    public static FragmentFilterTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterTourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @NonNull
    public static FragmentFilterTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFilterTourBinding>inflateInternal(inflater, R.layout.fragment_filter_tour, null, false, bindingComponent);
    }

    @Deprecated()
    @NonNull
    public static FragmentFilterTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentFilterTourBinding>inflateInternal(inflater, R.layout.fragment_filter_tour, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_filter_tour, using the default component. The
     * result is annotated nullable.
     */
    @Nullable
    public static FragmentFilterTourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    @Nullable
    public static FragmentFilterTourBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding found for this layout is a FragmentFilterTourBinding.
        return (FragmentFilterTourBinding)bind(bindingComponent, view, R.layout.fragment_filter_tour);
    }
}
