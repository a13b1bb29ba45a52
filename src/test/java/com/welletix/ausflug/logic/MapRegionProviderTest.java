/*
 * Checks MapRegionProvider's point-in-region tests against the region shapes bundled in the
 * assets, and its mapping from a point to an OfflineLand. The singleton reads those shapes in the
 * background, so the test polls getFeatureCollections before asserting. It waits at most 100 × 50
 * ms, which is 5 s, and the asserts fail if the shapes are still missing then. The fixed points
 * cover an inside match, a cut-out area, a point near a border with and without the buffered
 * shape, a null point, and a point in no offline land.
 */
package com.welletix.ausflug.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.utils.enums.FeatureStoreType;
import com.welletix.ausflug.utils.enums.OfflineLand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapRegionProviderTest {

    /**
     * Fixed points used on both sides of region borders; their coordinates are only as precise as
     * the checks need.
     */
    private static final LatLng BERLIN_MITTE = new LatLng(52.52, 13.40);
    private static final LatLng POTSDAM = new LatLng(52.39, 13.06);
    private static final LatLng ROSTOCK = new LatLng(54.09, 12.13);
    private static final LatLng MUNICH = new LatLng(48.14, 11.58);
    private static final LatLng ULM = new LatLng(48.40, 9.99);

    @Test
    public void pointsAreCheckedAgainstTheBundledRegions() throws InterruptedException {
        MapRegionProvider provider = MapRegionProvider.getInstance();
        // the regions are read from the assets in the background
        for (int i = 0; i < 100 && provider.getFeatureCollections().isEmpty(); i++) {
            Thread.sleep(50);
        }

        assertTrue(provider.checkLocationWithinFeatureTypes(BERLIN_MITTE, FeatureStoreType.BERLIN));
        // Berlin is cut out of Brandenburg
        assertFalse(provider.checkLocationWithinFeatureTypes(BERLIN_MITTE, FeatureStoreType.BRANDENBURG));
        // With several types the check passes if the point lies in any of them; Potsdam passes
        // here through BRANDENBURG.
        assertTrue(provider.checkLocationWithinFeatureTypes(POTSDAM, FeatureStoreType.BERLIN, FeatureStoreType.BRANDENBURG));
        assertTrue(provider.checkLocationWithinFeatureTypes(MUNICH, FeatureStoreType.BAVARIA));
        // Ulm lies just outside Bavaria but inside its 50 km buffer
        assertFalse(provider.checkLocationWithinFeatureTypes(ULM, FeatureStoreType.BAVARIA));
        assertTrue(provider.checkLocationWithinFeatureTypes(ULM, FeatureStoreType.BAVARIA_EXTENDED));
        // A null location gives false instead of an exception.
        assertFalse(provider.checkLocationWithinFeatureTypes(null, FeatureStoreType.BERLIN));

        assertEquals(OfflineLand.MECKLENBURG_VORPOMMERN, provider.checkForRegion(ROSTOCK));
        assertEquals(OfflineLand.BRANDENBURG, provider.checkForRegion(POTSDAM));
        // checkForRegion returns null for a point that lies in no OfflineLand.
        assertNull(provider.checkForRegion(MUNICH));
    }
}
