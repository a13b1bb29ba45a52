/*
 * Regions, each paired with a fixed feature name; BAVARIA and BAVARIA_EXTENDED have different
 * names.
 */
package com.welletix.ausflug.utils.enums

enum class FeatureStoreType(val featureName: String) {
    BRANDENBURG("Brandenburg"),
    BERLIN("Berlin"),
    MECKLENBURG_VORPOMMERN("Mecklenburg-Vorpommern"),
    BAVARIA_EXTENDED("Bayern Buffered"),
    BAVARIA("BY")
}
