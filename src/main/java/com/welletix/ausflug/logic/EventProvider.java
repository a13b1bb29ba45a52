/*
 * Keeps a local Realm copy of events in step with a remote event service and hands it to the
 * presentation layer as EventItem objects. Each read opens a default Realm and builds its query
 * through getQueryBuilder, which covers upcoming dates, favorites, highlights, region and category
 * filters, and text or geocoded search. Some reads then narrow the results with the date-range
 * filter, and the items are converted before the Realm is closed. updateEvents downloads pages of
 * ApiEvent records inside one write transaction and maps each one onto a stored Event through
 * storeEventsInDB, updateEvent and the replace helpers. One shared instance holds the pagination
 * position and the update-in-progress flag, and the last-update time stored in Options decides
 * both a full wipe and whether an update is due.
 */
package com.welletix.ausflug.logic;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.Log;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.EventFilterHandler;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiContact;
import com.welletix.ausflug.networking.models.pixelpoint.ApiEvent;
import com.welletix.ausflug.networking.models.pixelpoint.ApiEventDate;
import com.welletix.ausflug.networking.models.pixelpoint.ApiEventListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiImage;
import com.welletix.ausflug.persistence.DBLocation;
import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.persistence.Event;
import com.welletix.ausflug.persistence.EventCategoryKey;
import com.welletix.ausflug.persistence.EventDate;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.persistence.RealmBackupRestore;
import com.welletix.ausflug.presenter.event.FavoritesEvents;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.geofences.GeofenceUtil;
import com.welletix.ausflug.utils.receiver.EventNotificationsUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

import retrofit2.Response;

import timber.log.Timber;

public class EventProvider {

    /**
     * Options key under which updateEvents stores the time of the last complete update;
     * eventUpdateRequired and every request read it back.
     */
    public static final String SP_KEY_LAST_EVENTS_UPDATE = "sp.key.last.events.update1.14.0";
    /**
     * Fallback last-update time used whenever nothing is stored under SP_KEY_LAST_EVENTS_UPDATE,
     * so a fresh install never reads the zero value that would trigger the full wipe in
     * updateEvents.
     */
    public static final long DATABASE_BACKUP_REQUEST_DATE = 1616402682541L;
    /**
     * Maximum number of items one getEvents call returns, highlights included.
     */
    public static final int PAGINATION_BATCH_SIZE = 30;
    /**
     * Index into the sorted non-highlight results where the next getEvents call resumes; it counts
     * every scanned event, including those rejected by the date filter.
     */
    private int mPaginationCurrentItemsCounter = 0;

    private static EventProvider sInstance;

    /**
     * Lazily creates the single shared instance on first call; all callers share its pagination
     * counter and update flag.
     */
    public static EventProvider getInstance() {
        if (sInstance == null) {
            sInstance = new EventProvider();
        }
        return sInstance;
    }

    /**
     * Listener holder notified by the favorite setters; its getEvents() can be null when nothing
     * is attached, which is why callers check it first.
     */
    private final MVPEventEmitter<FavoritesEvents> mFavoritesEventsEmitter
            = new MVPEventEmitter<FavoritesEvents>() {
    };

    /**
     * Set while updateEvents runs so a repeated call returns without doing anything.
     */
    private boolean mUpdateInProgress;

    /**
     * Looks up one event by primary key and returns null when it is absent or the read fails. The
     * EventItem is built before the Realm is closed because managed Realm objects can't be read
     * after close.
     */
    public EventItem getEvent(long eventId) {
        Realm realm = null;
        EventItem result = null;
        try {
            realm = Realm.getDefaultInstance();
            Event Event = realm.where(Event.class)
                    .equalTo("mId", eventId)
                    .findFirst();

            if (Event != null) {
                result = new EventItem(Event);
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Event Item. %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) realm.close();
        }
        return result;
    }

