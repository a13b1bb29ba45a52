/*
 * Builds a fixed list of five tutorial pages from string and drawable resources and keeps the
 * selected page highlighted as the pager moves. The pager reports page changes through
 * onPageSelected, which reports forward or backward moves to AppTrackingService before it
 * overwrites mOldPosition. The direction is found by comparing the new position with the old one,
 * so that order matters. Skipping records a skip event and then posts mClassToGoTo through
 * finishTutorial, and the observer uses it to leave the tutorial.
 */
package com.welletix.ausflug.ui.activities.tutorial

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.BaseViewModel
import com.welletix.ausflug.presenter.model.TutorialItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.TutorialTrackingEvents
import com.welletix.ausflug.utils.SingleLiveEvent
import timber.log.Timber

class TutorialViewModel(private val firstStart: Boolean, private val mClassToGoTo: String) :
        BaseViewModel() {
    /**
     * Index of the last selected page. It starts at 0 to match the page highlighted in init, and
     * trackScreenChange reads it to tell the direction of a move.
     */
    var mOldPosition = 0
    val mTutorialScreens: ObservableList<TutorialItem> = ObservableArrayList()
    val finishTutorial: SingleLiveEvent<String> = SingleLiveEvent()

    init {
        mTutorialScreens.clear()
        mTutorialScreens.add(TutorialItem(
                DBRegioApp.getStringFromRes(R.string.tutorial_hint_title),
                DBRegioApp.getStringFromRes(R.string.tutorial_hint_description),
                R.drawable.pic_tutorial_1))
        mTutorialScreens.add(TutorialItem(
                DBRegioApp.getStringFromRes(R.string.tutorial_tour_details_title),
                DBRegioApp.getStringFromRes(R.string.tutorial_tour_details_description),
                R.drawable.pic_tutorial_2))
        mTutorialScreens.add(TutorialItem(
                DBRegioApp.getStringFromRes(R.string.tutorial_tour_planning_title),
                DBRegioApp.getStringFromRes(R.string.tutorial_tour_planning_description),
                R.drawable.pic_tutorial_3))
        mTutorialScreens.add(TutorialItem(
                DBRegioApp.getStringFromRes(R.string.tutorial_offline_function_title),
                DBRegioApp.getStringFromRes(R.string.tutorial_offline_function_description),
                R.drawable.pic_tutorial_4))
        mTutorialScreens.add(TutorialItem(
                DBRegioApp.getStringFromRes(R.string.tutorial_active_tour_title),
                DBRegioApp.getStringFromRes(R.string.tutorial_active_tour_description),
                R.drawable.pic_tutorial_5))
        // The first page starts highlighted because onPageSelected has not been called yet, and
        // mOldPosition is also 0.
        mTutorialScreens[0].setHighlighted(true)
    }

    fun onClickSkipButton() {
        trackSkipTutorial()
        // postValue hands the target class to observers asynchronously, after the skip event has
        // been tracked.
        finishTutorial.postValue(mClassToGoTo)
    }

    fun getCloseString(): String {
        // On first start the button shows the done-tutorial text, otherwise the finish text.
        return if (firstStart) {
            DBRegioApp.getStringFromRes(R.string.button_done_tutorial)
        } else {
            DBRegioApp.getStringFromRes(R.string.button_finish)
        }
    }

    fun onPageSelected(position: Int) {
        // Every item is reset, so the previous page loses its highlight without knowing its index;
        // for position 2 only index 2 becomes true.
        for (i in mTutorialScreens.indices) {
            mTutorialScreens[i].setHighlighted(i == position)
        }
        Timber.d("position: $mOldPosition")
        // This must run before mOldPosition is updated, because trackScreenChange compares against
        // the old value.
        trackScreenChange(position)
        mOldPosition = position
    }

    private fun trackScreenChange(newPos: Int) {
        // Events carry 1-based page numbers. A move from 1 to 2 sends NextPage(3), and a move from
        // 2 back to 0 sends PreviousPage(1). Reselecting the same position sends nothing.
        val event = when {
            newPos > mOldPosition -> TutorialTrackingEvents.NextPage(newPos + 1)
            newPos < mOldPosition -> TutorialTrackingEvents.PreviousPage(newPos + 1)
            else -> null
        }
        event?.run {
            AppTrackingService.trackEvent(this)
        }
    }

    private fun trackSkipTutorial() {
        AppTrackingService.trackEvent(TutorialTrackingEvents.Skip())
    }
}
