/*
 * Declares the typed handle for activity_navigate_along_route, exposing its NavigationView and a
 * bindable NavigateAlongRouteSegmentPresenter slot that a subclass fills. The static inflate and
 * bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_navigate_along_route. When no component is passed, they substitute
 * DataBindingUtil's default component.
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
import com.welletix.ausflug.presenter.NavigateAlongRouteSegmentPresenter;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;

public abstract class ActivityNavigateAlongRouteBinding extends ViewDataBinding {
    @NonNull
    public final NavigationView navigationView;

    /**
     * Null until setPresenter runs; the getter returns it as is.
     */
    @Bindable
    protected NavigateAlongRouteSegmentPresenter mPresenter;

    /**
     * _localFieldCount sizes the superclass's table of observed objects;
     * ActivityNavigateAlongRouteBindingImpl passes 1 so it can watch the presenter.
     */
    protected ActivityNavigateAlongRouteBinding(Object _bindingComponent, View _root,
         int _localFieldCount, NavigationView navigationView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.navigationView = navigationView;
   }

    /**
     * Abstract so the subclass can register the presenter for change notifications and request a
     * rebind when it is set.
     */
    public abstract void setPresenter(@Nullable NavigateAlongRouteSegmentPresenter presenter);

    @Nullable
    public NavigateAlongRouteSegmentPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityNavigateAlongRouteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigateAlongRouteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityNavigateAlongRouteBinding>inflateInternal(inflater, R.layout.activity_navigate_along_route, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNavigateAlongRouteBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller adds the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigateAlongRouteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityNavigateAlongRouteBinding>inflateInternal(inflater, R.layout.activity_navigate_along_route, null, false, component);
    }

    @NonNull
    public static ActivityNavigateAlongRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigateAlongRouteBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from activity_navigate_along_route.
        return (ActivityNavigateAlongRouteBinding)bind(component, view, R.layout.activity_navigate_along_route);
    }
}