    /**
     * Counts upcoming events, highlights and non-highlights together. longListCheck is both the
     * switch for the region and category filters and the switch for the date-range filter. When it
     * is false, the database count is returned directly. When it is true, every row is loaded and
     * checked with eventMatchesDateFilter, because that check is not part of the query.
     */
    public long getEventListItemCount(boolean longListCheck, boolean favoritesOnly, String filterStr) {
        Realm realm = null;
        long result = 0;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<Event> query = getQueryBuilder(realm, longListCheck, favoritesOnly, null, filterStr);
            if (!longListCheck) {
                result = query.count();
            } else {
                RealmResults<Event> eventResult = query.findAll();
                if (eventResult != null && eventResult.size() > 0) {
                    List<Event> eventsInDateRange = new ArrayList<>(eventResult.size());
                    for (int ii = 0; ii < eventResult.size(); ii++) {
                        if (eventMatchesDateFilter(eventResult.get(ii))) {
                            eventsInDateRange.add(eventResult.get(ii));
                        }
                    }
                    result = eventsInDateRange.size();
                }
            }
        } catch (Exception e) {
            Timber.e("Error while retrieving result count for tours. %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return result;
    }

    /**
     * Must be called before loading a fresh list; otherwise getEvents resumes from the position
     * the previous list left behind.
     */
    public void resetPaginationCounter() {
        mPaginationCurrentItemsCounter = 0;
    }

    /**
     * Returns up to PAGINATION_BATCH_SIZE items. For a first page (paginate false), highlights
     * come first and take part of the batch: with 12 matching highlights, only 18 non-highlights
     * fit. Non-highlights are then scanned in mSortDate order, starting at
     * mPaginationCurrentItemsCounter. If highlights alone reach 30, no non-highlight is scanned
     * and the counter stays where it was.
     */
    public List<EventItem> getEvents(boolean paginate, boolean filter, String filterStr) {
        List<EventItem> result = new ArrayList<>();

        //add highlights in front of non-highlights if this is not a follow-up page request
        if (!paginate) {
            result = getEventHighlights(filter, filterStr);
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Passing false for highlight-only keeps highlights out of this query so they are not
            // listed twice.
            RealmQuery<Event> query = getQueryBuilder(realm, filter, false, false, filterStr.trim());
            RealmResults<Event> EventResult = query.sort("mSortDate").findAll();

            if (EventResult != null) {
                for (int i = mPaginationCurrentItemsCounter; i < EventResult.size(); i++) {
                    if (result.size() < PAGINATION_BATCH_SIZE) {
                        if (eventMatchesDateFilter(EventResult.get(i))) {
                            result.add(new EventItem(EventResult.get(i)));
                        }
                        // Counted even when the date filter rejects the event, so the next page
                        // starts after the last row looked at and rejected rows are not read
                        // again.
                        mPaginationCurrentItemsCounter++;
                    } else break;
                }
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Event List. %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) realm.close();
        }
        return result;
    }


    /**
     * Loads every upcoming highlight that passes the date filter, sorted by mSortDate and not
     * paged; getEvents puts them at the head of the first page.
     */
    private List<EventItem> getEventHighlights(boolean filter, String filterStr) {
        List<EventItem> result = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<Event> query = getQueryBuilder(realm, filter, false, true, filterStr.trim());
            RealmResults<Event> EventResult = query.sort("mSortDate").findAll();

            if (EventResult != null && result.size() < EventResult.size()) {
                for (int i = 0; i < EventResult.size(); i++) {
                    if (eventMatchesDateFilter(EventResult.get(i))) {
                        result.add(new EventItem(EventResult.get(i)));
                    }

                }
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Poi List. %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) realm.close();
        }
        return result;
    }

    /**
     * Checks the event against the date range held by the filter handler. Every event matches when
     * there is no range, when the list does not hold exactly two values, or when both bounds are
     * <= 0. A missing start becomes now, and a missing end becomes the start plus 50 years of 365
     * days. The start is rounded down to midnight and the end moved to the midnight after its day:
     * an end at 15:00 on some day becomes 00:00 of the next day, so the whole last day is
     * included.
     */
    private boolean eventMatchesDateFilter(Event event) {
        long minStartMillis = 0, maxEndMillis = 0, matchMinStart, matchMaxEnd;
        List<Long> filterStateMinStartMaxEndMillis = EventFilterHandler.getInstance().getFilterStateLong(BaseFilterHandler.FilterType.EVENT_DATE);

        if (filterStateMinStartMaxEndMillis == null || filterStateMinStartMaxEndMillis.size() != 2 || (filterStateMinStartMaxEndMillis.get(0) <= 0 && filterStateMinStartMaxEndMillis.get(1) <= 0)) {
            return true;
        } else {
            if (filterStateMinStartMaxEndMillis.get(0) > 0)
                minStartMillis = filterStateMinStartMaxEndMillis.get(0);
            else minStartMillis = System.currentTimeMillis();

            if (filterStateMinStartMaxEndMillis.get(1) > 0)
                maxEndMillis = filterStateMinStartMaxEndMillis.get(1);
            else maxEndMillis = minStartMillis + 50L * 365 * 24 * 60 * 60 * 1000;

            matchMinStart = minStartMillis;
            matchMaxEnd = maxEndMillis;

            matchMinStart = new DateTime(matchMinStart).withTimeAtStartOfDay().getMillis();

            //end of range is exclusive: start of the day after the max end
            matchMaxEnd = new DateTime(matchMaxEnd + 24L * 60 * 60 * 1000).withTimeAtStartOfDay().getMillis();

            Timber.v("From: " + DateUtils.monthTimeFormatter.print(matchMinStart) + " incl. , To: " + DateUtils.monthTimeFormatter.print(matchMaxEnd) + " excl.");

            // Returns on the first date that starts inside the range, ends inside it or spans all
            // of it; an event with no dates never matches.
            for (EventDate date : event.getEventDates()) {
                //any date overlapping the range matches
                if (date.getFrom() >= matchMinStart && date.getFrom() < matchMaxEnd) {
                    return true;
                }
                if (date.getTo() >= matchMinStart && date.getTo() < matchMaxEnd) {
                    return true;
                }
                if (date.getFrom() <= matchMinStart && date.getTo() >= matchMaxEnd) {
                    return true;
                }
            }
            return false;
        }

    }


