/*
 * Tests TicketRecommendationProvider and URLProvider against BackendStandIn's server, as plain
 * JUnit tests without the Robolectric runner. Each test starts the server, and @After clears
 * failures injected with fail, so the link shortener error stays in its own test. The
 * recommendation test takes one end by station id and the other by a point. It checks the
 * destination chosen, the ticket names in order, and the description texts of one ticket.
 */
package com.welletix.ausflug.logic

import com.mapbox.mapboxsdk.geometry.LatLng
import com.welletix.ausflug.logic.model.StationLocation
import com.welletix.ausflug.networking.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.IOException
import java.util.Date

class TicketAndLinkProvidersTest {

    @Before
    fun startBackend() {
        // The bare property read is kept for its side effect of setting up the server.
        BackendStandIn.server
    }

    @After
    fun clearFailures() {
        BackendStandIn.server.clearFailures()
    }

    @Test
    fun recommendsTheTicketsOfTheSharedRegion() {
        // Berlin Hbf by id, the destination by a point next to Werder (Havel)
        val recommendation = TicketRecommendationProvider.getInstance()
            .getRecommendation(Date(), StationLocation("8011160"), StationLocation(LatLng(52.379, 12.935)), false)!!

        assertEquals("Werder (Havel)", recommendation.destination!!.name)
        assertEquals(listOf("VBB-Tageskarte Berlin ABC", "Brandenburg-Berlin-Ticket"), recommendation.tickets!!.map { it.name })
        // These are the description lines of the second ticket, in order.
        assertEquals(listOf("Bis zu 5 Personen", "Ab 9 Uhr, am Wochenende ganztags"), recommendation.tickets!![1].descriptionTexts)
    }

    @Test(expected = IOException::class)
    fun unknownStationThrows() {
        // An unknown station id makes getRecommendation throw IOException, which the test expects.
        TicketRecommendationProvider.getInstance()
            .getRecommendation(Date(), StationLocation("0000000"), StationLocation("8011160"), false)
    }

    @Test
    fun shareLinksAreShortLinksOfTheirOwnTarget() {
        val tourLink = URLProvider.getTourUrl(1001L)
        val poiLink = URLProvider.getPoiUrl(1001L)

        assertTrue(tourLink.startsWith("https://ausflug.page.link/"))
        // A tour and a POI with the same id 1001 get different links, so the kind of target is
        // part of what is shortened.
        assertNotEquals(tourLink, poiLink)
    }

    @Test
    fun shortenerErrorGivesTheLongLink() {
        BackendStandIn.server.fail("v1/shortLinks", 500)

        // When the shortener answers 500, the long link is returned instead of an exception.
        assertEquals("https://www.tours.example/event/3001", URLProvider.getEventUrl(3001L))
    }
}
