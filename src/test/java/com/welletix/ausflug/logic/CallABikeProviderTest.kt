package com.welletix.ausflug.logic

import com.welletix.ausflug.logic.model.AppConfig
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.networking.BackendStandIn
import com.welletix.ausflug.redesign.main.ui.bikeSection.BikeSectionSettings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallABikeProviderTest {

    @Before
    fun startBackend() {
        BackendStandIn.server
        // the regions are read from the assets in the background
        val regions = MapRegionProvider.getInstance()
        for (i in 0 until 100) {
            if (regions.featureCollections.isNotEmpty()) break
            Thread.sleep(50)
        }
    }

    @After
    fun clearFailures() {
        BackendStandIn.server.clearFailures()
    }

    private fun describe(pois: List<CallABikePoi>) = pois.map {
        when (it) {
            is CallABikePoi.Station -> "${it.station.name}: ${it.amountOfObjects}"
            is CallABikePoi.Bike -> "${it.bike.callABikeNr} in ${it.addressName}"
        }
    }

    /**
     * The provider keeps its first full answer for the whole process, so the failing fetch comes first.
     */
    @Test
    fun theBikeSectionListsBavarianStationsAndAreaBikesAndRetriesAfterAFailure() = runBlocking {
        BackendStandIn.server.fail(".*availableRentalObjects", 500)
        val failed = BikeSectionSettings(AppConfig.BikeTeaser(1001, true, true), null, null)
        failed.loadCallABikeStations()
        assertTrue(failed.bikeItems.isEmpty())

        BackendStandIn.server.clearFailures()
        val section = BikeSectionSettings(AppConfig.BikeTeaser(1001, true, true), null, null)
        section.loadCallABikeStations()
        // Berlin and Potsdam lie outside Bavaria; a station is one marker with its bike count,
        // a parking area one marker per bike
        val expected = listOf("München Hbf: 2", "10456 in Altstadt München")
        assertEquals(expected, describe(section.bikeItems))

        // the filled cache answers without the server
        BackendStandIn.server.fail(".*areas", 500)
        assertEquals(expected, describe(CallABikeProvider.loadBikePois()))
    }
}
