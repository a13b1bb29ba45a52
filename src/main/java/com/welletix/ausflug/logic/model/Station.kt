package com.welletix.ausflug.logic.model

/**
 * A station of a ticket recommendation with the tariff regions it belongs to.
 */
data class Station(
    val id: String?,
    val name: String?,
    val primaryRegion: String?,
    val regions: List<String>?
)
