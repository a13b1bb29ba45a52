/*
 * Keeps the app's user settings, flags and timestamps in a persistent key-value store reached
 * through the static Options helper. It exposes one typed getter and setter per value. Callers get
 * the shared instance from getInstance, and every getter and setter then goes straight to Options,
 * so the instance holds no data of its own. Simple values are boolean, integer, long and string
 * entries, each with a default returned when unset. The search history, line mappings, offline-map
 * results and visited geofences are Gson-typed lists or maps that are read, changed and written
 * back whole. Some keys are built at run time from a tour id or a transportation type, and clear
 * resets only a fixed subset of keys.
 */
package com.welletix.ausflug.utils;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.utils.enums.TransportationType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import timber.log.Timber;

/**
 * Convenience wrapper around settings stored in application saved state.
 * Don't write things into the session directly - make the most benefit out of this convenience class.
 */
public class Session {

    /**
     * Lazily created shared instance, returned by getInstance.
     */
    private static Session sInstance;

    private static final String KEY_SEARCH_HISTORY = "search.history";
    /**
     * Gson type token that carries the full List<LocationItem> generic type, which erasure would
     * otherwise lose; every read and write of the search history passes it to Options so the
     * elements are handled as LocationItem.
     */
    private static final TypeToken<List<LocationItem>> TYPE_TOKEN_LOCATION = new TypeToken<List<LocationItem>>(){};

    // Key for if tour data download was cancelled before.
    private static final String KEY_TOURDATA_DOWNLOAD_CANCELLED = "key.tour.data.download.cancelled";

    // Key for if an error occurred during tour data download before.
    private static final String KEY_TOURDATA_DOWNLOAD_ERROR = "key.tour.data.download.error";

    //keys if user allowed updating the data set while not connected to wifi (null means not set yet)
    private static final String KEY_UPDATE_OUTSIDE_WIFI = "updateDataWhileNotInWIFI";

    //settings
    private static final String KEY_NEARBY_DISTANCE = "nearbyDistance";

    /**
     * Minimum and maximum zoom levels for offline maps; the getters fall back to 8 and 18 when
     * unset.
     */
    private static final String KEY_OFFLINEMAP_MIN_ZOOMLEVEL = "offlineMapMinZoomLevel";
    private static final String KEY_OFFLINEMAP_MAX_ZOOMLEVEL = "offlineMapMaxZoomLevel";

    // key for saved data and settings
    private static final String KEY_SAVED_LINEMAPPINGS = "keyLineMappings";
    /**
     * Holds a map from tour id to whether that tour's offline map download succeeded.
     */
    private static final String KEY_SAVED_OFFLINE_MAPS = "keySavedOfflineMaps";
    private static final String KEY_SAVED_OFFLINE_ROUTINGS = "keySavedOfflineRoutings";
    /**
     * Tracking flag read by isTrackingAllowed, which treats an unset value as true.
     */
    private static final String KEY_SETTINGS_TRACKING_ON = "keySettingsTrackingOn";
    private static final String KEY_SETTINGS_TELEMENTRY_ON = "keySettingsTelemetryOn";

    /**
     * Map from static geofence id to its visited flag.
     */
    private static final String KEY_VISITED_STATIC_GEOFENCES = "visited.static.geofences";

    /**
     * Epoch milliseconds of the last automatic geofence update, written by
     * setLastAutomaticGeofenceUpdate.
     */
    private static final String KEY_LAST_AUTOMATIC_GEOFENCE_UPDATE = "last.automatic.geofence.update";

