/*
 * Joins with a bare comma and no spaces, so ["a", "b"] becomes "a,b".
 */
package com.welletix.ausflug.redesign.tracking.events

internal fun List<String>.joinForTracking(): String = joinToString(separator = ",")
