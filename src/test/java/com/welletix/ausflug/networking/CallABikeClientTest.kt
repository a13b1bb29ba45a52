package com.welletix.ausflug.networking

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class CallABikeClientTest {

    @Before
    fun startBackend() {
        BackendStandIn.server
    }

    @After
    fun clearFailures() {
        BackendStandIn.server.clearFailures()
    }

    @Test
    fun stationsWithAPointAndAllRentalBikes() = runBlocking {
        val client = CallABikeClient()

        val stations = client.fetchStations()!!
        val bikes = client.fetchRentalObjects()!!

        // the operation area has a polygon, not a point, so it is dropped
        assertEquals(listOf("Berlin Hbf / Europaplatz", "Potsdam Hbf", "München Hbf", "Altstadt München"), stations.map { it.name })
        assertEquals(52.392, stations[1].position.latitude, 1e-6)
        assertEquals(listOf("10451", "10452", "10453", "10454", "10455", "10456"), bikes.map { it.callABikeNr })
    }

    @Test
    fun areaServerErrorGivesNull() = runBlocking {
        BackendStandIn.server.fail(".*areas", 500)

        assertNull(CallABikeClient().fetchStations())
    }
}
