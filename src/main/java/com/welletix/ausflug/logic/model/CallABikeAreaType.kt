/*
 * Five area kinds, with UNKNOWN as a constant beside four named ones.
 */
package com.welletix.ausflug.logic.model

enum class CallABikeAreaType {
    STATION, PARKING_AREA, NO_PARKING_AREA, OPERATION_AREA, UNKNOWN
}
