/*
 * Holds the observable state of a web view screen's navigation bar: whether it is shown and
 * whether back and forward are enabled. The enable flags arrive through the WebViewNavigationEvent
 * callbacks. All three start false and are set with value, so callers must be on the main thread.
 */
package com.welletix.ausflug.presenter

import androidx.lifecycle.MutableLiveData

import com.welletix.ausflug.presenter.event.WebViewNavigationEvent

import de.appsfactory.mvplib.presenter.MVPPresenter

class WebViewActivityPresenter : MVPPresenter(), WebViewNavigationEvent {
  val navigationVisible = MutableLiveData(false)

  val backNavigationEnabled = MutableLiveData(false)

  val forwardNavigationEnabled = MutableLiveData(false)

  override fun onEnableBackNavigation(enabled: Boolean) {
    backNavigationEnabled.value = enabled
  }

  override fun onEnableForwardNavigation(enabled: Boolean) {
    forwardNavigationEnabled.value = enabled
  }

  fun setNavigationVisible(visible: Boolean) {
    navigationVisible.value = visible
  }
}
