/*
 * Immutable value pairing a numeric id with a name, where equality compares both.
 */
package com.welletix.ausflug.presenter.model

data class Land(val id: Long, val name: String)
