/*
 * Backs a dialog of transport type checkboxes that mirrors the globally stored TransportationType
 * flags. onResume reads the flags into six observable booleans and derives the "all" box from
 * them. onClickAll copies the "all" box onto every type, and onClickOK writes the choices back,
 * tells the parent search presenter and closes the dialog. init must be called for the parent to
 * be told; with no parent, that step is skipped.
 */
package com.welletix.ausflug.presenter;

import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivity;
import com.welletix.ausflug.utils.enums.TransportationType;

import de.appsfactory.mvplib.presenter.MVPPresenter;

public class TransportationTypeSelectionPresenter extends MVPPresenter {
    public final ObservableBoolean mAll = new ObservableBoolean();
    public final ObservableBoolean mRegionalGroup = new ObservableBoolean();
    public final ObservableBoolean mS = new ObservableBoolean();
    public final ObservableBoolean mU = new ObservableBoolean();
    public final ObservableBoolean mTram = new ObservableBoolean();
    public final ObservableBoolean mBus = new ObservableBoolean();
    public final ObservableBoolean mFerry = new ObservableBoolean();
    private TourPlanningTripSearchPresenter mParentPresenter;

    public void init(TourPlanningTripSearchPresenter tourPlanningTripSearchPresenter) {
        mParentPresenter = tourPlanningTripSearchPresenter;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only REGIONAL_VBB is read for the regional box, though OK writes the box to three
        // regional types. If REGIONAL_VBB is included but REGIONAL_NONVBB is not, the box shows
        // checked and OK includes both.
        mRegionalGroup.set(TransportationType.isIncluded(TransportationType.REGIONAL_VBB));
        mS.set(TransportationType.isIncluded(TransportationType.SUBURBAN));
        mU.set(TransportationType.isIncluded(TransportationType.SUBWAY));
        mTram.set(TransportationType.isIncluded(TransportationType.TRAM));
        mBus.set(TransportationType.isIncluded(TransportationType.BUS));
        mFerry.set(TransportationType.isIncluded(TransportationType.FERRY));

        updateAllItem();
    }

    public void onClickAll() {
        // Reads mAll as it stands at click time and copies that one value into all six type boxes.
        mRegionalGroup.set(mAll.get());
        mS.set(mAll.get());
        mU.set(mAll.get());
        mTram.set(mAll.get());
        mBus.set(mAll.get());
        mFerry.set(mAll.get());
    }

    public void onClickOK() {
        // One regional checkbox controls three stored types, so they are always saved with the
        // same value.
        TransportationType.setIncluded(TransportationType.REGIONAL_VBB, mRegionalGroup.get());
        TransportationType.setIncluded(TransportationType.REGIONALEXPRESS_NONVBB, mRegionalGroup.get());
        TransportationType.setIncluded(TransportationType.REGIONAL_NONVBB, mRegionalGroup.get());
        TransportationType.setIncluded(TransportationType.SUBURBAN, mS.get());
        TransportationType.setIncluded(TransportationType.SUBWAY, mU.get());
        TransportationType.setIncluded(TransportationType.TRAM, mTram.get());
        TransportationType.setIncluded(TransportationType.BUS, mBus.get());
        TransportationType.setIncluded(TransportationType.FERRY, mFerry.get());

        if (mParentPresenter != null) {
            mParentPresenter.onTransportationTypeFilterChanged();
        }
        // The dialog is closed only when hosted by the trip search activity; the filters are saved
        // in every case.
        if (getContext() instanceof TourPlanningTripSearchActivity) {
            ((TourPlanningTripSearchActivity) getContext()).dismissTransportTypeDialog();
        }
    }

    public void onClickAnItem() {
        updateAllItem();
    }

    private void updateAllItem() {
        // "All" is true only when all six boxes are set. If the bus box is cleared, "all" becomes
        // false, and checking it again makes "all" true.
        mAll.set(mRegionalGroup.get() && mS.get() && mU.get() && mTram.get() && mBus.get() && mFerry.get());
    }
}
