/*
 * Surface response in which each string key maps to its list of surface stretches.
 */
package com.welletix.ausflug.networking.models.elevationProfile

data class ApiSurfaceData(val data: Map<String, List<ApiSurface>>)
