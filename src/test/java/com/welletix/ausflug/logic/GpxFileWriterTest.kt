/*
 * Exports a tour's track to GPX through GpxFileWriter and reads the written file back to check it.
 * The tour details come from TourProvider, which loads them from BackendStandIn's server. The
 * @Before step reaches the server first and then loads the tour list, so each test's getTourDetail
 * call finds its tour. Tests check the content URI and file name that sharing uses, the target
 * document that writeGpxFileTo writes to, and the null result when the folder cannot be made. The
 * file content is checked by counting <trkseg> tags and pulling trkpt coordinates out with a
 * regex.
 */
package com.welletix.ausflug.logic

import android.net.Uri
import com.welletix.ausflug.networking.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * J14: a tour's track from the backend stand-in exported as GPX, as the tour detail's "share personal" does it.
 */
@RunWith(RobolectricTestRunner::class)
class GpxFileWriterTest {

    /**
     * The Robolectric application; the files written by the tests land under its filesDir and
     * cacheDir.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun loadTours() {
        // The bare property read is kept only for its side effect, so it has to come before the
        // tour list request that talks to the server.
        BackendStandIn.server
        TourProvider.getInstance().getTours(false, null, false)
    }

    /**
     * Returns the lat/lon attribute pairs in document order, as the raw strings written. A trkpt
     * whose attributes come in another order, or a value with extra trailing zeros, would not
     * match the expected pairs.
     */
    private fun trackPoints(gpx: String) = Regex("<trkpt lat=\"([^\"]+)\" lon=\"([^\"]+)\"").findAll(gpx).map { it.groupValues[1] to it.groupValues[2] }.toList()

    @Test
    fun eachPartOfTheTrackBecomesASegmentOfTheSharedFile() = runBlocking {
        val tour = TourProvider.getInstance().getTourDetail(1002L)

        val uri = GpxFileWriter.generateGpxFile(context, tour.name.orEmpty(), tour.trackItemList.orEmpty())

        // Only the URI percent-encodes the space as %20; the file on disk under tour_gpx keeps the
        // plain space, as the readText path below shows.
        assertEquals("content://com.welletix.ausflug.dbausflug.files.internal.provider/tour_gpx/Spreewald%20mit%20dem%20Kanu.gpx", uri)
        assertEquals("Spreewald mit dem Kanu.gpx", GpxFileWriter.generateFileName(tour))
        val gpx = File(context.filesDir, "tour_gpx/Spreewald mit dem Kanu.gpx").readText()
        // a walk and a canoe part
        assertEquals(2, Regex("<trkseg>").findAll(gpx).count())
        // The repeated pair is expected as written: points are not de-duplicated, even where they
        // repeat.
        assertEquals(listOf("51.862" to "13.958", "51.8647" to "13.9622", "51.8647" to "13.9622", "51.87" to "13.968", "51.8736" to "13.9721"), trackPoints(gpx))
    }

    @Test
    fun aTourNameWithASlashIsWrittenAsOneFile() = runBlocking {
        val tour = TourProvider.getInstance().getTourDetail(1002L)

        // The slash in the name is replaced by an underscore, so the export is one file directly
        // in tour_gpx rather than a subfolder.
        GpxFileWriter.generateGpxFile(context, "Kanu/Rad", tour.trackItemList.orEmpty())

        val gpx = File(context.filesDir, "tour_gpx/Kanu_Rad.gpx").readText()
        assertEquals(2, Regex("<trkseg>").findAll(gpx).count())
    }

    @Test
    fun theTrackIsWrittenToThePickedDocumentAndAnUnwritableFolderGivesNoFile() = runBlocking {
        val tour = TourProvider.getInstance().getTourDetail(1001L)
        val picked = File(context.cacheDir, "picked.gpx")

        // writeGpxFileTo takes the target as a URI string, so a file URI in cacheDir plays the
        // picked document here.
        GpxFileWriter.writeGpxFileTo(context, Uri.fromFile(picked).toString(), tour.trackItemList)

        assertEquals(5, trackPoints(picked.readText()).size)
        assertTrue(picked.readText().startsWith("<?xml"))
        // a plain file where the export folder belongs
        File(context.filesDir, "tour_gpx").writeText("")
        // With a plain file taking the tour_gpx path, the folder cannot be created and
        // generateGpxFile returns null rather than throwing.
        assertNull(GpxFileWriter.generateGpxFile(context, tour.name, tour.trackItemList))
    }
}
