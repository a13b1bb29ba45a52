/*
 * Keeps a local Realm copy of the tour catalogue in step with the tour backend and turns stored
 * Tour rows into the view models the screens use. getTours and getTourDetail fetch over Retrofit,
 * write through storeToursInDB or storeTourDetailInDB and the replace helpers inside one
 * transaction, then answer from the database through getTourListFromDB or getTourFromDB. Tour
 * plans with their train trips, favorites, taken dates and delay settings are stored on the same
 * Tour rows, and their writers fire the event emitters. The singleton shares request guards, error
 * texts and the active tour across callers, while most methods open and close their own default
 * Realm.
 */
package com.welletix.ausflug.logic;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.models.elevationProfile.ApiElevationProfile;
import com.welletix.ausflug.networking.models.elevationProfile.ApiElevationProfileKt;
import com.welletix.ausflug.networking.models.elevationProfile.ApiSurfaceData;
import com.welletix.ausflug.networking.models.elevationProfile.ApiSurfaceKt;
import com.welletix.ausflug.networking.models.pixelpoint.ApiImage;
import com.welletix.ausflug.networking.models.pixelpoint.ApiLocation;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourDetailResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourDetails;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTourOverview;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTrack;
import com.welletix.ausflug.networking.models.toursprung.PathEntity;
import com.welletix.ausflug.networking.models.toursprung.SegmentSummary;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.networking.models.vbb.trip.Leg;
import com.welletix.ausflug.persistence.AudioGuidePersister;
import com.welletix.ausflug.persistence.DBElevationSegment;
import com.welletix.ausflug.persistence.DBElevationSegmentKt;
import com.welletix.ausflug.persistence.DBLand;
import com.welletix.ausflug.persistence.DBLocation;
import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.persistence.DBSurfaceData;
import com.welletix.ausflug.persistence.DBSurfaceSegment;
import com.welletix.ausflug.persistence.DBSurfaceSegmentKt;
import com.welletix.ausflug.persistence.Directions;
import com.welletix.ausflug.persistence.Geo;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.persistence.ImagePersister;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.persistence.RealmBackupRestore;
import com.welletix.ausflug.persistence.Tour;
import com.welletix.ausflug.persistence.TourCategory;
import com.welletix.ausflug.persistence.TourPlanLocation;
import com.welletix.ausflug.persistence.Track;
import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.persistence.TripLeg;
import com.welletix.ausflug.persistence.TripLegLocation;
import com.welletix.ausflug.presenter.event.DelayUpdateEvent;
import com.welletix.ausflug.presenter.event.FavoritesEvents;
import com.welletix.ausflug.presenter.event.TourPlanEvents;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.GeoItem;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.presenter.model.TrackItem;
import com.welletix.ausflug.presenter.model.WeatherDetailModel;
import com.welletix.ausflug.presenter.model.elevationProfile.ElevationProfile;
import com.welletix.ausflug.presenter.model.elevationProfile.ElevationSegment;
import com.welletix.ausflug.presenter.model.elevationProfile.SurfaceData;
import com.welletix.ausflug.presenter.model.elevationProfile.SurfaceSegment;
import com.welletix.ausflug.redesign.main.ui.filters.RangeFilterMinMaxValues;
import com.welletix.ausflug.ui.activities.splashscreen.SplashActivity;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.VBBParsingUtil;
import com.welletix.ausflug.utils.enums.TourType;
import com.welletix.ausflug.utils.enums.TripType;
import com.welletix.ausflug.utils.geofences.GeofenceUtil;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.turf.TurfMeasurement;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Reached only through getInstance, so every caller shares the same guard flags, error texts,
 * emitters and active tour. Reading methods copy Realm data into plain view models before their
 * Realm is closed, so the returned items stay usable afterwards.
 */
public class TourProvider {

    // three weeks in milliseconds
    public static final long NEW_TOUR_TIME_SPAN = 1814400000L;

    /**
     * Used by the geocoder search in getToursBySearchQuery and by getTourListItemCount. Distances
     * are compared against SEARCH_RADIUS_IN_KM * 1000, that is 10000, so DistanceUtils results are
     * treated as metres.
     */
    public static final int SEARCH_RADIUS_IN_KM = 10;

    /**
     * Response header read by getTours, which stores it in the Session, and by testTours, which
     * compares a fresh value against that stored one to decide whether the tour list changed.
     */
    public static final String HEADER_ETAG = "etag";

    private static final String TAG = TourProvider.class.getName();

    private static TourProvider instance;

    /**
     * The first call creates the provider and later calls return that same object, which is what
     * lets the flags below guard against overlapping requests started by different callers.
     */
    public static TourProvider getInstance() {
        if (instance == null) {
            instance = new TourProvider();
        }
        return instance;
    }

    /**
     * Fire sites check getEvents for null before calling it, so firing while no listener is
     * attached is skipped rather than failing. This emitter is fired by setTourFavorite once for
     * every tour whose favorite mark changed.
     */
    private final MVPEventEmitter<FavoritesEvents> mFavoritesEventsEmitter = new MVPEventEmitter<FavoritesEvents>() {
    };

    /**
     * Fired by setTourPlan, setTourDelayNotificationOn and clearTourPlan from inside their write
     * transactions, so listeners run before the transaction has committed.
     */
    private final MVPEventEmitter<TourPlanEvents> mTourPlanEventsEmitter = new MVPEventEmitter<TourPlanEvents>() {
    };

    /**
     * Fired by updateTrip after all trips sharing a context key have been updated, still inside
     * that write transaction.
     */
    private final MVPEventEmitter<DelayUpdateEvent> mDelayUpdatedEventsEmitter = new MVPEventEmitter<DelayUpdateEvent>() {
    };

    /**
     * Held only in memory: setActiveTour stores whatever detail item the caller passes and
     * getActiveTour returns it unchanged; nothing in this class writes it to the database.
     */
    private TourDetailItem mActiveTour;

    /**
     * Set by startAsyncTaskTourUpdate before launching UpdateAsync and cleared by UpdateAsync once
     * getTours has returned, so a second start while an update runs only logs and returns.
     */
    private boolean mUpdateInProgress;

    /**
     * Starts empty and is only ever assigned failure texts here, by getTourDetail and
     * storeTourDetailInDB; callers read it through getDetailsErrorMessage.
     */
    private String mLastDetailsErrorMessage = "";

    /**
     * Shared between getTours and getTourDetail. While it is true, getTours skips its network call
     * and only reads the database. getTours clears it in its finally block; getTourDetail clears
     * it only when it was the call that set it.
     */
    private boolean mRequestRunning = false;

    public String getDetailsErrorMessage() {
        return mLastDetailsErrorMessage;
    }

    /**
     * Holds the localized reason of the last failed list load, or an empty string. getTours clears
     * it on 200 and 304, convertDBTourListViewModelTourList clears it whenever it returns tours,
     * and the list readers set it when their query throws.
     */
    private String mLastListErrorMessage = "";

    public String getListErrorMessage() {
        return mLastListErrorMessage;
    }

    /**
     * Reads the smallest and largest stored value of a numeric Tour field for a range filter. Both
     * are truncated by intValue, so a stored range of 3.7 to 42.9 becomes 3 to 42. Any exception
     * leaves min at what it had reached and sets max to 100, so a failing first call yields 0 to
     * 100.
     */
    public RangeFilterMinMaxValues getTourMinMaxValues(String fieldName) {
        int min = 0;
        int max;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            min = realm.where(Tour.class).min(fieldName).intValue();
            max = realm.where(Tour.class).max(fieldName).intValue();
        } catch (Exception e) {
            Timber.d(e);
            max = 100;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return new RangeFilterMinMaxValues(min, max);
    }

    /**
     * Refreshes the tour list from the backend when no other request is running, then always
     * returns getTourListFromDB with the given filters and sort, so callers get stored tours even
     * when the network part fails or is skipped. The outcome is recorded in mLastListErrorMessage
     * and in Session timestamps that shouldUpdateTours reads.
     */
    public List<TourOverviewItem> getTours(boolean withFilters, BaseFilterHandler.SortType sortType, Boolean searchAreaEnabled) {

        Timber.d("getTours called");
        Timber.d("Sort Type: %s", sortType);

        // Claims the shared request flag; it is released in the finally block on every path,
        // including exceptions thrown by the request or the database write.
        if (!mRequestRunning) {
            mRequestRunning = true;
            Realm realm = null;
            try {
                // The negated reload flag is passed to the client factory as its third argument,
                // so a pending reload builds the client with that argument set to false.
                boolean shouldRefresh = Session.getInstance().shouldReloadTours();

                Response call = ClientProvider
                        .getServiceUsingGson("https://api.tourdata.example/", false, !shouldRefresh)
                        .create(PixelpointApi.class)
                        .getTours("YOUR_API_KEY", Integer.MAX_VALUE)
                        .execute();

                Timber.d("Retrieved Tour List from backend. %d %s", call.code(), call.message());

                // Only 304 and 200 count as success. Any other status keeps the stored tours,
                // leaves the Session timestamps untouched and records the server error text.
                switch (call.code()) {

                    // The backend confirmed the list is unchanged, so nothing is written. The
                    // success time is still renewed, which restarts the one-hour window in
                    // shouldUpdateTours, and no follow-up refresh is requested.
                    case HttpURLConnection.HTTP_NOT_MODIFIED:
                        Timber.d("Tours not modified");
                        mLastListErrorMessage = "";
                        Session.getInstance().setLastSuccessfulTourListUpdate();
                        Session.getInstance().setPendingRefreshTourList(false);
                        break;

                    case HttpURLConnection.HTTP_OK:

                        // OkHttp leaves networkResponse null when the body came from its cache,
                        // and a network 304 means the cached copy was revalidated; in both cases
                        // the body matches what an earlier call already received.
                        boolean responseCached = call.raw().networkResponse() == null || call.raw().networkResponse().code() == HttpURLConnection.HTTP_NOT_MODIFIED;

                        realm = Realm.getDefaultInstance();

                        // A cached body says nothing about what is stored locally, so it must
                        // still be written when the Tour table is empty.
                        final boolean dataAvailable = realm.where(Tour.class).count() > 0;

                        Timber.d("Response cached = %s, Data already available = %s", responseCached, dataAvailable);

                        //if data was not cached or no data available yet, we need to update the database
                        if (call.body() != null && (!responseCached || !dataAvailable)) {
                            // Rewrites the whole tour table from the response and marks a refresh
                            // as pending, which makes shouldUpdateTours return true on its next
                            // check regardless of the one-hour window.
                            storeToursInDB(realm, ((ApiTourListResponseModel) call.body()).getTours());
                            Session.getInstance().setPendingRefreshTourList(true);
                        } else {
                            //the api response is either cached or the data is up to date
                            Session.getInstance().setPendingRefreshTourList(false);
                        }


                        mLastListErrorMessage = "";
                        Session.getInstance().setLastSuccessfulTourListUpdate();

                        // The etag is saved only when present, so a response without one keeps the
                        // previous value that testTours compares against.
                        String etag = call.headers().get(HEADER_ETAG);

                        if (!TextUtils.isEmpty(etag)) {
                            Session.getInstance().setLastEtag(etag);
                        }

                        Session.getInstance().setLastTourRequest(System.currentTimeMillis());
                        // Clearing the should-load flag here pairs with testTours, which sets it
                        // when a HEAD request reports a different etag.
                        Session.getInstance().setShouldLoadTours(false);

                        break;
                    default:
                        Timber.e("Result code %d", call.code());
                        mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_server);
                        break;
                }

            } catch (Exception e) {

                // The class is compared exactly, so only a plain SQLiteException gets the database
                // text; its subclasses and every other failure, including network errors, get the
                // general loading text.
                if (e.getClass() == SQLiteException.class) {
                    mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.database_error);
                } else {
                    mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_loading);
                }

