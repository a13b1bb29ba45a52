package com.welletix.ausflug.networking.models.pixelpoint

/**
 * API Model containing all stores
 */
data class ApiStoresResponseModel (
    val stores: List<ApiStore>
)
