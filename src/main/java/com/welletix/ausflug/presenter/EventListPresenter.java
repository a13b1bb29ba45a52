/*
 * Hosts the event list screen, which has a single EVENTS page, and sets the state of the toolbar's
 * right button. On creation it starts a background refresh of the event data when the provider
 * says one is due and a network is available. Over mobile data, the refresh runs only if the user
 * has allowed it; until the user answers, a dialog asks once. The right button is shown as active
 * whenever any event filter is applied.
 */
package com.welletix.ausflug.presenter;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType;
import com.welletix.ausflug.logic.filter.BaseFilterHandler.SortType;
import com.welletix.ausflug.logic.filter.EventFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.ui.activities.EventListActivity;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.utils.NetworkUtils;
import com.welletix.ausflug.utils.Session;

import timber.log.Timber;

public class EventListPresenter extends AToolbarButtonPresenter implements FilterEvents {

    public EventListPresenter() {
        mFragmentItems.add(ViewPagerItem.EVENTS );

        // Nothing is fetched when no update is due or when the device is offline.
        if (EventProvider.getInstance().eventUpdateRequired() && NetworkUtils.isConnected()) {
            if (NetworkUtils.isWifiConnected()
                    || (Session.getInstance().getUpdateWhileNotInWIFI() != null && Session.getInstance().getUpdateWhileNotInWIFI())) {
                startEventsUpdate();
            } else if (Session.getInstance().getUpdateWhileNotInWIFI() == null && getContext() != null && getContext() instanceof ABaseActivity) {
                // Ask once whether updates may run without WiFi
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.data_update)
                        .setMessage(R.string.data_update_wifi)
                        .setCancelable(false)
                        .setNegativeButton(R.string.button_no, (dialog, which) -> Session.getInstance().setUpdateWhileNotInWIFI(false))
                        .setPositiveButton(R.string.button_yes, (dialog, which) -> {
                            Session.getInstance().setUpdateWhileNotInWIFI(true);
                            startEventsUpdate();
                        })
                        .create().show();
            }
        }

    }

    private void startEventsUpdate() {
        Timber.d("Updating Events....");
        // The update runs off the main thread; it returns no result and nothing here waits for it
        // or reports its outcome.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                EventProvider.getInstance().updateEvents();
                return null;
            }
        }.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button state is recomputed on resume, because filters may have changed on the filter
        // screen while this one was in the background.
        getMRightButtonActive().postValue(EventFilterHandler.getInstance().areAnyFiltersApplied());
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, FilterType filterType, SortType sortType) {
        if (filterHandler instanceof EventFilterHandler) {
            // The button is only updated while this presenter belongs to an EventListActivity.
            if (getContext() != null && getContext() instanceof EventListActivity) {
                getMRightButtonActive().postValue(EventFilterHandler.getInstance().areAnyFiltersApplied());
            }
        }
    }
}
