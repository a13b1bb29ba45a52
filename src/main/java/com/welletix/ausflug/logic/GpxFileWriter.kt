package com.welletix.ausflug.logic

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Xml
import androidx.core.content.FileProvider
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TrackItem
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlSerializer

/**
 * Tool to generate GPX files for tours.
 */
object GpxFileWriter {

    private const val ENCODING = "UTF-8"
    private const val FILE_DIR = "tour_gpx/"
    private const val FILE_EXTENSION = ".gpx"

    /**
     * Generate the filename for the given tour.
     */
    fun generateFileName(tour: TourDetailItem): String {
        // A null or blank tour name falls back to "tour_" plus the current milliseconds, so the
        // name is never empty. The ".gpx" extension is always appended.
        return (tour.name.orEmpty().takeIf { it.isNotBlank() } ?: "tour_" + System.currentTimeMillis()) + FILE_EXTENSION
    }

    /**
     * Generate a GPX file for the given tour [name] and [tracks] from scratch.
     *
     * @param context Android [Context] for filesystem access.
     * @param name Name of the tour, determining the output file name.
     * @param tracks List of [TrackItem] describing the tracks and their geo points.
     * @return The URI string referencing this new file or null if the creation failed.
     */
    suspend fun generateGpxFile(context: Context, name: String, tracks: List<TrackItem>): String? = withContext(Dispatchers.IO) {
        val folder = File(context.filesDir, FILE_DIR)
        // mkdir creates only one level, which is enough here because filesDir already exists. If
        // the folder cannot be created, no file is written and the caller gets null.
        if (!folder.exists() && !folder.mkdir()) return@withContext null

        // The blank-name fallback here is just the milliseconds, without the "tour_" prefix used
        // by generateFileName.
        val filename = name.takeIf { it.isNotBlank() }?.replace(File.separatorChar, '_') ?: System.currentTimeMillis().toString()
        val file = File(folder, filename + FILE_EXTENSION)

        return@withContext try {
            val result = file.outputStream().writeGpxFileTo(tracks)

            // FileProvider only resolves files under paths configured for this authority.
            // Otherwise it throws, and the catch below turns that into null.
            if (result) FileProvider.getUriForFile(context, context.packageName + ".dbausflug.files.internal.provider", file).toString() else null
        } catch (e: Exception) { null }
    }

    /**
     * Write a GPX file for the given [tracks] into the given [uri].
     *
     * @param context Android [Context] for filesystem access.
     * @param uri [Uri] to write to.
     * @param tracks List of [TrackItem] describing the tracks and their geo points.
     */
    suspend fun writeGpxFileTo(context: Context, uri: String, tracks: List<TrackItem>) {
        withContext(Dispatchers.IO) {
            // If the stream cannot be opened, nothing is written. The success flag is dropped, so
            // the caller cannot tell whether the write worked.
            context.contentResolver.tryOpenOutputStream(uri)?.writeGpxFileTo(tracks)
        }
    }

    /**
     * Write a GPX file for the given [tracks] into the given [OutputStream]. This method closes the [OutputStream].
     *
     * @param tracks List of [TrackItem] describing the tracks and their geo points.
     */
    private fun OutputStream.writeGpxFileTo(tracks: List<TrackItem>) = try {
        Xml.newSerializer().run {
            setOutput(this@writeGpxFileTo, ENCODING)
            startDocument(ENCODING, true)
            // XmlSerializer accepts attributes only directly after startTag, before any child
            // content.
            useTag("gpx") {
                writeAttribute("xmlns", "http://www.topografix.com/GPX/1/1")
                writeAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance")
                writeAttribute("xsi:schemaLocation", "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd")
                writeAttribute("version", "1.1")
                writeAttribute("creator", "Trip Planner - https://tripplanner.example")
                // All tracks share one trk element, and each TrackItem becomes its own trkseg.
                useTag("trk") {
                    tracks.forEach { track ->
                        useTag("trkseg") {
                            track.geoList.forEach { geo ->
                                useTag("trkpt") {
                                    writeAttribute("lat", geo.latitude.toString())
                                    writeAttribute("lon", geo.longitude.toString())
                                }
                            }
                        }
                    }
                }
            }
            // endDocument closes any open tags and flushes the output.
            endDocument()
            // XmlSerializer has no close, so this closes the receiving OutputStream.
            close()
        }
        true
    } catch (e: Exception) { false } finally { runCatching { close() } }

    /**
     * Open an [OutputStream] for the given URI path.
     *
     * @return [OutputStream] for the given path or null if anything went wrong.
     */
    private fun ContentResolver.tryOpenOutputStream(uri: String): OutputStream? =
        try {
            // openOutputStream may return null, and it throws if the target cannot be opened.
            openOutputStream(Uri.parse(uri))
        } catch (e: Exception) { null }

    /**
     * Simplified [XmlSerializer.startTag] and [XmlSerializer.endTag].
     */
    private fun XmlSerializer.useTag(name: String, action: XmlSerializer.() -> Unit): XmlSerializer {
        // With an empty namespace, tags are written unprefixed and fall under the default
        // namespace declared on gpx.
        startTag("", name)
        action()
        endTag("", name)
        return this
    }

    /**
     * Simplified [XmlSerializer.attribute].
     */
    private fun XmlSerializer.writeAttribute(name: String, value: String): XmlSerializer {
        attribute("", name, value)
        return this
    }
}
