/*
 * Downloads the tour category list from a remote API, stores it in Realm, and serves the stored
 * categories sorted by name or looked up by key. updateTourCategories opens the default Realm and
 * calls the API synchronously. It passes the response array to storeTourCategoriesInDB only when a
 * 200 body arrived from the network, or when a cached 200 arrives while the table is empty. The
 * read methods each open and close their own default Realm, except the overload that takes a Realm
 * from the caller. One lazily created instance is shared through getInstance.
 */
package com.welletix.ausflug.logic;

import android.util.Log;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiCategory;
import com.welletix.ausflug.networking.models.pixelpoint.ApiCategoryListResponseModel;
import com.welletix.ausflug.persistence.RealmBackupRestore;
import com.welletix.ausflug.persistence.TourCategory;
import com.welletix.ausflug.presenter.model.TourCategoryData;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CategoryProvider {
    private static CategoryProvider instance;

    public static CategoryProvider getInstance() {
        if(instance == null){
            instance = new CategoryProvider();
        }
        return instance;
    }

    /**
     * Returns true only when a 200 body was written to the database. A 304, any other code, a null
     * body, a cached response while rows already exist, or any exception leaves it false. It
     * blocks on execute(), so it has to run off the Android main thread.
     */
    public boolean updateTourCategories(){
        Realm realm = null;
        boolean needsUpdate = false;
        Timber.d("updateTourCategories called.");
        try{
            realm = Realm.getDefaultInstance();

            PixelpointApi service = ClientProvider.getServiceUsingGson(
                    "https://tours.example/",
                    false).create(
                    PixelpointApi.class);

            Call<ApiCategoryListResponseModel> categoryCall = service.getTourCategories("YOUR_API_TOKEN", Integer.MAX_VALUE);
            Response<ApiCategoryListResponseModel> response = categoryCall.execute();

            switch (response.code()){
                case 200: {
                    // OkHttp's networkResponse() is null when the whole response came from the
                    // HTTP cache, so this separates cached data from a fresh download.
                    boolean responseFromCache = response.raw().networkResponse() == null;
                    boolean categoriesInDB = realm.where(TourCategory.class).count() > 0;

                    if (!responseFromCache || !categoriesInDB) { // only import if received fresh or no data present
                        if (response.body() != null) {
                            storeTourCategoriesInDB(realm, response.body().getCategroies());
                            needsUpdate = true;
                        }
                    }
                    break;
                }
                case 304:{
                    Timber.d("Categories not modified");
                    break;
                }
                default: {
                    Timber.e("Unexpected Response code!");
                }
            }

        } catch (Exception e) {
            Timber.e("Error while retrieving Tour Category list: %s", Log.getStackTraceString(e));
            // Only a failure to open the Realm leads to removing the Realm file and
            // retrying migration.
            if (realm == null) {
                RealmBackupRestore.removeRealmFileAndRetryMigration();
            }
        }
        finally {
            if(realm!=null)
            {
                realm.close();
            }
        }

        return needsUpdate;
    }

    public void storeTourCategoriesInDB(Realm realm, ApiCategory[] categories) {
        try{
            // One timestamp is shared by every category written in this call, and the cleanup
            // deletes rows whose timestamp differs. For example, if the database holds A, B and C
            // and the response has A and B, then C keeps its older timestamp and is removed.
            long currentTime = System.currentTimeMillis();
            realm.executeTransaction(realmTransaction -> {
                for(ApiCategory cat : categories){
                    // The key lookup ignores case, so an incoming "Hiking" updates an existing
                    // "hiking" row. A new row is created with the key as given only when no match
                    // exists.
                    TourCategory dbCategory = realmTransaction.where(TourCategory.class).equalTo("mKey",cat.getKey(),Case.INSENSITIVE).findFirst();
                    if(dbCategory == null){
                        dbCategory = realmTransaction.createObject(TourCategory.class, cat.getKey());
                    }
                    dbCategory.setName(cat.getName());
                    dbCategory.setTimestamp(currentTime);
                }

                //cleanup
                RealmResults<TourCategory> catResults = realm.where(TourCategory.class).notEqualTo("mTimestamp", currentTime).findAll();
                if (catResults != null && catResults.size() > 0) {
                    Timber.i("%d tour categories to remove.", catResults.size());
                    catResults.deleteAllFromRealm();
                }
            });

        } catch (Exception e) {
            Timber.e("Error: %s",Log.getStackTraceString(e));
            // Rethrowing sends the failure to updateTourCategories' catch before needsUpdate is
            // set, so it returns false.
            throw e;
        }
    }

    /**
     * The results stay live and bound to the passed Realm, so they can only be read while the
     * caller keeps that instance open.
     */
    public RealmResults<TourCategory> getTourCategories(Realm realm){
        return realm.where(TourCategory.class).sort("mName").findAll();
    }

    public List<TourCategoryData> getTourCategories(){
        List<TourCategoryData> modelArray = new ArrayList<>();
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();
            RealmResults<TourCategory> tourCategories = realm.where(TourCategory.class).sort("mName").findAll();
            // Each managed row is copied into a plain TourCategoryData before the Realm closes,
            // because managed objects can't be read after close. On error, the rows copied so far
            // are returned, which may be none.
            for(TourCategory entry : tourCategories){
                TourCategoryData data = new TourCategoryData(entry.getKey(), entry.getName());
                modelArray.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(realm!=null)
            {
                realm.close();
            }
        }

        return modelArray;
    }

    public String getTourCategoryLabel(String categoryKey){
        String results="";
        Realm realm = null;
        try{
            realm = Realm.getDefaultInstance();
            // This match is exact and case-sensitive. When no row matches, the name is null, or an
            // exception occurs, the method returns the empty string.
            TourCategory tourCategory = realm.where(TourCategory.class).equalTo("mKey",categoryKey).findFirst();

            if(tourCategory!=null && tourCategory.getName()!=null)
            {
                results = tourCategory.getName();
            }
        }
        catch (Exception e)
        {
            Timber.e("Error occurred while retrieving a regions name: %s", Log.getStackTraceString(e));
        } finally {
            if(realm!=null)
            {
                realm.close();
            }
        }

        return results;
    }


}