    /**
     * These last-update keys hold System.currentTimeMillis() from the moment their setter ran;
     * their getters return 0 when never set, so 0 means no update has happened yet.
     */
    private static final String KEY_LAST_DELAY_NOTIFICATIONS_ALARM_MANAGER_UPDATE = "last.delay.notifications.alarm.manager.update";
    private static final String KEY_LAST_EVENT_NOTIFICATIONS_ALARM_MANAGER_UPDATE = "last.event.notifications.alarm.manager.update";
    private static final String KEY_LAST_SUCCESSFUL_TOUR_LIST_UPDATE = "last.successful.tour.list.update";
    private static final String KEY_LAST_SUCCESSFUL_REGION_UPDATE = "last.successful.region.update";
    private static final String KEY_LAST_SUCCESSFUL_TRAINNUMBERS_UPDATE = "last.successful.trainnumbers.update";

    /**
     * Unset reads as true, so a tour list refresh counts as pending until it is set to false.
     */
    private static final String KEY_PENDING_REFRESH_TOUR_LIST = "pending.refresh.tour.list";


    /**
     * Last delay values pushed for the approach and return trips; both read as 0 when unset.
     */
    private static final String KEY_LAST_DELAY_NOTIFICATIONS_PUSHED_DELAY_VALUE_APPROACH = "last.delay.notifications.pushed.delay.value.approach";
    private static final String KEY_LAST_DELAY_NOTIFICATIONS_PUSHED_DELAY_VALUE_RETURN = "last.delay.notifications.pushed.delay.value.return";


    private static final String KEY_USER_SAW_TUTORIAl_ALREADY = "user.saw.tutorial.already";

    /**
     * Holds the location-tracking app id; an empty string stored here means tracking was switched
     * off.
     */
    private static final String KEY_GEO_LOCATION_APP_ID = "geo.location.app.id";
    private static final String KEY_PRIVACY_SCREEN_SEEN = "data.privacy.screen.shown";

    // search radius state
    private static final String KEY_SEARCH_RADIUS_STATE = "search.radius";

    // true: coach mark will not be shown again
    private static final String KEY_TOUR_COACH_MARK_SHOWN = "user.saw.coach.mark.already";
    private static final String KEY_TOUR_PLAN_BUTTON_TAPPED = "tour.plan.button.tapped";

    // true: coach mark will not be shown again
    private static final String KEY_SEARCH_COACH_MARK_SHOWN = "key.search.coach.mark.shown";
    private static final String KEY_ROUTING_COACH_MARK_SHOWN = "key.routing.coach.mark.shown";

    // true: The Map Button in the Search Results was tapped
    private static final String KEY_SEARCH_MAP_BUTTON_TAPPED = "key.search.map.button.tapped";

    // last etag to validate if there are any new tours on the server or not.
    private static final String KEY_LAST_ETAG = "key.etag";

    // last load tour call
    private static final String KEY_LAST_TOUR_REQUEST = "key.last.tour.request";

    // switch for deciding whether new tours should be loaded
    private static final String KEY_LOAD_TOURS = "key.load.tours";

    // last tracked location
    private static final String KEY_LAST_TRACKED_LOCATION = "key.last.tracked.location";
    /**
     * Time the last tracked location was saved, written together with it in
     * setLastTrackedLocation.
     */
    private static final String KEY_LAST_TRACKED_LOCATION_TIME = "key.last.tracked.location.time";

    // number of times a tour has been opened
    private static final String KEY_COUNT_OPENED_TOUR_DETAILS = "count_opened_tour_details";

    /**
     * Returns the one shared Session, creating it on the first call; the constructor is private,
     * so outside code can only get an instance through here.
     */
    public static Session getInstance() {
        if (sInstance == null)
            sInstance = new Session();
        return sInstance;
    }

    private Session() {

    }

