/*
 * Hosts the list and map pages of the tour list with swipe paging off and updates the right header
 * button with the tour filter state. While resumed it runs an hourly background check and
 * broadcasts a RefreshToursEvent when the check reports changed tours. The first check is timed
 * from the session's last tour request, and onPause cancels whatever is pending.
 */
package com.welletix.ausflug.presenter;

import android.os.Handler;

import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.presenter.event.RefreshToursEvent;
import com.welletix.ausflug.presenter.event.WeatherEvents;
import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.ui.activities.TourListActivity;
import com.welletix.ausflug.utils.Session;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import timber.log.Timber;

public class TourListPresenter extends HeaderPresenter implements WeatherEvents, FilterEvents {
    /**
     * One hour, 3,600,000 ms.
     */
    public static final long HOUR_IN_MILLIS = 60 * 60 * 1000;

    private final MVPEventEmitter<RefreshToursEvent> mEventEmitter = new MVPEventEmitter<RefreshToursEvent>() {};

    private final TourRefreshRunnable mRefresher;
    private final Handler mHandler;

    public TourListPresenter() {
        mRefresher = new TourRefreshRunnable();
        mHandler = new Handler();
        mFragmentItems.add(ViewPagerItem.TOURLIST);
        mFragmentItems.add(ViewPagerItem.TOUR_LIST_MAP);
        mSwipePagingEnabled.set(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        long lastRequest = Session.getInstance().getLastTourRequest();
        long timespan = System.currentTimeMillis() - lastRequest;
        // The first check comes one hour after the last tour request, or at once if that is longer
        // ago; e.g. 20 minutes ago gives a 40 minute delay, 2 hours ago gives 0.
        mHandler.postDelayed(mRefresher, (timespan > HOUR_IN_MILLIS) ? 0 : HOUR_IN_MILLIS - timespan);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the first and the rescheduled runs use the same runnable, so this one call cancels
        // either.
        mHandler.removeCallbacks(mRefresher);
    }

    @Override
    public void showWeatherDetailsForTour(long tourId){
        baseShowWeatherDetailsForTour(tourId);
    }

    @Override
    public void showWeatherDetailsForPoi(long poiId){
        Timber.d("TourListPresenter does not show POIs.");
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType sortType) {
        // TODO geht das ohne instanceof?
        if (filterHandler instanceof  TourFilterHandler && getContext() != null) {
            // The right header button is only updated inside TourListActivity, active when any
            // tour filter is applied.
            if (getContext() instanceof TourListActivity) {
                 getMRightButtonActive().postValue(TourFilterHandler.INSTANCE.areAnyFiltersApplied());
            }
        }
    }

    private class TourRefreshRunnable implements Runnable {

        @Override
        public void run() {
            // Listeners get refreshTours only when testTours returns true.
            doInBackground(1, () -> TourProvider.getInstance().testTours())
                    .addOnSuccess(result -> {
                        if (result) {
                            mEventEmitter.getEvents().refreshTours();
                        }
                    })
                    .execute();
            // Rescheduled at once rather than after the background check, so checks stay an hour
            // apart whatever the result.
            mHandler.postDelayed(mRefresher, HOUR_IN_MILLIS);
        }
    }
}
