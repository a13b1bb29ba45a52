package com.welletix.ausflug.ui.activities.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [TutorialViewModel] with the first-start flag and the class to open afterwards.
 */
class TutorialViewModelFactory(
    private val firstStart: Boolean,
    private val mClassToGoTo: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = TutorialViewModel(
        firstStart,
        mClassToGoTo
    ) as T
}