    /**
     * Removes the search history, the distance and zoom settings, the Wi-Fi and tracking flags,
     * the offline map results and four update timestamps. Other keys, such as the coach-mark
     * flags, the etag, line mappings, visited geofences and the app id, are not touched.
     */
    public void clear() {
        Options.clear(KEY_SEARCH_HISTORY);
        Options.clear(KEY_NEARBY_DISTANCE);
        Options.clear(KEY_OFFLINEMAP_MIN_ZOOMLEVEL);
        Options.clear(KEY_OFFLINEMAP_MAX_ZOOMLEVEL);
        Options.clear(KEY_TOURDATA_DOWNLOAD_CANCELLED);
        Options.clear(KEY_TOURDATA_DOWNLOAD_ERROR);
        Options.clear(KEY_UPDATE_OUTSIDE_WIFI);
        Options.clear(KEY_SETTINGS_TRACKING_ON);
        Options.clear(KEY_SETTINGS_TELEMENTRY_ON);
        Options.clear(KEY_SAVED_OFFLINE_MAPS);

        Options.clear(KEY_LAST_DELAY_NOTIFICATIONS_ALARM_MANAGER_UPDATE);
        Options.clear(KEY_LAST_EVENT_NOTIFICATIONS_ALARM_MANAGER_UPDATE);
        Options.clear(KEY_LAST_SUCCESSFUL_TOUR_LIST_UPDATE);
        Options.clear(KEY_LAST_SUCCESSFUL_REGION_UPDATE);
    }

    /**
     * Records a searched location in a recent-search list capped at three entries. If a stored
     * entry matches the item, only that entry's last-searched time is updated. Otherwise the
     * oldest entry is dropped when three are stored, and the new item is inserted at the front.
     */
    public void addToSearchHistory(final LocationItem item) {
        List<LocationItem> list = Options.getList(KEY_SEARCH_HISTORY, TYPE_TOKEN_LOCATION);
        // A null stored list is treated as empty.
        if (list == null) {
            list = new ArrayList<>(3);
        }

        // The first entry is stored without any matching.
        if (list.size() == 0) {
            list.add(item);
            Options.setList(KEY_SEARCH_HISTORY, TYPE_TOKEN_LOCATION, list);
        } else {
            for (LocationItem locItem : list) {
                // An entry is skipped when its name is set and differs from the item's name, or
                // its location is set and is not equal. An entry whose name and location are both
                // null therefore matches any item. The comparison calls get() on the item's name,
                // so item.mName must be non-null whenever a compared entry has a name.
                if ((locItem.mName != null && !locItem.mName.get().equals(item.mName.get())) || (locItem.mLocation != null && !locItem.mLocation.equals(item.mLocation))) {
                    continue;
                }

                // Updates the matched entry in place and saves. The entry keeps its position and
                // the new item is not added.
                locItem.setLastTimeSearched(item.getLastTimeSearched());
                Options.setList(KEY_SEARCH_HISTORY, TYPE_TOKEN_LOCATION, list);
                return;
            }

            // Example: stored times 5, 9 and 7 sort to 9, 7, 5; the entry with 5 is removed and
            // the new item goes to index 0, giving new, 9, 7.
            if (list.size() >= 3) {
                // The comparator puts the larger lastTimeSearched first, so the oldest entry ends
                // up last.
                Collections.sort(list,
                        (one, another) -> one.getLastTimeSearched() - another.getLastTimeSearched() > 0 ? -1 : 1);
                list.remove(list.size() - 1);
            }

            // The item is inserted at the front whatever its own timestamp; getLastSearchItems
            // sorts again on read.
            list.add(0, item);
            Options.setList(KEY_SEARCH_HISTORY, TYPE_TOKEN_LOCATION, list);
        }

    }

    /**
     * Returns the stored history sorted newest first by lastTimeSearched, or a new empty list when
     * none is stored. The sort applies only to the returned list and is not saved back.
     */
    public List<LocationItem> getLastSearchItems() {
        List<LocationItem> list = Options.getList(KEY_SEARCH_HISTORY, TYPE_TOKEN_LOCATION);
        if (list == null) {
            return new ArrayList<>();
        }
        Collections.sort(list,
                (one, other) -> one.getLastTimeSearched() - other.getLastTimeSearched() > 0 ? -1 : 1);
        return list;

    }

    /**
     * Nearby search distance in kilometres; 20 when unset.
     */
    public int getNearbyDistanceInKm() {
        return Options.getInteger(KEY_NEARBY_DISTANCE, 20);
    }

