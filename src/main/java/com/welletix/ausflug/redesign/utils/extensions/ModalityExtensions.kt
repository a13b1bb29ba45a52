/*
 * Resolves a modality's text string resource into a display string using the context.
 */
package com.welletix.ausflug.redesign.utils.extensions

import android.content.Context
import com.welletix.ausflug.networking.models.pixelpoint.Modality

fun Modality.getDescription(context: Context): String {
    return context.getString(text)
}
