/*
 * Events that enable or disable the back and forward navigation controls of a web view.
 */
package com.welletix.ausflug.presenter.event

import de.appsfactory.mvplib.presenter.MVPEvents

interface WebViewNavigationEvent : MVPEvents {
    fun onEnableBackNavigation(enabled: Boolean)
    fun onEnableForwardNavigation(enabled: Boolean)
}