    public void setNearbyDistanceInKm(int km) {
        Options.setInteger(KEY_NEARBY_DISTANCE, km);
    }

    public int getOfflinemapMinZoom() {
        return Options.getInteger(KEY_OFFLINEMAP_MIN_ZOOMLEVEL, 8);
    }

    public int getOfflinemapMaxZoom() {
        return Options.getInteger(KEY_OFFLINEMAP_MAX_ZOOMLEVEL, 18);
    }

    /**
     * Tri-state: null when the user never chose, otherwise the stored choice. hasKey is checked
     * first because getBoolean alone would turn an unset value into the false default.
     */
    @Nullable
    public Boolean getUpdateWhileNotInWIFI() {
        return Options.hasKey(KEY_UPDATE_OUTSIDE_WIFI) ? Options.getBoolean(KEY_UPDATE_OUTSIDE_WIFI, false) : null;
    }

    public void setUpdateWhileNotInWIFI(boolean updateWhileNotInWIFI) {
        Options.setBoolean(KEY_UPDATE_OUTSIDE_WIFI, updateWhileNotInWIFI);
    }

    public void setTrackingAllowed(final boolean trackingAllowed) {
        Options.setBoolean(KEY_SETTINGS_TRACKING_ON, trackingAllowed);
    }

    public boolean isTrackingAllowed() {
        return Options.getBoolean(KEY_SETTINGS_TRACKING_ON, true);
    }

    /**
     * The key is built from the enum constant's name, so a constant named X uses
     * KEY_SETTINGS_TRANSPORTATION_TYPE_X_INCLUDED. Every type counts as included by default, and
     * renaming a constant leaves its stored value under the old key.
     */
    public boolean isTransportationTypeIncluded(final TransportationType transportationType) {
        return Options.getBoolean("KEY_SETTINGS_TRANSPORTATION_TYPE_" + transportationType.name() + "_INCLUDED", true);
    }

    public void setTransportationTypeIncluded(final TransportationType transportationType, boolean included) {
        Options.setBoolean("KEY_SETTINGS_TRANSPORTATION_TYPE_" + transportationType.name() + "_INCLUDED", included);
    }

    /**
     * Per-tour flag stored under the base key plus an underscore and the id; for example, tour 42
     * reads key.tour.data.download.cancelled_42. False when unset.
     */
    public boolean hasDownloadBeenCancelledBefore(final long tourId) {
        return Options.getBoolean(KEY_TOURDATA_DOWNLOAD_CANCELLED + "_" + tourId, false);
    }

    public void setHasDownloadBeenCancelledBefore(final long tourId, boolean cancelled) {
        Options.setBoolean(KEY_TOURDATA_DOWNLOAD_CANCELLED + "_" + tourId, cancelled);
    }
    /**
     * Uses the same per-tour key scheme as the cancelled flag, with the error base key.
     */
    public boolean hasErrorOccurredBefore(final long tourId) {
        return Options.getBoolean(KEY_TOURDATA_DOWNLOAD_ERROR + "_" + tourId, false);
    }

    public void setHasErrorOccurredBefore(final long tourId, boolean wasError) {
        Options.setBoolean(KEY_TOURDATA_DOWNLOAD_ERROR + "_" + tourId, wasError);
    }

    /**
     * Returns 0 when no delay value has been pushed yet.
     */
    public long getLastDelayNotificationsPushedDelayValueApproach() {
        return Options.getLong(KEY_LAST_DELAY_NOTIFICATIONS_PUSHED_DELAY_VALUE_APPROACH, 0);
    }

    public void setLastDelayNotificationsPushedDelayValueApproach(final long delayValue) {
        Options.setLong(KEY_LAST_DELAY_NOTIFICATIONS_PUSHED_DELAY_VALUE_APPROACH, delayValue);
    }

    public long getLastDelayNotificationsPushedDelayValueReturn() {
        return Options.getLong(KEY_LAST_DELAY_NOTIFICATIONS_PUSHED_DELAY_VALUE_RETURN, 0);
    }

