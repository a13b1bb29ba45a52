package com.welletix.ausflug.presenter

import androidx.lifecycle.MutableLiveData

open class ErrorLoadingViewModel : BaseViewModel() {

    val mIsLoading = MutableLiveData(false)
    val mError = MutableLiveData("")

    // Read from the current loading state, so animations play only while loading
    override fun getPlayAnimation(): Boolean {
        return mIsLoading.value!!
    }

}
