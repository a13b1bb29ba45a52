/*
 * Chainable Style.Builder extension: registers every marker layer via applyToStyleBuilder, then
 * returns the same builder.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import com.mapbox.mapboxsdk.maps.Style

fun Style.Builder.withMapMarkersController(mapMarkersController: MapboxMarkersController): Style.Builder {
    mapMarkersController.applyToStyleBuilder(this)
    return this
}