    public void setLastDelayNotificationsPushedDelayValueReturn(final long delayValue) {
        Options.setLong(KEY_LAST_DELAY_NOTIFICATIONS_PUSHED_DELAY_VALUE_RETURN, delayValue);
    }

    public long getLastDelayNotificationsAlarmManagerUpdate() {
        return Options.getLong(KEY_LAST_DELAY_NOTIFICATIONS_ALARM_MANAGER_UPDATE, 0);
    }

    /**
     * Stamps the current wall-clock time in milliseconds; the caller passes no value.
     */
    public void setLastDelayNotificationsAlarmManagerUpdate() {
        Options.setLong(KEY_LAST_DELAY_NOTIFICATIONS_ALARM_MANAGER_UPDATE, System.currentTimeMillis());
    }


    public long getLastEventNotificationsAlarmManagerUpdate() {
        return Options.getLong(KEY_LAST_EVENT_NOTIFICATIONS_ALARM_MANAGER_UPDATE, 0);
    }

    public void setLastEventNotificationsAlarmManagerUpdate() {
        Options.setLong(KEY_LAST_EVENT_NOTIFICATIONS_ALARM_MANAGER_UPDATE, System.currentTimeMillis());
    }


    public long getLastSuccessfulTourListUpdate() {
        return Options.getLong(KEY_LAST_SUCCESSFUL_TOUR_LIST_UPDATE, 0);
    }

    public void setLastSuccessfulTourListUpdate() {
        Options.setLong(KEY_LAST_SUCCESSFUL_TOUR_LIST_UPDATE, System.currentTimeMillis());
    }

    public boolean getPendingRefreshTourList() {
        return Options.getBoolean(KEY_PENDING_REFRESH_TOUR_LIST, true);
    }

    public void setPendingRefreshTourList(Boolean pending) {
        Options.setBoolean(KEY_PENDING_REFRESH_TOUR_LIST, pending);
    }
    public long getLastSuccessfulRegionUpdate() {
        return Options.getLong(KEY_LAST_SUCCESSFUL_REGION_UPDATE, 0);
    }

    public void setLastSuccessfulRegionUpdate() {
        Options.setLong(KEY_LAST_SUCCESSFUL_REGION_UPDATE, System.currentTimeMillis());
    }

    public long getLastSuccessfulTrainNumbersUpdate() {
        return Options.getLong(KEY_LAST_SUCCESSFUL_TRAINNUMBERS_UPDATE, 0);
    }

    public void setLastSuccessfulTrainNumbersUpdate() {
        Options.setLong(KEY_LAST_SUCCESSFUL_TRAINNUMBERS_UPDATE, System.currentTimeMillis());
    }
    /**
     * False until setUserSawTutorialAlready stores true.
     */
    public boolean userSawTutorialAlready() {
        return Options.getBoolean(KEY_USER_SAW_TUTORIAl_ALREADY, false);
    }

    public void setUserSawTutorialAlready(boolean tutorialAlreadySeen) {
        Options.setBoolean(KEY_USER_SAW_TUTORIAl_ALREADY, tutorialAlreadySeen);
    }

    public long getLastAutomaticGeofenceUpdate() {
        return Options.getLong(KEY_LAST_AUTOMATIC_GEOFENCE_UPDATE, 0);
    }

    public void setLastAutomaticGeofenceUpdate() {
        Options.setLong(KEY_LAST_AUTOMATIC_GEOFENCE_UPDATE, System.currentTimeMillis());
    }

    /**
     * Returns the stored app id. When none is stored, a fresh random UUID is returned on each call
     * without being saved, so repeated calls can differ until setLocationTrackingAllowed writes a
     * value.
     */
    public String getAppId() {
        return Options.getString(KEY_GEO_LOCATION_APP_ID, UUID.randomUUID().toString());
    }

