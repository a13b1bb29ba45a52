package com.welletix.ausflug.ui.activities.privacy

import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.BaseViewModel
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.PrivacyTrackingEvents
import com.welletix.ausflug.ui.activities.TourListActivity
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.SingleLiveEvent
import timber.log.Timber

/**
 * The view model for the privacy screen.
 * Is used to allow user to select tracking and/or location information.
 */
class PrivacyViewModel : BaseViewModel() {

    /**
     * Fully qualified class name passed to Class.forName; stays empty when the caller gave none.
     */
    var mClassToGoTo = ""
    var mTitle: MutableLiveData<String> =
        MutableLiveData(DBRegioApp.getStringFromRes(R.string.data_privacy_title))
    var mText: MutableLiveData<String> =
        MutableLiveData(DBRegioApp.getStringFromRes(R.string.data_privacy_content))

    //These events are used to identify where the user clicked an it services the appropriate action.
    val startActivity = SingleLiveEvent<StartActivity>()

    //This event fired when the user clicked yes or no and the privacy option can be saved and
    //the screen finished.
    val privacyAcceptedEvent = SingleLiveEvent<Boolean>()

    /**
     * Yes turns on both usage and location tracking at once; there is no separate choice for each.
     */
    fun onClickYesButton() {
        trackAllowed()
        Session.getInstance().isTrackingAllowed = true
        Session.getInstance().setLocationTrackingAllowed(true)
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        privacyAcceptedEvent.postValue(true)
    }

    fun onClickNoButton() {
        trackNotAllowed()
        Session.getInstance().isTrackingAllowed = false
        Session.getInstance().setLocationTrackingAllowed(false)
        privacyAcceptedEvent.postValue(false)
    }

    /**
     * Store in the session that the user has seen the privacy screen and retrieve the java class
     * from the provided name, falling back to the tour list if it cannot be loaded.
     *
     * @return return the java class instance to be able to start the activity for that class.
     */
    fun prepareClass(): Class<*> {
        // Set before resolving the class, so the screen counts as seen even when the fallback is
        // used.
        Session.getInstance().setUserSeenPrivacyScreen(true)
        val javaClass: Class<*>? = try {
            // An empty or unknown name throws ClassNotFoundException, which is caught here and
            // leads to the tour list.
            Class.forName(mClassToGoTo)
        } catch (e: Exception) {
            Timber.e("Could not open class by name: $mClassToGoTo. ${e.message}")
            e.printStackTrace()
            null
        }

        return javaClass ?: TourListActivity::class.java
    }

    //Start the detail screen for privacy.
    fun onClickOpenLink() {
        trackMore()
        startActivity.postValue(StartActivity.PrivacyDetail)
    }

    private fun trackAllowed() {
        AppTrackingService.trackEvent(PrivacyTrackingEvents.AllowedOn())
    }

    private fun trackNotAllowed() {
        AppTrackingService.trackEvent(PrivacyTrackingEvents.AllowedOff())
    }

    private fun trackMore() {
        AppTrackingService.trackEvent(PrivacyTrackingEvents.More())
    }
}
