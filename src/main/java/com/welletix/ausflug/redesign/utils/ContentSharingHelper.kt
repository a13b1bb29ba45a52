/*
 * Builds Android share intents for tours, points of interest and GPX files, and starts a system
 * chooser for tours and points of interest. The shared text is the name, a web link from
 * URLProvider and the description, separated by blank lines. The GPX chooser also offers a
 * create-document intent, so the user can save the file instead of sending it.
 */
package com.welletix.ausflug.redesign.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.URLProvider
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem

object ContentSharingHelper {
    fun shareTour(context: Context, tour: TourDetailItem) {
        context.startActivity(
                Intent.createChooser(
                        getTourShareIntent(tour),
                        DBRegioApp.getStringFromRes(R.string.chooser_send_tour)
                )
        )
    }

    private fun getShareGpxFileIntent(fileUri: String): Intent {
        val fileShareIntent = Intent(Intent.ACTION_SEND)
        fileShareIntent.type = "*/*"
        val shareUri = Uri.parse(fileUri)
        fileShareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
        fileShareIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_ACTIVITY_NEW_TASK
        )
        return fileShareIntent
    }

    fun getShareTourGpxFileIntent(name: String, fileUri: String): Intent {
        val saveFileIntent = getCreateFileIntent(name)
        val chooserIntent = Intent.createChooser(
                getShareGpxFileIntent(fileUri),
                DBRegioApp.getStringFromRes(R.string.chooser_send_tour)
        )
        // EXTRA_INITIAL_INTENTS adds the save-file option to the chooser next to the apps that
        // handle the send intent. The caller must start the returned intent itself.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(saveFileIntent))
        return chooserIntent
    }

    private fun getCreateFileIntent(tourName: String): Intent {
        // ACTION_CREATE_DOCUMENT lets the user choose where to save the file; the tour name is
        // only the suggested title.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TITLE, tourName)
        return intent
    }

    private fun getTourShareIntent(tour: TourDetailItem): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, getTourShareText(tour))
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, tour.name)
        return shareIntent
    }

    private fun getTourShareText(tour: TourDetailItem): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(tour.name)
        // Two line breaks leave a blank line between the parts, for example
        // "Name\n\nURL\n\nDescription\n". appendln uses the system line separator.
        stringBuilder.appendln()
        stringBuilder.appendln()
        stringBuilder.append(URLProvider.getTourUrl(tour.id))
        stringBuilder.appendln()
        stringBuilder.appendln()
        stringBuilder.append(tour.description)
        stringBuilder.appendln()
        return stringBuilder.toString()
    }

    /**
     * Follows the same flow as shareTour, using the POI chooser title and the POI share text.
     */
    fun sharePoi(context: Context, poi: PoiDetailItem) {
        context.startActivity(
                Intent.createChooser(
                        getPoiShareIntent(poi), DBRegioApp.getStringFromRes(
                        R.string.chooser_send_poi
                )
                )
        )
    }

    private fun getPoiShareIntent(poi: PoiDetailItem): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, getPoiShareText(poi))
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, poi.name)
        return shareIntent
    }

    private fun getPoiShareText(poi: PoiDetailItem): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(poi.name)
        stringBuilder.appendln()
        stringBuilder.appendln()
        stringBuilder.append(URLProvider.getPoiUrl(poi.id))
        stringBuilder.appendln()
        stringBuilder.appendln()
        stringBuilder.append(poi.description)
        stringBuilder.appendln()
        return stringBuilder.toString()
    }
}