    /**
     * Counts as enabled whenever the id is non-empty, which includes the unsaved random default.
     * It stays true until setLocationTrackingAllowed(false) stores an empty string.
     */
    public boolean isLocationTrackingEnabled() {
        return !getAppId().isEmpty();
    }

    public void setUserSeenPrivacyScreen(boolean seen) {
        Options.setBoolean(KEY_PRIVACY_SCREEN_SEEN, seen);
    }

    public boolean userSawPrivacyScreenAlready() {
        return Options.getBoolean(KEY_PRIVACY_SCREEN_SEEN, false);
    }

    /**
     * Allowing tracking stores a new random UUID and replaces any earlier id; disallowing stores
     * an empty string.
     */
    public void setLocationTrackingAllowed(boolean trackingAllowed) {
        Options.setString(KEY_GEO_LOCATION_APP_ID, trackingAllowed ? UUID.randomUUID().toString() : "");
    }

    /**
     * Reads the whole id-to-result map, sets or overwrites this tour's entry, and writes the map
     * back; a missing map starts as an empty ArrayMap.
     */
    public void setMapDownloadSuccessful(Long id, boolean result){
        Timber.d("save in Session: map download of tour "+id+" successful: "+result);
        TypeToken<Map<Long,Boolean>> typeToken = new TypeToken<Map<Long,Boolean>>() {};
        Map<Long, Boolean> map = Options.getMap(KEY_SAVED_OFFLINE_MAPS, typeToken);
        if (map == null){
            map = new ArrayMap<>();
        }
        map.put(id, result);
        Options.setMap(KEY_SAVED_OFFLINE_MAPS, typeToken, map);
    }

    /**
     * False for an unknown id or when no map is stored.
     */
    public boolean getMapDownloadSuccessful(Long id){
        TypeToken<Map<Long,Boolean>> typeToken = new TypeToken<Map<Long,Boolean>>() {};
        Map<Long, Boolean> map = Options.getMap(KEY_SAVED_OFFLINE_MAPS, typeToken);
        if (map != null && map.containsKey(id)){
            return map.get(id);
        }
        return false;
    }

    /**
     * Replaces all stored line mappings with the given map.
     */
    public void saveLineMapping(Map<String, String> map){
        Options.setMap(KEY_SAVED_LINEMAPPINGS, new TypeToken<Map<String,String>>() {}, map);
    }

    /**
     * Never returns null; gives an empty ArrayMap when nothing is stored.
     */
    public Map<String, String> getLineMapping(){
        Map<String, String> map = Options.getMap(KEY_SAVED_LINEMAPPINGS, new TypeToken<Map<String, String>>() {});
        return map == null? new ArrayMap<>() : map;
    }

    /**
     * Writes the map back on every read, so the first call stores an empty map under the key.
     */
    @NonNull
    public Map<String,Boolean> getStaticGeofenceWasVisitedMap() {
        Map<String, Boolean> geofenceMap = Options.getMap(KEY_VISITED_STATIC_GEOFENCES, new TypeToken<Map<String, Boolean>>() {});
        if (geofenceMap == null) {
            geofenceMap = new ArrayMap<>();
        }
        Options.setMap(KEY_VISITED_STATIC_GEOFENCES, new TypeToken<Map<String, Boolean>>() {}, geofenceMap);
        return geofenceMap;
    }

    /**
     * Stores the status of reached geofence for a static geofence object
     * @param id of geofence
     * @param status true if it was visited false otherwise
     */
    public void setStaticGeofenceStatus(@NonNull String id,boolean status) {
        // Read-modify-write of the whole map, following the same pattern as
        // setMapDownloadSuccessful.
        Timber.d("save in Session: StaticGeofence was visited "+id+ ": "+ status);
        TypeToken<Map<String,Boolean>> typeToken = new TypeToken<Map<String,Boolean>>() {};
        Map<String, Boolean> map = Options.getMap(KEY_VISITED_STATIC_GEOFENCES, typeToken);
        if (map == null) {
            map = new ArrayMap<>();
        }
        map.put(id, status);
        Options.setMap(KEY_VISITED_STATIC_GEOFENCES, typeToken, map);
    }

