package com.welletix.ausflug.presenter;

import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.SearchResultEvent;
import com.welletix.ausflug.presenter.event.WeatherEvents;
import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.events.SearchTrackingEvents;
import com.welletix.ausflug.ui.activities.SearchActivity;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Session;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Presenter of the search screen, with three tabs at fixed indices: 0 tours, 1 POIs, 2 events.
 * Tours and POIs each have a list variant and a map variant. The variant on screen sits in
 * mFragmentItems and the other one waits in mHiddenFragmentItems at the same index, so a toggle
 * swaps the two instead of building new items.
 */
public class SearchPresenter extends AToolbarButtonPresenter implements WeatherEvents, SearchResultEvent {

    public static final int RESULTS_COUTERS_LOADER_ID = 900;

    public static final int VIEW_MODE_LIST = 0;
    public static final int VIEW_MODE_MAP = 1;

    public static final String PREF_TOUR_SEARCH_VIEW_MODE = "pref.tour.search.view";
    public static final String PREF_POI_SEARCH_VIEW_MODE = "pref.poi.search.view";

    private final OnViewInteraction mListener;

    /**
     * Holds only indices 0 and 1, the unused variant of the tour tab and of the POI tab. It has no
     * event entry, so index 2 must never be read from this list.
     */
    public final ObservableList<ViewPagerItem> mHiddenFragmentItems = new ObservableArrayList<>();

    @MVPIncludeToState
    public String mSearchQuery = "";

