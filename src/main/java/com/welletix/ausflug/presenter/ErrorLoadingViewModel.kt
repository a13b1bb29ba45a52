package com.welletix.ausflug.presenter

import androidx.lifecycle.MutableLiveData

open class ErrorLoadingViewModel : BaseViewModel() {

    /**
     * Initialised to false before playAnimation reads it, so getPlayAnimation returns false.
     */
    val mIsLoading = MutableLiveData(false)
    val mError = MutableLiveData("")

    // Taken once from the initial loading state
    private val playAnimation: Boolean = mIsLoading.value!!

    override fun getPlayAnimation(): Boolean {
        return playAnimation
    }

}
