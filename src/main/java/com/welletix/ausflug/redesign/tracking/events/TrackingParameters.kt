package com.welletix.ausflug.redesign.tracking.events

/**
 * Data class that holds parameters for tracking.
 */
data class TrackingParameters(
        val id: Int? = null,
        val name: String? = null,
        val type: String? = null,
        val land: String? = null,
        val region: String? = null
)
