/*
 * Declares the typed view holder for the trip-search screen. It holds final references to the
 * toolbar parts, a LottieAnimationView, the trips RecyclerView and a right-hand header icon and
 * text, plus the search presenter. An instance comes from inflate, which builds a new tree from
 * activity_tour_planning_trip_search, or from bind, which wraps an existing tree. A presenter is
 * attached through setPresenter, whose body a subclass supplies and which alone is expected to
 * fill mPresenter.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.TourPlanningTripSearchPresenter;

public abstract class ActivityTourPlanningTripSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityAnimationView;
    /**
     * Lottie view kept separately from activityAnimationView, which is a plain ImageView.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView fragmentTourPlanningTrips;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Typed as a TextView here, while the trip-detail binding types its back button as an
     * ImageView. Code that treats both screens alike must allow for this.
     */
    @NonNull
    public final TextView toolbarBackButton;
    @NonNull
    public final ImageView toolbarCancelButton;
    @NonNull
    public final ConstraintLayout toolbarCintainer;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Paired with tourPlanningHeaderRightText, which is the TextView beside it in the header.
     */
    @NonNull
    public final ImageView tourPlanningHeaderRightIcon;
    @NonNull
    public final TextView tourPlanningHeaderRightText;
    /**
     * Null until a subclass's setPresenter stores a presenter, and getPresenter returns it
     * unchanged.
     */
    @Bindable
    protected TourPlanningTripSearchPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The ten views
     * are stored as passed, in field order, so a subclass must supply them in exactly this order.
     */
    protected ActivityTourPlanningTripSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView activityAnimationView, LottieAnimationView animationView,
            RecyclerView fragmentTourPlanningTrips, Toolbar toolbar, TextView toolbarBackButton,
            ImageView toolbarCancelButton, ConstraintLayout toolbarCintainer, TextView toolbarTitle,
            ImageView tourPlanningHeaderRightIcon, TextView tourPlanningHeaderRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAnimationView = activityAnimationView;
        this.animationView = animationView;
        this.fragmentTourPlanningTrips = fragmentTourPlanningTrips;
        this.toolbar = toolbar;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarCancelButton = toolbarCancelButton;
        this.toolbarCintainer = toolbarCintainer;
        this.toolbarTitle = toolbarTitle;
        this.tourPlanningHeaderRightIcon = tourPlanningHeaderRightIcon;
        this.tourPlanningHeaderRightText = tourPlanningHeaderRightText;
    }

    /**
     * A subclass implements this to store the presenter and schedule rebinding. Null is allowed by
     * the annotation.
     */
    public abstract void setPresenter(@Nullable TourPlanningTripSearchPresenter presenter);

    @Nullable
    public TourPlanningTripSearchPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityTourPlanningTripSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. attachToRoot decides whether the new
        // tree is added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourPlanningTripSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityTourPlanningTripSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tour_planning_trip_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTourPlanningTripSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTourPlanningTripSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityTourPlanningTripSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tour_planning_trip_search, null, false, bindingComponent);
    }

    public static ActivityTourPlanningTripSearchBinding bind(@NonNull View view) {
        // view must come from activity_tour_planning_trip_search, since that layout id is what
        // selects the binding returned.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTourPlanningTripSearchBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Passes the layout id with the view so the matching binding for this layout is chosen,
        // then casts the result to this type.
        return (ActivityTourPlanningTripSearchBinding) bind(bindingComponent, view, R.layout.activity_tour_planning_trip_search);
    }
}
