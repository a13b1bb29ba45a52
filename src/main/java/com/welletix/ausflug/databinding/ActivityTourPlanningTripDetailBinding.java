/*
 * Declares the typed view holder for the trip-detail screen. It keeps final references to the
 * toolbar parts, the animation image, the trip RecyclerView and the next button, plus the
 * presenter that feeds them. Callers get an instance from inflate, which builds a new tree from
 * activity_tour_planning_trip_detail, or from bind, which wraps an existing tree. They then hand
 * it a presenter through setPresenter, whose body is left to a subclass.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter;

public abstract class ActivityTourPlanningTripDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityAnimationView;
    @NonNull
    public final RecyclerView fragmentTourPlanningTrips;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarBackButton;
    @NonNull
    public final ImageView toolbarCancelButton;
    @NonNull
    public final ConstraintLayout toolbarCintainer;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tourPlanningButtonNext;
    /**
     * Only setPresenter in a subclass writes this, and getPresenter returns it unchanged, so it
     * stays null until a presenter is set.
     */
    @Bindable
    protected TourPlanningTrainTripDetailPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * Each view argument is stored exactly as passed, in field order.
     */
    protected ActivityTourPlanningTripDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView activityAnimationView, RecyclerView fragmentTourPlanningTrips, Toolbar toolbar,
            ImageView toolbarBackButton, ImageView toolbarCancelButton, ConstraintLayout toolbarCintainer,
            TextView toolbarTitle, TextView tourPlanningButtonNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAnimationView = activityAnimationView;
        this.fragmentTourPlanningTrips = fragmentTourPlanningTrips;
        this.toolbar = toolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarCancelButton = toolbarCancelButton;
        this.toolbarCintainer = toolbarCintainer;
        this.toolbarTitle = toolbarTitle;
        this.tourPlanningButtonNext = tourPlanningButtonNext;
    }

    public abstract void setPresenter(@Nullable TourPlanningTrainTripDetailPresenter presenter);

    @Nullable
    public TourPlanningTrainTripDetailPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityTourPlanningTripDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true the new tree is added
        // to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourPlanningTripDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityTourPlanningTripDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tour_planning_trip_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTourPlanningTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters until it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourPlanningTripDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityTourPlanningTripDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tour_planning_trip_detail, null, false, bindingComponent);
    }

    public static ActivityTourPlanningTripDetailBinding bind(@NonNull View view) {
        // view must be the root of a tree inflated from activity_tour_planning_trip_detail. The
        // layout id passed on selects the binding for that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTourPlanningTripDetailBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityTourPlanningTripDetailBinding) bind(bindingComponent, view, R.layout.activity_tour_planning_trip_detail);
    }
}
