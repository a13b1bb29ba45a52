/*
 * Region record with id, name, timestamp and its lands, which default to none.
 */
package com.welletix.ausflug.presenter.model

data class Region (
    val id: Long,
    val name: String,
    val timestamp: Long,
    val lands: List<Land> = listOf(),
)
