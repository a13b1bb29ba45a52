package com.welletix.ausflug.logic.model

/**
 * A recommended ticket: region is the tariff region code, e.g. "BY" or "RTWI".
 */
data class Ticket(
    val name: String?,
    val region: String?,
    val type: String?,
    val link: String?,
    val seats: Int,
    val descriptionTexts: List<String>?
)
