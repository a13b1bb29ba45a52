/*
 * Tests the clients for app configuration, info banners and train occupancy against data served by
 * BackendStandIn. Each test touches the server first. Error tests make one path answer with an
 * HTTP status and expect the client to return null instead of throwing. The After hook clears
 * those failures so they cannot reach the next test.
 */
package com.welletix.ausflug.logic

import com.welletix.ausflug.networking.BackendStandIn
import com.welletix.ausflug.utils.enums.InfoBannerType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * App config, banners and train occupancy from the key/value store of the backend stand-in.
 */
class ContentStoreProvidersTest {

    @Before
    fun startBackend() {
        // Only touches the server so it exists before any client calls it.
        BackendStandIn.server
    }

    @After
    fun clearFailures() {
        BackendStandIn.server.clearFailures()
    }

    @Test
    fun appConfigReadsCallABikeAndBikeTeasers() = runBlocking {
        val config = AppConfigClient().fetchAppConfig()!!

        assertTrue(config.callABike!!.enabled)
        // The teasers keep the server's order, 1003 before 1001.
        assertEquals(listOf(1003L, 1001L), config.bikeTeasers!!.map { it.tourId })
        // a teaser without bike_poi_show counts as false
        assertFalse(config.bikeTeasers!![1].showBikePoi)
    }

    @Test
    fun appConfigServerErrorGivesNull() = runBlocking {
        // The pattern selects the request paths that answer with status 500.
        BackendStandIn.server.fail("api/store/app_configuration", 500)

        assertNull(AppConfigClient().fetchAppConfig())
    }

    @Test
    fun bannersAreParsedFromTheStoreValue() = runBlocking {
        val covid = InfoBannerProvider.loadBannerData(InfoBannerType.COVID)!!
        val survey = InfoBannerProvider.loadBannerData(InfoBannerType.SURVEY)!!

        assertEquals("Baustelle RE1", covid.title)
        assertTrue(covid.isActive)
        assertNull(survey.link)
        assertFalse(survey.isActive)
    }

    @Test
    fun missingBannerGivesNull() = runBlocking {
        // A 404 for the banner key gives null as well, just like a server error.
        BackendStandIn.server.fail("api/store/info_banner", 404)

        assertNull(InfoBannerProvider.loadBannerData(InfoBannerType.COVID))
    }

    @Test
    fun trainOccupancyServerErrorGivesNull() = runBlocking {
        BackendStandIn.server.fail("api/store/train_occupancy", 500)

        assertNull(TrainOccupancyClient().fetchTrainOccupancies())
    }
}
