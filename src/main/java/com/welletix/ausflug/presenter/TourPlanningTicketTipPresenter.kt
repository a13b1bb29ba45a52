/*
 * Builds the list of ticket recommendation rows for a trip from a stored date, origin and
 * destination. The three-argument load stores them and calls load(), which resets the list to an
 * intro row. When all three are set, load() fetches a recommendation in the background and appends
 * rows for it. Row callbacks arriving through TicketRecommendationEvents become single-shot events
 * for the view. mIsLoading goes true before the fetch and false on success or error.
 */
package com.welletix.ausflug.presenter

import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TicketRecommendationProvider
import com.welletix.ausflug.logic.model.StationLocation
import com.welletix.ausflug.logic.model.Ticket
import com.welletix.ausflug.presenter.event.TicketRecommendationEvents
import com.welletix.ausflug.presenter.model.TicketTipBikeHintItem
import com.welletix.ausflug.presenter.model.TicketTipIntroItem
import com.welletix.ausflug.presenter.model.TicketTipItem
import com.welletix.ausflug.utils.SingleLiveEvent
import de.appsfactory.mvplib.presenter.MVPRecyclerItem
import java.util.Date
import timber.log.Timber

private const val LOADER_ID = 1337
private const val REGION_RTWI = "RTWI"
private const val REGION_BY = "BY"

class TourPlanningTicketTipPresenter : AToolbarButtonPresenter(), TicketRecommendationEvents {

    private var date: Date? = null
    private var origin: StationLocation? = null
    private var destination: StationLocation? = null

    val items = ObservableArrayList<MVPRecyclerItem>()

    /**
     * Passed to the provider as the mock flag; null counts as false.
     */
    val mockSwitch = MutableLiveData<Boolean>()
    val mockSwitchVisible = MutableLiveData(false)

    val showBikeInformationEvent = SingleLiveEvent<Unit>()
    val showGeneralInformationEvent = SingleLiveEvent<Unit>()
    val showUrlEvent = SingleLiveEvent<String>()

    init {
        mTitle.postValue(DBRegioApp.getStringFromRes(R.string.planning_ticket_tip_title))
    }

    fun load(date: Date?, origin: StationLocation?, destination: StationLocation?) {
        this.date = date
        this.origin = origin
        this.destination = destination

        load()
    }

    /**
     * Rebuilds from the stored parameters and the current mock switch value, so it can be called
     * again without arguments.
     */
    fun load() {
        items.clear()
        items.add(TicketTipIntroItem())

        // Copying into locals lets the null checks smart-cast. The background job also keeps the
        // values from this call even if the fields are later replaced.
        val tempDate = date
        val tempOrigin = origin
        val tempDestination = destination
        val mock = mockSwitch.value ?: false
        // If any parameter is null, the list keeps only the intro row and the loading flag is left
        // unchanged.
        if (tempDate != null && tempOrigin != null && tempDestination != null) {
            mIsLoading.postValue(true)

            doInBackground(1337) {
                TicketRecommendationProvider.getInstance().getRecommendation(tempDate, tempOrigin, tempDestination, mock)
            }.addOnSuccess { data ->
                data?.let { recommendation ->
                    recommendation.tickets?.let {
                        // Ensures at most one bike hint. For tickets in regions BY then RTWI, the
                        // rows are intro, BY ticket, bike hint, RTWI ticket.
                        var bikeHintAdded = false
                        it.forEach {
                            items.add(TicketTipItem(it, shouldShowRtwiWarning(it)))

                            if (shouldAddBikeInformation(it) && !bikeHintAdded) {
                                items.add(TicketTipBikeHintItem())
                                bikeHintAdded = true
                            }
                        }
                    }
                }

                mIsLoading.postValue(false)
            }.addOnError {
                Timber.e("Failed to load ticket tipps! %s", Log.getStackTraceString(it))
                mIsLoading.postValue(false)
            }.execute()
        }
    }

    override fun onShowBikeInformation() {
        showBikeInformationEvent.call()
    }

    override fun onShowGeneralInformation() {
        showGeneralInformationEvent.call()
    }

    override fun onShowUrl(url: String) {
        // Uses a direct value assignment rather than postValue, so this must run on the main
        // thread.
        showUrlEvent.value = url
    }

    private fun shouldShowRtwiWarning(ticket: Ticket): Boolean {
        // True only for tickets whose region is exactly RTWI.
        return ticket.region == "RTWI"
    }

    private fun shouldAddBikeInformation(ticket: Ticket): Boolean {
        // True for the BY and RTWI regions, the only ones that trigger the bike hint.
        return ticket.region == "BY" || ticket.region == "RTWI"
    }
}
