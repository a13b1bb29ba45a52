/*
 * Declares the views and the presenter variable for the ticket tip screen's binding, plus static
 * factories that inflate activity_tour_planning_ticket_tip or bind an existing view and return it
 * as this type. The view fields are final and are filled once by the constructor from the views
 * that the subclass found in the layout. mPresenter is written by the subclass's setPresenter and
 * read back through getPresenter. Each factory overload without a binding component delegates to
 * one that passes DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityTourPlanningTicketTipBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinateorLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView emptyScreenAnimation;
    @NonNull
    public final android.widget.ImageView headerImage;
    @NonNull
    public final android.view.View headerimageTopShadow;
    @NonNull
    public final android.widget.Switch mockSwitch;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarCintainer;
    @NonNull
    public final android.widget.ImageView toolbarCloseButton;
    @NonNull
    public final android.widget.TextView toolbarTitle;
    /**
     * Holds the presenter last passed to setPresenter and stays null until then.
     */
    @Bindable
    protected com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve; the other
     * arguments are stored as given, so a subclass must pass the views in exactly this order.
     */
    protected ActivityTourPlanningTicketTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinateorLayout
        , com.airbnb.lottie.LottieAnimationView emptyScreenAnimation
        , android.widget.ImageView headerImage
        , android.view.View headerimageTopShadow
        , android.widget.Switch mockSwitch
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout toolbarCintainer
        , android.widget.ImageView toolbarCloseButton
        , android.widget.TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinateorLayout = coordinateorLayout;
        this.emptyScreenAnimation = emptyScreenAnimation;
        this.headerImage = headerImage;
        this.headerimageTopShadow = headerimageTopShadow;
        this.mockSwitch = mockSwitch;
        this.toolbar = toolbar;
        this.toolbarCintainer = toolbarCintainer;
        this.toolbarCloseButton = toolbarCloseButton;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Implementations assign mPresenter, which getPresenter returns; the shown subclass also
     * registers the presenter for change callbacks and requests a rebind.
     */
    public abstract void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter Presenter);
    @Nullable
    public com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityTourPlanningTicketTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTourPlanningTicketTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout by its resource id and returns its binding, which is
        // cast here to this type.
        return (ActivityTourPlanningTicketTipBinding)ViewDataBinding.<ActivityTourPlanningTicketTipBinding>inflateInternal(inflater, R.layout.activity_tour_planning_ticket_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTourPlanningTicketTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTourPlanningTicketTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned root view is detached from any
        // parent.
        return (ActivityTourPlanningTicketTipBinding)ViewDataBinding.<ActivityTourPlanningTicketTipBinding>inflateInternal(inflater, R.layout.activity_tour_planning_ticket_tip, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTourPlanningTicketTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTourPlanningTicketTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of an already inflated activity_tour_planning_ticket_tip
        // layout.
        return (ActivityTourPlanningTicketTipBinding)bind(bindingComponent, view, R.layout.activity_tour_planning_ticket_tip);
    }
}
