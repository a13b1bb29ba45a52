/*
 * Wraps the view that serves as the filter apply button.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import android.view.View

data class FiltersControls(
    val applyButton: View
)
