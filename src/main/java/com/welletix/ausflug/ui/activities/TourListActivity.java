/*
 * Shows the recommendations screen, with a header holding a title, subtitle and filter button
 * above a tab layout bound to a view pager. Selecting page 1 collapses the app bar to a fixed
 * remaining height, disables dragging it and emits map visibility true. Other pages re-enable
 * dragging and emit false. A loading animation starts on each resume, and onCreate moves planned
 * tours to past tours on a background thread.
 */
package com.welletix.ausflug.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.presenter.HeaderPresenter;
import com.welletix.ausflug.presenter.TourListPresenter;
import com.welletix.ausflug.presenter.event.ShowMapEvent;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderActivity;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.google.android.material.appbar.AppBarLayout;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import timber.log.Timber;

public class TourListActivity extends ABaseHeaderActivity {

    /**
     * Emits onMapVisible to its listeners on every pager page selection.
     */
    private final MVPEventEmitter<ShowMapEvent> mapEventEmitter = new MVPEventEmitter<ShowMapEvent>() {
    };

    public static final String PUSH = "link";

    @Override
    public TourListPresenter createPresenter() {
        return new TourListPresenter();
    }

    @Override
    protected String getToolBarTitle() {
        return DBRegioApp.getStringFromRes(R.string.recommendations);
    }

    @Override
    protected void onResume() {
        // The animation restarts on every resume. It stays visible until the tour list
        // (AllToursFragment) has loaded and calls stopOverallAnimation.
        Timber.i("starting overall animation");
        mBinding.activityAnimationView.setVisibility(View.VISIBLE);
        mBinding.activityAnimationView.playAnimation();
        super.onResume();
    }

    public void stopOverallAnimation() {
        mBinding.activityAnimationView.setVisibility(View.GONE);
        mBinding.activityAnimationView.pauseAnimation();
        Timber.i("stopping overall animation");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding.setPresenter(mPresenter);
        // Sets the title, then marks the filter button active only when a tour filter is already
        // applied.
        setTitle(getToolBarTitle());
        ((HeaderPresenter) mPresenter).getMRightButtonActive().postValue(
                TourFilterHandler.INSTANCE.areAnyFiltersApplied());

        mBinding.headerTitle.setText(DBRegioApp.getStringFromRes(R.string.recommendations_title));
        mBinding.headerSubtitle.setText(DBRegioApp.getStringFromRes(R.string.recommendations_subtitle));

        // tablayout
        mBinding.tablayout.setupWithViewPager(mBinding.pager);
        // Each page selection, whether by swipe or by tab tap, is routed to onPageSelected.
        mBinding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { TourListActivity.this.onPageSelected(position); }
        });


        mPresenter
                .setMOnLeftButtonClickListener(this::onLeftButtonClick);

        // Moving planned tours to past tours runs off the main thread, and nothing here waits for
        // it to finish.
        new Thread( () -> TourProvider.getInstance().transferPlannedToursToPastTours()).start();

    }

    /**
     * Adjusts the app bar for the selected page and tells listeners whether the map page, position
     * 1, is showing.
     */
    @SuppressLint("RestrictedApi")
    private void onPageSelected(int position) {
        View currentView = mBinding.pager.getChildAt(position);

        boolean draggable = true;
        if (position == 1) {
            draggable = false;

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();

            // Any running scroll of the list is stopped before the app bar offset is forced.
            RecyclerView recyclerView = mBinding.getRoot().findViewById(R.id.recyclerView);

            if(recyclerView != null){
                recyclerView.stopScroll();
            }

            if (behavior != null) {
                int fudge = 10;
                // The visible remainder is two toolbar heights plus two space_6 gaps, minus a
                // 10-pixel fudge. Example: a 56 px toolbar and 24 px spacing give 112 + 48 - 10 =
                // 150. With a total scroll range of 400, the offset becomes -(400 - 150) = -250.
                int lastSegmentHeight = (int) (DBRegioApp.getDimensionFromRes(R.dimen.toolbar_height) * 2 + DBRegioApp.getDimensionFromRes(R.dimen.space_6) * 2) - fudge;
                behavior.setTopAndBottomOffset(-(mBinding.appBarLayout.getTotalScrollRange() - lastSegmentHeight));

                // The same negative amount is also fed in as a nested pre-scroll, and
                // requestLayout then applies the new position.
                behavior.onNestedPreScroll(mBinding.coordinatorLayout, mBinding.appBarLayout, null, 0, -(mBinding.appBarLayout.getTotalScrollRange() - lastSegmentHeight), new int[2], 0);
                mBinding.appBarLayout.requestLayout();
            }
        }

        // The drag callback is only installed once the app bar has layout params and has been laid
        // out.
        if (mBinding.appBarLayout.getLayoutParams() != null && ViewCompat.isLaidOut(mBinding.appBarLayout)) {
            // disable dragging if map is visible
            final boolean draggableCopy = draggable;
            AppBarLayout.Behavior.DragCallback dragCallback = new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return draggableCopy;
                }
            };

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();

            behavior.setDragCallback(dragCallback);

            // After 100 ms, the same behavior is set back on the layout params through a handler
            // tied to this activity.
            new AutoCancellableHandler(this).postDelayed(() -> layoutParams.setBehavior(behavior), 100);
        }

        if (position == 1) {
            mapEventEmitter.getEvents().onMapVisible(true);
        } else {
            mapEventEmitter.getEvents().onMapVisible(false);
        }

    }

    /**
     * Registered as the presenter's left-button listener in onCreate. It does nothing, and
     * getLeftButtonImageRes returns 0, meaning no icon.
     */
    public void onLeftButtonClick() {
    }

    @Override
    protected void trackScreen() {
        AppTrackingService trackingService = AppTrackingService.INSTANCE;
        trackingService.trackScreen(new ScreenTrackingEvents.Recommendations());
    }

    /**
     * No icon for the left button
     */
    @Override
    protected int getLeftButtonImageRes() {
        return 0;
    }

    /**
     * Returns an icon resource for the filter
     */
    @Override
    protected int getRightButtonImageRes() {
        return R.drawable.ic_filter;
    }

    /** Returns the title resource */
    @Override
    protected int getTitleRes() {
        return R.string.recommendations_menu_item;
    }
}
