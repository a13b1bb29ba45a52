/*
 * Lists the tours planned from the start of today onward as items sorted by planned time, and
 * shows an empty-state view when there are none. refreshItems rebuilds mItems on resume, when tour
 * plans change and after a confirmed cancellation. cancelPlannedTour keeps the chosen id in
 * mTourToRemove and opens a dialog bound to this presenter, whose buttons call
 * onConfirmationDialogCancelTour or onConfirmationDialogDoNotCancelTour. Confirming clears the
 * tour plan, cancels its download when hosted by an ABaseActivity, and reloads the list. An open
 * dialog is dismissed on pause and destroy.
 */
package com.welletix.ausflug.presenter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.DialogCancelPlannedTourBinding;
import com.welletix.ausflug.logic.TourDownloadStateMachine;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.PlannedTourClickEvents;
import com.welletix.ausflug.presenter.event.TourPlanEvents;
import com.welletix.ausflug.presenter.model.MyTourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

public class MyPlannedToursPresenter extends ErrorLoadingPresenter
        implements PlannedTourClickEvents, TourPlanEvents {

    public final ObservableArrayList<MyTourItem> mItems = new ObservableArrayList<>();

    public final ObservableInt mNoToursVisibility = new ObservableInt(View.GONE);

    private AlertDialog mAlertDialog;

    private long mTourToRemove = -1;

    @Override
    protected boolean getPlayAnimation() {
        // The animation also plays whenever the empty-state view is shown, meaning any visibility
        // other than GONE.
        return super.getPlayAnimation() || mNoToursVisibility.get() != View.GONE;
    }

    private void setNoToursVisibility(int visibility) {
        mNoToursVisibility.set(visibility);
        notifyPropertyChanged(24);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshItems();
    }

    private void refreshItems() {
        mItems.clear();
        // Midnight at the start of today in the default time zone, so a call at 15:30 passes 00:00
        // of the same day as the time argument.
        final long currentTime = (new DateTime(System.currentTimeMillis())).withTimeAtStartOfDay().getMillis();

        final Map<Date, TourOverviewItem> plannedTours = TourProvider.getInstance().getPlannedTours(
                currentTime, false);
        // A null or empty map leaves the list empty, which then switches the empty-state view on
        // below.
        if (plannedTours != null && plannedTours.size() > 0) {
            for (TourOverviewItem tour : plannedTours.values()) {
                mItems.add(new MyTourItem(tour, false));
            }
        }
        // Ascending by planned time: the comparator returns 1 when the first tour is planned later
        // than the second, otherwise -1.
        Collections.sort(mItems, (o1, o2) -> o1.mTour.getTourPlannedFor() - o2.mTour.getTourPlannedFor() > 0 ? 1 : -1);

        if (mItems.size() > 0) {
            setNoToursVisibility(View.GONE);
        } else {
            setNoToursVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancelPlannedTour(long tourId) {
        if (getContext() != null) {
            // Only one dialog is kept: an open one is closed before the field is replaced.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            // Read later by onConfirmationDialogCancelTour when the user confirms; it is not reset
            // there.
            mTourToRemove = tourId;
            DialogCancelPlannedTourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_cancel_planned_tour, null, false);
            binding.setPresenter(this);
            mAlertDialog = new AlertDialog.Builder(getContext()).setView(binding.getRoot()).create();
            // Stops the dialog's animation however the dialog is closed: a button, a back press,
            // or pause and destroy.
            mAlertDialog.setOnDismissListener(dialogInterface -> binding.animationViewDialog.cancelAnimation());
            mAlertDialog.show();
        }
    }

    @Override
    public void sendFeedback(long tourId, String feedbackText, String contact) {
        Timber.w("Feedback function not provided for future tours");
    }

    @Override
    public void startDownload(long tourId) {
        // A download is only started when the context is an ABaseActivity; otherwise the call does
        // nothing.
        if (getContext() != null && getContext() instanceof ABaseActivity) {
            ((ABaseActivity) getContext()).startTourDataDownload(tourId);
        }
    }

    public void onConfirmationDialogCancelTour() {
        // -1 means no tour was chosen through cancelPlannedTour.
        if (mTourToRemove > -1) {
            TourProvider.getInstance().clearTourPlan(mTourToRemove);

            if (getContext() != null && getContext() instanceof ABaseActivity) {
                // The plan above is cleared whatever the context is, but cancelling the download
                // and updating the popup need an ABaseActivity.
                TourDownloadStateMachine.INSTANCE.cancelDownload(mTourToRemove);
                ((ABaseActivity) getContext()).updateTourDownloadPopup();
            }
        }
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        // Runs even when nothing was removed, so the list always matches the provider after
        // confirming.
        refreshItems();
    }

    public void onConfirmationDialogDoNotCancelTour() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void tourPlansChanged() {
        refreshItems();
    }

    @Override
    public void onPause() {
        // Closes the dialog so it does not stay on screen after the presenter pauses.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }
}
