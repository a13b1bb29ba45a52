/*
 * Exposes a GeoJSON feature's id and selection flag as properties stored in the feature's own
 * property map.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

import com.mapbox.geojson.Feature

var Feature.id: String
    get() = getStringProperty(FeatureExtensions.PROPERTY_FEATURE_ID)
    set(value) = addStringProperty(FeatureExtensions.PROPERTY_FEATURE_ID, value)

var Feature.isSelected: Boolean
    get() = getNumberProperty(FeatureExtensions.PROPERTY_SELECTED) == 1
    set(value) {
        // Stored as 1 or 0; the getter counts only 1 as selected.
        addNumberProperty(FeatureExtensions.PROPERTY_SELECTED, if (value) 1 else 0)
    }
