/*
 * Drives a tour download popup. Progress and status text are posted to LiveData fields, and the
 * cancel, finish and cancelled events all end by calling updateTourDownloadPopup on the shared
 * view model.
 */
package com.welletix.ausflug.presenter

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourDownloadStateMachine
import com.welletix.ausflug.utils.ToastUtils

import de.appsfactory.mvplib.presenter.MVPPresenter

class PopUpTourDownloadPresenter(
    private var sharedViewModel: BaseActivitySharedViewModel,
    title: String
) : MVPPresenter() {
    val mDownloadProgress = MutableLiveData(0)
    val mDownloadTitle = MutableLiveData(title)
    val mDownloadText = MutableLiveData("")

    fun setProgress(progress: Int) {
        mDownloadProgress.postValue(progress)
    }

    fun setState(stateText: String?) {
        // Null or empty state text clears the line instead of filling the in-progress string with
        // nothing.
        mDownloadText.postValue(if (TextUtils.isEmpty(stateText)) "" else DBRegioApp.getStringFromRes(R.string.planning_download_in_progress, stateText))
    }

    fun onCancelClick() {
        // Downloads are cancelled before the popup is told to update.
        TourDownloadStateMachine.cancelDownloads()
        sharedViewModel.updateTourDownloadPopup.call()
    }

    fun onFinishedAllDownloads() {
        sharedViewModel.updateTourDownloadPopup.call()
    }

    fun onCanceled() {
        // Only the cancelled path shows a toast. The finished path updates silently.
        ToastUtils.showCustomToast(
            DBRegioApp.getStringFromRes(R.string.map_download_canceled),
            false
        )
        sharedViewModel.updateTourDownloadPopup.call()
    }
}
