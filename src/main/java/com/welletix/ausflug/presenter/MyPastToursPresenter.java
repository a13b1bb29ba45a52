/*
 * Lists the user's past tours and shows a no-tours view when there are none. The list is rebuilt
 * from TourProvider on every resume and whenever tourPlansChanged fires. Of the tour click events,
 * only sendFeedback does anything: it opens a mail chooser filled in with the tour's name, id and
 * completion time. Cancelling and downloading do nothing for past tours.
 */
package com.welletix.ausflug.presenter;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.event.PlannedTourClickEvents;
import com.welletix.ausflug.presenter.event.TourPlanEvents;
import com.welletix.ausflug.presenter.model.MyTourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;

import java.util.List;

import timber.log.Timber;

public class MyPastToursPresenter extends ErrorLoadingPresenter
    implements
    PlannedTourClickEvents,
    TourPlanEvents {

    public final ObservableArrayList<MyTourItem> mItems = new ObservableArrayList<>();

    /**
     * GONE until refreshItems finds the list empty.
     */
    public final ObservableInt mNoToursVisibility = new ObservableInt(View.GONE);


    void setNoToursVisibility(int pVisible) {
        mNoToursVisibility.set(pVisible);
        notifyPropertyChanged(24);
    }

    @Override
    protected boolean getPlayAnimation() {
        // The animation also plays while the no-tours view is shown.
        return (super.getPlayAnimation() || mNoToursVisibility.get() != View.GONE);
    }

    private static final String DB_FEEDBACK_MAIL = "feedback@mail.example";

    @Override
    public void onResume() {
        super.onResume();
        refreshItems();
    }

    private void refreshItems() {
        // Cleared first so each refresh replaces the list instead of adding to it; a null or empty
        // provider result leaves it empty and shows the no-tours view.
        mItems.clear();

        final List<TourOverviewItem> items = TourProvider.getInstance().getPastTours(false, false);

        if (items != null && items.size() > 0) {
            for (TourOverviewItem it : items) {
                final MyTourItem myTourItem = new MyTourItem(it, true);
                mItems.add(myTourItem);
            }
        }

        if (mItems.size() > 0) {
            setNoToursVisibility(View.GONE);
        } else {
            setNoToursVisibility(View.VISIBLE);
        }

    }


    @Override
    public void cancelPlannedTour(long pTourId) {
        // dont cancel past tours
        Timber.w("Cancel function not provided for past tours");
    }

    @Override
    public void sendFeedback(long pTourId, String pTourName, String pToursCompleteDateTime) {
        // Without a context no chooser can be started, so nothing is sent.
        if (getContext() == null) {
            return;
        }


        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{DB_FEEDBACK_MAIL});
        // Subject and body are fixed German strings, not resources; the body ends with an empty
        // Feedback section for the user to fill in.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback zu " + pTourName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Tour: " + pTourName + " ("+pTourId+")\n\nDurchgeführt am: " + pToursCompleteDateTime + "\n\nFeedback:\n");

        getContext().startActivity(Intent.createChooser(sendIntent, DBRegioApp.getStringFromRes(R.string.chooser_send_mail)));
    }

    @Override
    public void startDownload(long pTourId) {
    }

    @Override
    public void tourPlansChanged() {
        refreshItems();
    }
}
