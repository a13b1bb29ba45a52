/*
 * Closed set of five URI kinds, including UNKNOWN.
 */
package com.welletix.ausflug.logic.model

enum class UriType {
    MAIL,
    PHONE,
    PDF,
    HTTP,
    UNKNOWN
}
