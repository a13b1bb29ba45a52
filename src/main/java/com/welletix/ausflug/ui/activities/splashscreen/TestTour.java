/*
 * Holds a static routine that stores the single POI of an API response model in Realm through the
 * PoiProvider singleton.
 */
package com.welletix.ausflug.ui.activities.splashscreen;

import android.content.Context;

import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiPoiResponseModel;

import io.realm.Realm;

/**
 * Test class to manually add Pois in Realm.
 */
public class TestTour
{
    /**
     * The single POI is wrapped in a one-element array because storePoisInDB takes an array.
     */
    private static void storeTestPoi(Realm realm, ApiPoiResponseModel model, Realm transactionRealm)
    {
        PoiProvider.getInstance().storePoisInDB(realm, new ApiPoi[]{model.getPoi()});
    }

    public void addTestTour(Context context) {}

}