    private RealmQuery<Event> getQueryBuilder(Realm realm, boolean applyFilters, boolean isFavoritesFilterActive, Boolean filterHighlightOnly, String filterSearchText) {
        RealmQuery<Event> query = realm.where(Event.class);
        // Midnight today, so events that ended earlier today still count as upcoming.
        long nowMillis = new DateTime(System.currentTimeMillis()).withTimeAtStartOfDay().getMillis();

        // Matches an event when at least one of its dates starts or ends at or after today's
        // midnight; a query through the mEventDates link matches if any linked date qualifies.
        query.beginGroup();
        query.greaterThanOrEqualTo("mEventDates.mTo", nowMillis); // "end" date in the database is included in the search.
        query
                .or()
                .greaterThanOrEqualTo("mEventDates.mFrom", nowMillis);
        query.endGroup();

        // A favorite stores the time it was marked and a non-favorite stores 0, so > 0 selects
        // favorites.
        if (isFavoritesFilterActive) {
            query.greaterThan("mAddedToFavorites", 0);
        }

        // null leaves highlights unrestricted; true or false selects only that kind.
        if (filterHighlightOnly != null) {
            query.equalTo("mIsHighlight", filterHighlightOnly);
        }

        if (applyFilters) {
            // Region and category filters are skipped entirely unless the filter handler reports
            // that some filter is applied.
            if (EventFilterHandler.getInstance().areAnyFiltersApplied()) {
                List<Long> applicableRegionIds = EventFilterHandler.getInstance().getFilterStateLong(BaseFilterHandler.FilterType.EVENT_REGION);
                if (applicableRegionIds != null && !applicableRegionIds.isEmpty()) {
                    // Copied into a Long array because RealmQuery.in takes an array.
                    Long regionLongs[] = new Long[applicableRegionIds.size()];
                    for (int ii = 0; ii < applicableRegionIds.size(); ii++) {
                        regionLongs[ii] = applicableRegionIds.get(ii);
                    }
                    query.in("mRegions.mId", regionLongs);
                }

                List<String> applicableEventCategoryKeys = EventFilterHandler.getInstance().getFilterStateString(BaseFilterHandler.FilterType.EVENT_CATEGORY);
                if (applicableEventCategoryKeys != null && applicableEventCategoryKeys.size() > 0) {
                    // Builds (key1 OR key2 OR ...). or() is left out after the last key so the
                    // group does not end on an operator, and contains matches the key as a
                    // substring.
                    query.beginGroup();
                    for (int ii = 0; ii < applicableEventCategoryKeys.size(); ii++) {
                        query.contains("mCategories.mEventCategoryKey",
                                applicableEventCategoryKeys.get(ii));
                        if (ii < applicableEventCategoryKeys.size() - 1) query.or();
                    }
                    query.endGroup();
                }
            }
        }
        // The search group is (geocoded area OR text match), combined by AND with every condition
        // above.
        if (!TextUtils.isEmpty(filterSearchText)) {
            query.beginGroup(); //1

            // Geocoded matching runs only when the search radius is enabled in the session and the
            // platform has a geocoder; otherwise only the text match applies.
            if (Session.getInstance()
                    .getSearchRadiusEnabled() && Geocoder.isPresent()) {
                try {
                    Geocoder geocoder = new Geocoder(DBRegioApp.getContext());
                    // Blocking lookup of up to 20 candidate places for the search text.
                    List<Address> addresses = geocoder.getFromLocationName(filterSearchText, 20);
                    if (addresses.size() > 0) {
                        LatLng latLng = new LatLng(addresses.get(0).getLatitude(), addresses.get(0)
                                .getLongitude());
                        // The degree tolerance is worked out once from the first address, with 10
                        // passed to DistanceUtils, and then reused for the boxes around every
                        // address.
                        double latDiff = DistanceUtils.convertLatDistance(latLng, 10);
                        double lngDiff = DistanceUtils.convertLongDistance(latLng, 10);

                        query.beginGroup(); //2
                        // Each address adds one box (latitude between AND longitude between);
                        // boxes are joined by OR, with no or() after the last one.
                        for (int i = 0; i < addresses.size(); i++) {
                            Address address = addresses.get(i);
                            query.between("mLatitude", address.getLatitude() -
                                    latDiff, address.getLatitude() + latDiff);
                            query.between("mLongitude", address.getLongitude() -
                                    lngDiff, address.getLongitude() + lngDiff);
                            if (i < addresses.size() - 1) {
                                query.or();
                            }
                        }
                        query.endGroup(); //2

                        // Joins the geo group to the text group that follows; when no address is
                        // found, nothing is added and only the text group remains.
                        query.or();
                    }
                } catch (Exception e) {
                    // A failed lookup is only logged, and the search falls back to the text match.
                    Timber.e("error executing Geocoder " + e);
                }
            } else {
                Timber.w("no Geocoder present");
            }


            // Realm like() treats * as a wildcard, so the text matches anywhere in the title, the
            // description or the venue's location name, ignoring case.
            String caseInsensitiveNameWildcard = "*" + filterSearchText + "*";
            query.beginGroup(); //3
            query.like("mTitle", caseInsensitiveNameWildcard, Case.INSENSITIVE);
            query.or();
            query.like("mDescription", caseInsensitiveNameWildcard, Case.INSENSITIVE);
            query.or();
            query.like("mVenue.mLocationName", caseInsensitiveNameWildcard, Case.INSENSITIVE);
            query.endGroup(); //3

            query.endGroup();//1
        }

        return query;
    }


