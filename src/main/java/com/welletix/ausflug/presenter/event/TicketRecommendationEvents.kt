/*
 * Events a ticket recommendation view handles: opening a URL, or showing general or bike
 * information.
 */
package com.welletix.ausflug.presenter.event

import de.appsfactory.mvplib.presenter.MVPEvents

interface TicketRecommendationEvents: MVPEvents {
    fun onShowUrl(url: String)
    fun onShowGeneralInformation()
    fun onShowBikeInformation()
}
