/*
 * Base for screens where the user picks a location from an autocomplete field, a list of earlier
 * searches, or the device's current position. setAutocompleteView must run before any selection,
 * because onSelect, onCurrentPositionClicked and hideAutocomplete all use the stored view. Every
 * route ends in onSelect, which writes the item's name into the field, hides the keyboard and
 * passes the item to the subclass through onLocationSelected. On resume the history is rebuilt
 * from Session and the current coordinates are shown, polling every 3 seconds until a location is
 * known, and onPause stops that polling.
 */
package com.welletix.ausflug.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.SearchHistoryItem;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.ui.adapter.StationAutoCompleteAdapter;
import com.welletix.ausflug.ui.views.DelayAutoCompleteTextView;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.MathUtils;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.LocationType;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.util.ObservableString;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class LocationSelectionPresenter extends ABasePresenter {

    public static final int MAX_HISTORY_ITEMS = 3;

    protected DelayAutoCompleteTextView mAutocompleteView;
    /**
     * Created in onResume and shared with onPause, which removes any pending run.
     */
    protected Handler mLocationHandler;
    protected Runnable mLocationRunnable;

    // previously searched location items
    public final ObservableArrayList<SearchHistoryItem> mLocationSearchHistoryItems =
        new ObservableArrayList<>();

    /**
     * Controls whether the current-position entry is offered; it is set from the constructor
     * argument.
     */
    public final ObservableBoolean mShowCurrentPositionItem =
        new ObservableBoolean(true);

    public final ObservableString mCurrentLocation = new ObservableString();

    /**
     * Subclass hook, called last in onSelect; pLastSearchString is the adapter's last query for a
     * clicked suggestion and null for the current position.
     */
    protected abstract void onLocationSelected(LocationItem pLocation, String
        pLastSearchString, boolean pIsCurrentPosition);

    public LocationSelectionPresenter(boolean pDisplayCurrentPosition) {
        mShowCurrentPositionItem.set(pDisplayCurrentPosition);
    }

    public String getAutocompleteHint() {
        return DBRegioApp.getStringFromRes(R.string.planning_location_placeholder);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes do not add the same history items again.
        mLocationSearchHistoryItems.clear();

        List<LocationItem> previouslySearchedLocations =
            Session.getInstance().getLastSearchItems();
        for (LocationItem loc : previouslySearchedLocations) {
            mLocationSearchHistoryItems.add(new SearchHistoryItem(this, loc));
        }


        mLocationHandler = new Handler();
        // Re-posts itself every 3000 ms and asks the provider to refresh each time, until a last
        // known location exists; it then fills mCurrentLocation with latitude and longitude
        // rounded to 3 places and stops.
        mLocationRunnable = () -> {
            Timber.d("Checking Location...");

            if (LocationProvider.getInstance().getLastKnownLocation() != null) {
                mCurrentLocation.set(MathUtils.round(
                    (float) LocationProvider.getInstance().getLastKnownLocation().getLatitude(), 3)
                    + ", " + MathUtils.round(
                    (float) LocationProvider.getInstance().getLastKnownLocation().getLongitude(), 3));
            } else {
                LocationProvider.getInstance().refreshLocationIfNecessary();
                mLocationHandler.postDelayed(mLocationRunnable, 3000);
            }
        };


        // A location that is already known is shown at once; otherwise the first check runs after
        // 3000 ms, not immediately.
        if (LocationProvider.getInstance().getLastKnownLocation() != null) {

            mCurrentLocation.set(MathUtils.round(
                (float) LocationProvider.getInstance().getLastKnownLocation().getLatitude(), 3)
                + ", " + MathUtils.round(
                (float) LocationProvider.getInstance().getLastKnownLocation().getLongitude(), 3));

        } else {
            mLocationHandler.postDelayed(mLocationRunnable, 3000);
        }
    }

    public void onCurrentPositionClicked() {
        // The typed text is cleared first, so the field ends up holding only the label that
        // onSelect writes.
        mAutocompleteView.setText("");
        // hide keyboard
        hideAutocomplete(mAutocompleteView.getApplicationWindowToken());

        // manual refresh
        LocationProvider.getInstance().refreshLocation();
        // current position
        Location location = LocationProvider.getInstance().getLastKnownLocation();
        Timber.d("lastKnownLocation: " + location);
        if (location != null) {
            // The display name is the localized current-position label followed by the rounded
            // coordinates, the third constructor argument is empty, and the item's type is marked
            // POSITION.
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // for display only
            LocationItem currentPositionAsLocation = new LocationItem(DBRegioApp.getStringFromRes(R.string.planning_current_position)
                + ", " + MathUtils.round((float) latLng.getLatitude(), 3) + ", " + MathUtils.round
                ((float) latLng.getLongitude(), 3), latLng, "");

            currentPositionAsLocation.mLocationType = LocationType.POSITION.name();

            onSelect(currentPositionAsLocation, null, true);
        } else if (getContext() != null) {
            if (LocationProvider.getInstance().checkLocationProviderActive()) {
                ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string
                    .error_location_could_not_be_retrieved));
            } else {
                ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string
                    .error_gps_off));
            }
        }
    }

    public void onSelect(LocationItem pLocationItem, String pLastSearchString,
                         boolean pIsCurrentPosition) {
        mAutocompleteView.setText(pLocationItem.mName.get());
        hideAutocomplete(mAutocompleteView.getApplicationWindowToken());
        onLocationSelected(pLocationItem, pLastSearchString, pIsCurrentPosition);
    }


    public void setAutocompleteView(DelayAutoCompleteTextView pAutocompleteView) {
        // The adapter's flag is false only for TourPlanningLocationPresenter and true for every
        // other subclass; the adapter starts with an empty item list.
        final StationAutoCompleteAdapter autoCompleteAdapter = new StationAutoCompleteAdapter((!(this instanceof TourPlanningLocationPresenter)));
        autoCompleteAdapter.setItems(new ObservableArrayList<>());
        pAutocompleteView.setAdapter(autoCompleteAdapter);
        pAutocompleteView.setOnItemClickListener((parent, view, position, id) -> {
            LocationItem location = (LocationItem) parent.getItemAtPosition(position);
            Timber.d("clicked suggestion " + location);
            hideAutocomplete(view.getApplicationWindowToken());

            String lastSearchText = autoCompleteAdapter.getLastSearch();
            onSelect(location, lastSearchText, false);
        });


        // Stored after the listener is attached; that listener calls hideAutocomplete, which reads
        // this field.
        mAutocompleteView = pAutocompleteView;
    }

    private void hideAutocomplete(IBinder pWindowToken) {
        InputMethodManager imm = (InputMethodManager) DBRegioApp.getContext().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a window token exists, but focus is cleared either way
        // and moves to the search history list when the view sits in an ABaseActivity.
        if (pWindowToken != null) {
            imm.hideSoftInputFromWindow(pWindowToken, 0);
        }
        mAutocompleteView.clearFocus();

        if (mAutocompleteView.getContext() instanceof ABaseActivity) {
            ((ABaseActivity) mAutocompleteView.getContext()).findViewById(
                R.id.fragment_tour_planning_search_history_list).requestFocus();
        }
    }

    @Override
    public void onPause() {
        // The handler is still null if onPause runs before any onResume; removing the callbacks
        // ends the location polling loop.
        if (mLocationHandler != null) {
            mLocationHandler.removeCallbacks(mLocationRunnable);
        }
        super.onPause();
    }
}
