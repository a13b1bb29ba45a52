/*
 * Exposes display texts for one bike POI to data binding, each computed once from the POI when the
 * view model is built. provideFactory captures the POI in a saved-state factory, and the fragment
 * uses that factory to create the view model.
 */
package com.welletix.ausflug.redesign.main.ui.bikeSection

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.logic.model.address
import com.welletix.ausflug.logic.model.bikeNr
import com.welletix.ausflug.logic.model.subTitle
import com.welletix.ausflug.logic.model.title
import com.welletix.ausflug.presenter.BaseViewModel

class CallABikeViewModel(callABikePoi: CallABikePoi): BaseViewModel() {

    /**
     * These values are not refreshed later; a different POI needs a new view model instance.
     */
    val title = MutableLiveData<String>(callABikePoi.title())
    val subtitle = MutableLiveData<String>(callABikePoi.subTitle())
    val address = MutableLiveData<String>(callABikePoi.address())
    val bikeNr = MutableLiveData<String>(callABikePoi.bikeNr())

    companion object {
        fun provideFactory(
            callABikePoi: CallABikePoi?,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle? = null
        ): AbstractSavedStateViewModelFactory =
            object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and SavedStateHandle are ignored; the instance is built only from
                    // the captured POI.
                    return callABikePoi?.let { CallABikeViewModel(it) } as T
                }
            }
    }
}
