/*
 * Ids, clustering settings and zoom limits for the Call a Bike layer controller.
 */
package com.welletix.ausflug.redesign.main.map.mapbox.layer

internal const val LAYER_NAME = "call_a_bike"

internal const val ICON_ID_CLUSTER = "call_a_bike_icon_cluster"

internal const val CLUSTER_RADIUS = 50

/**
 * Beyond zoom 17, stations are shown individually rather than clustered.
 */
internal const val CLUSTER_MAX_ZOOM = 17

internal const val MIN_ZOOM = 10f

internal const val PROPERTY_POINT_COUNT = "point_count"
