/*
 * Creates MoreViewModel from the LocationProvider and MapRegionProvider singletons, whatever class
 * is requested.
 */
package com.welletix.ausflug.redesign.main.ui.more

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.utils.LocationProvider

class MoreViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so requesting any other ViewModel type fails with ClassCastException
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = MoreViewModel(
        LocationProvider.getInstance(),
        MapRegionProvider.getInstance(),
    ) as T

}
