/*
 * Backs the event detail info screen with bindable state. setEvent and onResume both route the
 * current EventItem into updateViews, which rebuilds the image gallery items, fetches tomorrow's
 * weather, sets the read-more label, refills the nearby-tours list and then calls notifyChange so
 * bound views re-read everything. The description switches between 7 lines and unlimited through
 * onMoreClick, and updateActualLineCount clears the toggle label when the text is short. The
 * address, nearby-tour and image handlers first record a tracking event built from mEvent before
 * opening route planning or tour detail, and a date tap adds the event to the calendar.
 */
package com.welletix.ausflug.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.CalendarHelper;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.WeatherProvider;
import com.welletix.ausflug.presenter.model.DetailImageItem;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.EventItemDate;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.NearbyToursItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.WeatherDayItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.EventDetailTrackingEvents;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.MathUtils;
import com.welletix.ausflug.utils.PermissionHelper;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.events.SetEventEvent;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class EventDetailInfoPresenter extends ErrorLoadingPresenter
                                              implements SetEventEvent, NearbyToursItem.INearbyToursPresenter {

    /**
     * Current event, set through setEvent; updateViews does nothing while it is null.
     */
    @Bindable @MVPIncludeToState public EventItem mEvent;

    /**
     * Tomorrow's weather for the event coordinates, filled by getWeatherForTomorrow; while null,
     * getMinMaxLabel returns an empty string and getWeatherIcon returns null.
     */
    @MVPIncludeToState public WeatherDayItem mWeather;

    /**
     * Collapsed description height that doubles as the state flag: mDescriptionMaxLines equal to 7
     * means collapsed, any other value means expanded.
     */
    private final int MAX_LINES_DEFAULT = 7;
    private final int MAX_LINES_EXPANDED = Integer.MAX_VALUE;

    @MVPIncludeToState public final ObservableInt mDescriptionMaxLines = new ObservableInt(MAX_LINES_DEFAULT);
    /**
     * Text of the read-more/read-less toggle; an empty string is used to hide it when the
     * description is empty or fits in fewer than 7 lines.
     */
    @MVPIncludeToState public final ObservableString mDescriptionLabel = new ObservableString("");
    @MVPIncludeToState public final ObservableArrayList<DetailImageItem> mImages = new ObservableArrayList<>();
    @MVPIncludeToState public final ObservableString mIdLabel = new ObservableString("");

    @MVPIncludeToState public final ObservableArrayList<NearbyToursItem> mNearbyTours = new ObservableArrayList<>();

    @Override
    public void setEvent(EventItem eventItem) {
        // Assigning and then rebuilding right away makes every list and label reflect the new
        // event.
        mEvent = eventItem;
        updateViews();
    }

    private void updateViews() {
        if (mEvent != null) {
            // Clearing first keeps repeated rebuilds, such as setEvent followed by onResume, from
            // duplicating gallery items.
            mImages.clear();
            // Position index passed to each DetailImageItem together with the total count, e.g.
            // the third of five images gets index 2 and size 5.
            int iterator = 0;

            for (ImageGalleryItem image : mEvent.getImages()) {
                DetailImageItem item = new DetailImageItem(mEvent.getId(), iterator, image.mImageUrl.get(), mEvent.getImages().size(), false);
                item.itemContext = Constants.ITEM_CONTEXT_EVENT_DETAIL;
                // Each image tap records a gallery tracking event for the current event.
                item.setOnClickListener(this::trackImageSelected);
                mImages.add(item);
                iterator++;
            }

            // Weather is fetched before notifyChange so the bound min/max label and icon pick up
            // the new value in the same refresh.
            getWeatherForTomorrow();

            if (getContext() != null &&
                mDescriptionMaxLines != null &&
                mDescriptionLabel != null) {

                // The label follows the current expansion state, so a rebuild keeps read less if
                // the user had already expanded the text.
                mDescriptionLabel.set((MAX_LINES_DEFAULT == mDescriptionMaxLines.get()) ? getContext().getString(R.string.read_more) : getContext().getString(R.string.read_less));
            }

            // An empty or null description overrides the label set above, so no toggle is shown.
            if (TextUtils.isEmpty(mEvent.mDescription.get())) {
                mDescriptionLabel.set("");
            }

            // Nearby tours are looked up only when both coordinates are positive; with zero or
            // negative values the list is neither cleared nor refilled.
            if (mEvent.getLatitude() > 0 && mEvent.getLongitude() > 0) {
                this.mNearbyTours.clear();
                List<TourOverviewItem> nearbyTours = TourProvider.getInstance().getToursNearbyLocation(mEvent.getLatitude(), mEvent.getLongitude(), false);
                for (TourOverviewItem tour : nearbyTours) {
                    // This presenter is passed as the item callback, so a tap on the tile ends up
                    // in clickedOnNearbyItem with the tour id.
                    mNearbyTours.add(new NearbyToursItem(Long.valueOf(tour.getId()), tour.getTourImage().mImageUrl.get(), tour.getName(), this));
                }
            }

            // Tells data binding that all bindable properties changed, including mEvent and the
            // weather getters.
            notifyChange();
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilding on resume refreshes weather and nearby tours for the event already held.
        updateViews();
    }

    private void getWeatherForTomorrow() {
        if (mEvent != null) {
            mWeather = WeatherProvider.getInstance().getWeather(mEvent.getLatitude(), mEvent.getLongitude(), 1);
        }
    }

    public String getMinMaxLabel() {
        // Example: a minimum of 3 and a maximum of 11 give "3° / 11°".
        return mWeather != null ? mWeather.getTempMin() + "\u00B0" + " / " + mWeather.getTempMax() + "\u00B0" : "";
    }

    public Drawable getWeatherIcon() {
        // The drawable name is the prefix wetsym_ followed by the symbol tag, e.g. tag X resolves
        // wetsym_X.
        return mWeather != null ? DBRegioApp.getDrawableFromRes("wetsym_" + mWeather.getSymbolTag()) : null;
    }

    public void onClickOpenWeather() {
        // Availability is checked in the background; the success callback receives a boolean, and
        // a false result or a missing context shows the outdated-weather toast.
        doInBackground(846897,
                       () -> PoiProvider.getInstance().possibleToShowWeatherDetails(mEvent.getId())).addOnSuccess(weatherAvailable -> {
            Timber.d("Weather data available: " + weatherAvailable + ", context: " + getContext());

            if (weatherAvailable && getContext() != null) {
                Timber.w("Not implemented anymore");
            } else {
                ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.weather_outdated));
            }
        }).addOnError(error -> {
            // Failures are only logged; the user sees no message.
            Timber.e("PoiProvider failed. Could not check if weather is available: %s", error.getMessage());

            error.printStackTrace();

        }).execute();
    }

    public void onMoreClick() {
        if (getContext() == null) {
            return;
        }

        if (mDescriptionMaxLines == null || mDescriptionLabel == null) {
            return;
        }

        // Collapsed (exactly 7) expands to Integer.MAX_VALUE lines with read less; any other value
        // collapses back to 7 with read more.
        if (MAX_LINES_DEFAULT == mDescriptionMaxLines.get()) {
            mDescriptionMaxLines.set(MAX_LINES_EXPANDED);
            mDescriptionLabel.set(getContext().getString(R.string.read_less));
        } else {
            mDescriptionMaxLines.set(MAX_LINES_DEFAULT);
            mDescriptionLabel.set(getContext().getString(R.string.read_more));
        }
    }

    public void updateActualLineCount(int lineCount) {
        // Fewer than 7 rendered lines fit without truncation, so the toggle is hidden; counts of 7
        // or more leave the label as it is.
        if (lineCount < MAX_LINES_DEFAULT) {
            mDescriptionLabel.set("");
        }
    }

    public void onAddressClicked() {
        if (getContext() != null) {
            // Tracking happens before the permission check, so the tap is recorded even when
            // routing cannot start.
            trackAddressSelected();

            LatLng currentLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();

            // Routing needs location permission, an active provider and a last known fix; if any
            // is missing, a GPS-off toast is shown instead.
            if (PermissionHelper.hasLocationPermission() &&
                    LocationProvider.getInstance().checkLocationProviderActive() &&
                    currentLocation != null) {
                // The start label is the current-position text plus the coordinates rounded by
                // MathUtils.round to 3 places; the destination is labelled "name, venue".
                Intent startRoutingIntent =
                        RoutePlanningActivity.getStartIntentForEvent(getContext(),
                                new LocationItem(DBRegioApp.getStringFromRes(R.string.planning_current_position) + ", " + MathUtils.round((float) currentLocation.getLatitude(), 3) + ", " + MathUtils.round((float) currentLocation.getLongitude(), 3),
                                        currentLocation,
                                        ""),
                                new LocationItem(mEvent.mName.get() + ", " + mEvent.mVenueLabel.get(),
                                        new LatLng(mEvent.getLatitude(), mEvent.getLongitude()),
                                        ""),
                                mEvent.getId());
                getContext().startActivity(startRoutingIntent);
            } else {
                ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_gps_off));
            }
        }
    }

    /**
     * Builds a fresh horizontal, non-reversed manager on each call, since a layout manager can be
     * attached to only one RecyclerView.
     */
    public LinearLayoutManager getLinearLayoutManager() {
        LinearLayoutManager horizontalLayoutManger = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        return horizontalLayoutManger;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager horizontalLayoutManger = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        return horizontalLayoutManger;
    }

    @Override
    public void clickedOnNearbyItem(long tourId) {

        if (getContext() != null) {

            trackNearbyTourSelected();

            // The tour is read from the local database; an unknown id leaves the screen unchanged,
            // although the tracking event was already sent.
            TourDetailItem tour = TourProvider.getInstance().getTourFromDB(tourId);
            if (tour != null) {
                getContext().startActivity(TourDetailActivity.Companion.getStartIntent(getContext(), tourId, tour.getName(), tour.getBahnSubtitle(), tour.getTourTypeName()));
            }

        }
    }

    public void onEventDateClicked(EventItemDate eventDate) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Hands the tapped date and the current event to CalendarHelper.
        CalendarHelper.addEventToCalendar(context, mEvent, eventDate);
    }

    /**
     * The tracking helpers return silently when no event is set, since their parameters are mapped
     * from mEvent.
     */
    private void trackImageSelected() {
        if (mEvent == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailTrackingEvents.Gallery(TrackingParameterMapper.toTrackingParameters(mEvent)));
    }

    private void trackAddressSelected() {
        if (mEvent == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailTrackingEvents.Address(TrackingParameterMapper.toTrackingParameters(mEvent)));
    }

    private void trackNearbyTourSelected() {
        if (mEvent == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailTrackingEvents.ToursCloseBy(TrackingParameterMapper.toTrackingParameters(mEvent)));
    }

}
