/*
 * Like response wrapper; with no annotation, Gson maps the store key by field name.
 */
package com.welletix.ausflug.networking.models.pixelpoint

data class ApiLikeResponseModel(
    val store: ApiStore
)
