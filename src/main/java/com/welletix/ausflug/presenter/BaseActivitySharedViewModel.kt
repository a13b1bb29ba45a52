/*
 * Activity-scoped one-shot events for closing or updating the tour data download popup; the Void?
 * type means they carry no data.
 */
package com.welletix.ausflug.presenter

import androidx.lifecycle.ViewModel
import com.welletix.ausflug.utils.SingleLiveEvent

open class BaseActivitySharedViewModel : ViewModel() {

    val dismissTourDataDownloadPopup = SingleLiveEvent<Void?>()
    val updateTourDownloadPopup = SingleLiveEvent<Void?>()
}
