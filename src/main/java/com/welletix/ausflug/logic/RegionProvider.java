/*
 * Fetches the region list from the content API, saves it to Realm as DBRegion objects linked to
 * shared DBLand objects, and reads it back either as live Realm results or as plain Region and
 * Land copies. Writes come from updateRegions and addRegionDummy. Every read method except
 * getRegions(Realm) opens and closes its own default Realm. The land lookups build on
 * getRegions(), so each call reads the database again.
 */
package com.welletix.ausflug.logic;

import android.util.Log;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiLand;
import com.welletix.ausflug.networking.models.pixelpoint.ApiRegion;
import com.welletix.ausflug.networking.models.pixelpoint.ApiRegionsListResponseModel;
import com.welletix.ausflug.persistence.DBLand;
import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.presenter.model.Land;
import com.welletix.ausflug.presenter.model.Region;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.enums.FilterLand;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Regions of the content API (each in one or more lands) and their Realm copies.
 */
public class RegionProvider {

    private static RegionProvider instance;

    public static RegionProvider getInstance() {
        if (instance == null) {
            instance = new RegionProvider();
        }
        return instance;
    }

    /**
     * Blocking. Stores the regions when the answer is fresh or none are stored yet; true when
     * regions were stored.
     */
    public boolean updateRegions() {
        boolean updated = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Blocking: execute runs the request on the calling thread, so this must not be called
            // on the main thread.
            Response<ApiRegionsListResponseModel> response = ClientProvider.getServiceUsingGson("https://tours.example/", false)
                    .create(PixelpointApi.class)
                    .getRegions("YOUR_API_TOKEN", Integer.MAX_VALUE)
                    .execute();
            Timber.d("Retrieved Regions from backend. %d %s", response.code(), response.message());
            if (response.code() == 200) {
                // An answer served from the HTTP cache has no network response. Such an answer is
                // stored only while the database holds no region; for example, a cached answer
                // with 12 regions already stored writes nothing and returns false.
                boolean responseFromCache = response.raw().networkResponse() == null;
                boolean regionsInDB = realm.where(DBRegion.class).count() > 0;
                if ((!responseFromCache || !regionsInDB) && response.body() != null && response.body().getRegions() != null) {
                    storeRegionsInDB(realm, response.body().getRegions());
                    updated = true;
                }
                // The update time is recorded on every 200, even when nothing was stored because
                // the answer came from the cache.
                Session.getInstance().setLastSuccessfulRegionUpdate();
            }
        } catch (Exception e) {
            // Any failure, whether network, parsing or Realm, is logged and the method returns
            // false.
            Timber.e("Error while updating regions: %s", Log.getStackTraceString(e));
        } finally {
            // realm stays null when getDefaultInstance threw, so there is nothing to close then.
            if (realm != null) {
                realm.close();
            }
        }
        return updated;
    }

    private void storeRegionsInDB(Realm realm, ApiRegion[] regions) {
        // One timestamp for the whole batch, so all regions stored in one run share it.
        long currentTime = System.currentTimeMillis();
        realm.executeTransaction(realmTransaction -> {
            for (ApiRegion apiRegion : regions) {
                // Look up by id and update in place, so an existing region, including one from
                // addRegionDummy, keeps the links that point to it.
                DBRegion region = realmTransaction.where(DBRegion.class).equalTo(DBRegion.ID, apiRegion.getId()).findFirst();
                if (region == null) {
                    region = realmTransaction.createObject(DBRegion.class, apiRegion.getId());
                }
                region.setName(apiRegion.getName());
                region.setTimestamp(currentTime);
                // A new list replaces the region's lands on each run, so a land the API dropped is
                // unlinked from the region, while its DBLand object remains. When the states are
                // null, the list is empty.
                RealmList<DBLand> lands = new RealmList<>();
                if (apiRegion.getStates() != null) {
                    for (ApiLand apiLand : apiRegion.getStates()) {
                        // Lands are looked up by id, so a land shared by several regions in this
                        // transaction becomes one object, not duplicates.
                        DBLand land = realmTransaction.where(DBLand.class).equalTo(DBLand.ID, apiLand.getId()).findFirst();
                        if (land == null) {
                            land = realmTransaction.createObject(DBLand.class, apiLand.getId());
                        }
                        land.setName(apiLand.getName());
                        lands.add(land);
                    }
                }
                region.setLand(lands);
            }
        });
    }

    /**
     * Valid while the given Realm stays open.
     */
    public RealmResults<DBRegion> getRegions(Realm realm) {
        return realm.where(DBRegion.class).sort(DBRegion.NAME).findAll();
    }

    /**
     * Copies of all named regions, sorted by name, usable after the Realm is closed.
     */
    public List<Region> getRegions() {
        List<Region> result = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            for (DBRegion region : getRegions(realm)) {
                // Regions with no name, such as dummies not yet filled in, are left out of the
                // copies.
                if (region.getName() == null || region.getName().isEmpty()) {
                    continue;
                }
                List<Land> lands = new ArrayList<>();
                if (region.getLand() != null) {
                    for (DBLand land : region.getLand()) {
                        // A null land name becomes "", so callers of the copies never get a null
                        // land name.
                        lands.add(new Land(land.getId(), land.getName() != null ? land.getName() : ""));
                    }
                }
                // The copies are made while the Realm is open, because managed objects can't be
                // read after close.
                result.add(new Region(region.getId(), region.getName(), region.getTimestamp(), lands));
            }
        } catch (Exception e) {
            Timber.e("Error while reading regions: %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return result;
    }

    /**
     * A region is added once even if it lists the land more than once, because the break leaves
     * its land loop.
     */
    public List<Region> getRegionsForLand(long landId) {
        List<Region> result = new ArrayList<>();
        for (Region region : getRegions()) {
            for (Land land : region.getLands()) {
                if (land.getId() == landId) {
                    result.add(region);
                    break;
                }
            }
        }
        return result;
    }

    public List<Long> getRegionIdsForLand(FilterLand land) {
        List<Long> ids = new ArrayList<>();
        for (Region region : getRegionsForLand(land.getId())) {
            ids.add(region.getId());
        }
        return ids;
    }

    /**
     * The region's name, "" when it is unknown.
     */
    public String getRegionLabel(long regionId) {
        String label = "";
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            // Lookup by primary key; an unnamed dummy gives "" just like an unknown id.
            DBRegion region = realm.where(DBRegion.class).equalTo(DBRegion.ID, regionId).findFirst();
            if (region != null && region.getName() != null) {
                label = region.getName();
            }
        } catch (Exception e) {
            Timber.e("Error occurred while retrieving a regions name: %s", Log.getStackTraceString(e));
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return label;
    }

    /**
     * A region known only by its id, so links to it can be kept until updateRegions fills it in.
     * Must run inside a transaction.
     */
    public DBRegion addRegionDummy(Realm realm, long regionId) {
        // Realm throws when a region with this id already exists.
        return realm.createObject(DBRegion.class, regionId);
    }
}
