/*
 * Mutable fields are seeded from the constructor arguments, and status starts as null.
 */
package com.welletix.ausflug.logic.model

data class Recommendation(
    val ticketsArg: List<Ticket>? = null,
    val originArg: Station? = null,
    val destinationArg: Station? = null
) {
    var status: String? = null
    /**
     * equals, hashCode and copy see only the Arg values, not these vars.
     */
    var tickets = ticketsArg
    var origin = originArg
    var destination = destinationArg
}