                Timber.e("Error: %s", Log.getStackTraceString(e));
            } finally {
                // Released before the database read below, so a later getTours call is not turned
                // away while this one is only reading stored tours.
                mRequestRunning = false;
                if (realm != null) {
                    realm.close();
                }
            }
        } else {
            //since Tours will be written to database while receiving the api response, only one request at a time can be running.
            Timber.e("Did not start Tour request, to avoid having more than one response written to database in parallel.");
        }
        // Runs on every path, including a skipped request and all failures. A non-empty stored
        // list clears the error text set above, so a network error text survives only when the
        // stored list comes back empty.
        return getTourListFromDB(withFilters, sortType, searchAreaEnabled);
    }

    /**
     * Sends a HEAD request and reports whether the server's etag differs from the one stored by
     * the last successful getTours. It does not store the new etag, so it keeps returning true
     * until getTours runs and saves it. A missing etag header or any exception returns false.
     */
    public boolean testTours() {
        try {
            Response call = ClientProvider
                    .getServiceUsingGson("https://api.tourdata.example/", false)
                    .create(PixelpointApi.class)
                    .headTours("YOUR_API_KEY", Integer.MAX_VALUE)
                    .execute();
            String etag = call.headers().get(HEADER_ETAG);
            // Recorded as soon as the request returns, whether or not an etag arrived or differs.
            Session.getInstance().setLastTourRequest(System.currentTimeMillis());
            if (etag != null) {
                boolean didChange = !etag.equals(Session.getInstance().getLastEtag());
                if (didChange) {
                    Session.getInstance().setShouldLoadTours(true);
                }
                return didChange;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    /**
     * The method will open a realm, use it and close it. When already having a realm opened use the method with an opened realm.
     *
     * @param tourId  the tour to change
     * @param takenAt the date
     */
    public void setTourTakenAt(final long tourId, final long takenAt) {
        // The realm is handed over with closeRealm set to true, so the four-argument overload
        // closes it in its finally block even when the transaction fails.
        Realm realm = Realm.getDefaultInstance();
        setTourTakenAt(realm, true, tourId, takenAt);
    }

    /**
     * The method will re-use an opened realm and will not close it.
     *
     * @param realm   the realm to use
     * @param tourId  the tour to change
     * @param takenAt the date
     */
    public void setTourTakenAt(final Realm realm, final long tourId, final long takenAt) {
        // Passing closeRealm as false leaves the caller's realm open; closing it stays the
        // caller's job.
        setTourTakenAt(realm, false, tourId, takenAt);
    }

    /**
     * @param realm      the realm to use
     * @param closeRealm if the realm should be closed
     * @param tourId     the tour to change
     * @param takenAt    the date
     */
    public void setTourTakenAt(final Realm realm, final boolean closeRealm, final long tourId, final long takenAt) {
        try {
            // An unknown tourId is ignored: the transaction commits without a change. Exceptions
            // are logged and swallowed, so callers cannot tell whether the date was written.
            realm.executeTransaction(inRealm -> {
                Tour tour = inRealm.where(Tour.class).equalTo("mId", tourId).findFirst();
                if (tour != null) {
                    tour.setTourTakenDate(takenAt);
                }
            });
        } catch (Exception e) {
            Timber.e("Error:\n%s", Log.getStackTraceString(e));
        } finally {
            if (realm != null && closeRealm) {
                realm.close();
            }
        }
    }

    /**
     * Fetches one tour's details, writes them when needed, and on every path returns getTourFromDB
     * for that id, which is null when the tour was never stored. Failures set
     * mLastDetailsErrorMessage and still return whatever the database holds.
     */
    public TourDetailItem getTourDetail(final long tourId) {
        Timber.d("TourProvider.doInBackground getTourDetail called");
        // The flag is set so that a list request started meanwhile skips its network call. It is
        // cleared only by the call that found it unset.
        final boolean ownsRequestFlag = !mRequestRunning;
        mRequestRunning = true;
        Realm realm = null;
        try {
            Response call = ClientProvider
                    .getServiceUsingGson("https://api.tourdata.example/", false)
                    .create(PixelpointApi.class)
                    .getTourDetails(tourId, "YOUR_API_KEY")
                    .execute();

            Timber.d("Retrieved Tour Detail from backend. %d : %s", call.code(), call.message());

            switch (call.code()) {
                // A 304 writes nothing and leaves the detail error text as it was.
                case HttpURLConnection.HTTP_NOT_MODIFIED:
                    Timber.d("Tour Detail not modified: %s", call.message());
                    break;
                case HttpURLConnection.HTTP_OK:
                    realm = Realm.getDefaultInstance();
                    // Unlike getTours, only a response served entirely from OkHttp's cache counts
                    // as cached here; a revalidated network 304 leaves networkResponse non-null,
                    // so that body is written.
                    boolean responseCached = call.raw().networkResponse() == null;

                    Tour tempTour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();

                    // A stored tour without a track holds only list data, because the track string
                    // is written only by updateTourDetails; such a tour is written even from a
                    // cached body.
                    boolean dataAvailable = tempTour != null && !TextUtils.isEmpty(tempTour.getTrack());

                    Timber.d("Response cached = %s, Data already available = %s", responseCached, dataAvailable);

                    // Writes when the body is fresh or the stored tour lacks its detail data;
                    // otherwise the stored details are reused as they are.
                    if (!responseCached || !dataAvailable) {
                        storeTourDetailInDB(realm, ((ApiTourDetailResponseModel) call.body()).getTour());
                    }
                    break;
                default:
                    Timber.e("Result code %d", call.code());
                    mLastDetailsErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_server);
                    break;
            }

        } catch (Exception ex) {
            if (ownsRequestFlag) {
                mRequestRunning = false;
            }
            // As in getTours, only an exact SQLiteException gets the database text; every other
            // failure gets the general loading text.
            if (ex.getClass() == SQLiteException.class) {
                mLastDetailsErrorMessage = DBRegioApp.getStringFromRes(R.string.database_error);
            } else {
                mLastDetailsErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_loading);
            }
            Timber.e("Error while retrieving tour details\n%s", Log.getStackTraceString(ex));
        } finally {
            // Clears the flag only if this call set it, so a getTours that already held the flag
            // keeps it until its own finally block.
            if (ownsRequestFlag) {
                mRequestRunning = false;
            }
            if (realm != null) {
                realm.close();
            }
        }
        // Read after the realm above is closed; getTourFromDB opens its own realm and returns null
        // when no row with this id exists.
        return getTourFromDB(tourId);
    }

    /**
     * Replaces the list data in one transaction by mark and sweep: each tour in the response gets
     * its array position as mIndex and the same timestamp, then every tour whose mTimestamp
     * differs is deleted. An empty array therefore deletes every stored tour. Exceptions roll back
     * the whole transaction, are logged, and are not passed on to getTours.
     */
    private void storeToursInDB(Realm realm, ApiTourOverview[] tours) {
        try {
            // One timestamp for the whole batch lets the sweep tell updated rows from stale ones;
            // a separate time per tour would make the notEqualTo query delete rows that were just
            // written.
            final long timestamp = System.currentTimeMillis();
            realm.executeTransaction(inRealm -> {
                for (int i = 0; i < tours.length; i++) {
                    ApiTourOverview currentTour = tours[i];
                    // Existing rows are updated in place by primary key, so user data on them such
                    // as plans, favorites and taken dates survives a refresh; only tours missing
                    // from the response lose it.
                    Tour tour = inRealm.where(Tour.class).equalTo("mId", currentTour.getId()).findFirst();
                    if (tour == null) {
                        tour = inRealm.createObject(Tour.class, currentTour.getId());
                    }
                    //insert new tour into Database
                    updateTour(inRealm, tour, currentTour, i, timestamp);
                }
                //delete all tours that are in database, but were not updated by new backend response
                RealmResults<Tour> tourResults = inRealm.where(Tour.class).notEqualTo("mTimestamp", timestamp).findAll();
                // Deletes the Tour rows only; objects they link to, such as locations, images and
                // tracks, are not removed by this call.
                if (tourResults != null && tourResults.size() > 0) {
                    Timber.i("%d tours to remove.", tourResults.size());
                    tourResults.deleteAllFromRealm();
                }
            });
        } catch (Exception ex) {
            Timber.e("Error:\n%s", Log.getStackTraceString(ex));
        }
    }

    /**
     * Writes a detail response. A null model only records the missing-data text and writes
     * nothing. Otherwise the tour is created if needed and both the overview and the detail fields
     * are written in one transaction, so a failure leaves the stored tour unchanged.
     */
    public void storeTourDetailInDB(Realm realm, ApiTourDetails tourDetailResponseModel) {
        if (tourDetailResponseModel == null) {
            mLastDetailsErrorMessage = DBRegioApp.getStringFromRes(R.string.error_server_did_not_provide_all_data);
            return;
        }

        try {
            realm.executeTransaction(inRealm -> {
                Tour tour = inRealm.where(Tour.class).equalTo("mId", tourDetailResponseModel.getId()).findFirst();
                if (tour == null) {
                    tour = inRealm.createObject(Tour.class, tourDetailResponseModel.getId());
                }
                //update detail and overview data of tour
                updateTour(inRealm, tour, tourDetailResponseModel, -1, -1);
                // The -1 arguments passed to updateTour just before keep mIndex and mTimestamp
                // from the last list refresh, so fetching details neither changes the list order
                // nor protects a tour from the next sweep.
                updateTourDetails(inRealm, tour, tourDetailResponseModel);
            });
        } catch (Exception ex) {
            Timber.e("Error: \n%s", Log.getStackTraceString(ex));
        }
    }

    /**
     * Copies overview fields onto a managed tour inside the caller's transaction. An index or
     * timestamp of -1 leaves those fields alone. Scalar fields are overwritten even with null,
     * while the replace helpers mostly keep the stored value when the API field is missing.
     */
    private void updateTour(Realm realm, Tour tour, ApiTourOverview apiModel, int index, long mTimestamp) {
        if (index > -1) {
            tour.setIndex(index);
        }

        // A null external id keeps the stored one instead of clearing it.
        if (apiModel.getExternalId() != null) {
            tour.setExternalId(apiModel.getExternalId());
        }

        replaceTourImage(realm, tour, apiModel.getImage());

        tour.setDescription(apiModel.getDescription());

        tour.setLength(apiModel.getLength());

        tour.setDuration(apiModel.getDuration());

        tour.setTourTypeKey(apiModel.getTourType());

        tour.setName(apiModel.getName());

        tour.setBahnHighlight(apiModel.getBahnHighlight());
        tour.setBahnSubtitle(apiModel.getBahnSubtitle());
        tour.setHighlight(apiModel.isHighlight());

        tour.setRoundTrip(apiModel.isRoundTrip());
        //set timestamp
        if (mTimestamp > -1) {
            tour.setTimestamp(mTimestamp);
        }
        tour.setWeatherRequirement(apiModel.getWeatherRequirement());

        replaceStartLocation(realm, tour, apiModel.getTourStartLocation());

        replaceRegions(realm, tour, apiModel.getRegions());

        replaceCategories(realm, tour, apiModel.getTourCategoryKeys());

        // Passing no routing summary writes tracks without length and duration; updateTourDetails
        // replaces them again with summaries when a detail response is stored.
        replaceTrack(realm, tour, apiModel.getTrackList(), null);

        replacePOIs(realm, tour, apiModel.getForayPois());

        // Reads the flag already stored for this id through isDelayNotificationOn, which opens its
        // own realm and answers true when it finds no row, so a refresh keeps the user's setting.
        tour.setDelayNotificationOn(TourProvider.getInstance().isDelayNotificationOn(apiModel.getId()));
        // A missing creation date is stored as -1, which isNewTour never treats as new because it
        // lies before any recent cut-off.
        tour.setCreatedAt(apiModel.getCreatedAt() != null ? apiModel.getCreatedAt().getTime() : -1);
    }

    /**
     * Copies the fields only a detail response carries. The start directions and the POI list feed
     * replaceDirections, tracks are rewritten with routing summaries, and elevation and surface
     * data are converted by the model extension functions into fresh Realm lists.
     */
    private void updateTourDetails(Realm realm, Tour tour, ApiTourDetails apiModel) {

        tour.setDescription(apiModel.getDescription());

        tour.setExpertTips(apiModel.getExpertTipps());

        //String track GeoJSON to show routing on the map
        tour.setTrack(apiModel.getTrack());

        // Stays empty when the response has no start location; replaceDirections then stores an
        // empty text as the first entry.
        String startDirections = "";
        if (apiModel.getTourStartLocation() != null) {
            startDirections = apiModel.getTourStartLocation().getDirectionsToFirstPoi();
        }
        // The first Directions entry is the way to the first POI and each later one the way onward
        // from a POI; getPOIItems relies on that offset of one.
        replaceDirections(realm, tour, startDirections, apiModel.getForayPois());

        replaceGallery(realm, tour, apiModel.getGallery());

        // Runs again after updateTour already replaced the tracks without summaries, so the final
        // track list carries lengths and durations wherever the annotated routing data has them.
        replaceTrack(realm, tour, apiModel.getTrackList(), apiModel.getTrackAnnotated());

        replacePOIs(realm, tour, apiModel.getForayPois());

        replaceEndLocation(realm, tour, apiModel.getTourEndLocation());

        //new elevation profile model from API
        ApiElevationProfile apiElevationProfile = new ApiElevationProfile(apiModel.getElevationProfile());
        // Converted through the ApiElevationProfile wrapper into new managed segments;
        // setElevationProfile then replaces the previous list on the tour.
        RealmList<DBElevationSegment> dbElevationSegments = ApiElevationProfileKt.toRealmList(apiElevationProfile, realm);
        tour.setElevationProfile(dbElevationSegments);
        ApiSurfaceData apiSurfaceSegment = new ApiSurfaceData(apiModel.getSurfaceData());
        RealmList<DBSurfaceData> dbSurfaceSegments = ApiSurfaceKt.toRealmList(apiSurfaceSegment, realm);
        tour.setSurfaceSegments(dbSurfaceSegments);

        // Always written, so a response without train lines leaves an empty list rather than the
        // old lines; getTrainLines later copies this list directly.
        RealmList<String> trainLines = new RealmList<>();

        if (apiModel.getTrainLines() != null) {
            trainLines.addAll(apiModel.getTrainLines());
        }

        tour.setTrainLines(trainLines);
    }

    /**
     * Rebuilds the directions list on every detail write: entry 0 holds the start directions and
     * entry n + 1 the directions after POI n, with null texts stored as empty strings. Unlike the
     * other replace helpers it also runs for an empty POI list, leaving only the start entry.
     */
    private void replaceDirections(Realm realm, Tour tour, String startDirections, List<ApiPoi> apiPois) {
        tour.setDirections(null);
        Directions startDir = realm.createObject(Directions.class);
        startDir.setDirections(startDirections == null ? "" : startDirections);
        tour.getDirections().add(startDir);
        for (ApiPoi poi : apiPois) {
            Directions dir = realm.createObject(Directions.class);
            String directions = poi.getDirectionsToNextPoi() == null ? "" : poi.getDirectionsToNextPoi();
            dir.setDirections(directions);
            tour.getDirections().add(dir);
        }
    }

    /**
     * A null or empty gallery keeps the stored images; otherwise the list is reset and filled in
     * response order, each image keeping its own position value.
     */
    private void replaceGallery(Realm realm, Tour tour, List<ApiImage> imageList) {
        if (imageList != null && imageList.size() > 0) {
            tour.setGallery(null);
            for (ApiImage image : imageList) {
                ImageGalleryImage galleryImage = realm.createObject(ImageGalleryImage.class);
                galleryImage.setDescription(image.getAlt());
                galleryImage.setPosition(image.getPosition());
                galleryImage.setImageId(image.getId());

                tour.getGallery().add(galleryImage);
            }
        }
    }

    /**
     * Rebuilds every track from its coordinate pairs when a list is given; a null list keeps the
     * stored tracks. When a routing summary exists for a segment, keyed by its position as a
     * string, the track gets the summed distance and time of its paths: paths of 2.5 and 1.0 with
     * times 30 and 15 give 3.5 and 45.
     */
    private void replaceTrack(Realm realm, Tour tour, List<ApiTrack> trackList, Map<String, SegmentSummary> foodRoutingSummary) {
        if (trackList != null) {
            RealmList<Track> trackNewList = new RealmList<>();
            for (int i = 0; i < trackList.size(); i++) {
                ApiTrack apiTrack = trackList.get(i);
                RealmList<Geo> geoList = new RealmList<>();
                // Each pair is read latitude first, then longitude, unlike the start and end
                // location arrays, whose order is decided by the 35 degree test.
                for (double[] curr : apiTrack.getGeoList()) {
                    Geo temp = realm.createObject(Geo.class);
                    temp.setLatitude(curr[0]);
                    temp.setLongitude(curr[1]);
                    geoList.add(temp);
                }

                Track track = realm.createObject(Track.class);
                track.setGeoList(geoList);
                track.setModality(apiTrack.getModality());
                // Segments without a summary, or whose summary has no paths, keep the Track
                // defaults for length and duration.
                if (foodRoutingSummary != null && foodRoutingSummary.containsKey(String.valueOf(i))) {
                    SegmentSummary summary = foodRoutingSummary.get(String.valueOf(i));
                    if (summary.getPaths() != null) {
                        float tempDistanceKm = 0f;
                        int tempDurationMin = 0;
                        for (PathEntity entity : summary.getPaths()) {
                            tempDistanceKm += entity.getDistance();

                            tempDurationMin += entity.getTime();
                        }

                        track.setLength(tempDistanceKm);
                        track.setDuration(tempDurationMin);

                    }
                }
                trackNewList.add(track);
            }
            // The old list is cleared before the new one is set; clearing only unlinks the old
            // Track and Geo objects, it does not delete them.
            tour.getTrackList().clear();
            tour.setTrackList(trackNewList);
        }
    }

    /**
     * A null or empty POI list keeps the stored POIs. Otherwise the list is rebuilt in response
     * order, reusing POI rows by id so a POI shared by several tours stays a single row, and each
     * is updated by PoiProvider.
     */
    private void replacePOIs(Realm realm, Tour tour, List<ApiPoi> foray_pois) {
        if (foray_pois != null && foray_pois.size() > 0) {
            tour.setPOIs(null);
            for (ApiPoi curr : foray_pois) {
                POI poi = realm.where(POI.class).equalTo("mId", curr.getId()).findFirst();
                if (poi == null) {
                    poi = realm.createObject(POI.class, curr.getId());
                }

                PoiProvider.getInstance().updateTourPoi(realm, poi, curr);

                tour.getPOIs().add(poi);
            }
        }
    }

    /**
     * Creates a new end location when the API sends one; a null location keeps the stored one.
     * Coordinates must be a pair, and their order is decided by the 35 degree test: [13.4, 52.5]
     * and [52.5, 13.4] both become latitude 52.5 and longitude 13.4. A missing array or one of any
     * other size gives 0, 0.
     */
    private void replaceEndLocation(Realm realm, Tour tour, ApiLocation apiTourEndLocation) {

        if (apiTourEndLocation != null) {
            DBLocation endLocation = realm.createObject(DBLocation.class);
            endLocation.setLocationName(apiTourEndLocation.getName());
            double coordinateLat;
            if (apiTourEndLocation.getCoordinates() != null && apiTourEndLocation.getCoordinates().length == 2) {
                // a second value above 35 degrees is taken as the latitude
                if (apiTourEndLocation.getCoordinates()[1] > 35d) {
                    // take second value
                    coordinateLat = apiTourEndLocation.getCoordinates()[1];
                } else {
                    // take first value
                    coordinateLat = apiTourEndLocation.getCoordinates()[0];
                }
            } else {
                coordinateLat = 0d;
            }
            endLocation.setLatitude(coordinateLat);
            double coordinateLong;
            if (apiTourEndLocation.getCoordinates() != null && apiTourEndLocation.getCoordinates().length == 2) {
                // a second value above 35 degrees is taken as the latitude, so the longitude is the other one
                if (apiTourEndLocation.getCoordinates()[1] > 35d) {
                    // take first value
                    coordinateLong = apiTourEndLocation.getCoordinates()[0];
                } else {
                    // take second value
                    coordinateLong = apiTourEndLocation.getCoordinates()[1];
                }
            } else {
                coordinateLong = 0d;
            }
            endLocation.setLongitude(coordinateLong);
            endLocation.setLocationAdditionalName(apiTourEndLocation.getAdditionalName());
            tour.setEndLocation(endLocation);
        }
    }

    /**
     * Adds a fresh image object with position 0 as the tour's main image; a null image keeps the
     * stored one.
     */
    private void replaceTourImage(Realm realm, Tour tour, ApiImage image) {
        if (image != null) {
            ImageGalleryImage tourImage = realm.createObject(ImageGalleryImage.class);
            tourImage.setDescription(image.getAlt());
            tourImage.setImageId(image.getId());
            tourImage.setPosition(0);
            tour.setImage(tourImage);
        }
    }

    /**
     * Same rules as replaceEndLocation: a null location keeps the stored start, a coordinate pair
     * is ordered by the 35 degree test, and any other array gives 0, 0. The start coordinates
     * drive distance sorting, the nearby box in addDistanceSort, the area filter and the weather
     * lookups.
     */
    private void replaceStartLocation(Realm realm, Tour tour, ApiLocation apiTourStartLocation) {

        if (apiTourStartLocation != null) {
            DBLocation startLocation = realm.createObject(DBLocation.class);
            startLocation.setLocationName(apiTourStartLocation.getName());
            double coordinateLat;
            if (apiTourStartLocation.getCoordinates() != null && apiTourStartLocation.getCoordinates().length == 2) {
                // a second value above 35 degrees is taken as the latitude
                if (apiTourStartLocation.getCoordinates()[1] > 35d) {
                    // take second value
                    coordinateLat = apiTourStartLocation.getCoordinates()[1];
                } else {
                    // take first value
                    coordinateLat = apiTourStartLocation.getCoordinates()[0];
                }
            } else {
                coordinateLat = 0d;
            }
            startLocation.setLatitude(coordinateLat);
            double coordinateLong;
            if (apiTourStartLocation.getCoordinates() != null && apiTourStartLocation.getCoordinates().length == 2) {
                // a second value above 35 degrees is taken as the latitude, so the longitude is the other one
                if (apiTourStartLocation.getCoordinates()[1] > 35d) {
                    // take first value
                    coordinateLong = apiTourStartLocation.getCoordinates()[0];
                } else {
                    // take second value
                    coordinateLong = apiTourStartLocation.getCoordinates()[1];
                }
            } else {
                coordinateLong = 0d;
            }
            startLocation.setLongitude(coordinateLong);
            startLocation.setLocationAdditionalName(apiTourStartLocation.getAdditionalName());
            tour.setStartLocation(startLocation);
        }
    }

    /**
     * Links the tour to regions by id; an id not yet stored gets a placeholder region from
     * RegionProvider so the link is kept. A null or empty array keeps the stored regions.
     * getRegionName and getLandName read only the first entry.
     */
    private void replaceRegions(Realm realm, Tour tour, long[] regions) {
        if (regions != null && regions.length > 0) {
            tour.setRegions(null);
            for (long curr : regions) {
                DBRegion region = realm.where(DBRegion.class).equalTo("mId", curr).findFirst();

                if (region == null) {
                    region = RegionProvider.getInstance().addRegionDummy(realm, curr);
                    Timber.d("Had to add region dummy for region id %s", curr);
                }

                tour.getRegions().add(region);
            }
        }

    }

    /**
     * Links categories by key; keys with no stored TourCategory are skipped, so a tour can end up
     * with fewer categories than the response listed. A null or empty array keeps the stored ones.
     */
    private void replaceCategories(Realm realm, Tour tour, String[] categories) {
        if (categories != null && categories.length > 0) {
            tour.setCategories(null);
            for (String curr : categories) {
                TourCategory category = realm.where(TourCategory.class).equalTo("mKey", curr).findFirst();
                if (category != null) {
                    tour.getCategories().add(category);
                }
            }
        }

    }

    /**
     * Reads stored tours with the current filter selections and the filter handler's search text,
     * sorts them and converts them to overview items. Any failure returns an empty list and sets
     * the list error text.
     */
    public List<TourOverviewItem> getTourListFromDB(boolean withFilters, BaseFilterHandler.SortType sortType, Boolean searchAreaEnabled) {

        ArrayList<TourOverviewItem> list = new ArrayList<>(0);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // Favorites are never restricted here, and the search text comes from
            // TourFilterHandler rather than from a parameter.
            RealmQuery<Tour> query = getQueryBuilder(realm, withFilters, false, TourFilterHandler.INSTANCE.getSearchQuery());

            ArrayList<String> sorting = new ArrayList<>();
            ArrayList<Sort> orderBySort = new ArrayList<>();

            // Length and duration sort ascending and likes descending inside Realm; BY_DISTANCE
            // and any other type fall through to the mIndex order, and distance is re-sorted in
            // memory below.
            if (sortType != null) {
                switch (sortType) {
                    case BY_LENGTH:
                        sorting.add("mLength");
                        orderBySort.add(Sort.ASCENDING);
                        break;
                    case BY_DURATION:
                        sorting.add("mDuration");
                        orderBySort.add(Sort.ASCENDING);
                        break;
                    case BY_LIKES:
                        sorting.add("mRating");
                        orderBySort.add(Sort.DESCENDING);
                        break;
                    default:
                        //distance will be handled later
                        break;
                }
            }

            RealmResults<Tour> realmResults;

            // mIndex is the position the tour had in the last list response, so the default keeps
            // the backend's order.
            if (orderBySort.size() > 0) {
                realmResults = query
                        .sort(sorting.toArray(new String[sorting.size()]), orderBySort.toArray(new Sort[orderBySort.size()]))
                        .findAll();
            } else {
                //sort by index (default)
                realmResults = query.sort("mIndex").findAll();
            }

            list = convertDBTourListViewModelTourList(realmResults, searchAreaEnabled);

            // Distance needs the device location, which the Realm query cannot sort by, so the
            // converted list is re-sorted with the start-location comparator.
            if (BaseFilterHandler.SortType.BY_DISTANCE == sortType) {
                LatLng currentLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();

                // A latitude or longitude of exactly 0 is treated as an unknown location, and the
                // list then keeps the mIndex order.
                if (currentLocation != null && currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0) {
                    //only sort if we have a current location
                    Collections.sort(list, new TourDistanceStartLocationComparator(currentLocation));
                } else {
                    Timber.e("Could not sort list by distance to current location, because location was unknown!");
                }

            }

            // Collections.sort is stable, so each pass keeps the previous order among equal keys.
            // After the three passes highlights come first, then smaller bahnHighlight values,
            // then new tours, then mIndex order; two highlights with bahnHighlight 2 and 1 end
            // with the 1 first.
            if (sortType == null) {
                Collections.sort(list, (tour1, tour2) -> (tour1.isNew() ? 0 : 1) - (tour2.isNew() ? 0 : 1));
                Collections.sort(list, (tour1, tour2) -> {
                    return tour1.getBahnHighlight() - tour2.getBahnHighlight();
                });
                Collections.sort(list, (tour1, tour2) -> (tour1.isHighlight() ? 0 : 1) - (tour2.isHighlight() ? 0 : 1));

            }

        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour List.\n%s", Log.getStackTraceString(e));
            mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.failed_to_get_tours_from_backend);
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        return list;
    }

    /**
     * Collects the distinct non-empty land names of all stored tours, each taken from the tour's
     * first region; on an error the set gathered so far is returned.
     */
    public Set<String> getAllToursLands() {
        Realm realm = null;
        Set<String> filters = new HashSet<>();
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Tour> tours = realm.where(Tour.class).findAll();
            for (Tour tour : tours) {
                String land = getLandName(tour);
                if (land != null && !land.isEmpty()) {
                    filters.add(land);
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Tour List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return filters;
    }

    /**
     * Same walk as getAllToursLands, collecting the first region's name of each tour instead.
     */
    public Set<String> getAllToursRegions() {
        Realm realm = null;
        Set<String> filters = new HashSet<>();
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Tour> tours = realm.where(Tour.class).findAll();
            for (Tour tour : tours) {
                String newEntry = getRegionName(tour);
                if (newEntry != null && !newEntry.isEmpty()) {
                    filters.add(newEntry);
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Tour List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return filters;
    }

    /**
     * Searches by place and by text. With the radius search enabled and a geocoder present, every
     * stored tour starting within the radius of any geocoded address is collected; the text query
     * then matches names, descriptions and location names. Both sets are merged without
     * duplicates, sorted by distance to the device and then with highlights first. Errors give an
     * empty list and set the list error text.
     */
    public ArrayList<TourOverviewItem> getToursBySearchQuery(String query, Boolean searchAreaEnabled) {

        ArrayList<TourOverviewItem> list = new ArrayList<>(0);

        Realm realm = null;
        ArrayList<Tour> resultList = new ArrayList<Tour>();
        boolean searchRadiusEnabled = Session.getInstance().getSearchRadiusEnabled();
        try {
            realm = Realm.getDefaultInstance();

            // check whether Geocoding service is available
            if (searchRadiusEnabled && Geocoder.isPresent() && !query.isEmpty()) {
                // get coordinates for a place name
                Geocoder coder = new Geocoder(DBRegioApp.getContext());
                List<Address> addresses = null;
                try {
                    // May throw an IOException
                    addresses = coder.getFromLocationName(query, 20);

                    // getFromLocationName returns at most 20 addresses. Tours without a start
                    // location are skipped.
                    if (addresses.size() > 0) {
                        // Every stored tour is checked against every address, so a tour near two
                        // addresses is added twice here and deduplicated further down.
                        RealmResults<Tour> tours = realm.where(Tour.class).findAll();

                        for (Tour tour : tours) {
                            if (tour.getStartLocation() == null) {
                                continue;
                            }
                            for (Address place : addresses) {
                                // find tours with a starting point near to the search query coordinates (e.g. search for Berlin will result in tours starting from Berlin and Potsdam etc..)
                                float dist = DistanceUtils.getDistance(
                                        tour.getStartLocation().getLatitude(),
                                        tour.getStartLocation().getLongitude(),
                                        place.getLatitude(),
                                        place.getLongitude());
                                // The distance is compared in metres against 10000.
                                if (dist < SEARCH_RADIUS_IN_KM * 1000) {
                                    resultList.add(tour);
                                }
                            }
                        }

                    }
                } catch (Exception ex) {
                    // A geocoder failure only drops the place matches; the text search below still
                    // runs.
                    Timber.e("error executing Geocoder: %s", Log.getStackTraceString(ex));
                }
            } else {
                Timber.w("no Geocoder present");
            }

            // The text is trimmed before use, and neither filters nor a favorites restriction
            // apply; an empty text matches every tour.
            RealmResults<Tour> realmResults = getQueryBuilder(realm, false, false, query.trim()).sort("mIndex").findAll();

            List<Tour> tempList = new ArrayList<Tour>(realmResults);

            // Text matches keep their mIndex order; place matches not already found are appended
            // once each, since Set.add returns false for an id seen before.
            Set<Long> searchIds = new HashSet<>();
            for (Tour tour : tempList) {
                searchIds.add(tour.getId());
            }

            for (Tour tour : resultList) {
                if (searchIds.add(tour.getId())) {
                    tempList.add(tour);
                }
            }

            ArrayList<TourOverviewItem> sortedList = convertDBTourListViewModelTourList(tempList, searchAreaEnabled);

            // As in getTourListFromDB, a 0 coordinate means the location is unknown and the merged
            // order is kept.
            LatLng currentLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
            if (currentLocation != null && currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0) {
                Collections.sort(sortedList, new TourDistanceStartLocationComparator(currentLocation));
            } else {
                Timber.e("Could not sort list by distance to current location, because location was unknown!");
            }

            // final sorting by bahnHighlights -> bahnHighlights on top of search results
            Collections.sort(sortedList, (tour1, tour2) -> {
                // if both or none are bahnHighlights -> return 0
                if (tour1.isHighlight() == tour2.isHighlight()) {
                    // This comparator only separates highlighted from other tours; the stable sort
                    // keeps the distance order inside each group.
                    return 0;
                } else {
                    // the bahnHighlight is sorted on top of the list
                    return tour1.isHighlight() ? -1 : 1;
                }
            });

            list = sortedList;

        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour List.\n%s", Log.getStackTraceString(e));
            mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.failed_to_get_tours_from_backend);
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        return list;
    }

    /**
     * Construct a query to get tours from the database with various filters
     *
     * @param realm         the realm to query
     * @param withFilters   if the selected filters should be applied
     * @param favoritesOnly if only favorite tours should be found
     * @param query         a query text from a text search
     * @return the query
     */
    private RealmQuery<Tour> getQueryBuilder(Realm realm, boolean withFilters, boolean favoritesOnly, String query) {
        // Conditions are appended one after another, which Realm joins with AND unless an or()
        // sits between them; only the text part is grouped with ORs.
        RealmQuery<Tour> queryBuilder = realm.where(Tour.class);
        if (favoritesOnly) {
            queryBuilder.greaterThan("mAddedToFavorites", 0);
        }
        if (withFilters) {
            // Tour type filter values map to the round-trip flag: 0 selects round trips and any
            // other value one-way tours, so a selection of [0, 1] becomes [true, false] and
            // matches both kinds.
            List<Long> tourTypeFilter = TourFilterHandler.INSTANCE.getFilterStateLong(BaseFilterHandler.FilterType.TOUR_TYPE);
            if (!tourTypeFilter.isEmpty()) {
                Boolean[] tourTypeFilterArray = new Boolean[tourTypeFilter.size()];
                for (int i = 0; i < tourTypeFilter.size(); i++) {
                    tourTypeFilterArray[i] = (tourTypeFilter.get(i) == 0) ? true : false;
                }
                queryBuilder.in("mIsRoundTrip", tourTypeFilterArray);
            }

            // Activity filter strings are matched against mTourTypeKey exactly as given.
            List<String> activityFilter = TourFilterHandler.INSTANCE.getFilterStateString(BaseFilterHandler.FilterType.TOUR_ACTIVITY);
            if (!activityFilter.isEmpty()) {
                String[] activityFilterArray = new String[activityFilter.size()];
                for (int i = 0; i < activityFilter.size(); i++) {
                    activityFilterArray[i] = activityFilter.get(i);
                }
                queryBuilder.in("mTourTypeKey", activityFilterArray);
            }
            Timber.d("%s", activityFilter);

            List<Long> regionFilter = TourFilterHandler.INSTANCE.getFilterStateLong(BaseFilterHandler.FilterType.TOUR_REGION);
            if (!regionFilter.isEmpty()) {
                Long[] regionFilterArray = new Long[regionFilter.size()];
                for (int i = 0; i < regionFilter.size(); i++) {
                    regionFilterArray[i] = regionFilter.get(i);
                }
                // The dotted paths query linked objects, so a tour matches when any of its
                // regions, or further below any of its categories, has one of the selected ids or
                // keys.
                queryBuilder.in("mRegions.mId", regionFilterArray);
            }
            Timber.d("%s", regionFilter);

            List<String> categoryFilter = TourFilterHandler.INSTANCE.getFilterStateString(BaseFilterHandler.FilterType.TOUR_CATEGORY);
            if (!categoryFilter.isEmpty()) {
                String[] categoryFilterArray = new String[categoryFilter.size()];
                for (int i = 0; i < categoryFilter.size(); i++) {
                    categoryFilterArray[i] = categoryFilter.get(i);
                }
                queryBuilder.in("mCategories.mKey", categoryFilterArray);
            }
            Timber.d("%s", categoryFilter);


            RangeFilterMinMaxValues selectedLengthRange = TourFilterHandler.INSTANCE.getFilterStateRange(BaseFilterHandler.FilterType.TOUR_LENGTH);
            if (selectedLengthRange != null) {
                // Realm's between includes both bounds; the length bounds are cast to double to
                // use the double form of between for mLength.
                queryBuilder.between("mLength", (double) selectedLengthRange.getMin(), (double) selectedLengthRange.getMax());
            }

            RangeFilterMinMaxValues selectedDurationRange = TourFilterHandler.INSTANCE.getFilterStateRange(BaseFilterHandler.FilterType.TOUR_DURATION);
            if (selectedDurationRange != null) {
                queryBuilder.between("mDuration", selectedDurationRange.getMin(), selectedDurationRange.getMax());
            }

            // The area restriction is always requested when filters are on; it still applies only
            // when TourFilterHandler holds a search area.
            withSearchInThisAreaFilter(queryBuilder, true);
        }

        if (!TextUtils.isEmpty(query)) {
            // Wrapped in asterisks for Realm's like, so the text may appear anywhere in any of the
            // four fields regardless of case; 'lake' matches a name such as 'Lakeside walk'.
            query = "*" + query + "*";
            queryBuilder.beginGroup();
            queryBuilder.like("mName", query, Case.INSENSITIVE);
            queryBuilder.or();
            queryBuilder.like("mDescription", query, Case.INSENSITIVE);
            queryBuilder.or();
            queryBuilder.like("mStartLocation.mLocationName", query, Case.INSENSITIVE);
            queryBuilder.or();
            queryBuilder.like("mEndLocation.mLocationName", query, Case.INSENSITIVE);
            queryBuilder.endGroup();
        }
        return queryBuilder;
    }

    /**
     * Turns Realm tours into overview items, reading linked data through the shared helpers. It
     * opens its own realm for the weather cache while the caller's realm keeps the tours readable,
     * and returns an empty list for null or empty input without touching the error text.
     */
    private ArrayList<TourOverviewItem> convertDBTourListViewModelTourList(List<Tour> result, Boolean searchAreaEnabled) {
        if (result == null || result.size() == 0) {
            return new ArrayList<>(0);
        }
        ArrayList<TourOverviewItem> list = new ArrayList<>(result.size());
        Realm realm = null;
        try {
            TourOverviewItem tempItem;
            realm = Realm.getDefaultInstance();
            // Created once per conversion and reused for every tour in the loop.
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            for (Tour tour : result) {

                // When no TourType is found for the key, the type-derived fields fall back to
                // empty text and resource id 0.
                TourType type = TourType.getTourType(tour.getTourTypeKey());
                DBLocation startLocation = tour.getStartLocation();
                boolean highlight = tour.isHighlight();
                long id = tour.getId();
                String tempName = tour.getName() != null ? tour.getName() : "";

                int bahnHighlight = tour.getBahnHighlight();
                String bahnSubtitle = tour.getBahnSubtitle() != null ? tour.getBahnSubtitle() : "";
                // The length is truncated, not rounded: 12.8 becomes 12km, and 0 or less gives an
                // empty text. The duration is printed as whole hours with the same empty fallback.
                String lengthText = tour.getLength() > 0.0 ? String.format(Locale.GERMAN, "%dkm", (int) tour.getLength()) : "";
                String durationText = tour.getDuration() > 0 ? String.format(Locale.GERMAN, "%dh", tour.getDuration()) : "";
                String startLocationLocalized = startLocation != null ? startLocation.getLocationName() : "";

                String tourTypeKey = type != null ? type.getKey() : "";
                int typeImageRes = type != null ? type.getDrawableId() : 0;
                String typeLocalizedText = type != null ? DBRegioApp.getStringFromRes(type.getNameId()) : "";

                TripType tripType = tour.isRoundTrip() ? TripType.ROUNDTRIP : TripType.ONE_WAY_TRIP;
                int roundTripImageRes = tripType.getOverlayDrawableId();

                ImageGalleryItem tempImageGalleryItem = null;
                if (tour.getImage() != null) {
                    String imageUrl = tour.getImage().getImageUrl();
                    String description = tour.getImage().getDescription();
                    long imageId = tour.getImage().getImageId();
                    tempImageGalleryItem = new ImageGalleryItem("", imageUrl, "", description, imageId);
                }

                String weatherTag = "";
                // Tours without a start location get an empty weather tag.
                if (startLocation != null) {
                    weatherTag = cachedWeatherHelper.getWeatherTag(startLocation.getLatitude(), startLocation.getLongitude());
                }

                //add planning info
                long tourPlannedFor = tour.getPlannedForDateTime();
                long tourTakenDate = tour.getTourTakenDate();
                //add center coordinates for distance calculation
                double latitude = startLocation != null ? startLocation.getLatitude() : 0.0;
                double longitude = startLocation != null ? startLocation.getLongitude() : 0.0;

                // A missing track list is passed on as an empty list, so every item carries a
                // list.
                List<TrackItem> trackList = getTrackItemList((tour.getTrackList() != null ? tour.getTrackList() : new ArrayList<>()));

                List<TourPoiItem> poiList = getPOIItems(tour);

                String regionName = getRegionName(tour);

                String landName = getLandName(tour);


                boolean isRoundTrip = tour.isRoundTrip();
                long createdAt = tour.getCreatedAt();
                Date createdAtDate = new Date(createdAt);
                // isNewTour depends on the current time, so the flag can change between two
                // conversions of the same tour.
                boolean isNew = isNewTour(tour);

                List<ImageGalleryItem> gallery = getImageGallery(tour);


                tempItem = new TourOverviewItem(
                        highlight,
                        id,
                        tempName,
                        bahnHighlight,
                        bahnSubtitle,
                        lengthText,
                        durationText,
                        startLocationLocalized,
                        tourTypeKey,
                        typeImageRes,
                        typeLocalizedText,
                        roundTripImageRes,
                        tempImageGalleryItem,
                        weatherTag,
                        tourPlannedFor,
                        tourTakenDate,
                        latitude,
                        longitude,
                        trackList,
                        poiList,
                        regionName,
                        landName,
                        isRoundTrip,
                        createdAtDate,
                        isNew,
                        gallery);

                list.add(tempItem);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // A non-empty result clears the list error text, which is how a stored list hides an
        // earlier network error reported by getTours.
        if (list.size() == 0) {
            if (TextUtils.isEmpty(mLastListErrorMessage)) {
                mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.failed_to_get_tours_from_backend);
            }
        } else {
            mLastListErrorMessage = "";
        }

        return list;
    }

    /**
     * Builds the full detail item for one stored tour, or returns null when the id is unknown or
     * reading fails.
     */
    public TourDetailItem getTourFromDB(final long tourId) {

        TourDetailItem tempItem = null;
        Realm realm = null;
        try {
            TourType type;
            DBLocation endLocation;
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                String categories = constructCategoryString(tour);
                type = TourType.getTourType(tour.getTourTypeKey());
                endLocation = tour.getEndLocation();

                // For a round trip without its own end location, the end fields are filled from
                // the start location; a one-way tour without one gets empty names and 0
                // coordinates.
                if (endLocation == null && tour.isRoundTrip()) {
                    // roundtrips end where they start
                    endLocation = tour.getStartLocation();
                }
                long id = tour.getId();
                long externalId = tour.getExternalId();
                String tempName = tour.getName() != null ? tour.getName() : "";
                String bahnSubtitle = tour.getBahnSubtitle() != null ? tour.getBahnSubtitle() : "";
                String lengthText = tour.getLength() > 0.0 ? String.format(Locale.GERMAN, "%dkm", (int) tour.getLength()) : "";
                String durationText = tour.getDuration() > 0 ? String.format(Locale.GERMAN, "%dh", tour.getDuration()) : "";
                // Converts the whole-hour duration into milliseconds: 3 hours give 3 * 60 * 60 *
                // 1000 = 10800000.
                long durationInMillis = (long) (tour.getDuration() * 60l * 60l * 1000l);
                String startLocationLocalized = tour.getStartLocation() != null ? tour.getStartLocation().getLocationName() : "";
                String startAdditionalName = tour.getStartLocation() != null ? tour.getStartLocation().getLocationAdditionalName() : "";
                String endLocationLocalized = endLocation != null ? endLocation.getLocationName() : "";
                String endLocationAdditionalName = endLocation != null ? endLocation.getLocationAdditionalName() : "";
                ImageGalleryItem tempImageGalleryItem = null;
                if (tour.getImage() != null) {
                    String imageUrl = tour.getImage().getImageUrl();
                    String description = tour.getImage().getDescription();
                    long imageId = tour.getImage().getImageId();
                    tempImageGalleryItem = new ImageGalleryItem("", imageUrl, "", description, imageId);
                }
                boolean isRoundTrip = tour.isRoundTrip();

                double startLocationLatitude = tour.getStartLocation() != null ? tour.getStartLocation().getLatitude() : 0;
                double startLocationLongitude = tour.getStartLocation() != null ? tour.getStartLocation().getLongitude() : 0;
                double endLocationLatitude = endLocation != null ? endLocation.getLatitude() : 0;
                double endLocationLongitude = endLocation != null ? endLocation.getLongitude() : 0;

                List<ImageGalleryItem> gallery = getImageGallery(tour);
                String description = tour.getDescription();
                String track = tour.getTrack();

                List<TourPoiItem> poiList = getPOIItems(tour);

                TripType tripType = tour.isRoundTrip() ? TripType.ROUNDTRIP : TripType.ONE_WAY_TRIP;
                int roundTripSymbolImageResId = tripType.getOverlayDrawableId();

                String[] expertTips = tour.getExpertTips();

                String[] directions = tour.getDirectionsAsStringArray();

                long tourPlannedFor = tour.getPlannedForDateTime();

                String tourTypeLocalized = type != null ? DBRegioApp.getStringFromRes(type.getNameId()) : "";

                String tourTypeKey = tour.getTourTypeKey();

                List<TrackItem> trackList = getTrackItemList(tour.getTrackList() != null ? tour.getTrackList() : new ArrayList<>());

                String regionName = getRegionName(tour);

                String landName = getLandName(tour);

                // Elevation and surface data are converted element by element into UI models; both
                // helpers read the lists without a null check, relying on managed tours returning
                // lists.
                ElevationProfile deserializedElevationProfile = new ElevationProfile(
                        getElevationProfile(tour.getElevationProfile()),
                        getSurfaceSegments(tour.getSurfaceSegments())
                );

                List<String> trainLines = getTrainLines(tour);

                tempItem = new TourDetailItem(id,
                        externalId,
                        tempName,
                        bahnSubtitle,
                        lengthText,
                        durationText,
                        durationInMillis,
                        startLocationLocalized,
                        startAdditionalName,
                        endLocationLocalized,
                        endLocationAdditionalName,
                        categories,
                        tempImageGalleryItem,
                        isRoundTrip,
                        startLocationLatitude,
                        startLocationLongitude,
                        endLocationLatitude,
                        endLocationLongitude,
                        gallery,
                        description,
                        track,
                        poiList,
                        roundTripSymbolImageResId,
                        expertTips,
                        directions,
                        tourPlannedFor,
                        tourTypeLocalized,
                        tourTypeKey,
                        trackList,
                        regionName,
                        landName,
                        deserializedElevationProfile,
                        trainLines);

            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour\n%s", Log.getStackTraceString(e));
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        return tempItem;
    }

    /**
     * Registers the tour with Firebase App Indexing as a simple indexable built from its name, its
     * description and its id. The update runs asynchronously and only logs success or failure; a
     * null tour is skipped with a warning.
     */
    public void indexTourOnVisit(TourDetailItem tour) {
        if (tour == null) {
            Timber.w("Could not index, tour was null");
            return;
        }
        Indexable tourIndex =
                Indexables.newSimple(
                        tour.getName() + "\n" + tour.getDescription(),
                        "https://www.tours.example/foray/" + tour.getId()
                );

        FirebaseAppIndex.getInstance().update(tourIndex)
                .addOnSuccessListener(aVoid -> {
                    Timber.d("successfully indexed tour: %s", tour.getName());
                })
                .addOnFailureListener(e -> {
                    Timber.e("failed to index tour: " + tour.getName() + "\n" + Log.getStackTraceString(e));
                });
    }

    /**
     * Only the first linked region counts; null when the tour has no regions.
     */
    private String getRegionName(final Tour tour) {
        // get name of first region
        String regionName = null;
        if (tour.getRegions() != null && !tour.getRegions().isEmpty()) {
            DBRegion region = tour.getRegions().get(0);
            if (region != null) {
                regionName = region.getName();
            }
        }
        return regionName;
    }

    /**
     * Follows the first region to its first land; null whenever any step along that chain is
     * missing.
     */
    private String getLandName(final Tour tour) {
        // get name of first Land
        String landName = null;
        if (tour.getRegions() != null && !tour.getRegions().isEmpty()) {
            DBRegion region = tour.getRegions().get(0);
            if (region != null) {
                if (region.getLand() != null && !region.getLand().isEmpty()) {
                    DBLand land = region.getLand().get(0);
                    if (land != null) {
                        landName = land.getName();
                    }
                }
            }
        }
        return landName;
    }

    /**
     * Maps each stored elevation segment to its UI model in order; an empty list gives an empty
     * result.
     */
    private ArrayList<ElevationSegment> getElevationProfile(RealmList<DBElevationSegment> dbModel) {
        ArrayList<ElevationSegment> uiProfile = new ArrayList<>();

        if (!dbModel.isEmpty()) {
            for (DBElevationSegment segment : dbModel) {
                ElevationSegment deserializedSegment = DBElevationSegmentKt.toUIModel(segment);
                uiProfile.add(deserializedSegment);
            }
        }
        return uiProfile;
    }

    /**
     * Keeps the two-level structure: each stored surface entry becomes one SurfaceData holding its
     * converted segments in order.
     */
    private ArrayList<SurfaceData> getSurfaceSegments(RealmList<DBSurfaceData> dbSurfaceData) {

        ArrayList<SurfaceData> uiSurfaceData = new ArrayList<>();
        ArrayList<SurfaceSegment> uiSegments;

        if (!dbSurfaceData.isEmpty()) {
            for (DBSurfaceData dbSegment : dbSurfaceData) {
                uiSegments = new ArrayList<>();
                for (DBSurfaceSegment segmentData : dbSegment.getData()) {
                    SurfaceSegment surface = DBSurfaceSegmentKt.toUIModel(segmentData);
                    uiSegments.add(surface);
                }
                SurfaceData uiSegment = new SurfaceData(uiSegments);
                uiSurfaceData.add(uiSegment);
            }
        }

        return uiSurfaceData;
    }

    /**
     * Wraps each stored track with its coordinates, modality text, length and duration; the
     * modality is converted with toString and stays null when unset.
     */
    private List<TrackItem> getTrackItemList(final List<Track> trackList) {
        List<TrackItem> returnList = new ArrayList<>();

        TrackItem tempItem;

        if (trackList != null) {
            for (Track currentItem : trackList) {

                tempItem = new TrackItem(
                        currentItem.getGeoList(),
                        currentItem.getModality() != null ? currentItem.getModality().toString() : null,
                        currentItem.getLength(),
                        currentItem.getDuration()
                );

                returnList.add(tempItem);
            }
        }
        return returnList;
    }

    /**
     * Finds a point to centre a map on. All coordinates of all tracks are joined into one line;
     * cycling tours use the middle of the line's bounding box, other tours the point halfway along
     * the line. A null or empty track list, or tracks without coordinates, give null.
     */
    public LatLng getTrackListCenter(final List<TrackItem> trackList, boolean isCyclingTour) {

        if (trackList == null || trackList.size() < 1) {
            return null;
        }

        Point point;


        List<GeoItem> tempGeoList;
        List<Point> temp = new ArrayList<>();

        for (TrackItem currentTrackItem : trackList) {
            tempGeoList = currentTrackItem.getGeoList();

            for (GeoItem currentGeoItem : tempGeoList) {
                // GeoJSON points take longitude first, so the pair is swapped when building them.
                temp.add(Point.fromLngLat(currentGeoItem.getLongitude(), currentGeoItem.getLatitude()));
            }
        }

        if (temp.isEmpty()) {
            return null;
        }

        LatLng centerPoint;

        LineString lineString = LineString.fromLngLats(temp);

        //half the length of the lineString
        double dist2Pts = TurfMeasurement.length(lineString, "meters");
        // Half of the measured length in metres, used by the along call below; a 10 km line gives
        // 5000.
        double halfDistance = dist2Pts / 2;

        if (isCyclingTour) {
            //center of the bounding box of the lineString
            double[] bbox = TurfMeasurement.bbox(lineString);

            // Turf's bbox returns west, south, east, north, so averaging entries 0 and 2 gives the
            // longitude and entries 1 and 3 the latitude; a box spanning 13.0 to 13.4 and 52.3 to
            // 52.5 centres at 13.2, 52.4.
            point = Point.fromLngLat((bbox[0] + bbox[2]) / 2, (bbox[1] + bbox[3]) / 2);
        } else {
            point = TurfMeasurement.along(lineString, halfDistance, "meters");
        }

        // Point coordinates are longitude then latitude, while LatLng takes latitude first.
        centerPoint = new LatLng(point.coordinates().get(1), point.coordinates().get(0));

        return centerPoint;
    }

    /**
     * Builds the gallery from three sources, keeping each image id once: the tour gallery first,
     * then each POI's image, then the tour's main image. The main image is added only when at
     * least one other image exists, so a tour with just a main image gets an empty gallery.
     */
    private List<ImageGalleryItem> getImageGallery(Tour tour) {
        ArrayList<ImageGalleryItem> returnList = new ArrayList<>();

        if (tour != null && tour.getGallery() != null) {
            List<Long> iDs = new ArrayList<>();
            for (ImageGalleryImage image : tour.getGallery()) {
                if (!iDs.contains(image.getImageId())) {
                    ImageGalleryItem item = new ImageGalleryItem(tour.getName(), image.getImageUrl(), "", image.getDescription(), image.getImageId());
                    returnList.add(item);
                    iDs.add(image.getImageId());
                }
            }
            for (POI poi : tour.getPOIs()) {
                // add POI image gallery items
                ImageGalleryItem poiGalleryItem = poi.getImageItem();
                // POI items come from the POI itself and get the tour name as their title before
                // being added.
                if (poiGalleryItem != null && !iDs.contains(poiGalleryItem.getImageId())) {
                    // use the tour name as gallery title
                    poiGalleryItem.mGalleryTitle.set(tour.getName());
                    returnList.add(poiGalleryItem);
                    iDs.add(poiGalleryItem.getImageId());
                }
            }

            if (returnList.size() > 0 && tour.getImage() != null && !iDs.contains(tour.getImage().getImageId())) {
                returnList.add(new ImageGalleryItem(tour.getName(), tour.getImage().getImageUrl(), "", tour.getImage().getDescription(), tour.getImage().getImageId()));
            }
        }
        return returnList;
    }

    /**
     * Pairs each POI with the directions that follow it. Entry 0 of the directions list holds the
     * start directions, so POI i uses entry i + 1; when that entry does not exist, for example
     * before details were fetched, the POI gets an empty text.
     */
    private List<TourPoiItem> getPOIItems(Tour tour) {
        ArrayList<TourPoiItem> returnList = new ArrayList<>(tour.getPOIs().size());

        for (int i = 0; i < tour.getPOIs().size(); i++) {
            String navigationLinks = "";
            if (tour.getDirections() != null && i + 1 < tour.getDirections().size() && tour.getDirections().get(i + 1) != null) {
                navigationLinks = tour.getDirections().get(i + 1).getDirections();
            }
            returnList.add(new TourPoiItem(tour.getPOIs().get(i), navigationLinks));
        }
        return returnList;
    }

    /**
     * Copies the stored train lines into a plain list so the result outlives the realm.
     */
    private List<String> getTrainLines(Tour tour) {
        ArrayList<String> returnList = new ArrayList<>(tour.getTrainLines().size());

        returnList.addAll(tour.getTrainLines());

        return returnList;
    }

    /**
     * Opens a realm, builds the gallery for the stored tour and closes it again; an unknown id or
     * an error gives an empty list.
     */
    public List<ImageGalleryItem> getImageGallery(final long tourId) {
        List<ImageGalleryItem> returnValue = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                returnValue = getImageGallery(tour);
            }
        } catch (Exception ex) {
            Timber.e("Error while retrieving Image Gallery from Database for Tour-Id %s.\n%s", tourId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return returnValue;
    }

    /**
     * Builds the category sentence: a type-specific lead text, a space, the category names joined
     * with commas and ' und ' before the last, and a full stop. Names A, B and C give 'A, B und
     * C.' after the lead; one name gives 'A.'. The space is added even when the type has no lead
     * text. Bicycle tours get an extra hint paragraph, and tours without categories give an empty
     * string.
     */
    private String constructCategoryString(Tour tour) {
        StringBuilder categories = new StringBuilder();
        if (tour.getCategories() != null && tour.getCategories().size() > 0) {

            TourType type = TourType.getTourType(tour.getTourTypeKey());

            if (type != null) {
                switch (type) {
                    case BICYCLE:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_radtour_description));
                        break;
                    case HIKE:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_wandertour_description));
                        break;
                    case CLIMB:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_aktiv_description));
                        break;
                    case SHORTTRIP:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_kurztrip_description));
                        break;
                    case CITYTRIP:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_stadtrundgang_description));
                        break;
                    case WELLNESS:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_wellness_description));
                        break;
                    case WATER:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_badespass_description));
                        break;
                    case CANOE:
                        categories.append(DBRegioApp.getStringFromRes(R.string.tour_kanutour_description));
                        break;
                }
            }

            categories.append(" ");

            // Index i gets a comma while at least two names follow and ' und ' when exactly one
            // follows; the last name gets nothing.
            for (int i = 0; i < tour.getCategories().size(); i++) {
                categories.append(tour.getCategories().get(i).getName());

                if (i < tour.getCategories().size() - 2) {
                    categories.append(", ");
                } else if (i < tour.getCategories().size() - 1) {
                    categories.append(" und ");
                }
            }

            categories.append(".");

            if (type == TourType.BICYCLE) {
                categories.append("\n\n" + DBRegioApp.getStringFromRes(R.string.tour_radtour_hint));
            }
        }

        return categories.toString();
    }

    /**
     * @return the next planned tour or null
     */
    public ActiveTourItem getNextPlannedTour() {
        // Looks from the start of today, passing true as the tracks flag, and picks the plan with
        // the earliest planned time; the active item is then rebuilt from the database. Null when
        // no plan lies ahead.
        DateTime now = new DateTime(System.currentTimeMillis());
        long todayAsLong = now.withTimeAtStartOfDay().getMillis();
        Map<Date, TourOverviewItem> plans = getPlannedTours(todayAsLong, true);
        TourOverviewItem overview = null;
        ActiveTourItem active = null;
        if (plans != null && plans.values().size() > 0) {
            for (TourOverviewItem tour : plans.values()) {
                if (overview == null) {
                    overview = tour;
                } else if (overview.getTourPlannedFor() > tour.getTourPlannedFor()) {
                    overview = tour;
                }
            }
            if (overview != null) {
                active = getActiveTourFromDB(overview.getId());
            }
        }
        return active;
    }

    /**
     * Returns the id of the earliest tour planned between the start of today, inclusive, and the
     * start of tomorrow, exclusive, or null when none exists or the query fails.
     */
    public Long getPlannedTourIdForToday() {
        DateTime todayDateTime = new DateTime(System.currentTimeMillis());
        DateTime todayDateTimeStartOfDay = todayDateTime.withTimeAtStartOfDay();
        DateTime tomorrowDateTimeStartOfDay = todayDateTimeStartOfDay.plusDays(1);
        Tour item = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            item = realm.where(Tour.class)
                    .greaterThanOrEqualTo("mPlannedForDateTime", todayDateTimeStartOfDay.getMillis())
                    .lessThan("mPlannedForDateTime", tomorrowDateTimeStartOfDay.getMillis())
                    .sort("mPlannedForDateTime").findFirst();
            if (item != null) {
                return item.getId();
            }
        } catch (Exception ex) {
            Timber.e("Error while retrieving planned tours\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * @return the next planned tour, starting from yesterday, or null
     */
    public ActiveTourItem getNextPlannedTourInklYesterday(Boolean searchAreaEnabled) {
        // Same selection as getNextPlannedTour, but the window opens at the start of yesterday, so
        // a tour planned yesterday is returned ahead of today's plans.
        DateTime now = new DateTime(System.currentTimeMillis());
        long todayAsLong = now.withTimeAtStartOfDay().minusDays(1).getMillis();
        Map<Date, TourOverviewItem> plans = getPlannedTours(todayAsLong, searchAreaEnabled);
        TourOverviewItem overview = null;
        ActiveTourItem active = null;
        if (plans != null && plans.values().size() > 0) {
            for (TourOverviewItem tour : plans.values()) {
                if (overview == null) {
                    overview = tour;
                } else if (overview.getTourPlannedFor() > tour.getTourPlannedFor()) {
                    overview = tour;
                }

            }
            if (overview != null) {
                active = getActiveTourFromDB(overview.getId());
            }
        }
        return active;
    }

    /**
     * Fills the plan's approach trips and chosen index from the stored tour and computes when the
     * return should depart. For a departure at 08:00, a chosen approach trip of 90 minutes and a
     * 3-hour tour, the return is set to 12:30; without a valid chosen trip the arrival equals the
     * departure. An unknown tour leaves the plan unchanged.
     */
    public TourPlan addApproachDataToExistingTourplan(TourPlan tourPlan) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourPlan.mTourId).findFirst();
            if (tour != null) {
                tourPlan.mSelectedApproachTrip = tour.getChosenApproachTripIndex();
                tourPlan.mApproachTrainTrips = new ArrayList<>(tour.getAvailableApproachTrips().size());
                for (Trip curr : tour.getAvailableApproachTrips()) {
                    tourPlan.mApproachTrainTrips.add(new ApiTrip(curr));
                }
                long approachDeparture = tourPlan.mApproachDeparture;
                // arrival is the departure plus the duration of the chosen approach trip, if there is one
                long arrival = tour.getChosenApproachTripIndex() >= 0
                        && tour.getChosenApproachTripIndex() < tour.getAvailableApproachTrips().size()
                        ? approachDeparture + tour.getAvailableApproachTrips().get(tour.getChosenApproachTripIndex()).getDurationInMillis()
                        : approachDeparture;
                // the return follows after the tour duration, or after four hours if the duration is unknown
                tourPlan.mReturnDeparture = arrival + (tour.getDuration() > 0 ? tour.getDuration() * 3600000L : 14400000L);
            } else {
                Timber.e("Tour was null!");
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour to update tour plan.");
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return tourPlan;
    }

    /**
     * Applies a fresh trip response to every stored trip sharing the given context key, all in one
     * transaction, and returns those trips. The delay listener fires once, and only when at least
     * one trip matched; failures are logged and the list is returned as far as it was filled.
     */
    public ArrayList<Trip> updateTrip(String ctxRecon, ApiTrip newData, long startTime) {
        ArrayList<Trip> trips = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(inRealm -> {
                RealmResults<Trip> results = inRealm.where(Trip.class).equalTo("ctxRecon", ctxRecon).findAll();
                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        Trip trip = results.get(i);
                        updateTripInDatabase(inRealm, trip, newData, startTime);
                        trips.add(trip);
                    }
                    if (mDelayUpdatedEventsEmitter.getEvents() != null) {
                        mDelayUpdatedEventsEmitter.getEvents().onDelaysUpdated();
                    }
                } else {
                    Timber.e("No trip with ctxRecon = " + ctxRecon + " found in db!");
                }
            });
        } catch (Exception e) {
            Timber.e("Exception occurred, while trying to update trip details (after checking for new delay info): " + newData);
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return trips;
    }

    /**
     * Collects every stored trip with the given context key; an unknown key gives an empty list
     * and a log entry.
     */
    public ArrayList<Trip> getTrip(String ctxRecon) {
        ArrayList<Trip> trips = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(inRealm -> {
                RealmResults<Trip> results = inRealm.where(Trip.class).equalTo("ctxRecon", ctxRecon).findAll();
                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        trips.add(results.get(i));
                    }
                } else {
                    Timber.e("No trip with ctxRecon = " + ctxRecon + " found in db!");
                }
            });
        } catch (Exception e) {
            Timber.e("Exception occurred, while trying to update trip details (after checking for new delay info): %s\n%s",
                    trips, Log.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return trips;
    }

    /**
     * search for tours nearby the specified location. Distance to tour start location will be calculated.
     * Radius depends on user settings.
     *
     * @param latitude  location to search from
     * @param longitude location to search from
     * @return List of found tours or empty list
     */
    public List<TourOverviewItem> getToursNearbyLocation(final double latitude, final double longitude, Boolean searchAreaEnabled) {
        // Limits stored tours to a box around the given point, sized by the nearby distance
        // setting, converts them and sorts them by distance to that point. Errors give an empty
        // list and set the list error text.
        ArrayList<TourOverviewItem> list = new ArrayList<>(0);
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            RealmQuery<Tour> query = realm.where(Tour.class);

            query = addDistanceSort(query, latitude, longitude);

            RealmResults<Tour> realmResults = query.sort("mIndex").findAll();

            list = convertDBTourListViewModelTourList(realmResults, searchAreaEnabled);
            Collections.sort(list, new TourDistanceStartLocationComparator(new LatLng(latitude, longitude)));

        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour List.");
            e.printStackTrace();
            mLastListErrorMessage = DBRegioApp.getStringFromRes(R.string.failed_to_get_tours_from_backend);
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        return list;
    }

    /**
     * Narrows the query to a latitude and longitude box and does not sort. Each findAll().where()
     * step runs the conditions so far and starts a new query on their results. With a 10 km
     * setting at latitude 52.5 the half-spans are 0.0904 degrees of latitude and 10 / (cos 52.5 *
     * 111.32), about 0.1476 degrees of longitude. All four bounds are exclusive.
     */
    private RealmQuery<Tour> addDistanceSort(RealmQuery<Tour> queryBuilder, final double latitude, final double longitude) {
        double distance = Session.getInstance().getNearbyDistanceInKm();
        double degreesLatitude = 0.009043717329571148 * distance;
        double degreesLongitude = 1.0 / (Math.cos(Math.toRadians(latitude)) * 111.32) * distance;

        return queryBuilder.greaterThan("mStartLocation.mLatitude", latitude - degreesLatitude).findAll()
                .where()
                .lessThan("mStartLocation.mLatitude", latitude + degreesLatitude).findAll()
                .where()
                .greaterThan("mStartLocation.mLongitude", longitude - degreesLongitude).findAll()
                .where()
                .lessThan("mStartLocation.mLongitude", longitude + degreesLongitude);
    }

    /**
     * Opens a realm and hands it over with closeRealm set to true, so it is closed after the
     * write.
     */
    public boolean setTourPlan(final TourPlan tourPlan) {
        return setTourPlan(Realm.getDefaultInstance(), true, tourPlan);
    }

    public boolean setTourPlan(final Realm realm, final TourPlan plan) {
        return setTourPlan(realm, false, plan);
    }

    /**
     * Stores a plan on its tour in one transaction: other plans on the same day are cleared first,
     * then dates, chosen trip indices, the delay flag, both trip lists and the home locations are
     * written, and plan listeners are told. The Session markers for cancelled downloads and errors
     * are reset first, even when the tour is missing. Returns false for an unknown tour or a
     * failed write.
     */
    private boolean setTourPlan(final Realm realm, final boolean closeRealm, final TourPlan tourPlan) {
        boolean result = true;
        Timber.d("Storing tour plan: %s", tourPlan);
        Session.getInstance().setHasDownloadBeenCancelledBefore(tourPlan.mTourId, false);
        Session.getInstance().setHasErrorOccurredBefore(tourPlan.mTourId, false);
        try {
            Tour tour = realm.where(Tour.class).equalTo("mId", tourPlan.mTourId).findFirst();
            if (tour != null) {
                realm.executeTransaction(inRealm -> {
                    // Any tour planned for the same calendar day, this one included, loses its
                    // plan first, so this path leaves one plan per day; offline maps are kept
                    // because clearTourPlanData is called with false.
                    removeTourPlanForSameDay(inRealm, tourPlan.mApproachDeparture);

                    Timber.d("add tourplan for date %s", new DateTime(tourPlan.mApproachDeparture));

                    // ---- write the data in database
                    tour.setPlannedReturnDateTime(tourPlan.mReturnDeparture);

                    tour.setPlannedForDateTime(tourPlan.mApproachDeparture);

                    tour.setChosenApproachTripIndex(tourPlan.mSelectedApproachTrip);
                    tour.setChosenReturnTripIndex(tourPlan.mSelectedReturnTrip);
                    tour.setDelayNotificationOn(tourPlan.mDelayNotificationOn);

                    Trip tempApproachTrip;
                    // Approach trips are replaced only when the plan carries a list, so a null
                    // list keeps the stored ones, while return trips are always cleared before
                    // refilling.
                    if (tourPlan.mApproachTrainTrips != null) {
                        //delete old trips
                        tour.getAvailableApproachTrips().clear();

                        //go through parsed trips and put them into database
                        for (final ApiTrip curr : tourPlan.mApproachTrainTrips) {
                            tempApproachTrip = inRealm.createObject(Trip.class);
                            // The approach departure supplies the date for legs whose date the API
                            // leaves out; see updateTripInDatabase.
                            updateTripInDatabase(inRealm, tempApproachTrip, curr, tourPlan.mApproachDeparture);
                            tour.getAvailableApproachTrips().add(tempApproachTrip);
                        }
                    }

                    //delete old trips
                    tour.getAvailableReturnTrips().clear();

                    if (tourPlan.mReturnTrainTrips != null) {
                        //go through parsed trips and put them into database
                        for (final ApiTrip curr : tourPlan.mReturnTrainTrips) {
                            tempApproachTrip = inRealm.createObject(Trip.class);
                            updateTripInDatabase(inRealm, tempApproachTrip, curr, tourPlan.mReturnDeparture);
                            tour.getAvailableReturnTrips().add(tempApproachTrip);
                        }
                    }
                    // When the plan has no home location, the tour's planned home and return
                    // locations are left as they were.
                    TourPlanLocation approachLocation = inRealm.createObject(TourPlanLocation.class);

                    if (tourPlan.mHomeLocation != null) {
                        //approach location is always home location
                        approachLocation.setLatitude(tourPlan.mHomeLocation.mLocation != null ? tourPlan.mHomeLocation.mLocation.getLatitude() : 0);
                        approachLocation.setLongitude(tourPlan.mHomeLocation.mLocation != null ? tourPlan.mHomeLocation.mLocation.getLongitude() : 0);
                        approachLocation.setLocationType(tourPlan.mHomeLocation.mLocationType);
                        approachLocation.setName(tourPlan.mHomeLocation.mName.get());
                        approachLocation.setPoiId(tourPlan.mHomeLocation.mPoiId);
                        approachLocation.setTripId(tourPlan.mHomeLocation.mId);

                        tour.setPlannedForHomeLocation(approachLocation);
                    }

                    //set return info
                    TourPlanLocation returnLocation = inRealm.createObject(TourPlanLocation.class);

                    // A separate object is needed because clearTourPlanData deletes the home and
                    // return locations one after the other; sharing one object would make the
                    // second delete hit an already removed row.
                    if (tourPlan.mHomeLocation != null) {
                        returnLocation.setLatitude(tourPlan.mHomeLocation.mLocation != null ? tourPlan.mHomeLocation.mLocation.getLatitude() : 0);
                        returnLocation.setLongitude(tourPlan.mHomeLocation.mLocation != null ? tourPlan.mHomeLocation.mLocation.getLongitude() : 0);
                        returnLocation.setLocationType(tourPlan.mHomeLocation.mLocationType);
                        returnLocation.setName(tourPlan.mHomeLocation.mName.get());
                        returnLocation.setPoiId(tourPlan.mHomeLocation.mPoiId);
                        returnLocation.setTripId(tourPlan.mHomeLocation.mId);

                        //second location will be used for the return trip
                        tour.setPlannedForReturnLocation(returnLocation);
                    }

                    //notify listeners that the tour plans changed
                    if (mTourPlanEventsEmitter.getEvents() != null) {
                        mTourPlanEventsEmitter.getEvents().tourPlansChanged();
                        Timber.d("Firing event: tourPlansChanged");
                    }

                });
            } else {
                result = false;
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while storing tour plans. %s", e.getMessage());
            e.printStackTrace();
            result = false;
        } finally {
            if (realm != null && closeRealm) {
                realm.close();
            }
        }
        return result;
    }

    /**
     * Looks up the stored plan for each item and skips tours for which getTourPlan returns null.
     */
    private List<TourPlan> getTourPlans(List<TourOverviewItem> tours) {
        List<TourPlan> plans = new ArrayList<>();
        TourPlan temp;
        for (TourOverviewItem item : tours) {
            temp = getTourPlan(item.getId());
            if (temp != null) {
                plans.add(temp);
            }
        }
        return plans;
    }

    /**
     * Rebuilds a TourPlan from the stored tour: home location, start and end points, planned time,
     * delay flag, return time and both trip lists with their chosen indices. Round trips reuse the
     * start item as their end. Trip lists are left as the constructor set them when no trips are
     * stored. Null for an unknown id or on failure.
     */
    public TourPlan getTourPlan(final long tourId) {
        TourPlan returnPlan = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                //get locations of plan
                LocationItem homeLocationItem = tour.getPlannedForHomeLocation() != null
                        ? new LocationItem(tour.getPlannedForHomeLocation())
                        : null;
                LocationItem startLocationItem = tour.getStartLocation() != null
                        ? new LocationItem(tour.getStartLocation().getLocationName(),
                        new LatLng(tour.getStartLocation().getLatitude(), tour.getStartLocation().getLongitude()),
                        tour.getStartLocation().getLocationAdditionalName()
                )
                        : null;
                LocationItem endLocationItem = tour.isRoundTrip() ? startLocationItem : (
                        tour.getEndLocation() != null
                                ? new LocationItem(tour.getEndLocation().getLocationName(),
                                new LatLng(tour.getEndLocation().getLatitude(), tour.getEndLocation().getLongitude()),
                                tour.getEndLocation().getLocationAdditionalName()
                        ) : null
                );

                returnPlan = new TourPlan(tourId, homeLocationItem, startLocationItem, endLocationItem, tour.getPlannedForDateTime(), tour.isDelayNotificationOn());
                returnPlan.mReturnDeparture = tour.getPlannedReturnDateTime();
                //get trains
                RealmList<Trip> approachTrips = tour.getAvailableApproachTrips();
                if (approachTrips != null && approachTrips.size() > 0) {

                    returnPlan.mApproachTrainTrips = new ArrayList<>(approachTrips.size());
                    for (Trip curr : approachTrips) {
                        returnPlan.mApproachTrainTrips.add(new ApiTrip(curr));
                    }
                }

                returnPlan.mSelectedApproachTrip = tour.getChosenApproachTripIndex();

                RealmList<Trip> returnTrips = tour.getAvailableReturnTrips();
                if (returnTrips != null && returnTrips.size() > 0) {

                    returnPlan.mReturnTrainTrips = new ArrayList<>(returnTrips.size());
                    for (Trip curr : returnTrips) {
                        returnPlan.mReturnTrainTrips.add(new ApiTrip(curr));
                    }
                }

                returnPlan.mSelectedReturnTrip = tour.getChosenReturnTripIndex();

            }

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving tour plan. %s", ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return returnPlan;
    }

    /**
     * Copies an API trip into a managed trip inside the caller's transaction. The legs list is
     * rebuilt, each leg with new origin and destination objects whose delays are whole minutes and
     * whose times combine the API date and time; dates missing from the API are taken from
     * startTime.
     */
    private void updateTripInDatabase(Realm inRealm, Trip updateRestItem, ApiTrip newData, long startTime) {
        updateRestItem.setTripId(newData.tripId);
        updateRestItem.setIdx(newData.idx);
        updateRestItem.setCtxRecon(newData.ctxRecon);

        updateRestItem.setDurationAsDeliveredFromAPI(newData.duration);
        Duration temp = VBBParsingUtil.getDuration(newData.duration);
        // Unparsable duration text is stored as 0 milliseconds; the raw text is kept alongside it.
        updateRestItem.setDurationInMillis(temp != null ? temp.getMillis() : 0);

        updateRestItem.setLocationType(newData.getLocationTypeName());

        // Clearing only unlinks the old legs from the trip before the new ones are added.
        updateRestItem.getLegs().clear();

        //copy trip legs and add their parsed date times as well
        for (Leg currentLeg : newData.legList.leg) {
            TripLeg leg = inRealm.createObject(TripLeg.class);
            leg.setIdx(currentLeg.idx);

            leg.setCategory(currentLeg.category);
            leg.setDirection(currentLeg.direction);
            leg.setDuration(currentLeg.duration);

            leg.setProductCatCode(currentLeg.product != null ? currentLeg.product.catCode : "");
            String legName = currentLeg.product != null ? currentLeg.product.getProductName() : null;
            // Trims the product name and collapses runs of spaces, so ' S   7 ' becomes 'S 7'; a
            // missing product gives an empty name.
            legName = legName != null ? legName.trim().replaceAll(" +", " ") : "";
            leg.setProductName(legName);

            leg.setTrack(currentLeg.track);
            leg.setType(currentLeg.type);

            if (currentLeg.destination != null) {
                TripLegLocation destination = inRealm.createObject(TripLegLocation.class);
                destination.setId(currentLeg.destination.id);
                destination.setExtId(currentLeg.destination.extId);
                destination.setType(currentLeg.destination.type);
                destination.setTrack(currentLeg.destination.track);
                destination.setName(currentLeg.destination.name);
                // Integer division truncates: a delay of 150000 ms is stored as 2 minutes.
                destination.setDelay((int) (currentLeg.getDestinationDelayInMillis() / (60l * 1000l)));

                // A missing time leaves the stop's date time unset; a missing date falls back to
                // the day of startTime.
                DateTime destinationTimeTemp = TextUtils.isEmpty(currentLeg.destination.time) ? null : DateUtils.timeFormatter.parseDateTime(currentLeg.destination.time);
                DateTime destinationDateTemp = TextUtils.isEmpty(currentLeg.destination.date) ? new DateTime(startTime) : DateUtils.dateFormatter.parseDateTime(currentLeg.destination.date);


                if (destinationTimeTemp != null) {
                    // Hour and minute come from the time value and everything else, including
                    // seconds, from the date value; with the startTime fallback its seconds are
                    // kept.
                    long dateTimeInMillis = destinationDateTemp
                            .withHourOfDay(destinationTimeTemp.getHourOfDay())
                            .withMinuteOfHour(destinationTimeTemp.getMinuteOfHour()).getMillis();
                    destination.setDateTime(dateTimeInMillis);
                }

                destination.setLatitude(currentLeg.destination.lat);
                destination.setLongitude(currentLeg.destination.lon);

                leg.setDestination(destination);
            }
            if (currentLeg.origin != null) {
                TripLegLocation origin = inRealm.createObject(TripLegLocation.class);
                origin.setId(currentLeg.origin.id);
                origin.setExtId(currentLeg.origin.extId);
                origin.setType(currentLeg.origin.type);
                origin.setTrack(currentLeg.origin.track);
                origin.setName(currentLeg.origin.name);
                origin.setDelay((int) (currentLeg.getOriginDelayInMillis() / (60l * 1000l)));

                DateTime originTimeTemp = TextUtils.isEmpty(currentLeg.origin.time) ? null : DateUtils.timeFormatter.parseDateTime(currentLeg.origin.time);
                DateTime originDateTemp = TextUtils.isEmpty(currentLeg.origin.date) ? new DateTime(startTime) : DateUtils.dateFormatter.parseDateTime(currentLeg.origin.date);


                if (originTimeTemp != null) {
                    long dateTimeInMillis = originDateTemp
                            .withHourOfDay(originTimeTemp.getHourOfDay())
                            .withMinuteOfHour(originTimeTemp.getMinuteOfHour()).getMillis();
                    origin.setDateTime(dateTimeInMillis);
                }

                origin.setLatitude(currentLeg.origin.lat);
                origin.setLongitude(currentLeg.origin.lon);

                leg.setOrigin(origin);
            }

            updateRestItem.getLegs().add(leg);
        }

    }

    /**
     * Writes the delay notification flag and informs plan listeners; returns false when the tour
     * is unknown or the write fails.
     */
    public boolean setTourDelayNotificationOn(final long tourId, final boolean isDelayNotificationOn) {

        boolean result = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                realm.executeTransaction(inRealm -> {
                    tour.setDelayNotificationOn(isDelayNotificationOn);
                    //notify listeners that the tour plans changed
                    if (mTourPlanEventsEmitter.getEvents() != null) {
                        mTourPlanEventsEmitter.getEvents().tourPlansChanged();
                        Timber.d("Firing event: tourPlansChanged");
                    }

                });
                result = true;
            }

        } catch (Exception e) {
            Timber.e("Exception occurred, while storing tour plans. " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }

    /**
     * Reads the stored flag, answering false for an unknown tour or on failure, whereas
     * isDelayNotificationOn answers true in those cases.
     */
    public boolean getTourDelayNotificationOn(final long tourId) {

        boolean result = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                result = tour.isDelayNotificationOn();
            }

        } catch (Exception e) {
            Timber.e("Exception occurred, while getting tour notification status. " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }

    /**
     * Clears the plan of every planned tour whose planned time falls on the same day as the new
     * start, as judged by DateUtils.sameDay. Runs inside the caller's transaction and keeps
     * offline maps.
     */
    private void removeTourPlanForSameDay(Realm inRealm, long startTimeFromTourPlan) {
        RealmResults<Tour> tours = inRealm.where(Tour.class).greaterThan("mPlannedForDateTime", 0).findAll();

        if (tours != null && tours.size() > 0) {
            for (Tour currentTour : tours) {
                if (DateUtils.sameDay(currentTour.getPlannedForDateTime(), startTimeFromTourPlan)) {
                    clearTourPlanData(currentTour, false);
                }
            }
        }
    }

    /**
     * Removes a tour's plan, deletes its offline map and tells listeners; true only when the tour
     * was found and the transaction did not throw.
     */
    public boolean clearTourPlan(final long tourId) {
        boolean result = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                realm.executeTransaction(inRealm -> {
                    clearTourPlanData(tour, true);

                    //notify listeners that the tour plans changed
                    if (mTourPlanEventsEmitter.getEvents() != null) {
                        mTourPlanEventsEmitter.getEvents().tourPlansChanged();
                        Timber.d("Firing event: tourPlansChanged");
                    }

                });
                result = true;
            }

        } catch (Exception e) {
            Timber.e("Exception occurred, while storing tour plans. " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }

    /**
     * Resets all plan data of a managed tour inside the caller's transaction: planned time to 0,
     * chosen trip indices to -1, the delay flag back to true, and the planned locations and all
     * trips deleted. Optionally deletes the offline map region, which finishes asynchronously.
     */
    private void clearTourPlanData(final Tour currentTour, boolean deleteOfflineRegion) {
        // The id is copied first so the map callbacks use a plain value instead of reading the
        // managed tour later.
        final long tempTourId = currentTour.getId();
        currentTour.setPlannedForDateTime(0);

        if (currentTour.getPlannedForHomeLocation() != null) {
            // The location rows are deleted before the link is set to null, because Realm does not
            // delete linked objects on its own.
            currentTour.getPlannedForHomeLocation().deleteFromRealm();
        }
        currentTour.setPlannedForHomeLocation(null);

        if (currentTour.getPlannedForReturnLocation() != null) {
            currentTour.getPlannedForReturnLocation().deleteFromRealm();
        }

        currentTour.setPlannedForReturnLocation(null);

        currentTour.setChosenApproachTripIndex(-1);
        currentTour.setChosenReturnTripIndex(-1);
        currentTour.setDelayNotificationOn(true);

        // Legs are deleted trip by trip before the trips themselves, because deleting a trip
        // leaves its legs in the database.
        for (Trip currApproachTrip : currentTour.getAvailableApproachTrips()) {
            currApproachTrip.getLegs().deleteAllFromRealm();
        }

        currentTour.getAvailableApproachTrips().deleteAllFromRealm();

        for (Trip currReturnTrip : currentTour.getAvailableReturnTrips()) {
            currReturnTrip.getLegs().deleteAllFromRealm();
        }

        currentTour.getAvailableReturnTrips().deleteAllFromRealm();


        if (deleteOfflineRegion) {
            // The offline map is looked up by tour id; when none exists only a log entry is
            // written.
            MapProvider.getInstance().getOfflineMap(currentTour.getId(), new MapProvider.OnMapFoundCallback() {
                @Override
                public void onMapFound(OfflineRegion region) {
                    region.delete(new OfflineRegion.OfflineRegionDeleteCallback() {
                        @Override
                        public void onDelete() {
                            Timber.d("offline mapdata successfully deleted");
                            // Only a completed deletion clears the download flag; a deletion error
                            // leaves it as it was.
                            Session.getInstance().setMapDownloadSuccessful(tempTourId, false);
                        }

                        @Override
                        public void onError(String s) {
                            Timber.d("offlineregion deletion error: " + s);
                        }
                    });
                }

                @Override
                public void onMapNotFound() {

                    Timber.d("map not found error");
                }
            });
        }
    }

    public boolean isOfflineDataAvailable(long tourId) {
        getInstance().getTourFromDB(tourId);
        boolean mapAvailable = Session.getInstance().getMapDownloadSuccessful(tourId);
        boolean routingAvailable = Session.getInstance().getMapDownloadSuccessful(tourId);
        Timber.d("Checking Offline Data for " + tourId + ", mapAvailable: " + mapAvailable + ", routingAvailable: "
                + routingAvailable);
        return mapAvailable && routingAvailable;
    }

    /**
     * Answers from the stored liked flag, false for an unknown id. Exceptions are not caught here,
     * but the realm is still closed in finally.
     */
    public boolean isTourLiked(long tourId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour == null) {
                return false;
            }
            return tour.getLiked();
        } finally {
            realm.close();
        }
    }

    /**
     * Stores the current time as the favorite mark, or 0 to remove it; getFavoriteTours sorts by
     * that time, newest first. Each found tour gets its own transaction, its own listener call and
     * a geofence update; unknown ids are logged and skipped.
     */
    public void setTourFavorite(boolean isFavorite, Long... favoriteTour) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            for (final long tourId : favoriteTour) {

                Tour currentFavorite = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
                if (currentFavorite != null) {

                    realm.executeTransaction(inRealm -> {
                        currentFavorite.setAddedToFavorites(isFavorite ? System.currentTimeMillis() : 0);

                        if (mFavoritesEventsEmitter.getEvents() != null) {
                            mFavoritesEventsEmitter.getEvents().favoriteToursChanged();
                        }

                        //update geofences after the favorites changed
                        GeofenceUtil.getInstance().initiateGeofenceUpdate(DBRegioApp.getContext());
                    });
                } else {
                    Timber.d("tour not found %s", tourId);
                }
            }


        } catch (Exception ex) {
            Timber.e("Error while setting favorite for tour with id %s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * A tour is a favorite when its stored mark is above 0; unknown ids and failures answer false.
     */
    public boolean isTourFavorite(final long tourId) {
        boolean returnValue = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                returnValue = tour.getAddedToFavorites() > 0;
            }
        } catch (Exception ex) {
            Timber.e("Error while retrieving favorite for tour with id %s\n%s", tourId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return returnValue;
    }

    /**
     * Builds the item for a planned or ongoing tour: the detail fields plus home and return
     * locations, the chosen or fallback trips and whether trips were picked. Unlike getTourFromDB,
     * a round trip without an end location keeps empty end fields here. Null for an unknown id or
     * on failure.
     */
    public ActiveTourItem getActiveTourFromDB(final long tourId) {

        ActiveTourItem item = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                TourType type = TourType.getTourType(tour.getTourTypeKey());

                //get locations of plan
                LocationItem homeLocationItem = tour.getPlannedForHomeLocation() != null ? new LocationItem(tour.getPlannedForHomeLocation()) : null;
                LocationItem returnLocationItem = tour.getPlannedForReturnLocation() != null ? new LocationItem(tour.getPlannedForReturnLocation()) : null;

                long id = tour.getId();
                long externalId = tour.getExternalId();
                String tempName = tour.getName() != null ? tour.getName() : "";
                String bahnSubtitle = tour.getBahnSubtitle() != null ? tour.getBahnSubtitle() : "";

                String durationText;
                String lengthText = "";
                if (tour.getLength() > 0.0) {
                    lengthText = String.format(Locale.GERMAN, "%dkm", (int) tour.getLength());
                }
                durationText = tour.getDuration() > 0 ? String.format(Locale.GERMAN, "%dh", tour.getDuration()) : "";
                long durationInMillis = (long) (tour.getDuration() * 60l * 60l * 1000l);
                String startLocationLocalized = tour.getStartLocation() != null ? tour.getStartLocation().getLocationName() : "";
                String startAdditionalName = tour.getStartLocation() != null ? tour.getStartLocation().getLocationAdditionalName() : "";
                String endLocationLocalized = tour.getEndLocation() != null ? tour.getEndLocation().getLocationName() : "";
                String endLocationAdditionalName = tour.getEndLocation() != null ? tour.getEndLocation().getLocationAdditionalName() : "";

                ImageGalleryItem tempImageGalleryItem = null;
                if (tour.getImage() != null) {
                    String imageUrl = tour.getImage().getImageUrl();
                    String description = tour.getImage().getDescription();
                    long imageId = tour.getImage().getImageId();
                    tempImageGalleryItem = new ImageGalleryItem("", imageUrl, "", description, imageId);
                }

                boolean isRoundTrip = tour.isRoundTrip();

                double startLocationLatitude = tour.getStartLocation() != null ? tour.getStartLocation().getLatitude() : 0;
                double startLocationLongitude = tour.getStartLocation() != null ? tour.getStartLocation().getLongitude() : 0;

                double endLocationLatitude = tour.getEndLocation() != null ? tour.getEndLocation().getLatitude() : 0;
                double endLocationLongitude = tour.getEndLocation() != null ? tour.getEndLocation().getLongitude() : 0;

                List<ImageGalleryItem> gallery = getImageGallery(tour);
                String description = tour.getDescription();
                String track = tour.getTrack();

                List<TourPoiItem> poiList = getPOIItems(tour);

                TripType tripType = (tour.isRoundTrip() ? TripType.ROUNDTRIP : TripType.ONE_WAY_TRIP);
                int roundTripSymbolImageResId = tripType.getOverlayDrawableId();

                String[] expertTips = tour.getExpertTips();

                String[] directions = tour.getDirectionsAsStringArray();
                //add planning info
                long tourPlannedFor = tour.getPlannedForDateTime();
                //add corresponding trips to the item
                Trip tempApproach = getApproachItem(tour);
                // Both helpers fall back to the first stored trip when no valid one was chosen, so
                // an unselected plan still shows a connection; the selected flags below tell the
                // two cases apart.
                Trip tempReturn = getReturnItem(tour);
                boolean isDelayNotification = tour.isDelayNotificationOn();
                //will only return true, if there was a selection
                boolean approachTripSelected = tour.getChosenApproachTripIndex() > -1;
                boolean returnTripSelected = tour.getChosenReturnTripIndex() > -1;

                String tourTypeLocalized = type != null ? DBRegioApp.getStringFromRes(type.getNameId()) : "";

                String tourTypeKey = tour.getTourTypeKey();

                List<TrackItem> trackList = getTrackItemList(tour.getTrackList());

                String regionName = getRegionName(tour);
                String landName = getLandName(tour);

                ElevationProfile deserializedElevationProfile = new ElevationProfile(
                        getElevationProfile(tour.getElevationProfile()),
                        getSurfaceSegments(tour.getSurfaceSegments())
                );

                List<String> trainLines = getTrainLines(tour);

                item = new ActiveTourItem(
                        id,
                        externalId,
                        tempName,
                        bahnSubtitle,
                        lengthText,
                        durationText,
                        durationInMillis,
                        startLocationLocalized,
                        startAdditionalName,
                        endLocationLocalized,
                        endLocationAdditionalName,
                        constructCategoryString(tour),
                        tempImageGalleryItem,
                        isRoundTrip,
                        startLocationLatitude,
                        startLocationLongitude,
                        endLocationLatitude,
                        endLocationLongitude,
                        gallery,
                        description,
                        track,
                        poiList,
                        roundTripSymbolImageResId,
                        expertTips,
                        directions,
                        tourPlannedFor,
                        homeLocationItem,
                        returnLocationItem,
                        tempApproach,
                        tempReturn,
                        isDelayNotification,
                        approachTripSelected,
                        returnTripSelected,
                        tourTypeLocalized,
                        tourTypeKey,
                        trackList,
                        regionName,
                        landName,
                        deserializedElevationProfile,
                        trainLines);

            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour.");
            e.printStackTrace();
        } finally {

            if (realm != null) {
                realm.close();
            }
        }
        return item;
    }

    /**
     * Returns the chosen approach trip when its index lies inside the list, the first trip
     * otherwise, and null when no trips are stored.
     */
    private Trip getApproachItem(Tour tempTour) {
        if (tempTour.getAvailableApproachTrips() != null && tempTour.getAvailableApproachTrips().size() > 0) {
            Timber.d("Chosen approach index: " + tempTour.getChosenApproachTripIndex());
            if (tempTour.getChosenApproachTripIndex() > -1 && tempTour.getChosenApproachTripIndex() < tempTour.getAvailableApproachTrips().size()) {
                Timber.d("user selected approach trip starting " + DateUtils.monthTimeFormatter.print(tempTour.getAvailableApproachTrips().get(tempTour.getChosenApproachTripIndex()).getLegs().get(0).getOrigin().getDateTime()));
                return tempTour.getAvailableApproachTrips().get(tempTour.getChosenApproachTripIndex());
            } else {
                Timber.d("user did not select approach trip.");
                return tempTour.getAvailableApproachTrips().get(0);
            }
        }
        return null;
    }

    /**
     * Same rule as getApproachItem, applied to the return trips.
     */
    private Trip getReturnItem(Tour tempTour) {
        if (tempTour.getAvailableReturnTrips() != null && tempTour.getAvailableReturnTrips().size() > 0) {
            Timber.d("Chosen return index: " + tempTour.getChosenReturnTripIndex());
            if (tempTour.getChosenReturnTripIndex() > -1 && tempTour.getChosenReturnTripIndex() < tempTour.getAvailableReturnTrips().size()) {
                Timber.d("user selected return trip starting " + DateUtils.monthTimeFormatter.print(tempTour.getAvailableReturnTrips().get(tempTour.getChosenReturnTripIndex()).getLegs().get(0).getOrigin().getDateTime()));
                return tempTour.getAvailableReturnTrips().get(tempTour.getChosenReturnTripIndex());
            } else {
                Timber.d("user did not select return trip.");
                return tempTour.getAvailableReturnTrips().get(0);
            }
        }
        return null;
    }

    /**
     * New means never opened and created within the span before now: with now at day 30 and a
     * 21-day span, a never-opened tour created on day 10 is new, one created on day 8 is not, and
     * opening a tour ends the flag for good.
     */
    private boolean isNewTour(Tour tempTour) {
        long threeWeeks = System.currentTimeMillis() - NEW_TOUR_TIME_SPAN;
        return tempTour.getLastOpened() <= 0 && tempTour.getCreatedAt() >= threeWeeks;
    }

    /**
     * Marks the tour as opened now, which makes isNewTour false for it from then on.
     */
    public void setTourLastOpened(long tourId) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                realm.executeTransaction(inRealm -> {
                    tour.setLastOpened(System.currentTimeMillis());
                    inRealm.copyToRealmOrUpdate(tour);
                });
            }
        } catch (Exception ex) {
            Log.e(TAG, "error while modifying tour", ex);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Housekeeping in one transaction: plans whose time has passed and that were not for today
     * become taken tours and lose their plan, keeping offline maps. Then tours taken more than 30
     * days ago have their stored images and POI audio guides removed, while still being listed as
     * past tours.
     */
    public void transferPlannedToursToPastTours() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(inRealm -> {
                RealmResults<Tour> tours = inRealm.where(Tour.class).greaterThan("mPlannedForDateTime", 0).findAll();

                for (Tour tempTour : tours) {
                    // A plan from earlier today stays planned until the day is over, so today's
                    // active tour is kept.
                    if (tempTour.getPlannedForDateTime() < System.currentTimeMillis() &&
                            !DateUtils.sameDay(tempTour.getPlannedForDateTime(), System.currentTimeMillis())) {
                        tempTour.setTourTakenDate(tempTour.getPlannedForDateTime());
                        clearTourPlanData(tempTour, false);
                        Timber.d("moved " + tempTour.getName() + " to past tours");
                    }
                }
                // past tours taken more than 30 days ago
                RealmResults<Tour> pastTours = inRealm.where(Tour.class).lessThan("mTourTakenDate", System.currentTimeMillis() - 2592000000L).greaterThan("mTourTakenDate", 0).findAll();
                Timber.d("size past tours now %s", pastTours.size());
                if (pastTours.size() > 0) {
                    for (Tour currentTour : pastTours) {
                        ImagePersister.getInstance().removeImagesForTour(currentTour.getId());
                        for (POI currentPOI : currentTour.getPOIs()) {
                            AudioGuidePersister.getInstance().removeAudioGuide(currentPOI.getId());
                        }
                    }
                }
            });

        } catch (Exception ex) {
            Timber.e("Error while transferring planned tours to past tours");
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Lists taken tours, latest first, optionally limited to the search area, as overview items.
     * Weather tags come straight from WeatherProvider for today. Failures return the items built
     * so far.
     */
    public List<TourOverviewItem> getPastTours(boolean isTourTracksAllowed, boolean searchAreaEnabled) {
        ArrayList<TourOverviewItem> list = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Tour> results;
            results = withSearchInThisAreaFilter(realm.where(Tour.class).beginGroup()
                            .greaterThan("mTourTakenDate", 0)
                            .sort("mTourTakenDate", Sort.DESCENDING)
                            .endGroup(),
                    searchAreaEnabled)
                    .findAll();

            if (results != null && results.size() > 0) {
                for (Tour tempTourData : results) {
                    TourType type = TourType.getTourType(tempTourData.getTourTypeKey());
                    boolean highlight = tempTourData.isHighlight();
                    long id = tempTourData.getId();
                    String tempName = tempTourData.getName() != null ? tempTourData.getName() : "";

                    int bahnHighlight = tempTourData.getBahnHighlight();
                    String bahnSubtitle = tempTourData.getBahnSubtitle() != null ? tempTourData.getBahnSubtitle() : "";
                    String lengthText = tempTourData.getLength() > 0.0 ? String.format(Locale.GERMAN, "%dkm", (int) tempTourData.getLength()) : "";
                    String durationText = tempTourData.getDuration() > 0 ? String.format(Locale.GERMAN, "%dh", tempTourData.getDuration()) : "";
                    String startLocationLocalized = tempTourData.getStartLocation() != null ? tempTourData.getStartLocation().getLocationName() : "";

                    String tourTypeKey = type != null ? type.getKey() : "";
                    int typeImageRes = type != null ? type.getDrawableId() : 0;
                    String typeLocalizedText = type != null ? DBRegioApp.getStringFromRes(type.getNameId()) : "";

                    TripType tripType = (tempTourData.isRoundTrip() ? TripType.ROUNDTRIP : TripType.ONE_WAY_TRIP);
                    int roundTripImageRes = tripType.getOverlayDrawableId();

                    ImageGalleryItem tempImageGalleryItem = null;
                    if (tempTourData.getImage() != null) {
                        String imageUrl = tempTourData.getImage().getImageUrl();
                        String description = tempTourData.getImage().getDescription();
                        long imageId = tempTourData.getImage().getImageId();
                        tempImageGalleryItem = new ImageGalleryItem("", imageUrl, "", description, imageId);
                    }

                    // Weather is looked up with this realm directly rather than through
                    // CachedWeatherHelper.
                    String weatherTag = tempTourData.getStartLocation() != null ? WeatherProvider.getInstance().getTodaysWeatherTag(realm, tempTourData.getStartLocation().getLatitude(), tempTourData.getStartLocation().getLongitude()) : "";
                    //add planning info
                    long tourPlannedFor = tempTourData.getPlannedForDateTime();
                    long tourTakenDate = tempTourData.getTourTakenDate();
                    //add center coordinates for distance calculation
                    double latitude = tempTourData.getStartLocation() != null ? tempTourData.getStartLocation().getLatitude() : 0.0;
                    double longitude = tempTourData.getStartLocation() != null ? tempTourData.getStartLocation().getLongitude() : 0.0;
                    // Tracks are left null rather than empty when tracks are not allowed, so
                    // consumers of these items must handle null.
                    List<TrackItem> trackList = isTourTracksAllowed ? getTrackItemList((tempTourData.getTrackList() != null ? tempTourData.getTrackList() : new ArrayList<>())) : null;
                    List<TourPoiItem> poiList = getPOIItems(tempTourData);
                    String regionName = getRegionName(tempTourData);
                    String landName = getLandName(tempTourData);

                    boolean isRoundTrip = tempTourData.isRoundTrip();
                    long createdAt = tempTourData.getCreatedAt();
                    Date createdAtDate = new Date(createdAt);
                    boolean isNew = isNewTour(tempTourData);

                    List<ImageGalleryItem> gallery = getImageGallery(tempTourData);
                    list.add(new TourOverviewItem(
                            highlight,
                            id,
                            tempName,
                            bahnHighlight,
                            bahnSubtitle,
                            lengthText,
                            durationText,
                            startLocationLocalized,
                            tourTypeKey,
                            typeImageRes,
                            typeLocalizedText,
                            roundTripImageRes,
                            tempImageGalleryItem,
                            weatherTag,
                            tourPlannedFor,
                            tourTakenDate,
                            latitude,
                            longitude,
                            trackList,
                            poiList,
                            regionName,
                            landName,
                            isRoundTrip,
                            createdAtDate,
                            isNew,
                            gallery)
                    );
                }
            }

        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour.");
            e.printStackTrace();
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        return list;
    }

    /**
     * Reads the delay flag, defaulting to true when the tour is unknown or reading fails;
     * updateTour uses this to carry the flag across list refreshes.
     */
    public boolean isDelayNotificationOn(final long tourId) {

        boolean result = true;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                result = tour.isDelayNotificationOn();
            }

        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Tour to check delay notification.");
            e.printStackTrace();
        } finally {

            if (realm != null) {
                realm.close();
            }
        }

        return result;
    }

    public Map<Date, TourOverviewItem> getPlannedTours(long calendar, Boolean isTourTracksAllowed) {
        return getPlannedTours(calendar, isTourTracksAllowed, false);
    }

    /**
     * Returns tours planned at or after the given time, keyed by their planned moment. Two tours
     * planned for the same millisecond collapse into one entry, the later one in sorted order
     * winning, and the HashMap keeps no order, so callers pick the earliest themselves.
     */
    public Map<Date, TourOverviewItem> getPlannedTours(long calendar, Boolean isTourTracksAllowed, Boolean searchAreaEnabled) {
        HashMap<Date, TourOverviewItem> map = new HashMap<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Tour> tours = withSearchInThisAreaFilter(realm.where(Tour.class).beginGroup()
                            .greaterThanOrEqualTo("mPlannedForDateTime", calendar)
                            .sort("mPlannedForDateTime")
                            .endGroup(),
                    searchAreaEnabled)
                    .findAll();
            ArrayList<TourOverviewItem> tourList = convertDBTourListViewModelTourList(tours, isTourTracksAllowed);

            for (TourOverviewItem tour : tourList) {
                map.put(new Date(tour.getTourPlannedFor()), tour);
            }
        } catch (Exception ex) {
            Timber.e("Error while retrieving planned tours\n%s", Log.getStackTraceString(ex));
            // Any failure hands over to RealmBackupRestore.removeRealmFileAndRetryMigration before
            // the realm is closed, and an empty map is returned.
            RealmBackupRestore.removeRealmFileAndRetryMigration();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return map;
    }

    /**
     * Builds the weather detail model from the start location name, falling back to its additional
     * name when the main one is empty, the main image URL and WeatherProvider's details for the
     * start coordinates. Null for an unknown tour or any failure.
     */
    public WeatherDetailModel getWeatherDetails(long tourId) {
        WeatherDetailModel model = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null) {
                String locationName = tour.getStartLocation() != null ? tour.getStartLocation().getLocationName() : "";

                if (TextUtils.isEmpty(locationName)) {
                    locationName = tour.getStartLocation() != null ? tour.getStartLocation().getLocationAdditionalName() : "";
                }

                String imageUrl = tour.getImage().getImageUrl();

                model = new WeatherDetailModel(locationName,
                        imageUrl,
                        WeatherProvider.getInstance()
                                .getWeatherDetails(
                                        tour.getStartLocation() != null ? tour.getStartLocation().getLatitude() : 0,
                                        tour.getStartLocation() != null ? tour.getStartLocation().getLongitude() : 0)
                );
            }
        } catch (Exception ex) {
            Timber.e("Error while retrieving weather details for tour with id %s\n%s", tourId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return model;
    }

    /**
     * True only when the tour has a start location and WeatherProvider reports that details can be
     * shown for it.
     */
    public boolean possibleToShowWeatherDetails(long tourId) {
        boolean result = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Tour tour = realm.where(Tour.class).equalTo("mId", tourId).findFirst();
            if (tour != null && tour.getStartLocation() != null) {
                result = WeatherProvider.getInstance().possibleToShowDetails(tour.getStartLocation().getLatitude(), tour.getStartLocation().getLongitude());
            }
        } catch (Exception e) {
            Timber.e("Error while checking weather for tour with id " + tourId);
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return result;
    }

    /**
     * Refreshes and reads the list through getTours. New tours are moved up in every case, while
     * active tours are moved to the top only for the default sort.
     */
    public List<TourItem> getTourItems(boolean withFilters, BaseFilterHandler.SortType sortType, Boolean searchAreaEnabled, int maxUrlLengthForImages) {

        List<TourOverviewItem> tours = getTours(withFilters, sortType, searchAreaEnabled);
        return prepareTourOverviewItems(tours, sortType == null, maxUrlLengthForImages);
    }

    /**
     * Past tours first, then tours planned from today, wrapped as tour items with 2 passed as the
     * image URL length limit.
     */
    public List<TourItem> getAllPlannedTours(boolean isTourTracksAllowed, boolean searchAreaEnabled) {
        long todayAsLong = new DateTime().withTimeAtStartOfDay().getMillis();
        List<TourOverviewItem> tours = new ArrayList<>();
        tours.addAll(getPastTours(isTourTracksAllowed, searchAreaEnabled));
        tours.addAll(getPlannedTours(todayAsLong, isTourTracksAllowed, searchAreaEnabled).values());
        return prepareTourOverviewItems(tours, false, 2);
    }

    /**
     * getTourPlan returns a plan for every stored tour, so past tours contribute plans whose
     * stored planned time may already be cleared.
     */
    public List<TourPlan> getAllTourPlans() {
        DateTime now = new DateTime(System.currentTimeMillis());
        long todayAsLong = now.withTimeAtStartOfDay().getMillis();
        List<TourOverviewItem> tours = new ArrayList<>();
        tours.addAll(getPastTours(true, false));
        tours.addAll(getPlannedTours(todayAsLong, true, false).values());
        return getTourPlans(tours);
    }

    /**
     * Search results keep their distance and highlight order, except that new tours are moved up
     * by prepareTourOverviewItems.
     */
    public List<TourItem> getTourItemsByQuery(String query, Boolean searchAreaEnabled, int maxWidth) {
        List<TourOverviewItem> tours = getToursBySearchQuery(query, searchAreaEnabled);
        return prepareTourOverviewItems(tours, false, maxWidth);
    }

    /**
     * Wraps overview items as TourItems, marking favorites and today's active tour, then sorts
     * twice. Stream sorting keeps encounter order for equal keys, so the later sort wins: active
     * tours first when visuallyHandleActive is true, then new tours, then the input order.
     * Booleans order false before true, which reverseOrder flips.
     */
    private List<TourItem> prepareTourOverviewItems(List<TourOverviewItem> tempTourList, boolean visuallyHandleActive, int maxUrlLengthForImages) {
        //get active ones
        final Long plannedTourIdForToday = getPlannedTourIdForToday();
        //add favorite information
        final Set<Long> favorites = getFavoriteToursIds();
        return StreamSupport.stream(tempTourList)
                .map(entry -> {
                    TourItem tempTour = new TourItem(entry, maxUrlLengthForImages);
                    // An item without a tour keeps the default favorite and active flags.
                    if (tempTour.mTour != null) {
                        long currentTourId = tempTour.mTour.getId();
                        if (favorites != null) {
                            tempTour.mIsFavorite.set(favorites.contains(currentTourId));
                            tempTour.mIsActive.set(plannedTourIdForToday != null && plannedTourIdForToday == currentTourId);
                        }
                    }
                    return tempTour;
                })
                //put new items higher
                .sorted(Comparators.comparing(item -> item.mIsNew.get(), Comparators.reverseOrder()))
                //put active items higher
                .sorted(Comparators.comparing(item -> item.mIsActive.get() && visuallyHandleActive, Comparators.reverseOrder()))
                .collect(Collectors.toList());
    }

    /**
     * Builds the id set from full overview items of all favorites, ignoring the search area.
     */
    public Set<Long> getFavoriteToursIds() {
        return StreamSupport.stream(getAllFavoriteTours(true))
                .map(TourOverviewItem::getId)
                .collect(Collectors.toSet());
    }

    public List<TourOverviewItem> getAllFavoriteTours(boolean isTourTracksAllowed) {
        return getFavoriteTours(isTourTracksAllowed, false);
    }

    public List<TourItem> getFavoriteToursWithAreaFilter(boolean isTourTracksAllowed) {
        return prepareTourOverviewItems(getFavoriteTours(isTourTracksAllowed, true), false, 2);
    }

    /**
     * Lists favorites newest first, optionally limited to the search area; empty on failure.
     */
    private List<TourOverviewItem> getFavoriteTours(boolean isTourTracksAllowed, boolean searchAreaEnabled) {
        ArrayList<TourOverviewItem> list = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // refresh brings this realm up to the latest committed state, so favorites just
            // written on another thread are included.
            realm.refresh();

            RealmQuery<Tour> query = realm.where(Tour.class).greaterThan("mAddedToFavorites", 0).sort("mAddedToFavorites", Sort.DESCENDING);

            query = withSearchInThisAreaFilter(query, searchAreaEnabled);

            RealmResults<Tour> results = query.findAll();

            list = convertDBTourListViewModelTourList(results, isTourTracksAllowed);

        } catch (Exception ex) {
            Timber.e("Error while retrieving favorite tours\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return list;
    }

    /**
     * Orders overview items by the distance from a fixed point to each tour's start; tours without
     * a start location carry 0, 0 and are measured from there.
     */
    public static class TourDistanceStartLocationComparator implements Comparator<TourOverviewItem> {
        private final LatLng mCurrentLoc;

        public TourDistanceStartLocationComparator(LatLng currentLoc) {
            mCurrentLoc = currentLoc;
        }

        @Override
        public int compare(TourOverviewItem place1, TourOverviewItem place2) {
            float distance_1 = DistanceUtils.getDistance(mCurrentLoc.getLatitude(), mCurrentLoc.getLongitude(), place1.getStartLocationLatitude(), place1.getStartLocationLongitude());
            float distance_2 = DistanceUtils.getDistance(mCurrentLoc.getLatitude(), mCurrentLoc.getLongitude(), place2.getStartLocationLatitude(), place2.getStartLocationLongitude());
            // Compares the exact float distances, so 1500.2 sorts before 1500.7.
            return Float.compare(distance_1, distance_2);
        }
    }

    /**
     * Uses the same start-location distance as TourDistanceStartLocationComparator, but casts the
     * difference to int.
     */
    public static class TourDistanceCenterComparator implements Comparator<TourOverviewItem> {
        private final LatLng mCurrentLoc;

        public TourDistanceCenterComparator(LatLng currentLoc) {
            mCurrentLoc = currentLoc;
        }

        @Override
        public int compare(TourOverviewItem place1, TourOverviewItem place2) {
            float distance_1 = DistanceUtils.getDistance(mCurrentLoc.getLatitude(), mCurrentLoc.getLongitude(), place1.getStartLocationLatitude(), place1.getStartLocationLongitude());
            float distance_2 = DistanceUtils.getDistance(mCurrentLoc.getLatitude(), mCurrentLoc.getLongitude(), place2.getStartLocationLatitude(), place2.getStartLocationLongitude());
            // The cast truncates toward zero, so distances of 1500.2 and 1500.7 compare equal
            // here, while TourDistanceStartLocationComparator orders them.
            return (int) (distance_1 - distance_2);
        }
    }

    public TourDetailItem getActiveTour() {
        return mActiveTour;
    }

    public void setActiveTour(TourDetailItem activeTour) {
        this.mActiveTour = activeTour;
    }

    /**
     * Builds the notification tap action that opens the splash screen, with request code 0. From
     * Android M on the PendingIntent is immutable; older versions reuse a matching PendingIntent
     * and update its extras.
     */
    public PendingIntent getIntent(final Context context) {
        Intent notificationIntent = new Intent(context, SplashActivity.class);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getActivity(context, 0, notificationIntent, flags);
    }

    /**
     * Takes a query and modifies it to filter for tours that start or end inside a given search field.
     * If the search field is available but 'only in this area' switch is switched off, it returns the query without change.
     *
     * @param query             the query to be modified
     * @param searchAreaEnabled if tours should only be searched in the given area.
     * @param <T>               the queried type
     * @return the modified query
     */
    private <T> RealmQuery<T> withSearchInThisAreaFilter(RealmQuery<T> query, boolean searchAreaEnabled) {
        // With bounds south 52.3, north 52.7, west 13.0 and east 13.8, a tour starting at 52.5,
        // 13.4 matches, and so does one starting outside but ending at 52.4, 13.1; every bound is
        // inclusive. The outer group keeps the OR from pulling in conditions the caller added
        // before.
        LatLngBounds bounds = TourFilterHandler.INSTANCE.getSearchArea();
        if (searchAreaEnabled && bounds != null) {
            query.beginGroup()
                    .beginGroup()
                    .greaterThanOrEqualTo("mStartLocation.mLatitude", bounds.getLatSouth())
                    .lessThanOrEqualTo("mStartLocation.mLatitude", bounds.getLatNorth())
                    .greaterThanOrEqualTo("mStartLocation.mLongitude", bounds.getLonWest())
                    .lessThanOrEqualTo("mStartLocation.mLongitude", bounds.getLonEast())
                    .endGroup()
                    .or()
                    .beginGroup()
                    .greaterThanOrEqualTo("mEndLocation.mLatitude", bounds.getLatSouth())
                    .lessThanOrEqualTo("mEndLocation.mLatitude", bounds.getLatNorth())
                    .greaterThanOrEqualTo("mEndLocation.mLongitude", bounds.getLonWest())
                    .lessThanOrEqualTo("mEndLocation.mLongitude", bounds.getLonEast())
                    .endGroup()
                    .endGroup();
        }
        Timber.d("%s", bounds);
        return query;
    }

    /**
     * Starts a background list refresh when shouldUpdateTours says one is due and none is already
     * running.
     */
    public void startAsyncTaskTourUpdate() {
        if (shouldUpdateTours()) {
            if (!mUpdateInProgress) {
                mUpdateInProgress = true;
                new UpdateAsync().execute();
            } else {
                Timber.e("Update already in Progress!");
            }
        } else {
            Timber.d("No Tour Update required");
        }
    }

    public boolean shouldUpdateTours() {
        // refresh when requested or when the last successful update is older than one hour
        return Session.getInstance().getPendingRefreshTourList() || System.currentTimeMillis() - Session.getInstance().getLastSuccessfulTourListUpdate() > 3600000L;
    }

    /**
     * Runs getTours with no filters, no sort and no area limit and discards the list, using it
     * only to update the database; the flag is cleared once getTours returns.
     */
    private class UpdateAsync extends AsyncTask<Boolean, Void, Void> {

        @Override
        protected Void doInBackground(Boolean... params) {
            Timber.i("Updating Tour data...  ");
            TourProvider.getInstance().getTours(false, null, false);
            mUpdateInProgress = false;
            return null;
        }

    }

    /**
     * The radius part counts each tour within 10 km of any address once, unless the text query
     * already finds it. That count is added to the count of the text query.
     */
    public long getTourListItemCount(boolean withFilters, boolean favoritesOnly, String searchText, boolean searchRadiusEnabled) {
        Realm realm = null;
        long count = 0;
        Set<Long> radiusIds = new HashSet<>();
        try {
            realm = Realm.getDefaultInstance();

            // Radius matches are gathered without the filter and favorites arguments; only the
            // text query below applies them.
            if (searchRadiusEnabled) {
                // get count of all tours in search radius
                if (Geocoder.isPresent()) {
                    // get coordinates for a place name
                    Geocoder coder = new Geocoder(DBRegioApp.getContext());
                    List<Address> addresses = null;
                    try {
                        // May throw an IOException
                        addresses = coder.getFromLocationName(searchText, 20);

                        if (addresses.size() > 0) {
                            RealmResults<Tour> tours = realm.where(Tour.class).findAll();

                            for (Tour tour : tours) {
                                if (tour.getStartLocation() == null) {
                                    continue;
                                }
                                for (Address place : addresses) {
                                    // find tours with a starting point near to the search query coordinates (e.g. search for Berlin will result in tours starting from Berlin and Potsdam etc..)
                                    float dist = DistanceUtils.getDistance(
                                            tour.getStartLocation().getLatitude(),
                                            tour.getStartLocation().getLongitude(),
                                            place.getLatitude(),
                                            place.getLongitude());
                                    // radiusIds is a set, so a tour near several addresses is
                                    // counted once.
                                    if (dist < SEARCH_RADIUS_IN_KM * 1000) {
                                        radiusIds.add(tour.getId());
                                    }
                                }
                            }

                        }
                    } catch (Exception ex) {
                        Timber.e("error executing Geocoder\n%s", Log.getStackTraceString(ex));
                    }
                } else {
                    Timber.w("no Geocoder present");
                }
            }

            RealmQuery<Tour> query = getQueryBuilder(realm, withFilters, favoritesOnly, searchText);

            // Tours found both by text and by radius are counted once.
            RealmResults<Tour> textResults = query.findAll();
            // The text query finds 5 tours and the radius finds ids 1, 2 and 9, with 1 and 2 among
            // the text matches; removing them leaves 9, so the count is 5 + 1 = 6.
            for (Tour tour : textResults) {
                radiusIds.remove(tour.getId());
            }
            count += textResults.size() + radiusIds.size();

        } catch (Exception ex) {
            Timber.e("Error while retrieving result count for tours\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return count;
    }
}
