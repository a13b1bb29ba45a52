/*
 * Hosts the POI list screen's list and map pages. It keeps the toolbar's right button marked
 * active whenever a POI filter is applied, and forwards POI weather requests. The constructor may
 * start a background POI data update: at once on Wi‑Fi or when updates over other networks were
 * already allowed, otherwise after asking once in a dialog whose answer is stored in the session.
 */
package com.welletix.ausflug.presenter;

import androidx.appcompat.app.AlertDialog;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.PoiFilterHandler;
import com.welletix.ausflug.presenter.event.WeatherEvents;
import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.ui.activities.PoiListActivity;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.utils.NetworkUtils;
import com.welletix.ausflug.utils.Session;

public class PoiListPresenter extends AToolbarButtonPresenter implements WeatherEvents, FilterEvents {

    public PoiListPresenter() {

        // Pages are added in this order, list before map.
        mFragmentItems.add(ViewPagerItem.POI_LIST);
        mFragmentItems.add(ViewPagerItem.POI_LIST_MAP);

        // An update is considered only when the provider reports one is required and the device is
        // connected.
        if (PoiProvider.getInstance().poiUpdateRequired() && NetworkUtils.isConnected()) {

            // The stored preference is a nullable Boolean: null means not asked yet. Checking for
            // null before unboxing keeps a missing answer from throwing.
            if (NetworkUtils.isWifiConnected()
                    || (Session.getInstance().getUpdateWhileNotInWIFI() != null && Session.getInstance().getUpdateWhileNotInWIFI())) {

                PoiProvider.getInstance().startAsyncTaskPoiUpdate();
            } else {
                // The dialog appears only while the question is unanswered and the context is an
                // activity. It is not cancelable, so the user must pick; "no" stores false, so
                // later starts neither ask again nor update off Wi‑Fi.
                if (Session.getInstance().getUpdateWhileNotInWIFI() == null && getContext() != null && getContext() instanceof ABaseActivity) {

                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.data_update)
                            .setMessage(R.string.data_update_wifi)
                            .setCancelable(false)
                            .setNegativeButton(R.string.button_no,
                                    (dialog, which) -> Session.getInstance().setUpdateWhileNotInWIFI(false))
                            .setPositiveButton(R.string.button_yes,
                                    (dialog, which) -> {
                                Session.getInstance().setUpdateWhileNotInWIFI(true);
                                PoiProvider.getInstance().startAsyncTaskPoiUpdate();
                            })
                            .create()
                            .show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on resume so filter changes made on another screen show on the button.
        getMRightButtonActive().postValue(PoiFilterHandler.getInstance().areAnyFiltersApplied());
    }

    @Override
    public void showWeatherDetailsForPoi(long poiId) {
        baseShowWeatherDetailsForPoi(poiId);
    }

    @Override
    public void showWeatherDetailsForTour(long tourId) {
        // do nothing
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType sortType) {
        // Only updates the button while hosted in PoiListActivity.
        if (filterHandler instanceof PoiFilterHandler && getContext() != null && getContext() instanceof PoiListActivity) {
            getMRightButtonActive().postValue(PoiFilterHandler.getInstance().areAnyFiltersApplied());
        }
    }
}
