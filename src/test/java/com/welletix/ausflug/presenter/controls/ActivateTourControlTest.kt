/*
 * Robolectric tests drive ActivateTourControl the way the tour detail binds it, feeding it
 * locations and activate clicks, then check what TourProvider records as today's planned tour.
 * loadTours first reads BackendStandIn's server and loads the tours, so the plans for tours 1001
 * and 1002 can be read. The control reports a plan change through the callback that sets
 * planChanged, and await polls that flag while it advances the main looper. The first test shows
 * that activation needs a location near the tour start. The second shows that another tour planned
 * for today is replaced only after the user confirms in a dialog.
 */
package com.welletix.ausflug.presenter.controls

import android.app.AlarmManager
import android.location.Location
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.networking.BackendStandIn
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel
import com.welletix.ausflug.utils.receiver.UpdateGeofencesAlarmReceiver
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/**
 * J17: the tour detail's "activate tour" button, with the tours of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ActivateTourControlTest {

    private lateinit var activity: AppCompatActivity
    /**
     * Only the control's callback in control() sets this. JUnit makes a new instance for each
     * test, so it starts false in every test.
     */
    private var planChanged = false

    @Before
    fun loadTours() {
        // Read only so that BackendStandIn is set up before the tours are requested; the returned
        // value is not kept.
        BackendStandIn.server
        TourProvider.getInstance().getTours(false, null, false)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Polls at most 500 times, about 5 s in all. Each round advances the main looper's clock by 10
     * ms and sleeps 10 ms of real time so work on other threads can finish. It returns the
     * condition's value after the last round.
     */
    private fun await(condition: () -> Boolean): Boolean {
        for (i in 0 until 500) {
            if (condition()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return condition()
    }

    private fun location(latitude: Double, longitude: Double) = Location("test").apply {
        this.latitude = latitude
        this.longitude = longitude
    }

    /** The control as the detail fragment binds it, with the plan the detail view model passes on. */
    private fun control(tourId: Long, plannedSinceToday: Map<Date, TourOverviewItem>): ActivateTourControl {
        // The listener only records that a plan changed, so tests can wait on that flag.
        val control = ActivateTourControl(activity, TourDetailInfoViewModel(tourId, null)) { planChanged = true }
        control.setTourPlan(TourProvider.getInstance().getTourPlan(tourId), plannedSinceToday)
        return control
    }

    /**
     * Midnight of the current day as epoch millis, the start day passed to getPlannedTours.
     */
    private fun today() = DateTime().withTimeAtStartOfDay().millis

    @Test
    fun nearTheStartTheTourIsActivatedForToday() {
        val control = control(1001L, emptyMap())

        // Berlin is about 40 km from the start at Werder station
        control.onNewLocation(location(52.52, 13.40))
        control.onActivateClick()
        // Runs any main-thread work the refused click queued, so the check below sees its final
        // state.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(TourProvider.getInstance().plannedTourIdForToday)

        control.onNewLocation(location(52.38, 12.94))
        control.onActivateClick()

        // Activation completes asynchronously; await returns true once the callback has set
        // planChanged.
        assertTrue(await { planChanged })
        assertEquals(1001L, TourProvider.getInstance().plannedTourIdForToday)
        // the daily renewal of the planned tours' geofences is armed
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.component?.className == UpdateGeofencesAlarmReceiver::class.java.name })
    }

    @Test
    fun anotherTourPlannedForTodayIsReplacedOnlyWhenTheUserProceeds() {
        val otherPlan = TourProvider.getInstance().getTourPlan(1002L)
        // An approach departure of now makes tour 1002 a plan for today before the control for
        // 1001 is built.
        otherPlan.mApproachDeparture = DateTime().millis
        assertTrue(TourProvider.getInstance().setTourPlan(otherPlan))
        // The plans from today on now hold tour 1002, which is why the click below opens a dialog
        // instead of activating.
        val control = control(1001L, TourProvider.getInstance().getPlannedTours(today(), true))
        control.onNewLocation(location(52.38, 12.94))

        control.onActivateClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Until the user proceeds, tour 1002 stays today's tour.
        assertEquals(1002L, TourProvider.getInstance().plannedTourIdForToday)
        // the dialog's binding attaches its click listeners on the next frame
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<android.view.View>(R.id.button_proceed).performClick()
        assertTrue(await { planChanged })
        // one tour a day: the other plan is gone
        assertEquals(1001L, TourProvider.getInstance().plannedTourIdForToday)
        assertEquals(listOf(1001L), TourProvider.getInstance().getPlannedTours(today(), true).values.map { it.id })
    }
}
