/*
 * Reads points of interest (POIs) from the local Realm database and turns them into list, detail,
 * price, opening-hours and weather models, and keeps that database in step with a remote POI
 * service. Each read opens the default Realm and closes it in a finally block. List and count
 * methods build their queries through getQueryBuilder, which combines favorite and highlight
 * flags, the state held by PoiFilterHandler, and a text search that Geocoder hits can widen.
 * Distance-sorted lists page outward in 5 km rings; the ring radii and the ids already returned
 * live in static fields until the reset methods clear them. A background task downloads changed
 * POIs page by page inside one transaction and writes them through storePoisInDB and updatePoi, at
 * most once per 24 hours.
 */
package com.welletix.ausflug.logic;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.PoiFilterHandler;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiImage;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiListResponseModel;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiOpeningHour;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiOpeningTime;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiPrice;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiPriceAgeLimitations;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiResponseModel;
import com.welletix.ausflug.persistence.DBLand;
import com.welletix.ausflug.persistence.DBLocation;
import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.persistence.POIOpeningHoursDay;
import com.welletix.ausflug.persistence.POIOpeningHoursTime;
import com.welletix.ausflug.persistence.POIPrice;
import com.welletix.ausflug.persistence.POIValidateInterval;
import com.welletix.ausflug.persistence.RealmBackupRestore;
import com.welletix.ausflug.presenter.event.FavoritesEvents;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.OpeningHoursItem;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.PricesItem;
import com.welletix.ausflug.presenter.model.WeatherDetailModel;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.StringUtils;
import com.welletix.ausflug.utils.enums.Weekday;
import com.welletix.ausflug.utils.geofences.GeofenceUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class PoiProvider {

    // region Members -----------------------------------------------------------------------------

    /**
     * Time of the last update of the database set with db backup.
     * If new backup DB is provided, this must be set to when DB was created!
     *
     * From here fetch pixelpoint data.
     */
    public static final long DATABASE_BACKUP_REQUEST_DATE = 1644842826972L;

    /**
     * Preference key holding the time in milliseconds of the last completed update.
     * startAsyncTaskPoiUpdate, poiUpdateRequired and the update task read it, falling back to
     * DATABASE_BACKUP_REQUEST_DATE when the key is absent. It is written only at the end of an
     * update whose transaction was not cancelled.
     */
    public static final String SP_KEY_LAST_POIS_UPDATE = "sp.key.last.pois.update1.25.0";

    // region Private Members ---------------------------------------------------------------------

    private static PoiProvider instance;

    /**
     * Ids already handed out by getPoisSorted, stored under the hash code of the query object used
     * for a ring scan. Entries pile up across calls until resetFilterRadius clears the map, and
     * being static they are shared by every caller of the singleton.
     */
    private static final Map<Integer, List<Long>> sPoiListRealmResults = new HashMap<>();
    /**
     * Inner edge in km of the next ring that getPoisSorted scans when filters are applied. It
     * grows by STEP after each scanned ring and goes back to 0 only through resetFilterRadius.
     */
    private static double sFilterFakeRadius;
    /**
     * Counterpart of sPoiListRealmResults for getPoisByQuerySorted; only resetSearchScreenRadius
     * clears it.
     */
    private static final Map<Integer, List<Long>> sSearchScreenRealmResults = new HashMap<>();
    /**
     * Inner edge in km of the next ring for getPoisByQuerySorted. It is advanced by STEP per ring
     * and reset by resetSearchScreenRadius.
     */
    private static double sSearchScreenRadius;
    /**
     * Width in km of each distance ring. A ring covers radius ≤ d < radius + STEP, so with 5.0 the
     * rings are 0–5, 5–10, 10–15 and so on.
     */
    private static final double STEP = 5.0;
    /**
     * Inner edge in km of the next ring for getPoisSorted when filters are not applied. It is
     * reset together with sFilterFakeRadius.
     */
    private static double sFakeRadius;
    /**
     * Running total of POIs received by the update task. It is only ever added to, so it also
     * counts POIs from earlier runs and from runs whose transaction was cancelled.
     */
    private static int mPOISRetrieved;
    /**
     * Bounds of the last getFilteredRandomPoisForBounds call that had bounds. getPoiListItemCount
     * with onlyBounds counts inside them, and returns -1 while none has been recorded.
     */
    private LatLngBounds mLastBounds;
    /**
     * Ids of the highlighted POIs that getPoisSorted last placed at the top of its list; its ring
     * scan skips these ids. When skipFavorites is true, the list from the previous call is kept.
     */
    private ArrayList<Long> mAlreadyAddedHighLightedPoiIds = new ArrayList<>();
    /**
     * Set before the update task starts and cleared at the end of its doInBackground. A further
     * startAsyncTaskPoiUpdate call in between logs an error instead of starting another task.
     */
    private boolean mUpdateInProgress = false;
    /**
     * Text of the last failure from getPoiDetails or the update task, read through
     * getErrorMessage. It is reset to empty when a response with POI data arrives, and set again
     * from string resources when the response or the storing fails.
     */
    private String mLastErrorMessage = "";
    /**
     * Timestamp written to every POI touched by updatePoi or updateTourPoi. The update task sets
     * it to the current time at its start, so all POIs from one run share the same value.
     */
    private long mUpdateTimestamp;

    // region Events ------------------------------------------------------------------------------

    private final MVPEventEmitter<FavoritesEvents> mFavoritesEventsEmitter = new MVPEventEmitter<FavoritesEvents>() {};

    // endregion Events ---------------------------------------------------------------------------

    // endregion Private Members ------------------------------------------------------------------

    // endregion Members --------------------------------------------------------------------------

    // region Getters & Setters -------------------------------------------------------------------

    public static PoiProvider getInstance() {
        // Created lazily on first use. The list paging state is kept in static fields, so it is
        // shared no matter which instance reads it.
        if (instance == null) {
            instance = new PoiProvider();
        }
        return instance;
    }

    public String getErrorMessage() {
        return mLastErrorMessage;
    }

    // endregion Getters & Setters ----------------------------------------------------------------

    // region Public Methods ----------------------------------------------------------------------

    /**
     * Counts the Poi List Items matching the available filters
     */
    public long getPoiListItemCount(boolean applyFilters, boolean favoritesOnly, boolean onlyBounds, String search) {

        // Counts matching POIs without building list items. When onlyBounds is false, highlighted
        // and plain POIs are counted and the trimmed search text applies. When it is true, the
        // search text is not used and only the strict interior of mLastBounds is counted. A null
        // search in the first branch makes trim throw a NullPointerException, which the catch
        // absorbs, giving 0.
        Realm realm = null;

        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();

            if (!onlyBounds) {
                return getQueryBuilder(realm, applyFilters, favoritesOnly, null, search.trim()).count();
            } else if (mLastBounds != null) {
                return getQueryBuilder(realm,
                        applyFilters,
                        favoritesOnly,
                        null,
                        "")
                        .beginGroup()
                        .greaterThan("mLatitude", mLastBounds.getLatSouth())
                        .lessThan("mLatitude", mLastBounds.getLatNorth())
                        .greaterThan("mLongitude", mLastBounds.getLonWest())
                        .lessThan("mLongitude", mLastBounds.getLonEast())
                        .endGroup()
                        .count();
            } else {
                return -1;
            }

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving result count.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Reached only after the catch block, because every branch of the try returns.
        return 0;
    }

    /**
     * Query for list of Poi List Items without a certain order.
     */
    public List<PoiListItem> getPoisNotSorted(int firstResult, boolean skipFavorites, boolean applyFilters, String search) {
        // Uses a fixed page size of 10 items.
        return getPoisNotSorted(firstResult, 10, skipFavorites, applyFilters, search);
    }

    public List<PoiListItem> getPoisNotSorted(int firstResult, int listSize, boolean skipFavorites, boolean applyFilters, String search) {
        Timber.d("getPoisNotSorted called.");
        List<PoiListItem> poiListItems = new ArrayList<>(0);
        // When skipFavorites is false, highlighted POIs come first. With more than five of them
        // only the highlights are returned, and firstResult and listSize are not used. With five
        // or fewer, the page of plain POIs is appended, so three highlights and a listSize of 10
        // give up to 13 items.
        if (!skipFavorites) {
            poiListItems = getPoiHighlightsNotSorted(applyFilters, search);
            if (poiListItems.size() > 5) { //do not show all highlights
                return poiListItems;
            }
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            // Passing false as the highlight flag limits this query to non-highlighted POIs, so
            // the highlights added above are not repeated here.
            RealmResults<POI> realmResults = getQueryBuilder(realm, applyFilters, false, false, search.trim()).findAll();
            if (realmResults != null) {
                // Walks a window of the unsorted results. With firstResult 20 and listSize 10 it
                // reads indices 20 to 29, fewer when the results end earlier, and none when
                // firstResult lies past the end.
                int item = firstResult;
                while (item < realmResults.size() && item - firstResult < listSize) {
                    POI poi = realmResults.get(item);
                    if (poi != null) {
                        String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                        poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                    }
                    item++;
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    /**
     * Query for list of Poi List Items matching the search, without a certain order.
     */
    public List<PoiListItem> getPoisByQueryNotSorted(boolean skipFavorites, String search) {
        // Returns every POI matching the trimmed search text, highlighted or not, in Realm's
        // result order, ignoring filters and favorites. Each item gets a weather tag from a
        // CachedWeatherHelper built on the same Realm.
        Timber.d("getPoisByQueryNotSorted called.");
        List<PoiListItem> poiListItems = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            RealmResults<POI> realmResults = getQueryBuilder(realm, false, false, null, search.trim()).findAll();
            if (realmResults != null && poiListItems.size() < realmResults.size()) {
                for (POI poi : realmResults) {
                    if (poi != null) {
                        String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                        poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    /**
     * Query for list of Poi List Items without a certain order,
     * regarding the highlights only
     */
    private List<PoiListItem> getPoiHighlightsNotSorted(boolean applyFilters, String search) {
        // Returns all highlighted POIs matching the filters and the trimmed search, in Realm
        // order. getPoisNotSorted uses them as the head of its list.
        Timber.d("getPoiHighlightsNotSorted called.");
        List<PoiListItem> poiListItems = new ArrayList<>();
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            RealmResults<POI> realmResults = getQueryBuilder(realm, applyFilters, false, true, search.trim()).findAll();
            if (realmResults != null) {
                if (poiListItems.size() < realmResults.size()) {

                    for (int i = 0; i < realmResults.size(); i++) {
                        POI poi = realmResults.get(i);
                        if (poi != null) {
                            String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                            poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    /**
     * Query for list of Poi List Items, sorted by distance to the given location.
     */
    public List<PoiListItem> getPoisSorted(boolean skipFavorites, boolean applyFilters, LatLng locationLatLng) {
        // Builds a distance-ordered page: highlights sorted by distance first, then the POIs of
        // the next distance ring that holds at least one new POI. Repeated calls continue outward
        // from where the previous call stopped, and resetFilterRadius restarts at 0 km. A null
        // locationLatLng gives an empty list, because both the highlight step and the ring scan
        // need it.
        Timber.d("getPoisSorted called.");
        List<PoiListItem> poiListItems = new ArrayList<>();
        if (!skipFavorites) {
            poiListItems = getPoiHighlightsSorted(applyFilters, locationLatLng);
            // Rebuilt from the highlights just returned, so the ring scan below can skip them.
            mAlreadyAddedHighLightedPoiIds = new ArrayList<>();
            for (PoiListItem item : poiListItems) {
                mAlreadyAddedHighLightedPoiIds.add(item.getId());
            }
            // More than five highlights end the call here. No ring is scanned and the ring radius
            // does not advance.
            if (poiListItems.size() > 5) {// NOTE: Highlights
                return poiListItems;
            }
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            if (locationLatLng != null) {
                double longitude = locationLatLng.getLongitude();
                double latitude = locationLatLng.getLatitude();
                List<PoiListItem> nearbyPoiListItems = new ArrayList<>();
                long durationDeterminePois = System.currentTimeMillis();
                // widen the distance ring step by step until POIs are found or 400 km are reached
                while (nearbyPoiListItems.size() == 0 && (applyFilters ? sFilterFakeRadius : sFakeRadius) <= 400) {
                    // Each call resumes at the ring where the previous call stopped, because the
                    // radius is static. The loop ends at the first ring that yields at least one
                    // new item, or once the radius passes 400. With STEP 5 that is at most 81
                    // rings per call (0–5 up to 400–405). After that, calls return no nearby items
                    // until resetFilterRadius() runs; that reset covers both list radii.
                    double radius = applyFilters ? sFilterFakeRadius : sFakeRadius;
                    // Example: with radius 10 the ring is 10 ≤ d < 15 km, and the box query below
                    // uses offsets for 15 km around the location.
                    double nextRadius = radius + STEP;
                    Timber.d("Distance %f < x < %f", radius, nextRadius);
                    // The box is a quick prefilter in degrees, built from DistanceUtils'
                    // conversion of nextRadius. It covers the whole disc up to nextRadius, so the
                    // exact ring check below removes POIs from inner rings and from the box
                    // corners.
                    double distanceLat = DistanceUtils.convertLatDistance(locationLatLng, nextRadius);
                    double distanceLong = DistanceUtils.convertLongDistance(locationLatLng, nextRadius);
                    // Built with the highlight flag false, so only non-highlighted POIs enter the
                    // rings; no search text is applied here.
                    RealmQuery<POI> realmQuery = getQueryBuilder(realm, applyFilters, false, false, "");
                    // Ids already returned are looked up under the hash code of this query object.
                    // When nothing is stored under it, a new empty list is used and stored
                    // afterwards.
                    List<Long> alreadyAdded = sPoiListRealmResults.get(realmQuery.hashCode());
                    if (alreadyAdded == null) {
                        alreadyAdded = new ArrayList<>();
                    }
                    realmQuery = realmQuery.beginGroup()
                            .greaterThan("mLatitude", latitude - distanceLat)
                            .lessThan("mLatitude", latitude + distanceLat)
                            .greaterThan("mLongitude", longitude - distanceLong)
                            .lessThan("mLongitude", longitude + distanceLong)
                            .endGroup();
                    for (POI poi : realmQuery.findAll()) {
                        final int metric = 1000; //km vs m
                        // The cast applies to the distance in metres before the integer division,
                        // so the result is cut down to whole km. For example, 7,999 m becomes 7,
                        // which falls in the ring 5 ≤ d < 10.
                        int distance = (int) DistanceUtils.getDistance(poi.getLatitude(), poi.getLongitude(), latitude, longitude) / metric;
                        // Only POIs in the current ring are taken. A POI whose cut-down distance
                        // equals nextRadius belongs to the next ring.
                        if (radius <= distance && distance < nextRadius) {
                            // A POI is skipped when its id was already handed out under this query
                            // hash, or when it is one of the highlights shown at the top.
                            if (!alreadyAdded.contains(poi.getId())
                                    && (mAlreadyAddedHighLightedPoiIds == null || !mAlreadyAddedHighLightedPoiIds.contains(poi.getId()))) {
                                alreadyAdded.add(poi.getId());
                                String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                                nearbyPoiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                            } else {
                                Timber.d("add poi with distance " + distance + " not added, already added");
                            }
                        }
                    }
                    // Stores the updated id list back so later rings and calls can consult it.
                    sPoiListRealmResults.put(realmQuery.hashCode(), alreadyAdded);
                    // The radius advances even when this ring yielded items, so the next call
                    // starts at the following ring.
                    if (applyFilters) {
                        sFilterFakeRadius += STEP;
                    } else {
                        sFakeRadius += STEP;
                    }
                }
                // Only the items of the ring just found are sorted here; the highlights keep their
                // own distance order ahead of them.
                Collections.sort(nearbyPoiListItems, new POIDistanceComparator(locationLatLng));
                Timber.d("duration of extracting " + nearbyPoiListItems.size() + " items: " + (System.currentTimeMillis() - durationDeterminePois) + "ms");
                if (poiListItems.size() > 0) {
                    poiListItems.addAll(nearbyPoiListItems);
                } else {
                    poiListItems = nearbyPoiListItems;
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    private List<PoiListItem> getPoiHighlightsSorted(boolean applyFilters, LatLng locationLatLng) {
        // Returns every highlighted POI matching the filters, sorted nearest first, or an empty
        // list when no location is given.
        Timber.d("getPoiHighlightsSorted called.");
        List<PoiListItem> poiListItems = new ArrayList<>();
        if (locationLatLng == null) {
            return poiListItems;
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            RealmResults<POI> realmResults = getQueryBuilder(realm, applyFilters, false, true, "").findAll();
            Timber.d("%s highlighted pois retrieved.", realmResults.size());
            for (POI poi : realmResults) {
                String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
            }
            Collections.sort(poiListItems, new POIDistanceComparator(locationLatLng));
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    private PoiListItem convertToPoiListItem(Realm realm, POI poi, String weatherTag) {
        // Maps a managed POI to a list item, turning a null name, category key or location label
        // into an empty string. The gallery comes from getImageGallery, which opens and closes its
        // own Realm for each POI.
        return new PoiListItem(poi.getId(),
                poi.getName() != null ? poi.getName() : "",
                poi.getLatitude(),
                poi.getLongitude(),
                weatherTag,
                poi.isHighlight(),
                poi.getCategoriesLabel(),
                poi.getPrimaryCategoryLabel(),
                poi.getPrimaryCategoryKey() != null ? poi.getPrimaryCategoryKey() : "",
                poi.getImageItem(),
                poi.getLocationLabel() != null ? poi.getLocationLabel() : "",
                PoiUtils.getAddressLabel(poi),
                getImageGallery(poi.getId()));
    }

    /** Returns a random or all POI list items from the database */
    public List<PoiListItem> getFilteredRandomPoisForBounds(boolean applyFilters, LatLngBounds bounds, LatLng currentPosition, int maxItemCount) {
        // Takes the first maxItemCount results in Realm's order, or all of them when maxItemCount
        // is 0, and then sorts them nearest first to currentPosition.
        List<PoiListItem> poiListItems = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            RealmResults<POI> realmResults;
            // With bounds, POIs of any highlight state matching the filters inside the strict
            // interior of the bounds are queried, and the bounds are remembered for
            // getPoiListItemCount. Without bounds, only favorites matching the filters are
            // returned.
            if (bounds != null) {
                Timber.d("getFilteredRandomPoisForBounds called for bounds:  %s", bounds.toString());

                realmResults = getQueryBuilder(realm,
                        applyFilters,
                        false,
                        null,
                        "")
                        .beginGroup()
                        .greaterThan("mLatitude", bounds.getLatSouth())
                        .lessThan("mLatitude", bounds.getLatNorth())
                        .greaterThan("mLongitude", bounds.getLonWest())
                        .lessThan("mLongitude", bounds.getLonEast())
                        .endGroup()
                        .findAll();

                mLastBounds = bounds;
            } else {
                Timber.d("getFilteredRandomPoisForBounds called without bounds");
                realmResults = getQueryBuilder(realm, applyFilters, true, null, "").findAll();
            }
            Timber.d("%s pois queried from Realm.", realmResults.size());

            long t_0 = System.currentTimeMillis();

            poiListItems = new ArrayList<>();
            if (maxItemCount != 0) {
                int totalResultCount = realmResults.size();
                // Keeps the first min(total, maxItemCount) results: 120 results with maxItemCount
                // 50 give 50, while 30 results give all 30. A negative maxItemCount makes subList
                // throw, and the catch then returns the empty list.
                List<POI> limitedList = realmResults.subList(0, Math.min(totalResultCount, maxItemCount));
                if (limitedList.size() > 0) {
                    for (POI poi : limitedList) {
                        String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                        poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                    }
                }
            } else {
                for (POI poi : realmResults) {
                    String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                    poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                }
            }
            Timber.d("copyFromRealm %d POis took %d msec", poiListItems.size(), System.currentTimeMillis() - t_0);

            t_0 = System.currentTimeMillis();
            // currentPosition must not be null here, because the comparator reads it in every
            // comparison. A failure is logged by the catch block, which then returns the items
            // already converted.
            Collections.sort(poiListItems, new POIDistanceComparator(currentPosition));
            Timber.d("sort %d POis took %d msec", poiListItems.size(), System.currentTimeMillis() - t_0);

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    /**
     * Query for list of Places, that is filtered by query and sorted by distance to the given location.
     */
    public List<PoiListItem> getPoisByQuerySorted(boolean skipFavorites, String search, LatLng locationLatLng) {
        Timber.d("getPoisByQuerySorted called.");
        // Search counterpart of getPoisSorted: highlighted matches sorted by distance first, then
        // the next ring holding new non-highlighted matches, without filters. Its ring state,
        // sSearchScreenRadius and its id map, is separate from the list screen's, and
        // resetSearchScreenRadius resets it. Without that reset, a new search continues at the
        // ring where the previous one stopped.
        List<PoiListItem> poiListItems = new ArrayList<>();
        if (!skipFavorites) {
            poiListItems = getPoiHighlightsByQuerySorted(search, locationLatLng);
            if (poiListItems.size() > 5) {//NOTE: Highlights
                return poiListItems;
            }
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            if (locationLatLng != null) {
                double longitude = locationLatLng.getLongitude();
                double latitude = locationLatLng.getLatitude();
                List<PoiListItem> nearbyPoiListItems = new ArrayList<>();
                long durationDeterminePois = System.currentTimeMillis();
                // widen the distance ring step by step until POIs are found or 400 km are reached
                while (nearbyPoiListItems.size() == 0 && sSearchScreenRadius <= 400) {
                    // Each scanned ring moves sSearchScreenRadius on by STEP, so at most 81 rings
                    // are scanned per call, from 0–5 up to 400–405. Past 400 km, calls add no ring
                    // items until resetSearchScreenRadius.
                    double nextRadius = sSearchScreenRadius + STEP;
                    Timber.d("Distance %f < x < %f", sSearchScreenRadius, nextRadius);
                    double distanceLat = DistanceUtils.convertLatDistance(locationLatLng, nextRadius);
                    double distanceLong = DistanceUtils.convertLongDistance(locationLatLng, nextRadius);
                    // The trimmed search text applies to each ring query, while filters are left
                    // out and highlights are excluded by the false flag.
                    RealmQuery<POI> realmQuery = getQueryBuilder(realm, false, false, false, search.trim());
                    List<Long> alreadyAdded = sSearchScreenRealmResults.get(realmQuery.hashCode());
                    if (alreadyAdded == null) {
                        alreadyAdded = new ArrayList<>();
                    }
                    realmQuery = realmQuery.beginGroup()
                            .greaterThan("mLatitude", latitude - distanceLat)
                            .lessThan("mLatitude", latitude + distanceLat)
                            .greaterThan("mLongitude", longitude - distanceLong)
                            .lessThan("mLongitude", longitude + distanceLong)
                            .endGroup();
                    for (POI poi : realmQuery.findAll()) {
                        final int metric = 1000; //km vs m
                        int distance = (int) DistanceUtils.getDistance(poi.getLatitude(), poi.getLongitude(), latitude, longitude) / metric;
                        if (sSearchScreenRadius <= distance && distance < nextRadius) {
                            if (!alreadyAdded.contains(poi.getId())) {
                                alreadyAdded.add(poi.getId());
                                String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                                nearbyPoiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                            } else {
                                Timber.d("add poi with distance " + distance + " not added, already added");
                            }
                        }
                    }
                    sSearchScreenRealmResults.put(realmQuery.hashCode(), alreadyAdded);
                    sSearchScreenRadius += STEP;
                }
                Collections.sort(nearbyPoiListItems, new POIDistanceComparator(locationLatLng));
                Timber.d("duration of extracting " + nearbyPoiListItems.size() + " items: " + (System.currentTimeMillis() - durationDeterminePois) + "ms");
                if (poiListItems.size() > 0) {
                    poiListItems.addAll(nearbyPoiListItems);
                } else {
                    poiListItems = nearbyPoiListItems;
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    private List<PoiListItem> getPoiHighlightsByQuerySorted(String search, LatLng locationLatLng) {
        // Returns all highlighted POIs matching the search, without filters, sorted nearest first.
        // With a null location the list stays empty, and sorting it then runs no comparison.
        Timber.d("getPoiHighlightsByQuerySorted called.");
        List<PoiListItem> poiListItems = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            if (locationLatLng != null) {
                RealmResults<POI> realmResults = getQueryBuilder(realm, false, false, true, search.trim()).findAll();
                Timber.d(realmResults.size() + " highlighted pois retrieved.");
                for (POI poi : realmResults) {
                    String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                    poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // The sort runs after the Realm is closed. This works because the comparator reads only
        // the latitude and longitude, which were copied into each item as primitive values.
        Collections.sort(poiListItems, new POIDistanceComparator(locationLatLng));
        return poiListItems;
    }

    public List<PoiListItem> getFilteredRandomPois(boolean applyFilters, LatLng currentPosition, int maxItemCount) {
        // Works like getFilteredRandomPoisForBounds without bounds, but is not limited to
        // favorites. It takes the first maxItemCount filtered POIs in Realm order, or all when
        // maxItemCount is 0, and sorts them by distance only when a position is given.
        List<PoiListItem> poiListItems = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            Timber.d("getFilteredRandomPoisForBounds called without bounds");
            RealmResults<POI> realmResults = getQueryBuilder(realm, applyFilters, false, null, "").findAll();
            Timber.d("%s pois queried from Realm.", realmResults.size());

            long t_0 = System.currentTimeMillis();

            if (maxItemCount != 0) {
                int totalResultCount = realmResults.size();
                List<POI> limitedList = realmResults.subList(0, Math.min(totalResultCount, maxItemCount));
                if (limitedList.size() > 0) {
                    for (POI poi : limitedList) {
                        String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                        poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                    }
                }
            } else {
                for (POI poi : realmResults) {
                    String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                    poiListItems.add(convertToPoiListItem(realm, poi, weatherTag));
                }
            }
            Timber.d("copyFromRealm %d POis took %d msec", poiListItems.size(), System.currentTimeMillis() - t_0);
            Timber.d("pois returned: %s", poiListItems.size());

            t_0 = System.currentTimeMillis();
            if (currentPosition != null) {
                Collections.sort(poiListItems, new POIDistanceComparator(currentPosition));
            }
            Timber.d("sort %d POis took %d msec", poiListItems.size(), System.currentTimeMillis() - t_0);

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiListItems;
    }

    public void resetSearchScreenRadius() {
        // Restarts search-screen paging at 0 km and forgets which ids were already returned, so
        // the next getPoisByQuerySorted begins with the nearest ring.
        sSearchScreenRadius = 0D;
        sSearchScreenRealmResults.clear();
    }

    /**
     * Restarts the filtered and unfiltered list paging at 0 km and forgets which ids were already
     * returned.
     */
    public void resetFilterRadius() {
        sFilterFakeRadius = 0D;
        sFakeRadius = 0D;
        sPoiListRealmResults.clear();
    }

    private RealmQuery<POI> getQueryBuilder(Realm realm, boolean applyFilters, boolean onlyFavorites, Boolean getOnlyHighlights, String query) {
        // Shared query builder behind every list and count method. Conditions are added in order
        // (favorite flag, highlight flag, filter state, text search) and all are joined by AND. A
        // null getOnlyHighlights leaves highlights unconstrained, while true or false keeps only
        // highlighted or only plain POIs. The returned query is still open, so callers can append
        // boxes or sorting before running it.
        RealmQuery<POI> queryBuilder = realm.where(POI.class);

        if (onlyFavorites) {
            // setFavorite stores the time a favorite was added and 0 otherwise, so greater than 0
            // means favorite.
            queryBuilder.greaterThan("mAddedToFavorites", 0);
        }

        if (getOnlyHighlights != null) {
            queryBuilder.equalTo("mIsHighlight", getOnlyHighlights);
        }

        // Filter conditions are added only when applyFilters is set and the filter handler reports
        // at least one active filter.
        if (applyFilters && PoiFilterHandler.getInstance().areAnyFiltersApplied()) {

            // PoiFilterHandler query for POI_REGION
            List<Long> filteredRegionsIds = PoiFilterHandler.getInstance().getFilterStateLong(BaseFilterHandler.FilterType.POI_REGION);
            if (filteredRegionsIds != null && filteredRegionsIds.size() > 0) {
                Long[] ids = new Long[filteredRegionsIds.size()];
                for (int i = 0; i < filteredRegionsIds.size(); i++) {
                    ids[i] = filteredRegionsIds.get(i);
                }
                // A POI matches when any of its regions has one of the selected ids.
                queryBuilder.in("mRegions.mId", ids);
            }

            // PoiFilterHandler query for POI_CATEGORY
            List<String> filteredCategoryKeys = PoiFilterHandler.getInstance().getFilterStateString(BaseFilterHandler.FilterType.POI_CATEGORY);
            if (filteredCategoryKeys != null && filteredCategoryKeys.size() > 0) {
                String[] categoryKeys = new String[filteredCategoryKeys.size()];
                for (int i = 0; i < filteredCategoryKeys.size(); i++) {
                    categoryKeys[i] = filteredCategoryKeys.get(i);
                }
                // The group turns the OR of primary and secondary category into one condition,
                // which is then ANDed with the region and area conditions.
                queryBuilder.beginGroup()
                        .in("mPrimaryCategoryKey", categoryKeys)
                        .or()
                        .in("mSecondaryCategoryKey", categoryKeys)
                        .endGroup();
            }

            // PoiFilterHandler query for POI_SEARCH_AREA
            LatLngBounds searchArea = PoiFilterHandler.getInstance().getSearchArea();
            if (searchArea != null) {
                // These area bounds are inclusive, unlike the strict bounds used for viewports
                // elsewhere in this class.
                queryBuilder.greaterThanOrEqualTo("mLatitude", searchArea.getLatSouth())
                        .lessThanOrEqualTo("mLatitude", searchArea.getLatNorth())
                        .greaterThanOrEqualTo("mLongitude", searchArea.getLonWest())
                        .lessThanOrEqualTo("mLongitude", searchArea.getLonEast());
            }

            Timber.d("" + searchArea);
        }

        // The outer group has the form (box of hit 1 OR box of hit 2 … OR text match), so these
        // alternatives are ANDed as a whole with the conditions above. When the radius search is
        // off, no geocoder exists, or the lookup fails or finds nothing, the group holds only the
        // text match.
        if (!TextUtils.isEmpty(query)) {

            queryBuilder.beginGroup();

            if (Session.getInstance().getSearchRadiusEnabled() && Geocoder.isPresent()) {

                // Use Android Geocoder to get latitude and longitude for query
                try {
                    Context context = DBRegioApp.getContext();
                    Geocoder geoCoder = new Geocoder(context);

                    // Asks synchronously, on the calling thread, for up to 20 addresses matching
                    // the search text.
                    List<Address> addressList = geoCoder.getFromLocationName(query, 20);

                    if (addressList.size() > 0) {
                        LatLng center = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());

                        // Each address adds a box of 10 km either way. The offsets are computed
                        // once from the first address and reused for every box.
                        double radiusKm = 10; //10 km
                        double distanceLat = DistanceUtils.convertLatDistance(center, radiusKm);
                        double distanceLong = DistanceUtils.convertLongDistance(center, radiusKm);

                        queryBuilder.beginGroup();
                        for (int i = 0; i < addressList.size(); i++) {
                            Address address = addressList.get(i);
                            queryBuilder.between("mLatitude", address.getLatitude() - distanceLat,
                                    address.getLatitude() + distanceLat);
                            queryBuilder.between("mLongitude", address.getLongitude() - distanceLong,
                                    address.getLongitude() + distanceLong);
                            // ORs go only between boxes, never after the last one, so n addresses
                            // give n-1 ORs.
                            if (i < addressList.size() - 1) {
                                queryBuilder.or();
                            }
                        }
                        queryBuilder.endGroup();

                        // This OR joins the box group with the text group added below.
                        queryBuilder.or();
                    }

                } catch (Exception e) {
                    Timber.e("error executing Geocoder %s", Log.getStackTraceString(e));
                }
            } else {
                Timber.w("no Geocoder present");
            }

            // Wildcards on both sides make like a contains match. Searching park becomes *park*,
            // which matches case-insensitively in the name, the description or the location name.
            query = "*" + query + "*";
            queryBuilder.beginGroup();
            queryBuilder.like("mName", query, Case.INSENSITIVE)
                    .or()
                    .like("mDescription", query, Case.INSENSITIVE)
                    .or()
                    .like("mLocation.mLocationName", query, Case.INSENSITIVE);

            queryBuilder.endGroup();
            // The first endGroup closes the text group, and the second closes the outer group
            // opened above.
            queryBuilder.endGroup();

        }

        return queryBuilder;
    }

    // endregion Public Methods -------------------------------------------------------------------

    // region Details -----------------------------------------------------------------------------

    public PoiDetailItem getPoiDetails(long poiId) {
        // Looks up the POI locally. Only when it is missing does it fetch that single POI from the
        // remote service on the calling thread, store it in its own transaction and read it again.
        // It returns null when the POI is still missing or a step throws, and mLastErrorMessage
        // then holds the kind of failure.
        PoiDetailItem poiDetailItem = null;
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);

            if (poi == null) {

                PixelpointApi pixelpointApi = ClientProvider.getServiceUsingGson("https://db.pixelpoint.biz/", true).create(PixelpointApi.class);
                Call<ApiPoiResponseModel> poiListCall = pixelpointApi.getPoi(poiId, "YOUR_PIXELPOINT_API_KEY");
                Response<ApiPoiResponseModel> response = poiListCall.execute();
                Timber.d("Retrieved Poi List from backend. %d %s", response.code(), response.message());

                // 304 counts as success alongside 200. Any other code records a server error and
                // leaves the POI null.
                if (response.code() == 200 || response.code() == 304) {
                    if (response.body() != null && response.body().getPoi() != null) {

                        mLastErrorMessage = "";
                        try {
                            // storePoisInDB creates and changes Realm objects, so it needs the
                            // write transaction that executeTransaction opens.
                            realm.executeTransaction(realm1 -> storePoisInDB(realm1, new ApiPoi[]{response.body().getPoi()}));
                        } catch (Exception e) {
                            // The class is compared exactly, so only a plain RealmException is
                            // reported as a database error; anything else, subclasses included,
                            // becomes a loading error.
                            if (e.getClass() == RealmException.class) {
                                mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.database_error);
                            } else {
                                mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_loading);
                            }
                            Timber.e("Error:\n%s", Log.getStackTraceString(e));
                        }


                    } else {
                        Timber.e("Response body or POI is null!");

                        mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_server);

                    }

                    // Read again after the store attempt. If storing failed or the body had no
                    // POI, this stays null and so does the result.
                    poi = getPoi(poiId, realm);

                } else {
                    Timber.e("Unexpected response code %d", response.code());

                    mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_server);
                }
            }

            poiDetailItem = convertToPoiDetailItem(poi);

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi details for id %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiDetailItem;
    }

    private PoiDetailItem convertToPoiDetailItem(POI poi) {
        // Returns null for a null POI. A missing image gives image id -1 and an empty caption, and
        // a missing contact gives empty phone, email and homepage. The region label is the
        // location name from getRegionName, and the land label is the first land of the first
        // region.
        PoiDetailItem poiDetailItem = null;
        if (poi != null) {
            poiDetailItem = new PoiDetailItem(poi.getId(),
                    poi.getExternalId(),
                            poi.getName() != null ? poi.getName() : "",
                            poi.getImageItem() != null ? poi.getImageItem().getImageId() : -1,
                            poi.getImageItem() != null ? poi.getImageItem().mCaption.get() : "",
                            PoiUtils.getAddressLabel(poi),
                            poi.getContact() != null ? poi.getContact().getPhone() : "",
                            poi.getContact() != null ? poi.getContact().getEmail() : "",
                            poi.getContact() != null ? poi.getContact().getHomepage() : "",
                            poi.getDescription() != null ? poi.getDescription() : "",
                            poi.getAudioGuideUrl() != null ? poi.getAudioGuideUrl() : "",
                            PoiUtils.getOpeningHoursForPoi(poi),
                            PoiUtils.getPricesForPoi(poi),
                            PoiUtils.getRelatedTour(poi.getId()),
                            PoiUtils.getImageGallery(poi),
                            poi.getLatitude(),
                            poi.getLongitude(),
                            poi.getPrimaryCategoryKey(),
                            getRegionName(poi),
                            getLandName(poi)
            );
        }
        return poiDetailItem;
    }

    public List<ImageGalleryItem> getImageGallery(long poiId) {
        // Returns the gallery that PoiUtils builds for the POI with this id, or an empty list when
        // that call throws.
        List<ImageGalleryItem> poiDetailItem = new ArrayList<>();
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);

            poiDetailItem = PoiUtils.getImageGallery(poi);
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Image gallery for mPoiId %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiDetailItem;
    }

    public List<PricesItem> getPricesForPoi(long poiId) {
        // Returns the prices that PoiUtils builds for the POI with this id, or an empty list when
        // that call throws.
        List<PricesItem> poiDetailItem = new ArrayList<>();
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);

            poiDetailItem = PoiUtils.getPricesForPoi(poi);
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving prices for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiDetailItem;
    }

    public List<OpeningHoursItem> getOpeningHoursForPoi(long poiId) {
        // Returns the opening hours that PoiUtils builds for the POI with this id, or an empty
        // list when that call throws.
        List<OpeningHoursItem> poiDetailItem = new ArrayList<>();
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);

            poiDetailItem = PoiUtils.getOpeningHoursForPoi(poi);
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving opening hours for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiDetailItem;
    }

    public boolean closedOnAnyHoliday(long poiId) {
        // Returns true when the POI has no stored opening day named sunday_holiday and false when
        // it has one; an unknown POI or an exception also gives false. replaceOpeningHours stores
        // only entries flagged open. Example: days monday and sunday_holiday give false, and only
        // monday gives true.
        boolean availabilityUndefinedOrNo = true;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);
            if (poi != null) {
                boolean closedOnSunday = false;
                for (POIOpeningHoursDay day : poi.getOpeningHoursDays()) {
                    Weekday weekday = null;
                    // Weekday.valueOf throws for names without a matching constant. Such days are
                    // skipped instead of ending the loop.
                    try {
                        weekday = Weekday.valueOf(day.getWeekday());
                    } catch (Exception ignored) {
                        // unknown weekday values are ignored
                    }

                    if (weekday == Weekday.sunday_holiday) {
                        closedOnSunday = true;
                    }
                }
                availabilityUndefinedOrNo = !closedOnSunday;
            } else {
                availabilityUndefinedOrNo = false;
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while checking holiday opening hours for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));
            availabilityUndefinedOrNo = false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return availabilityUndefinedOrNo;
    }

    public boolean possibleToShowWeatherDetails(long poiId) {
        // Delegates to WeatherProvider with the POI's coordinates, giving false for an unknown id
        // or on an exception.
        boolean possible = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);
            if (poi != null) {
                possible = WeatherProvider.getInstance().possibleToShowDetails(poi.getLatitude(), poi.getLongitude());
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while checking weather availability for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return possible;
    }

    private POI getPoi(long poiId, Realm realm) {
        // Primary-key lookup that returns null when no POI has this id. The managed result is
        // readable only while the given Realm is open.
        return realm.where(POI.class).equalTo("mId", poiId).findFirst();
    }

    public WeatherDetailModel getWeatherDetails(long poiId) {
        // Builds the weather model from the POI name, its image URL and WeatherProvider data for
        // its coordinates. It returns null for an unknown id or on an exception.
        WeatherDetailModel weatherDetailModel = null;
        Realm realm = null;

        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();

            POI poi = getPoi(poiId, realm);
            if (poi != null) {
                weatherDetailModel = new WeatherDetailModel(poi.getName() != null ? poi.getName() : "",
                        poi.getImageItem() != null ? poi.getImageItem().mImageUrl.get() : "",
                        WeatherProvider.getInstance().getWeatherDetails(poi.getLatitude(), poi.getLongitude()));
            }

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving weather for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));

        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        return weatherDetailModel;
    }

    // endregion

    // region Favorites ---------------------------------------------------------------------------

    public boolean isFavorite(long poiId) {
        // Delegates to isFavoriteWithoutClosingRealm, which opens and closes its own Realm.
        return isFavoriteWithoutClosingRealm(poiId);
    }

    public boolean isFavoriteWithoutClosingRealm(long poiId) {
        // A POI counts as a favorite when its stored favorite timestamp is above 0. Unknown ids
        // give false.
        boolean isFavorite = false;
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();

            POI poi = getPoi(poiId, realm);
            if (poi != null && poi.getAddedToFavorites() > 0) {
                isFavorite = true;
            }

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving favorite info for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return isFavorite;
    }

    public void setFavorite(long poiId, boolean isAdded) {
        // Marks or unmarks one POI inside a write transaction. Adding stores the current time, so
        // getFavoriteDbPois lists the latest additions first, and removing stores 0. An unknown id
        // is only logged.
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(realm1 -> {

                POI poi = getPoi(poiId, realm1);
                if (poi != null) {
                    poi.setAddedToFavorites(isAdded ? System.currentTimeMillis() : 0);
                    // Listeners run inside the transaction, before it commits; the geofence
                    // update is posted and runs after it.
                    if (mFavoritesEventsEmitter.getEvents() != null) {
                        mFavoritesEventsEmitter.getEvents().favoritePOIsChanged();
                    }

                    GeofenceUtil.getInstance().initiateGeofenceUpdate(DBRegioApp.getContext());
                } else {
                    Timber.d("poi not found %s", poiId);
                }
            });

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving favorite info for poi with id %s\n%s", poiId, Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void setFavorites(boolean isAdded, Set<Long> poiIds) {
        // Batch form for several ids in one transaction. Unlike setFavorite it notifies no
        // listeners and starts no geofence update. Each added POI gets the time read in its own
        // iteration, so POIs in one batch can share a timestamp.
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();

            realm.executeTransaction(realm1 -> {
                for (long poiId : poiIds) {
                    POI poi = getPoi(poiId, realm1);
                    if (poi != null) {
                        poi.setAddedToFavorites(isAdded ? System.currentTimeMillis() : 0);
                    } else {
                        Timber.d("poi not found %s", poiId);
                    }
                }
            });

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving favorite info for poi with id %s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public List<POI> getFavoriteDbPois(Realm realm, boolean applySearchArea) {
        // Runs on a Realm owned by the caller and leaves it open. It returns detached copies from
        // copyFromRealm, newest favorite first, so they stay readable after the caller closes the
        // Realm. It returns null when the query throws.
        List<POI> favoritePois = null;
        try {

            // Create unmanaged copies of the favorite POIs

            RealmQuery<POI> queryBuilder = getQueryBuilder(realm, false, true, null, "");

            LatLngBounds searchArea = PoiFilterHandler.getInstance().getSearchArea();
            // Inclusive bounds, matching the search-area condition in getQueryBuilder.
            if (applySearchArea && searchArea != null) {
                queryBuilder.greaterThanOrEqualTo("mLatitude", searchArea.getLatSouth())
                        .lessThanOrEqualTo("mLatitude", searchArea.getLatNorth())
                        .greaterThanOrEqualTo("mLongitude", searchArea.getLonWest())
                        .lessThanOrEqualTo("mLongitude", searchArea.getLonEast());
            }

            RealmResults<POI> rawPois = queryBuilder
                    .sort("mAddedToFavorites", Sort.DESCENDING)
                    .findAll();

            if (rawPois != null) {
                favoritePois = realm.copyFromRealm(rawPois);
            }

        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        }
        return favoritePois;
    }

    public Set<Long> getFavoritePoisIds() {
        // Ids of the favorites that getFavoritePois returns, so the filter search area limits this
        // set too.
        return StreamSupport.stream(getFavoritePois())
                .map(PoiListItem::getId)
                .collect(Collectors.toSet());
    }

    public ArrayList<PoiListItem> getFavoritePois() {
        // Converts the favorites inside the search area into list items and sets each item's
        // favorite flag explicitly. This is the only reader here that passes an error on to
        // RealmBackupRestore.removeRealmFileAndRetryMigration.
        ArrayList<PoiListItem> favoredPoiListItemList = new ArrayList<>();
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            final CachedWeatherHelper cachedWeatherHelper = new CachedWeatherHelper(realm);
            List<POI> favoritePois = getFavoriteDbPois(realm, true);
            if (favoritePois != null) {
                for (POI poi : favoritePois) {
                    String weatherTag = cachedWeatherHelper.getWeatherTag(poi.getLatitude(), poi.getLongitude());
                    PoiListItem item = convertToPoiListItem(realm, poi, weatherTag);
                    item.isFavorite().set(true);
                    favoredPoiListItemList.add(item);
                }
            }
        } catch (Exception ex) {
            Timber.e("Error while retrieving favorite POIs from DB: %s", Log.getStackTraceString(ex));
            RealmBackupRestore.removeRealmFileAndRetryMigration();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return favoredPoiListItemList;
    }

    // endregion Favorites ------------------------------------------------------------------------

    public PoiDetailItem getPoiByID(long poiId) {
        // Like getPoiDetails, but reads only the local database and returns null for an unknown id
        // instead of fetching it.
        Realm realm = null;
        PoiDetailItem poiDetailItem = null;
        try {
            realm = Realm.getDefaultInstance();
            POI poi = getPoi(poiId, realm);
            if (poi != null) {
                poiDetailItem = convertToPoiDetailItem(poi);
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return poiDetailItem;
    }

    public Set<String> getAllPoisLands() {
        // Collects the distinct land names of all POIs, each taken from the first land of the
        // POI's first region. POIs without such a land are left out.
        Set<String> land = new HashSet<>();
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            RealmResults<POI> results = realm.where(POI.class).findAll();
            for (POI poi : results) {
                String regionLand = getLandName(poi);
                if (regionLand != null && !regionLand.isEmpty()) {
                    land.add(regionLand);
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return land;
    }

    public Set<Long> getAllPoisRegions() {
        // Collects the distinct ids of each POI's first region; a POI's other regions are not
        // included.
        Set<Long> region = new HashSet<>();
        Realm realm = null;
        try {
            // Get Realm Instance
            realm = Realm.getDefaultInstance();
            RealmResults<POI> results = realm.where(POI.class).findAll();
            for (POI poi : results) {
                if (poi.getRegions() != null && !poi.getRegions().isEmpty()) {
                    region.add(poi.getRegions().get(0).getId());
                }
            }
        } catch (Exception ex) {
            Timber.e("Exception occurred, while retrieving Poi List.\n%s", Log.getStackTraceString(ex));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return region;
    }

    // region Database Update ---------------------------------------------------------------------

    public void startAsyncTaskPoiUpdate() {
        // Starts a background update at most once per 24 hours, that is 86,400,000 ms since the
        // stored last update, or since DATABASE_BACKUP_REQUEST_DATE when none is stored. Example:
        // a last update 25 hours ago starts a task, while one 23 hours ago does nothing.
        long latestPoiUpdate = Options.getLong(SP_KEY_LAST_POIS_UPDATE, PoiProvider.DATABASE_BACKUP_REQUEST_DATE);
        boolean updateNeeded = System.currentTimeMillis() - latestPoiUpdate > 1000L * 60 * 60 * 24;
        if (updateNeeded) {
            boolean alreadyInProgress = mUpdateInProgress;

            if (!alreadyInProgress) {
                mUpdateInProgress = true;
                new UpdateAsync().execute();
            } else {
                Timber.e("Update already in Progress!");
            }
        }
    }

    public boolean poiUpdateRequired() {
        // Same 24-hour test as startAsyncTaskPoiUpdate, without starting anything.
        long latestPoiUpdate = Options.getLong(SP_KEY_LAST_POIS_UPDATE, PoiProvider.DATABASE_BACKUP_REQUEST_DATE);
        return System.currentTimeMillis() - latestPoiUpdate > 1000L * 60 * 60 * 24;
    }

    public void storePoisInDB(Realm realm, final ApiPoi[] poiResponse) {
        // Upserts a batch of API POIs and must run inside a Realm write transaction. An entry
        // flagged deleted removes the stored POI with its child objects, or is ignored when
        // nothing is stored. Any other entry creates the POI with its id as primary key if needed,
        // then updatePoi overwrites it. Null entries are logged and skipped, and a null or empty
        // array does nothing.
        if (poiResponse != null && poiResponse.length != 0) {
            for (ApiPoi poi : poiResponse) {
                if (poi != null) {
                    // An id of 0 is only logged; the POI is still stored under that id.
                    if (poi.getId() == 0) {
                        Timber.w("Poi id = 0");
                    }
                    // Log POIs without a name
                    if (TextUtils.isEmpty(poi.getName()) && !poi.isDeleted()) {
                        Timber.e("Poi without a name! Id = " + poi.getId());
                    }
                    POI existingPoi = getPoi(poi.getId(), realm);
                    if (!poi.isDeleted()) {
                        if (existingPoi == null) {
                            existingPoi = realm.createObject(POI.class, poi.getId());
                        }
                        updatePoi(realm, existingPoi, poi);
                    } else if (existingPoi != null) {
                        removePoi(existingPoi);
                    }
                } else {
                    Timber.e("Poi is null!");
                }
            }
        }
    }

    public void updatePoi(Realm realm, final POI poi, ApiPoi apiPoi) {
        // Copies an API POI onto a managed POI field by field and must run inside a write
        // transaction. Nested location, contact, regions, opening hours, prices, gallery and image
        // are handled by the helper methods below.
        poi.setTimestamp(mUpdateTimestamp);

        if (apiPoi.getExternalId() != null) {
            poi.setExternalId(apiPoi.getExternalId());
        }

        // Split coordinates into valid Lat and Long values
        if (apiPoi.getCoordinates() != null && apiPoi.getCoordinates().length == 2) {
            // The second value decides the order. If it is above 35 it is taken as latitude and
            // the first as longitude; otherwise the first is latitude. Example: [13.7, 51.0] and
            // [51.0, 13.7] both give latitude 51.0 and longitude 13.7.
            poi.setLatitude(apiPoi.getCoordinates()[1] > 35 ? apiPoi.getCoordinates()[1] : apiPoi.getCoordinates()[0]);
        }
        if (apiPoi.getCoordinates() != null && apiPoi.getCoordinates().length == 2) {
            poi.setLongitude(apiPoi.getCoordinates()[1] > 35 ? apiPoi.getCoordinates()[0] : apiPoi.getCoordinates()[1]);
        }

        // Name
        String poiName = apiPoi.getName() != null ? apiPoi.getName().trim() : "";
        poi.setName(poiName);

        // Highlights
        poi.setHighlight(apiPoi.isHighlight());

        // Description
        poi.setDescription(apiPoi.getDescription());

        // Only the first API location is used. A field is written only when the API value is
        // non-empty, so an empty value keeps what the stored location had.
        if (apiPoi.getLocations() != null && apiPoi.getLocations().length > 0) {
            DBLocation location = poi.getLocation();
            if (location == null) {
                location = realm.createObject(DBLocation.class);
            }
            if (!TextUtils.isEmpty(apiPoi.getLocations()[0].getStreet())) {
                location.setStreet(apiPoi.getLocations()[0].getStreet());
            }
            if (!TextUtils.isEmpty(apiPoi.getLocations()[0].getZip())) {
                location.setZipCode(apiPoi.getLocations()[0].getZip());
            }
            if (!TextUtils.isEmpty(apiPoi.getLocations()[0].getName())) {
                location.setLocationName(apiPoi.getLocations()[0].getName());
            }
            if (!TextUtils.isEmpty(apiPoi.getLocations()[0].getAdditionalName())) {
                location.setLocationAdditionalName(apiPoi.getLocations()[0].getAdditionalName());
            }
            if (apiPoi.getLocations()[0].getCoordinates() != null &&
                    apiPoi.getLocations()[0].getCoordinates().length == 2) {
                // Here the first value decides instead: above 35 it is latitude and the second is
                // longitude, otherwise the second is latitude. Example: [51.0, 13.7] and [13.7,
                // 51.0] both give latitude 51.0 and longitude 13.7.
                location.setLatitude(apiPoi.getLocations()[0].getCoordinates()[apiPoi.getLocations()[0].getCoordinates()[0] > 35 ? 0 : 1]);
                location.setLongitude(apiPoi.getLocations()[0].getCoordinates()[apiPoi.getLocations()[0].getCoordinates()[0] > 35 ? 1 : 0]);
            }
            realm.insertOrUpdate(location);
            poi.setLocation(location);
            // The location name is also kept on the POI as its location label, which the list
            // items show.
            poi.setLocationLabel(location.getLocationName());
        } else {
            // With no locations, the old location object is deleted so nothing is left unattached,
            // and the label is cleared.
            if (poi.getLocation() != null) {
                poi.getLocation().deleteFromRealm();
            }
            poi.setLocation(null);
            poi.setLocationLabel(null);
        }

        // Contact data reuses the DBLocation type and follows the same pattern: reuse or create,
        // overwrite only non-empty fields, and delete when absent.
        if (apiPoi.getContact() != null) {
            DBLocation contact = poi.getContact();
            if (contact == null) {
                contact = realm.createObject(DBLocation.class);
            }
            if (!TextUtils.isEmpty(apiPoi.getContact().getName())) {
                contact.setName(apiPoi.getContact().getName());
            }
            if (!TextUtils.isEmpty(apiPoi.getContact().getHomepage())) {
                contact.setHomepage(apiPoi.getContact().getHomepage());
            }
            if (!TextUtils.isEmpty(apiPoi.getContact().getMailAdress())) {
                contact.setEmail(apiPoi.getContact().getMailAdress());
            }
            if (!TextUtils.isEmpty(apiPoi.getContact().getPhoneNumber())) {
                contact.setPhone(apiPoi.getContact().getPhoneNumber());
            }
            // insert
            realm.insertOrUpdate(contact);

            poi.setContact(contact);
        } else {
            if (poi.getContact() != null) {
                poi.getContact().deleteFromRealm();
            }
            poi.setContact(null);
        }

        // The first category key becomes primary and the second secondary, and further keys are
        // dropped. getQueryBuilder's filter matches either key, and missing keys are stored as
        // empty strings.
        if (apiPoi.getPoiCategories() != null && apiPoi.getPoiCategories().length > 0) {
            poi.setPrimaryCategoryKey(apiPoi.getPoiCategories()[0]);
        } else {
            poi.setPrimaryCategoryKey("");
        }
        if (apiPoi.getPoiCategories() != null && apiPoi.getPoiCategories().length > 1) {
            poi.setSecondaryCategoryKey(apiPoi.getPoiCategories()[1]);
        } else {
            poi.setSecondaryCategoryKey("");
        }

        poi.setAudioGuideUrl(apiPoi.getAudio());
        poi.setVideoUrl1(apiPoi.getVideo1());
        poi.setVideoUrl2(apiPoi.getVideo2());

        replaceRegions(realm, poi, apiPoi.getRegions());

        replaceOpeningHours(realm, poi, apiPoi.getOpeningHours());

        replacePrices(realm, poi, apiPoi.getPrices());

        replaceImageGallery(realm, poi, apiPoi.getGallery());

        replacePoiImage(realm, poi, apiPoi.getImageId(), apiPoi.getImageAlt());
    }

    private void replacePoiImage(Realm realm, POI poi, int imageId, String description) {
        // An id of 0 or higher creates a new image object at position 0. A lower id leaves the
        // current image reference unchanged.
        if (imageId > -1) {
            ImageGalleryImage poiImage = realm.createObject(ImageGalleryImage.class);
            poiImage.setDescription(description);
            poiImage.setImageId(imageId);
            poiImage.setPosition(0);

            poi.setImage(poiImage);
        }
    }

    public void updateTourPoi(Realm realm, POI poi, ApiPoi apiPoi) {
        // Reduced form of updatePoi covering coordinates, the untrimmed name, description,
        // categories, opening hours, prices and image. Location, contact, regions, gallery,
        // highlight flag and media URLs stay as stored.
        poi.setTimestamp(mUpdateTimestamp);

        if (apiPoi.getCoordinates() != null && apiPoi.getCoordinates().length == 2) {
            poi.setLatitude(apiPoi.getCoordinates()[1] > 35 ? apiPoi.getCoordinates()[1] : apiPoi.getCoordinates()[0]);
        }
        if (apiPoi.getCoordinates() != null && apiPoi.getCoordinates().length == 2) {
            poi.setLongitude(apiPoi.getCoordinates()[1] > 35 ? apiPoi.getCoordinates()[0] : apiPoi.getCoordinates()[1]);
        }

        poi.setName(apiPoi.getName());

        poi.setDescription(apiPoi.getDescription());

        if (apiPoi.getPoiCategories() != null && apiPoi.getPoiCategories().length > 0) {
            poi.setPrimaryCategoryKey(apiPoi.getPoiCategories()[0]);
        } else {
            poi.setPrimaryCategoryKey("");
        }
        if (apiPoi.getPoiCategories() != null && apiPoi.getPoiCategories().length > 1) {
            poi.setSecondaryCategoryKey(apiPoi.getPoiCategories()[1]);
        } else {
            poi.setSecondaryCategoryKey("");
        }

        replaceOpeningHours(realm, poi, apiPoi.getOpeningHours());

        replacePrices(realm, poi, apiPoi.getPrices());

        replacePoiImage(realm, poi, apiPoi.getImageId(), apiPoi.getImageAlt());
    }

    private void removePoi(POI poi) {
        // remove contact object
        if (poi.getContact() != null) {
            // Deleting a Realm object does not delete the objects it links to, so each owned child
            // is deleted before the POI itself. After deleteFromRealm the POI can no longer be
            // read. Regions are left alone, since they are looked up by id and can be linked from
            // several POIs.
            poi.getContact().deleteFromRealm();
        }
        // remove image gallery
        if (poi.getGalleryImages() != null) {
            poi.getGalleryImages().deleteAllFromRealm();
        }
        if (poi.getOpeningHoursDays() != null) {
            // Each day's time and interval objects are deleted before the day list, because
            // afterwards the days can no longer be reached.
            for (POIOpeningHoursDay day : poi.getOpeningHoursDays()) {
                if (day.getOpeningTime() != null) {
                    day.getOpeningTime().deleteFromRealm();
                }
                if (day.getValidateInterval() != null) {
                    day.getValidateInterval().deleteFromRealm();
                }
            }
            poi.getOpeningHoursDays().deleteAllFromRealm();
        }
        if (poi.getLocation() != null) {
            poi.getLocation().deleteFromRealm();
        }
        if (poi.getPrices() != null) {
            poi.getPrices().deleteAllFromRealm();
        }
        poi.deleteFromRealm();
    }

    private void replaceRegions(Realm realm, final POI poi, final long[] regionIds) {
        // The list is emptied first and then refilled in API order; the region objects themselves
        // stay in the database.
        poi.setRegions(null);

        if (regionIds != null && regionIds.length > 0) {
            for (long regionId : regionIds) {
                DBRegion region = realm.where(DBRegion.class).equalTo("mId", regionId).findFirst();
                if (region == null) {
                    // Region ids not yet stored get a region created by
                    // RegionProvider.addRegionDummy, so the link can still be made.
                    region = RegionProvider.getInstance().addRegionDummy(realm, regionId);
                    Timber.d("Had to add region dummy for region id " + regionId);
                }

                poi.getRegions().add(region);
            }
        }
    }

    private void replaceOpeningHours(Realm realm,final POI poi, final ApiPoiOpeningHour[] openingHours) {
        // Empty existing opening hours
        for (POIOpeningHoursDay day : poi.getOpeningHoursDays()) {
            // Old days are deleted together with their time and interval objects before the list
            // is cleared. New days are then built from the API entries, in their order.
            if (day.getOpeningTime() != null) {
                day.getOpeningTime().deleteFromRealm();
            }
            if (day.getValidateInterval() != null) {
                day.getValidateInterval().deleteFromRealm();
            }
        }
        poi.getOpeningHoursDays().deleteAllFromRealm();
        poi.setOpeningHoursDays(null);

        // Replace opening hours with new values
        if (openingHours != null && openingHours.length > 0) {
            for (ApiPoiOpeningHour openingHour : openingHours) {
                // Entries not flagged open are not stored, so every day this method stores comes
                // from an open entry.
                if (openingHour.getOpen()) {
                    POIOpeningHoursDay day = realm.createObject(POIOpeningHoursDay.class);

                    day.setWeekday(openingHour.getWeekday());

                    // Any exception for one entry, such as a date or time the formatters cannot
                    // parse, is logged and that day is not added to the list. The remaining
                    // entries still run.
                    try {
                        // Create time interval to be valid in
                        POIValidateInterval interval = realm.createObject(POIValidateInterval.class);

                        DateTime df = null;
                        if (openingHour.getValidateInterval().getDatefrom() != null) {
                            df = DateUtils.dateFormatter.parseDateTime(openingHour.getValidateInterval().getDatefrom());
                        }
                        DateTime dt = null;
                        if (openingHour.getValidateInterval().getDateto() != null) {
                            dt = DateUtils.dateFormatter.parseDateTime(openingHour.getValidateInterval().getDateto());
                        }
                        // Without both dates the interval is left empty
                        if (df != null && dt != null) {
                            interval.setDateFrom(df.getMillis());
                            interval.setDateTo(dt.getMillis());
                            interval.setUseYear(openingHour.getValidateInterval().getUseyear());
                        } else {
                            interval.setDateFrom(0);
                            interval.setDateTo(0);
                            interval.setUseYear(false);
                        }
                        day.setValidateInterval(interval);

                        // Create opening times ...
                        ApiPoiOpeningTime openingTime = openingHour.getOpeningtime();
                        if (openingTime != null && openingTime.getTimeFrom() != null && openingTime.getTimeTo() != null) {
                            //NOTE: 24:00:00 is not a valid time value, so we map it to 23:59:00
                            if (openingTime.getTimeFrom().startsWith("24")) {
                                openingTime.setTimeFrom("23:59:00");
                            }
                            if (openingTime.getTimeTo().startsWith("24")) {
                                openingTime.setTimeTo("23:59:00");
                            }

                            POIOpeningHoursTime poiOpeningHoursTime = realm.createObject(POIOpeningHoursTime.class);
                            // Times are parsed with DateUtils.timeFormatter and stored as the
                            // millisecond value of the resulting DateTime.
                            DateTime from = DateUtils.timeFormatter.parseDateTime(openingTime.getTimeFrom());
                            poiOpeningHoursTime.setTimeFrom(from.getMillis());
                            DateTime to = DateUtils.timeFormatter.parseDateTime(openingTime.getTimeTo());
                            poiOpeningHoursTime.setTimeTo(to.getMillis());
                            day.setOpeningTime(poiOpeningHoursTime);
                        }

                        poi.getOpeningHoursDays().add(day);
                    } catch (Exception e) {
                        Timber.e("Failed to parse opening times: %s", Log.getStackTraceString(e));
                    }
                }
            }
        }
    }

    private void replacePrices(Realm realm, final POI poi, final ApiPoiPrice[] prices) {
        // Empty existing and replace with new values
        poi.getPrices().deleteAllFromRealm();
        poi.setPrices(null);

        // Replace prices with new values
        if (prices != null && prices.length > 0) {
            // Each API price becomes one POIPrice. The category text is the family or group name
            // when count limits exist, else an age text for children or family prices, else the
            // title, else the raw category. The description is the built count text when there is
            // one, else the API description.
            for (ApiPoiPrice price : prices) {
                POIPrice poiPrice = realm.createObject(POIPrice.class);
                poiPrice.setAmount(price.getAmount());
                poiPrice.setGroupPrice(price.getGroupPrice());

                int ageFrom = 0;
                int ageTo = 0;
                String ageLimit = "";
                ApiPoiPriceAgeLimitations apiPoiPriceAgeLimitations = price.getAgeLimitations();
                // Age texts come from string resources. Ages 0 to 12 give the children-under text
                // with 12, 6 to 14 the between text with 6 and 14, and 16 with no upper age the up
                // text with 16. Both ages 0 give no text.
                if (apiPoiPriceAgeLimitations != null
                        && (price.getCategory().equals("children") || price.getCategory().equals("family"))) {
                    ageFrom = price.getAgeLimitations().getAgeFrom();
                    ageTo = price.getAgeLimitations().getAgeTo();
                    if ((ageFrom == 0) && (ageTo > 0)) {
                        ageLimit = ageLimit + DBRegioApp.getStringFromRes(R.string.poi_price_children_under, ageTo);
                    } else if ((ageTo > 0) && (ageFrom > 0)) {
                        ageLimit = ageLimit + DBRegioApp.getStringFromRes(R.string.poi_price_children_between, ageFrom, ageTo);
                    } else if ((ageTo == 0) && (ageFrom > 0)) {
                        ageLimit = ageLimit + DBRegioApp.getStringFromRes(R.string.poi_price_children_up, ageFrom);
                    }
                }

                int countAdult = 0;
                int countChildren = 0;
                // the age limit text serves as category unless replaced below
                String category = ageLimit;
                String description = "";
                // Example: a family price for 2 adults and 2 children with ages 0 to 12 gets
                // category family and a description joining the age text and the
                // adult-and-children text with a comma. With either count at 0, the description
                // stays empty and falls back to the API description below.
                if (price.getCountLimitations() != null && price.getCategory().equals("family")) {
                    countAdult = price.getCountLimitations().getAdultCount();
                    countChildren = price.getCountLimitations().getChildCount();
                    if (countAdult > 0 && countChildren > 0) {
                        description = StringUtils.concatStrings(",",
                                ageLimit,
                                DBRegioApp.getStringFromRes(R.string.poi_price_adult_children, countAdult, countChildren));
                    }
                    category = price.getCategory();
                }
                // Group prices append the adult count and then the children count, each only when
                // above 0, and the category becomes group.
                if (price.getCountLimitations() != null && price.getCategory().equals("group")) {
                    countAdult = price.getCountLimitations().getAdultCount();
                    countChildren = price.getCountLimitations().getChildCount();
                    if (countAdult > 0) {
                        description = StringUtils.concatStrings(",", ageLimit, DBRegioApp.getStringFromRes(R.string.poi_price_adult, countAdult));
                    }
                    if (countChildren > 0) {
                        description = StringUtils.concatStrings(",", description, DBRegioApp.getStringFromRes(R.string.poi_price_children, countChildren));
                    }
                    category = price.getCategory();
                }
                // The title, or failing that the raw category, names the price when neither an age
                // text nor a count rule set one.
                if (category.isEmpty()) {
                    if (price.getTitle() != null) {
                        category = price.getTitle();
                    } else {
                        category = price.getCategory();
                    }
                }
                poiPrice.setCategory(category);

                if (description.isEmpty()) {
                    description = price.getDescription();
                }
                poiPrice.setDescription(description);

                poi.getPrices().add(poiPrice);
            }
        }
    }

    private void replaceImageGallery(Realm realm, POI poi, List<ApiImage> gallery) {
        // Empty existing and replace with new values
        poi.getGalleryImages().deleteAllFromRealm();
        // Old gallery images are deleted before the list is cleared. Null entries and ids of 0 are
        // skipped, and the rest are stored with their API position.
        poi.setGalleryImages(null);

        // Replace images with new values
        if (gallery != null && gallery.size() > 0) {
            for (ApiImage apiImage : gallery) {
                if (apiImage != null && apiImage.getId() != 0) {
                    ImageGalleryImage galleryImage = realm.createObject(ImageGalleryImage.class);

                    galleryImage.setDescription(apiImage.getAlt());
                    galleryImage.setImageId(apiImage.getId());
                    galleryImage.setPosition(apiImage.getPosition());

                    poi.getGalleryImages().add(galleryImage);
                }
            }
        }
    }
    // endregion Database Update ------------------------------------------------------------------

    // region Getters -----------------------------------------------------------------------------

    public String getRegionName(POI poi) {
        // Returns the POI's location name, or null without a location; convertToPoiDetailItem
        // passes it as the region label.
        String regionLab = null;
        if (poi.getLocation() != null) {
            regionLab = poi.getLocation().getLocationName();
        }
        return regionLab;
    }

    public String getLandName(POI poi) {
        // Takes the name of the first land of the first region, or null when any step of that
        // chain is missing or empty.
        String landLab = null;
        if (poi.getRegions() != null && !poi.getRegions().isEmpty()) {
            DBRegion parentRegion = poi.getRegions().get(0);
            if (parentRegion != null && parentRegion.getLand() != null && !parentRegion.getLand().isEmpty()) {
                DBLand land = parentRegion.getLand().get(0);
                if (land != null) {
                    landLab = land.getName();
                }
            }
        }
        return landLab;
    }
    // endregion Getters --------------------------------------------------------------------------

    // region Inner Classes -----------------------------------------------------------------------

    private class UpdateAsync extends AsyncTask<Boolean, Void, Void> {

        /**
         * Runs the update on a background thread in two transactions. The first deletes all stored
         * POIs only when the stored last-update time is 0. The second downloads every changed page
         * since that time and stores it. All pages share the second transaction, so a failure on
         * any page cancels it and nothing from this run's download is kept.
         */
        @Override
        protected Void doInBackground(Boolean... params) {

            Realm realm = null;

            try {
                // Get Realm Instance
                realm = Realm.getDefaultInstance();

                Timber.i("Updating Poi data... (Getting diff since %s)", DateUtils.dateGerFormatter.print(DATABASE_BACKUP_REQUEST_DATE));

                // Begin transaction with Pixelpoint Backend
                mUpdateTimestamp = System.currentTimeMillis();
                // The since-date is the stored last update, or DATABASE_BACKUP_REQUEST_DATE when
                // none is stored. A stored 0 makes the first transaction clear the table before
                // the download.
                long latestPoiUpdate = Options.getLong(SP_KEY_LAST_POIS_UPDATE, DATABASE_BACKUP_REQUEST_DATE);
                realm.executeTransaction(realm1 -> {

                    // If there was never an update before,
                    // delete all poi data!

                    if (latestPoiUpdate == 0) {
                        RealmResults<POI> realmObjectList = realm1.where(POI.class).findAll();
                        Timber.d("clear " + realmObjectList.size() + " pois from db");
                        for (POI poi : realmObjectList) {
                            removePoi(poi);
                        }
                    }
                });

                realm.executeTransaction(realm1 -> {

                    // Query Pixelpoint Backend for Poi Data ...

                    int page = 1;
                    // Pages hold 500 POIs. pages starts at 1 and takes the total page count from
                    // each non-empty response's pagination info, so with 3 total pages the loop
                    // requests pages 1, 2 and 3 and then stops.
                    int limit = 500;
                    int pages = 1;

                    while (page <= pages) {
                        try {
                            Timber.d("Starting GC...");
                            Timber.d("Loading page %d", page);

                            long startTime = System.currentTimeMillis();

                            // A new service client is built for every page request.
                            PixelpointApi pixelpointApi = ClientProvider
                                    .getServiceUsingGson("https://db.pixelpoint.biz/", true)
                                    .create(PixelpointApi.class);

                            Call<ApiPoiListResponseModel> poiListCall = pixelpointApi.getPois("YOUR_PIXELPOINT_API_KEY",
                                    limit,
                                    page,
                                    DateUtils.dateFormatter.print(latestPoiUpdate));

                            // execute blocks this background thread until the response arrives.
                            Response<ApiPoiListResponseModel> response = poiListCall.execute();

                            Timber.d("Retrieved Poi List from backend. %d %s", response.code(), response.message());

                            //response code ok
                            if (response.code() == 200 || response.code() == 304) {

                                if (response.body() != null && response.body().getPois() != null) {

                                    mLastErrorMessage = "";

                                    Timber.d("Retrieved %d POIs from Backend. Took %d ms.", response.body().getPois().length, System.currentTimeMillis() - startTime);

                                    // An empty page still advances page without changing pages, so
                                    // the loop ends once page passes the last known count. An
                                    // empty first page ends the run after one request.
                                    if (response.body().getPois().length > 0) {

                                        // store pagination info
                                        Timber.d("Number of available pages: %d.", pages);
                                        mPOISRetrieved += response.body().getPois().length;
                                        Timber.d("Sum of all POIs retrieved from Pixelpoint (by now): " + mPOISRetrieved);

                                        // go and store content
                                        storePoisInDB(realm1, response.body().getPois());
                                        if (response.body().getPaginationInfos() != null)
                                            pages = response.body().getPaginationInfos().getTotalPages();
                                    }
                                    page++;

                                } else {
                                    mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_server);
                                    // Throwing here sends a missing body into the catch below,
                                    // which cancels the whole transaction.
                                    throw new Exception("Response body or POI list is empty!");
                                }

                            } else {
                                mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_server);
                                throw new Exception("Unexpected response code " + response.code());
                            }

                        } catch (Exception e) {
                            if (e.getClass() == RealmException.class) {
                                mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.database_error);

                            } else {
                                mLastErrorMessage = DBRegioApp.getStringFromRes(R.string.general_error_loading);
                            }

                            // Cancelling rolls back every page stored so far in this run, and
                            // break leaves the loop. The check below then finds no open
                            // transaction, so the last-update time stays put and the next run asks
                            // for the same changes again.
                            realm1.cancelTransaction();
                            Timber.e("Cancelled and rolled back transaction because of error:\n%s", Log.getStackTraceString(e));
                            break;
                        }
                    }

                    // This value becomes the since-date of the next run and the base of the
                    // 24-hour check. It is stored only when the transaction was not cancelled.
                    if (realm1.isInTransaction()) {
                        Options.setLong(SP_KEY_LAST_POIS_UPDATE, System.currentTimeMillis());
                    }
                    Timber.d("When providing new Realm file, set PoiProvider.DATABASE_BACKUP_REQUEST_DATE to %s", Options.getLong(SP_KEY_LAST_POIS_UPDATE, 0));
                    Timber.d("Finished complete POI Update. Took %d seconds.", (System.currentTimeMillis() - mUpdateTimestamp) / 1000);

                });

                // Logs how many POIs the database holds after the update, before closing.
                if (!realm.isClosed()) {
                    Timber.d("POIs currently in database: %d", realm.where(POI.class).count());
                    realm.close();
                }

                if (!mLastErrorMessage.isEmpty()) {
                    Timber.d("Last error msg: %s", mLastErrorMessage);
                }

            } catch (Exception ex) {
                Timber.e("error while updating POIs\n%s", Log.getStackTraceString(ex));
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            // Cleared after the try block, also when an exception was caught, so the next
            // startAsyncTaskPoiUpdate can start a new task.
            mUpdateInProgress = false;
            return null;
        }
    }
    // endregion

    // region POI Distance Comparator -------------------------------------------------------------

    public class POIDistanceComparator implements Comparator<PoiListItem> {
        /**
         * Reference location. It must be non-null when compare runs, because every comparison
         * reads it.
         */
        private final LatLng mCurrentLoc;

        public POIDistanceComparator(LatLng currentLoc) {
            mCurrentLoc = currentLoc;
        }

        /**
         * Orders items nearest first by their DistanceUtils distance from the reference location.
         * Equal distances compare as equal, so the stable Collections.sort keeps their earlier
         * order.
         */
        @Override
        public int compare(PoiListItem p1, PoiListItem p2) {

            double p1Dist = DistanceUtils.getDistance(mCurrentLoc.getLatitude(), mCurrentLoc.getLongitude(), p1.getLatitude(), p1.getLongitude());
            double p2Dist = DistanceUtils.getDistance(mCurrentLoc.getLatitude(), mCurrentLoc.getLongitude(), p2.getLatitude(), p2.getLongitude());

            // Distances are compared exactly, so the order stays consistent across all items.
            return Double.compare(p1Dist, p2Dist);
        }
    }

    // endregion

}
