/*
 * Serializable address whose four parts may each be null.
 */
package com.welletix.ausflug.logic.model

import java.io.Serializable

data class CallABikeAddress(
    val city: String?,
    val zip: String?,
    val street: String?,
    val district: String?
): Serializable
