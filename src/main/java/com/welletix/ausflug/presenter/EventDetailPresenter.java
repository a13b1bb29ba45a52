/*
 * Header presenter for the event detail screen that shares the event. A share link is fetched in
 * the background, and both the success and the error callback open a plain-text send chooser with
 * the event name, the link when it is available, and the description. The loading flag is raised
 * before the request and lowered in both callbacks. The header shadow is shown only once an event
 * item is present.
 */
package com.welletix.ausflug.presenter;

import android.content.Intent;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.URLProvider;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.EventDetailTrackingEvents;

import timber.log.Timber;

public class EventDetailPresenter extends HeaderNoMenuPresenter {

    @Override
    public boolean getNewShadowVisibility() {
        return getEventItem() != null;
    }

    public void shareEventDetails() {
        // Tracking is sent first and is skipped when no event is loaded.
        trackShareEvent();

        getMIsLoading().postValue(true);
        doInBackground(784139,
                       () -> URLProvider.getEventUrl(getEventItem().getId())).addOnSuccess(linkObj -> {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Text layout: name, blank line, link, blank line, description; the subject is the
            // name alone.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getEventItem().mName.get() + "\n" + "\n" + linkObj + "\n" + "\n" + getEventItem().mDescription.get());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getEventItem().mName.get());
            // The chooser opens only while a context is attached, but the loading flag is reset
            // either way.
            if (getContext() != null) {
                getContext().startActivity(Intent.createChooser(shareIntent, DBRegioApp.getStringFromRes(R.string.chooser_send_event)));
            }

            getMIsLoading().postValue(false);

        }).addOnError(error -> {

            // Without a link the share still goes ahead, with only the name and description.
            Timber.e("Failed to create share link");

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getEventItem().mName.get() + "\n" + "\n" + getEventItem().mDescription.get());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getEventItem().mName.get());
            if (getContext() != null) {
                getContext().startActivity(Intent.createChooser(shareIntent, DBRegioApp.getStringFromRes(R.string.chooser_send_event)));
            }

            getMIsLoading().postValue(false);

        }).execute();
    }

    private void trackShareEvent() {
        EventItem eventItem = getEventItem();
        if (eventItem == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailTrackingEvents.Share(TrackingParameterMapper.toTrackingParameters(eventItem)));
    }
}