    /**
     * Returns whether the search radius is enabled
     */
    public boolean getSearchRadiusEnabled() {
        // True when unset.
        return Options.getBoolean(KEY_SEARCH_RADIUS_STATE, true);
    }

    /**
     * Returns true if the coach mark for selection of a tour in content tours list was already shown
     */
    public boolean wasTourCoachMarkShown() {
        return Options.getBoolean(KEY_TOUR_COACH_MARK_SHOWN, false);
    }

    public void setTourCoachMarkShown(boolean shown) {
        Options.setBoolean(KEY_TOUR_COACH_MARK_SHOWN, shown);
    }

    public boolean wasTourPlanButtonTapped() {
        return Options.getBoolean(KEY_TOUR_PLAN_BUTTON_TAPPED, false);
    }

    public void setTourPlanButtonTapped(boolean tapped) {
        Options.setBoolean(KEY_TOUR_PLAN_BUTTON_TAPPED, tapped);
    }

    public boolean wasSearchCoachMarkShown() {
        return Options.getBoolean(KEY_SEARCH_COACH_MARK_SHOWN, false);
    }

    public void setSearchCoachMarkShown(boolean shown) {
        Options.setBoolean(KEY_SEARCH_COACH_MARK_SHOWN, shown);
    }

    public boolean wasRoutingCoachMarkShown() {
        return Options.getBoolean(KEY_ROUTING_COACH_MARK_SHOWN, false);
    }

    public void setRoutingCoachMarkShown(boolean shown) {
        Options.setBoolean(KEY_ROUTING_COACH_MARK_SHOWN, shown);
    }

    public boolean wasSearchMapButtonTapped() {
        return Options.getBoolean(KEY_SEARCH_MAP_BUTTON_TAPPED, false);
    }

    public void setSearchMapButtonTapped(boolean tapped) {
        Options.setBoolean(KEY_SEARCH_MAP_BUTTON_TAPPED, tapped);
    }

    /**
     * Returns the last etag used on the server to validate if there are any tour changes
     * @return String etag
     */
    public String getLastEtag() {
        // Empty string when no etag has been saved.
        return Options.getString(KEY_LAST_ETAG, "");
    }

    public void setLastEtag(String etag) {
        Options.setString(KEY_LAST_ETAG, etag);
    }

    public long getLastTourRequest() {
        return Options.getLong(KEY_LAST_TOUR_REQUEST, 0);
    }

    public void setLastTourRequest(long timestamp) {
        Options.setLong(KEY_LAST_TOUR_REQUEST, timestamp);
    }

    /**
     * False when unset, so tours are reloaded only after setShouldLoadTours(true).
     */
    public boolean shouldReloadTours() {
        return Options.getBoolean(KEY_LOAD_TOURS, false);
    }

    public void setShouldLoadTours(boolean loadTours) {
        Options.setBoolean(KEY_LOAD_TOURS, loadTours);
    }

    /**
     * Deserializes the stored JSON with a new Gson. Returns null when nothing is stored, since
     * Gson maps a null string to null, and also when parsing throws.
     */
    public Location getLastTrackedLocation() {
        String location = Options.getString(KEY_LAST_TRACKED_LOCATION, null);
        try {
            return new Gson().fromJson(location, Location.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 0 when no location has been saved.
     */
    public Long getLastTrackedLocationTime() {
        return Options.getLong(KEY_LAST_TRACKED_LOCATION_TIME, 0);
    }

    /**
     * Saves the location as JSON and stamps the save time under a separate key; this is not the
     * Location's own fix time.
     */
    public void setLastTrackedLocation(Location location) {
        Options.setString(KEY_LAST_TRACKED_LOCATION, new Gson().toJson(location));
        Options.setLong(KEY_LAST_TRACKED_LOCATION_TIME, System.currentTimeMillis());
    }

}