    public SearchPresenter(OnViewInteraction onInteraction) {
        // show the search bar by default for this presenter
        getMShowSearchBar().postValue(true);

        // Last tour search data
        int lastTourMode = PreferenceManager.getDefaultSharedPreferences(DBRegioApp.getContext()).getInt(PREF_TOUR_SEARCH_VIEW_MODE, VIEW_MODE_LIST);
        // The add order fixes the tab indices used throughout this class, so tours must be added
        // first. Without a stored preference the list variant is shown.
        mFragmentItems.add((lastTourMode == VIEW_MODE_LIST) ? ViewPagerItem.SEARCH_RESULTS_TOUR : ViewPagerItem.SEARCH_RESULTS_TOUR_MAP);
        mHiddenFragmentItems.add((lastTourMode == VIEW_MODE_MAP) ? ViewPagerItem.SEARCH_RESULTS_TOUR : ViewPagerItem.SEARCH_RESULTS_TOUR_MAP);

        // Last poi search data
        int lastPoiMode = PreferenceManager.getDefaultSharedPreferences(DBRegioApp.getContext()).getInt(PREF_POI_SEARCH_VIEW_MODE, VIEW_MODE_LIST);
        // Added second, so the POI tab is index 1 in both lists.
        mFragmentItems.add((lastPoiMode == VIEW_MODE_LIST) ? ViewPagerItem.SEARCH_RESULTS_POI : ViewPagerItem.SEARCH_RESULTS_POI_MAP);
        mHiddenFragmentItems.add((lastPoiMode == VIEW_MODE_MAP) ? ViewPagerItem.SEARCH_RESULTS_POI : ViewPagerItem.SEARCH_RESULTS_POI_MAP);

        // Event search data
        mFragmentItems.add(ViewPagerItem.SEARCH_RESULTS_EVENT);

        mListener = onInteraction;

        getMCoachMarkTitle().postValue(DBRegioApp.getStringFromRes(R.string.hint_search_map_title));
        getMCoachMarkText().postValue(DBRegioApp.getStringFromRes(R.string.hint_search_description_text));

        // update the button image if a tab was already selected
        if (getMSelectedIndex().getValue() != null) {
            updateMapToggleButton(getMSelectedIndex().getValue());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        showCoachMarker();
    }

    /**
     * Shows a weather detail page to the user
     */
    @Override
    public void showWeatherDetailsForTour(long tourId) {
        baseShowWeatherDetailsForTour(tourId);
    }

    /**
     * Shows a weather detail page to the user
     */
    @Override
    public void showWeatherDetailsForPoi(long poiId) {
        baseShowWeatherDetailsForPoi(poiId);
    }

    /**
     * Fetches search results counters
     *
     * @param query Applied query string
     */
    public void updateResultCounters(String query) {
        // A null or empty query is ignored, and the tab titles keep their previous counts.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // Counting runs in the background under RESULTS_COUTERS_LOADER_ID. The map keys are tab
        // indices and must match the cases in onSearchResultCountChanged. Counts are cast from
        // long to int.
        doInBackground(RESULTS_COUTERS_LOADER_ID, () -> {
            HashMap<Integer, Integer> counters = new HashMap<>();
            counters.put(0, (int) TourProvider.getInstance().getTourListItemCount(false, false, query,true));
            counters.put(1, (int) PoiProvider.getInstance().getPoiListItemCount(false, false, false, query));
            counters.put(2, (int) EventProvider.getInstance().getEventListItemCount(false, false, query));
            return counters;
        }).addOnSuccess(counters -> {
            // The listener is notified once per entry, so three times per update, in HashMap
            // order.
            for (Map.Entry<Integer, Integer> entry : counters.entrySet()) {
                onSearchResultCountChanged(entry.getKey(), entry.getValue());
            }
        }).execute();
    }

    @Override
    public void onSearchResultCountChanged(int searchResultsTabNumber, int result) {
        // Any index outside 0 to 2 changes no title, but the listener is still notified.
        switch (searchResultsTabNumber) {
            case 0: {
                // The shown and the hidden variant get the same title, so the count survives a
                // list/map toggle. For result 12 the title is the tab_tours text followed by "
                // (12)".
                mFragmentItems.get(0).setTitle(DBRegioApp.getStringFromRes(R.string.tab_tours) + " (" + result + ")");
                // also update the one that is currently hidden
                mHiddenFragmentItems.get(0).setTitle(DBRegioApp.getStringFromRes(R.string.tab_tours) + " (" + result + ")");
                break;
            }
            case 1: {
                mFragmentItems.get(1).setTitle(DBRegioApp.getStringFromRes(R.string.tab_pois) + " (" + result + ")");
                // also update the one that is currently hidden
                mHiddenFragmentItems.get(1).setTitle(DBRegioApp.getStringFromRes(R.string.tab_pois) + " (" + result + ")");
                break;
            }
            case 2: {
                // Events have no hidden variant, so only the shown item is updated.
                mFragmentItems.get(2).setTitle(DBRegioApp.getStringFromRes(R.string.tab_events) + " (" + result + ")");
                break;
            }
        }
        mListener.onSearchResultCountUpdated();
    }

    public void onTabSelected(int selectedPosition) {
        trackSelectedTab(selectedPosition);
        // The toggle button is hidden on the event tab because that tab has no map variant to
        // switch to.
        getMFABVisibility().postValue(selectedPosition != 2);

        getMSelectedIndex().postValue(selectedPosition);
        updateMapToggleButton(selectedPosition);
    }

    @Override
    public void onClickFloatingButton() {
        super.onClickFloatingButton();
        // The swap happens first, so the button icon below comes from the variant now on screen.
        refreshFragment();

        // update the button image if a tab was already selected
        if (getMSelectedIndex().getValue() != null) {
            updateMapToggleButton(getMSelectedIndex().getValue());
        }
    }

    public void setAndTrackSearchQuery(String searchQuery) {
        // Repeating the same non-null query neither stores nor tracks it. A null query skips this
        // check, so it is always stored and tracked.
        if(searchQuery != null && searchQuery.equals(mSearchQuery)) {
            // only set query and track, when it's really a new query
            return;
        }
        mSearchQuery = searchQuery;
        AppTrackingService.INSTANCE.trackEvent(new SearchTrackingEvents.Start(searchQuery));
    }

    /**
     * Refreshes the currently visible fragment:
     * - Saves the current view option in the shared preferences
     * - Updates the fragment in the view pager
     * - Switches the fragments in the fragment items array
     */
    private void refreshFragment() {
        // Nothing can be swapped until a tab has been selected.
        if (getMSelectedIndex().getValue() == null) {
            return;
        }

        int currentTab = getMSelectedIndex().getValue();

        // currentTab must be 0 or 1, because the hidden list has no entry for the event tab.
        ViewPagerItem current = mFragmentItems.get(currentTab);
        ViewPagerItem hidden = mHiddenFragmentItems.get(currentTab);

        // switch them for the model
        mFragmentItems.set(currentTab, hidden);
        getMSelectedItem().postValue(hidden);
        mHiddenFragmentItems.set(currentTab, current);

        // save the new view mode
        int viewMode = (hidden == ViewPagerItem.SEARCH_RESULTS_TOUR_MAP || hidden == ViewPagerItem.SEARCH_RESULTS_POI_MAP) ? VIEW_MODE_MAP : VIEW_MODE_LIST;
        // Tab 0 writes the tour key and any other tab writes the POI key. The constructor reads
        // these values to choose the initial variant next time.
        PreferenceManager.getDefaultSharedPreferences(DBRegioApp.getContext()).edit().putInt((currentTab == 0) ? PREF_TOUR_SEARCH_VIEW_MODE : PREF_POI_SEARCH_VIEW_MODE, viewMode).apply();

        notifyPropertyChanged(9);

        // refresh the fragment on the view side
        if (getContext() != null) {
            ((SearchActivity) getContext()).updateFragment(currentTab);
        }
    }

    private void updateMapToggleButton(int newTabIndex) {
        // The index must exist in mFragmentItems. On the event tab isMapShown is always false.
        ViewPagerItem currentFragmentItem = mFragmentItems.get(newTabIndex);
        boolean isMapShown = (currentFragmentItem == ViewPagerItem.SEARCH_RESULTS_TOUR_MAP || currentFragmentItem == ViewPagerItem.SEARCH_RESULTS_POI_MAP);
        getMFABDrawableId().postValue(isMapShown ? R.drawable.ico_floating_suche_liste : R.drawable.ico_floating_suche_karte);
    }


    /**
     * Shows the coach mark at most once. It never starts after it was marked shown or after the
     * map button was tapped. Two delayed tasks follow, the animation after 5000 ms and the text
     * after 6000 ms, and each re-checks visibility and the tap flag.
     */
    private void showCoachMarker() {
        if (Session.getInstance().wasSearchCoachMarkShown()) {
            // coach mark was already shown in the past, don't show it again
            return;
        }

        if (Session.getInstance().wasSearchMapButtonTapped()) {
            // coach mark will never be shown since the button was already tapped
            return;
        }


        // Always false here because of the early return above. Both tasks capture this value.
        boolean alreadyShown = Session.getInstance().wasSearchCoachMarkShown();
        // delayed show of the coach mark text
        new AutoCancellableHandler(this).postDelayed(() -> {
            // Each task sets the shown flag only when it shows its part, so once the animation
            // appeared or was dismissed the coach mark does not return on a later resume.
            if (isVisibleToUser() && !alreadyShown && !Session.getInstance().wasSearchMapButtonTapped()) {
                // only marked as shown if not canceled out
                getMShowCoachMarkAnimationText().postValue(true);
                Session.getInstance().setSearchCoachMarkShown(true);
            }
        }, 6000);

        new AutoCancellableHandler(this).postDelayed(() -> {
            if (isVisibleToUser() && !alreadyShown && !Session.getInstance().wasSearchMapButtonTapped()) {
                // only marked as shown if not canceled out
                getMShowCoachMarkAnimation().postValue(true);
                Session.getInstance().setSearchCoachMarkShown(true);
            }
        }, 5000);
    }

    @Override
    public void hideCoachMarkAnimation() {
        super.hideCoachMarkAnimation();

        // Dismissing counts as shown, so showCoachMarker will not start it again.
        Session.getInstance().setSearchCoachMarkShown(true);
    }

    private void trackSelectedTab(int selectedPosition) {
        // getOrNull returns null for an out-of-range position, and then nothing is tracked.
        ViewPagerItem fragmentItem = CollectionsKt.getOrNull(mFragmentItems, selectedPosition);

        if(fragmentItem == null) {
            return;
        }

        SearchTrackingEvents programmativEvent = null;

        switch (fragmentItem) {
            case SEARCH_RESULTS_TOUR:
            case SEARCH_RESULTS_TOUR_MAP:
                programmativEvent = new SearchTrackingEvents.TourTabSelected();
                break;
            case SEARCH_RESULTS_POI:
            case SEARCH_RESULTS_POI_MAP:
                programmativEvent = new SearchTrackingEvents.PoiTabSelected();
                break;
            case SEARCH_RESULTS_EVENT:
                programmativEvent = new SearchTrackingEvents.EventsTabSelected();
                break;
        }

        if(programmativEvent != null) {
            AppTrackingService.INSTANCE.trackEvent(programmativEvent);
        }
    }

    public interface OnViewInteraction {

        void setViewPagerScrolling(boolean isEnabled);

        void onSearchResultCountUpdated();

    }
}
