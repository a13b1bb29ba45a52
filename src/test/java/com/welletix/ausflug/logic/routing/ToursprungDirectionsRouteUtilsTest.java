/*
 * Checks how alignInstructionsWithPoints pairs route instructions with path points: each
 * instruction goes to its nearest point, the search never moves back before the last match, and
 * instructions that land on the same point keep one entry.
 */
package com.welletix.ausflug.logic.routing;

import static org.junit.Assert.assertEquals;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.networking.models.toursprung.PathInstruction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToursprungDirectionsRouteUtilsTest {

    /**
     * Four points due north on one meridian, each 0.001° of latitude (about 111 m) apart, so
     * distance depends on latitude alone.
     */
    private static final List<LatLng> PATH = Arrays.asList(
            new LatLng(52.500, 13.400), new LatLng(52.501, 13.400), new LatLng(52.502, 13.400), new LatLng(52.503, 13.400));

    private static PathInstruction at(double lat, double lng) {
        // Only the coordinate matters to the alignment; every other field is zeroed or empty.
        return new PathInstruction(0f, 0L, new int[]{0, 0}, 0, "", "", new double[]{lat, lng}, 0f);
    }

    @Test
    public void eachInstructionIsAlignedWithItsNearestPathPoint() {
        List<ToursprungDirectionsRouteUtils.AlignedInstruction> aligned = ToursprungDirectionsRouteUtils
                .alignInstructionsWithPoints(Arrays.asList(at(52.5001, 13.4), at(52.5021, 13.4001)), PATH);

        assertEquals(2, aligned.size());
        // 52.5001 is nearest point 0, and 52.5021 is nearest point 2 despite its small eastward
        // offset.
        assertEquals(0, aligned.get(0).getIndex());
        assertEquals(2, aligned.get(1).getIndex());
    }

    @Test
    public void matchingOnlyMovesForwardAndRepeatedPointsCollapse() {
        // the third instruction lies nearest to point 1, but the search starts at the last match (point 2)
        List<ToursprungDirectionsRouteUtils.AlignedInstruction> aligned = ToursprungDirectionsRouteUtils
                .alignInstructionsWithPoints(Arrays.asList(at(52.502, 13.4), at(52.5021, 13.4), at(52.501, 13.4),
                        at(52.503, 13.4)), PATH);

        // The first two both land on point 2 and become one entry; the third, searched from point
        // 2 on, lands there again and collapses too; the fourth goes to point 3.
        assertEquals(2, aligned.size());
        assertEquals(2, aligned.get(0).getIndex());
        assertEquals(3, aligned.get(1).getIndex());
    }
}