    /**
     * Returns every stored event whose coordinates lie strictly inside a box around the point,
     * whatever its dates or favorite state. The box half-sizes in degrees are latRange = km /
     * 110.574 and lonRange = km / (111.32 * cos(latitude)). For 10 km at latitude 60, cos is 0.5,
     * so lonRange ≈ 10 / 55.66 ≈ 0.18° and latRange ≈ 0.09°.
     */
    public ArrayList<EventItem> getEventsNearLocation(double latitude, double longitude) {
        ArrayList<EventItem> detachedFavoriteEventInfoArray = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmQuery<Event> query = realm.where(Event.class);
            double nearbyDistanceInKm = Session.getInstance().getNearbyDistanceInKm();
            double factorLat = 110.574;
            double factorLon = 111.32;
            double latRange = (1 / factorLat) * nearbyDistanceInKm;
            double lonRange = nearbyDistanceInKm * (1 / (factorLon * Math.cos(Math.toRadians(latitude))));
            // Each findAll().where() narrows the previous result, so the four bounds combine as
            // AND.
            RealmResults<Event> results = query
                    .greaterThan("mLatitude", latitude - latRange)
                    .findAll()
                    .where()
                    .lessThan("mLatitude", latitude + latRange)
                    .findAll()
                    .where()
                    .greaterThan("mLongitude", longitude - lonRange)
                    .findAll()
                    .where()
                    .lessThan("mLongitude", longitude + lonRange)
                    .findAll();
            for (Event fav : results) {
                detachedFavoriteEventInfoArray.add(new EventItem(fav));
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving nearby Events.\n%s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return detachedFavoriteEventInfoArray;
    }

    /**
     * Returns every favorite sorted by mSortDate, past events included, since no date condition is
     * applied.
     */
    public ArrayList<EventItem> getFavoriteEvents() {
        Realm realm = null;
        ArrayList<EventItem> detachedFavoriteEventInfoArray = new ArrayList<>();
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Event> results = realm.where(Event.class)
                    .greaterThan("mAddedToFavorites", 0)
                    .sort("mSortDate")
                    .findAll();
            for (Event fav : results) {
                detachedFavoriteEventInfoArray.add(new EventItem(fav));
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving favorite Events.\n%s", Log.getStackTraceString(e));
            // On a read failure this also calls removeRealmFileAndRetryMigration, and the returned
            // list may then be empty or hold only the items read before the failure.
            RealmBackupRestore.removeRealmFileAndRetryMigration();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return detachedFavoriteEventInfoArray;
    }

    /**
     * Collects the ids of getFavoriteEvents into a set, so duplicate ids collapse into one.
     */
    public Set<Long> getFavoriteEventsIds() {
        return StreamSupport.stream(getFavoriteEvents())
                .map(EventItem::getId)
                .collect(Collectors.toSet());
    }

    /**
     * Returns false when the id is unknown or the read fails.
     */
    public boolean isFavorite(long id) {
        Realm realm = null;
        boolean isFavorite = false;
        try {
            realm = Realm.getDefaultInstance();
            Event result = realm.where(Event.class).equalTo("mId", id).findFirst();

            if (result != null) {
                isFavorite = result.getAddedToFavorites() > 0;
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Poi Item.\n%s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) realm.close();
        }

        return isFavorite;
    }

    /**
     * Marks or unmarks one event: the current time becomes the favorite marker and 0 clears it.
     * Inside the same write transaction it notifies the listener and refreshes geofences and event
     * notification alarms with the given context. Unknown ids are only logged.
     */
    public void setFavorite(long id, boolean isFavorite, Context context) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Event result = realm.where(Event.class).equalTo("mId", id).findFirst();

            if (result != null) {
                realm.executeTransaction(realm1 -> {
                    result.setAddedToFavorites(isFavorite ? System.currentTimeMillis() : 0);

                    if (mFavoritesEventsEmitter.getEvents() != null) {
                        mFavoritesEventsEmitter.getEvents().favoriteEventsChanged();
                    }
                    GeofenceUtil.getInstance().initiateGeofenceUpdate(context);
                    EventNotificationsUtil.updateEventNotificationsAlarmManager(context);
                });
            } else {
                Timber.d("event not found %s", id);
            }

        } catch (Exception e) {
            Timber.e("Error while setting favorite for event with id %s\n%s", id, Log.getStackTraceString(e));
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Writes the same marker for each id in its own transaction and notifies the listener once per
     * event found. Unlike setFavorite, it does not refresh geofences or notification alarms. An
     * exception stops the loop, and ids handled before it stay written.
     */
    public void setFavorites(boolean isFavorite, Set<Long> ids) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            for (Long id : ids) {
                Event result = realm.where(Event.class).equalTo("mId", id).findFirst();

                if (result != null) {
                    realm.executeTransaction(realm1 -> {
                        result.setAddedToFavorites(isFavorite ? System.currentTimeMillis() : 0);
                        if (mFavoritesEventsEmitter.getEvents() != null) {
                            mFavoritesEventsEmitter.getEvents().favoriteEventsChanged();
                        }
                    });
                } else {
                    Timber.d("event not found %s", id);
                }
            }

        } catch (Exception e) {
            Timber.e("Error while setting favorite for event with id %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Synchronizes stored events with the backend. Retrofit's execute() is synchronous and runs
     * inside the write transaction, so this must be called off the Android main thread.
     */
    public void updateEvents() {
        // This guard prevents a second update while one is running. The flag is cleared when the
        // update ends, whether it succeeded or failed.
        if (!mUpdateInProgress) {
            mUpdateInProgress = true;
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();

                //wenn der "lastUpdateDate" auf 0 (null) gesetzt wird, dann werden zuerst alle lokal vorhandenen Events gelöscht.
                realm.executeTransaction(realm1 -> {
                    // With the key unset this yields DATABASE_BACKUP_REQUEST_DATE, so only an
                    // explicitly stored 0 clears the events.
                    Long lastUpdateDate = Options.getLong(SP_KEY_LAST_EVENTS_UPDATE, DATABASE_BACKUP_REQUEST_DATE);
                    if (lastUpdateDate == 0) {
                        RealmResults<Event> allEvents
                                = realm1.where(Event.class).findAll();
                        Timber.d("clear " + allEvents.size() + " events from db");
                        for (Event event : allEvents) {
                            removeEvent(event);
                        }
                    }

                });
                //Nun mit der Netzwerkabfrage fortfahren
                realm.executeTransaction(realm1 -> {
                    // Read again after the wipe transaction; every page requested in this run uses
                    // the same value.
                    long lastUpdateDate = Options.getLong(SP_KEY_LAST_EVENTS_UPDATE, DATABASE_BACKUP_REQUEST_DATE);
                    Timber.d("updateEvents: started transaction");
                    // totalPages starts at 1 so the first page is always fetched, and it is raised
                    // from the pagination info of a non-empty page. A response reporting 3 pages
                    // makes the loop fetch pages 2 and 3. An empty first page ends the loop after
                    // one request.
                    int currentPage = 1;
                    int totalPages = 1;

                    while (currentPage <= totalPages) {
                        try {
                            Timber.d("Loading page %d", currentPage);
                            long queryStartTime = System.currentTimeMillis();

                            Response<ApiEventListResponseModel> response = ClientProvider.getServiceUsingGson("https://db.pixelpoint.biz/", true).create(PixelpointApi.class)
                                    .getEvents("YOUR_PIXELPOINT_API_KEY", 1000, currentPage, DateUtils.dateFormatter.print(lastUpdateDate))
                                    .execute();
                            Timber.d("Retrieved Events from backend. %d %s", response.code(), response.message());
                            // Only 200 and 304 bodies are stored; any other status skips that page
                            // and the loop moves on.
                            switch (response.code()) {
                                case 200:
                                case 304:
                                    if (response.body() != null && response.body().getEvents() != null) {
                                        Timber.d(
                                                "Retrieved %d Events from Backend. Took %d ms.",
                                                response.body().getEvents().length,
                                                System.currentTimeMillis() - queryStartTime
                                        );

                                        if (response.body().getEvents().length > 0) {
                                            Timber.d("Number of available pages: %d.", totalPages);
                                            storeEventsInDB(realm1, response.body().getEvents());
                                            if (response.body().getPaginationInfos() != null) {
                                                totalPages = response.body().getPaginationInfos().getTotalPages();
                                            }
                                        }
                                    }
                                    break;
                            }
                            currentPage++;
                        } catch (IOException e) {
                            // An IOException abandons the whole run: cancelling rolls back
                            // everything this transaction wrote, and the timestamp is not
                            // advanced, so the next run asks again with the same value.
                            Timber.e("updateEvents: Error:\n%s", Log.getStackTraceString(e));
                            realm1.cancelTransaction();
                            Timber.e("updateEvents: cancelled and rolled back transaction.");
                            return;
                        }
                    }
                    // Stored only after every page has been processed, which makes
                    // eventUpdateRequired false for the next 24 hours.
                    Options.setLong(SP_KEY_LAST_EVENTS_UPDATE, System.currentTimeMillis());
                    Timber.d("Finished complete Event Update.");
                    Timber.d("When providing new Realm file, set EventProvider.DATABASE_BACKUP_REQUEST_DATE to %s", Options.getLong(SP_KEY_LAST_EVENTS_UPDATE, 0));
                    mUpdateInProgress = false;
                });
            } catch (Exception e) {
                Timber.e("updateEvents: Error:\n%s", Log.getStackTraceString(e));
                Timber.e("updateEvents: cancelled and rolled back transaction.");
            } finally {
                // Also cleared here so an exception leaves the provider able to run again.
                mUpdateInProgress = false;
                if (realm != null) realm.close();
            }
        }
    }

    /**
     * Inserts, updates or removes each received event by id, and must run inside a write
     * transaction because it creates and deletes objects. An event flagged as deleted is removed
     * along with its owned objects if it is stored, and ignored otherwise. Null entries are logged
     * and skipped, and an id of 0 is only warned about and still stored under id 0.
     */
    public void storeEventsInDB(Realm realm, ApiEvent[] ApiEvents) {
        for (ApiEvent Event : ApiEvents) {
            if (Event != null) {
                if (Event.getId() == 0) {
                    Timber.w("Event id = 0 !");
                }
                Event dbEvent = realm.where(Event.class).equalTo("mId", Event.getId()).findFirst();
                if (!Event.isDeleted()) {
                    if (dbEvent == null) {
                        dbEvent = realm.createObject(Event.class, Event.getId());
                    }
                    updateEvent(realm, dbEvent, Event);
                } else {
                    if (dbEvent != null) {
                        removeEvent(dbEvent);
                    }
                }
            } else {
                Timber.e("Event is null!");
            }
        }
    }

    /**
     * Copies one API event onto its stored counterpart; a null title or description becomes an
     * empty string, and other text is trimmed.
     */
    private void updateEvent(Realm realm, Event dbEvent, ApiEvent Event) {
        dbEvent.setTitle(Event.getTitle() != null ? Event.getTitle().trim() : "");
        dbEvent.setDescription(Event.getDescription() != null ? Event.getDescription().trim() : "");
        dbEvent.setHighlight(Event.isHighlight());
        // Coordinates are applied only when there are exactly two values; otherwise the stored
        // position stays. The second value decides the order: above 35.0 it is taken as the
        // latitude. Example: [9.9, 51.3] gives latitude 51.3 and longitude 9.9, and [51.3, 9.9]
        // gives the same result.
        if (Event.getCoordinates() != null && Event.getCoordinates().length == 2) {
            dbEvent.setLatitude(Event.getCoordinates()[
                    //lat and lon seem flipped
                    Event.getCoordinates()[1] > 35.0 ? 1 :
                            0]);
        }
        if (Event.getCoordinates() != null && Event.getCoordinates().length == 2) {
            dbEvent.setLongitude(Event.getCoordinates()[
                    //lat and lon seem flipped
                    Event.getCoordinates()[1] > 35.0 ? 0 :
                            1]);
        }
        replaceVenue(realm, dbEvent, Event);
        replaceContact(realm, dbEvent, Event);
        // 0 stands for no image.
        dbEvent.setImageId(Event.getImage() != null ? Event.getImage().getId() : 0);
        replaceImageGallery(realm, dbEvent, Event.getGallery());
        replaceRegions(realm, dbEvent, Event.getRegions());
        // Also sets the sort date, so getEvents ordering follows the newly stored dates.
        replaceEventDates(realm, dbEvent, Event.getEventDates());
        replaceEventCategories(realm, dbEvent, Event.getCategoryIds());
    }


    /**
     * Returns the event's images through getEvent, or an empty list when the event is missing or
     * the read fails.
     */
    public List<ImageGalleryItem> getImageGallery(long eventId) {
        List<ImageGalleryItem> images = new ArrayList<>();
        try {
            EventItem event = getEvent(eventId);
            if (event != null) {
                images = event.getImages();
            } else {
                Timber.e("no event found for mEvent %s", eventId);
            }
        } catch (Exception e) {
            Timber.e("Exception occurred, while retrieving Image gallery for mPoiId %s\n%s", eventId,
                    Log.getStackTraceString(e));
        }
        return images;
    }


    /**
     * Reuses the stored venue and overwrites only the fields that arrive non-empty, so a blank
     * value from the API keeps the previous one. When the API event has no venue, the stored venue
     * is deleted and unlinked.
     */
    private void replaceVenue(Realm realm, Event dbEvent, ApiEvent Event) {
        if (Event != null && Event.getVenue() != null) {
            DBLocation venue = dbEvent.getVenue();
            if (venue == null) {
                venue = realm.createObject(DBLocation.class);
            }
            ApiContact contact = Event.getVenue();
            if (!TextUtils.isEmpty(contact.getStreet())) {
                venue.setStreet(contact.getStreet());
            }
            if (!TextUtils.isEmpty(contact.getPostalCode())) {
                venue.setZipCode(contact.getPostalCode());
            }
            if (!TextUtils.isEmpty(contact.getName())) {
                venue.setName(contact.getName());
            }
            if (!TextUtils.isEmpty(contact.getCity())) {
                venue.setLocationName(contact.getCity());
            }
            if (!TextUtils.isEmpty(contact.getFax())) {
                venue.setFax(contact.getFax());
            }
            if (!TextUtils.isEmpty(contact.getHomepage())) {
                venue.setHomepage(contact.getHomepage());
            }
            if (!TextUtils.isEmpty(contact.getMailAdress())) {
                venue.setEmail(contact.getMailAdress());
            }
            if (!TextUtils.isEmpty(contact.getPhoneNumber())) {
                venue.setPhone(contact.getPhoneNumber());
            }
            realm.insertOrUpdate(venue);
            dbEvent.setVenue(venue);
        } else if (dbEvent.getVenue() != null) {
            dbEvent.getVenue().deleteFromRealm();
            dbEvent.setVenue(null);
        }
    }


    /**
     * Same merge rules as replaceVenue, applied to the contact object.
     */
    private void replaceContact(Realm realm, Event dbEvent, ApiEvent Event) {
        if (Event != null && Event.getContact() != null) {
            DBLocation contact = dbEvent.getContact();
            if (contact == null) {
                contact = realm.createObject(DBLocation.class);
            }
            if (!TextUtils.isEmpty(Event.getContact().getStreet())) {
                contact.setStreet(Event.getContact().getStreet());
            }
            if (!TextUtils.isEmpty(Event.getContact().getPostalCode())) {
                contact.setZipCode(Event.getContact().getPostalCode());
            }
            if (!TextUtils.isEmpty(Event.getContact().getName())) {
                contact.setName(Event.getContact().getName());
            }
            if (!TextUtils.isEmpty(Event.getContact().getCity())) {
                contact.setLocationName(Event.getContact().getCity());
            }
            if (!TextUtils.isEmpty(Event.getContact().getFax())) {
                contact.setFax(Event.getContact().getFax());
            }
            if (!TextUtils.isEmpty(Event.getContact().getHomepage())) {
                contact.setHomepage(Event.getContact().getHomepage());
            }
            if (!TextUtils.isEmpty(Event.getContact().getMailAdress())) {
                contact.setEmail(Event.getContact().getMailAdress());
            }
            if (!TextUtils.isEmpty(Event.getContact().getPhoneNumber())) {
                contact.setPhone(Event.getContact().getPhoneNumber());
            }
            realm.insertOrUpdate(contact);
            dbEvent.setContact(contact);
        } else if (dbEvent.getContact() != null) {
            dbEvent.getContact().deleteFromRealm();
            dbEvent.setContact(null);
        }
    }


    /**
     * Deletes every stored gallery image of the event, then creates one per non-null image with a
     * non-zero id, in the order received and with its position copied.
     */
    private void replaceImageGallery(Realm realm, Event dbEvent, List<ApiImage> galleryImages) {
        dbEvent.getGallery().deleteAllFromRealm();
        dbEvent.setGallery(null);
        if (galleryImages != null && galleryImages.size() > 0) {
            for (ApiImage galleryImage : galleryImages) {
                if (galleryImage != null && galleryImage.getId() != 0) {
                    ImageGalleryImage imageGalleryImage = realm
                            .createObject(ImageGalleryImage.class);
                    imageGalleryImage.setDescription(galleryImage.getAlt());
                    imageGalleryImage.setImageId(galleryImage.getId());
                    imageGalleryImage.setPosition(galleryImage.getPosition());
                    dbEvent.getGallery().add(imageGalleryImage);
                }
            }
        }
    }


    /**
     * Unlinks regions without deleting them, because region objects are looked up by id and shared
     * between events. An unknown id gets a placeholder region from RegionProvider so the link can
     * still be made.
     */
    private void replaceRegions(Realm realm, Event dbEvent, long regions[]) {
        dbEvent.setRegions(null);
        if (regions != null && regions.length > 0) {
            for (long region : regions) {
                DBRegion dbRegion
                        = realm.where(DBRegion.class).equalTo("mId", region).findFirst();
                //Region noch nicht lokal vorhanden: Platzhalter anlegen
                if (dbRegion == null) {
                    dbRegion = RegionProvider.getInstance().addRegionDummy(realm, region);
                }
                dbEvent.getRegions().add(dbRegion);
            }
        }
    }


    /**
     * Deletes the old dates, then stores one per non-null API date. A blank from or to string
     * leaves that field unset, and a null price becomes an empty string.
     */
    private void replaceEventDates(Realm realm, Event dbEvent, ApiEventDate ApiEventDates[]) {
        dbEvent.getEventDates().deleteAllFromRealm();
        dbEvent.setEventDates(null);
        if (ApiEventDates != null && ApiEventDates.length > 0) {
            for (ApiEventDate ApiEventDate : ApiEventDates) {
                if (ApiEventDate != null) {
                    EventDate eventDate = realm.createObject(EventDate.class);
                    if (!TextUtils.isEmpty(ApiEventDate.getFrom())) {
                        eventDate.setFrom(DateUtils.dateTimeFormatter.parseMillis(ApiEventDate.getFrom()));
                    }
                    if (!TextUtils.isEmpty(ApiEventDate.getTo())) {
                        eventDate.setTo(DateUtils.dateTimeFormatter.parseMillis(ApiEventDate.getTo()));
                    }
                    eventDate.setPriceDescription(ApiEventDate.getPrice() != null ? ApiEventDate.getPrice() : "");
                    dbEvent.getEventDates().add(eventDate);
                }
            }
        }

        // The sort date is the start of the first date as received, not the earliest one; with no
        // dates, the previous sort date is kept.
        if (dbEvent.getEventDates() != null && dbEvent.getEventDates().size() > 0) {
            if (dbEvent.getEventDates().get(0) != null) {
                dbEvent.setSortDate(dbEvent.getEventDates().get(0).getFrom());
            }
        }
    }


    /**
     * Category keys are shared objects identified by their key string, so only the links are
     * cleared here. A missing key is created with the string as its primary key, and a repeated id
     * in categoryIds adds a repeated link.
     */
    private void replaceEventCategories(Realm realm, Event dbEvent, String[] categoryIds) {
        dbEvent.setCategories(null);
        if (categoryIds != null && categoryIds.length > 0) {
            for (String categoryId : categoryIds) {
                EventCategoryKey eventCategoryKey
                        = realm.where(EventCategoryKey.class).equalTo("mEventCategoryKey",
                        categoryId).findFirst();
                //EventCategoryKey noch nicht lokal vorhanden: neu anlegen
                if (eventCategoryKey == null) {
                    eventCategoryKey = realm.createObject(EventCategoryKey.class, categoryId);
                }
                dbEvent.getCategories().add(eventCategoryKey);
            }
        }
    }


    /**
     * Deletes the objects owned by one event (venue, contact, gallery, URLs, dates) and then the
     * event itself; shared regions and category keys stay. Must run inside a write transaction.
     */
    private void removeEvent(Event obsoleteDBEvent) {
        if (obsoleteDBEvent != null) {
            if (obsoleteDBEvent.getVenue() != null) {
                obsoleteDBEvent.getVenue().deleteFromRealm();
            }
            if (obsoleteDBEvent.getContact() != null) {
                obsoleteDBEvent.getContact().deleteFromRealm();
            }
            if (obsoleteDBEvent.getGallery() != null) {
                obsoleteDBEvent.getGallery().deleteAllFromRealm();
            }
            if (obsoleteDBEvent.getUrls() != null) {
                obsoleteDBEvent.getUrls().deleteAllFromRealm();
            }
            if (obsoleteDBEvent.getEventDates() != null) {
                obsoleteDBEvent.getEventDates().deleteAllFromRealm();
            }
            if (obsoleteDBEvent.getUrls() != null) {
                obsoleteDBEvent.getUrls().deleteAllFromRealm();
            }

            obsoleteDBEvent.deleteFromRealm();
        }
    }

    /**
     * True when more than 24 hours have passed since the stored update time; with nothing stored,
     * the time is measured from DATABASE_BACKUP_REQUEST_DATE.
     */
    public boolean eventUpdateRequired() {
        return (System.currentTimeMillis()
                - Options.getLong(SP_KEY_LAST_EVENTS_UPDATE, DATABASE_BACKUP_REQUEST_DATE)
        ) > 24L * 60 * 60 * 1000;
    }

}
