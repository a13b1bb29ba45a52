package com.welletix.ausflug.networking.models.elevationProfile

/**
 * Each map key becomes the key of the stored segment built from its value.
 */
data class ApiElevationProfile(val profile: Map<String, ApiElevationSegment>)
