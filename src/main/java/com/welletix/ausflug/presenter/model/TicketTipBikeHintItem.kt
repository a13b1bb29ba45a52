/*
 * Recycler item for the bike ticket hint, whose more-information click is forwarded to the event
 * handler's onShowBikeInformation.
 */
package com.welletix.ausflug.presenter.model

import com.welletix.ausflug.R
import com.welletix.ausflug.presenter.event.TicketRecommendationEvents
import de.appsfactory.mvplib.presenter.MVPEventRecyclerItem

class TicketTipBikeHintItem : MVPEventRecyclerItem<TicketRecommendationEvents>() {
    override fun getItemId(): Int = 11

    override fun getLayoutId(): Int = R.layout.list_item_ticket_tip_bike_hint

    fun onMoreInformationClicked() {
        events.onShowBikeInformation()
    }
}
