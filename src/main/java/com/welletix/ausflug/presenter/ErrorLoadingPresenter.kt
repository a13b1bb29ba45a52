/*
 * Presenter base with loading and error-message state, where animations play only while loading is
 * true.
 */
package com.welletix.ausflug.presenter

import androidx.lifecycle.MutableLiveData

open class ErrorLoadingPresenter : ABasePresenter() {

    val mIsLoading = MutableLiveData(false)
    val mError = MutableLiveData("")

    override fun getPlayAnimation() = mIsLoading.value!!
}
