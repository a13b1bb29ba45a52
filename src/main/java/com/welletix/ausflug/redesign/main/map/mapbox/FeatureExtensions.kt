/*
 * Property key names that store a feature's id and its selection flag.
 */
package com.welletix.ausflug.redesign.main.map.mapbox

object FeatureExtensions {
    const val PROPERTY_FEATURE_ID = "featureId"
    const val PROPERTY_SELECTED = "isSelected"
}
