/*
 * Classifies a Uri as PDF, HTTP, mail, phone or unknown from whether it is hierarchical, its
 * scheme and its last path segment.
 */
package com.welletix.ausflug.logic

import android.net.Uri
import com.welletix.ausflug.logic.model.UriType

object UriTypeProvider {

    fun getUriType(uri: Uri): UriType {
        return if (uri.isHierarchical) {
            checkHierarchicalUri(uri)
        } else {
            checkOpaqueUri(uri)
        }
    }

    private fun checkHierarchicalUri(uri: Uri): UriType {
        val lastPathSegment = uri.lastPathSegment
        // The PDF check runs first, so an http link ending in .pdf counts as PDF; the suffix match
        // is case-sensitive, and startsWith("http") also accepts https.
        if(lastPathSegment != null && lastPathSegment.endsWith(".pdf")) {
            return UriType.PDF
        } else if (uri.scheme?.startsWith("http") == true) {
            return UriType.HTTP
        }
        return UriType.UNKNOWN
    }

    private fun checkOpaqueUri(uri: Uri): UriType {
        if (uri.scheme?.equals("mailto") == true){
            return UriType.MAIL
        } else if (uri.scheme?.equals("tel") == true){
            return UriType.PHONE
        }
        return UriType.UNKNOWN
    }
}
