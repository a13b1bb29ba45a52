/*
 * Declares the typed handle for the activity_main layout: one final, non-null reference per view
 * that carries an id, plus a bindable FiltersViewModel slot whose setter a subclass supplies.
 * Callers obtain an instance through the static inflate or bind methods, which all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main. When no
 * component is given, they use DataBindingUtil's default component. The constructor only stores
 * the views it is handed, so which view lands in which field is decided by the subclass that calls
 * it.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.CustomMapView;
import com.welletix.ausflug.redesign.main.ui.SlidingPanelLayout;
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final TextView buttonApplyFilters;

    @NonNull
    public final ImageButton buttonClearSearch;

    @NonNull
    public final ImageButton centerButton;

    /**
     * A proxy rather than a view, because the stub's layout is inflated only on demand; the
     * binding it produces is reached through the proxy.
     */
    @NonNull
    public final ViewStubProxy coachStub;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView floatingSearchButton;

    @NonNull
    public final FrameLayout fullscreenContainer;

    @NonNull
    public final LinearLayout mapCopyright;

    @NonNull
    public final CustomMapView mapView;

    @NonNull
    public final ImageButton modalitiesButton;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final FloatingActionButton routingStartFab;

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final FragmentContainerView slidingContentContainer;

    @NonNull
    public final SlidingPanelLayout slidingPanel;

    @NonNull
    public final TextView textviewSearchQuery;

    /**
     * Protected so subclass setters can assign it; the getter below just returns it, and it stays
     * null until a setter runs.
     */
    @Bindable
    protected FiltersViewModel mFiltersViewModel;

    protected ActivityMainBinding(Object _bindingComponent, View _root,
         int _localFieldCount, BottomNavigationView bottomNavigation, TextView buttonApplyFilters,
         ImageButton buttonClearSearch, ImageButton centerButton, ViewStubProxy coachStub,
         CoordinatorLayout coordinatorLayout,
         TextView floatingSearchButton, FrameLayout fullscreenContainer, LinearLayout mapCopyright,
         CustomMapView mapView, ImageButton modalitiesButton, ConstraintLayout rootContainer,
         FloatingActionButton routingStartFab, LinearLayout searchContainer,
         FragmentContainerView slidingContentContainer, SlidingPanelLayout slidingPanel,
         TextView textviewSearchQuery) {
      // _localFieldCount sizes the superclass's table of observed objects; ActivityMainBindingImpl
      // passes 0, so nothing is observed through it.
      super(_bindingComponent, _root, _localFieldCount);
      this.bottomNavigation = bottomNavigation;
      this.buttonApplyFilters = buttonApplyFilters;
      this.buttonClearSearch = buttonClearSearch;
      this.centerButton = centerButton;
      this.coachStub = coachStub;
      this.coordinatorLayout = coordinatorLayout;
      this.floatingSearchButton = floatingSearchButton;
      this.fullscreenContainer = fullscreenContainer;
      this.mapCopyright = mapCopyright;
      this.mapView = mapView;
      this.modalitiesButton = modalitiesButton;
      this.rootContainer = rootContainer;
      this.routingStartFab = routingStartFab;
      this.searchContainer = searchContainer;
      this.slidingContentContainer = slidingContentContainer;
      this.slidingPanel = slidingPanel;
      this.textviewSearchQuery = textviewSearchQuery;
   }

    /**
     * Implemented by the subclass, which decides whether setting the model also triggers a rebind.
     */
    public abstract void setFiltersViewModel(@Nullable FiltersViewModel filtersViewModel);

    @Nullable
    public FiltersViewModel getFiltersViewModel() {
        return mFiltersViewModel;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_main, attaching it to root only when
        // attachToRoot is true, then binds the result and casts it to this type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the caller
        // must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // For a view already inflated from activity_main; the default component is used just as in
        // inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for this layout id, and the cast assumes the
        // view really came from activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
