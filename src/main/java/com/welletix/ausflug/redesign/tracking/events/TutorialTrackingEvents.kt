package com.welletix.ausflug.redesign.tracking.events

import com.welletix.ausflug.R

/**
 * Tracking events which could be triggered from Tutorial screen
 */
sealed class TutorialTrackingEvents(action: Int) : BaseTrackingEvent(
        categoryRes = R.string.cat_tutorial,
        actionRes = action
) {

    /**
     * User switched next tutorial page by swipe.
     * @param targetScreenIndex position of page user switched on.
     */
    class NextPage(targetScreenIndex: Int) : TutorialTrackingEvents(R.string.action_next_swipe) {
        /**
         * The page index is sent as the event name, so switching to page 2 is tracked with name
         * "2".
         */
        override val name = targetScreenIndex.toString()
    }

    /**
     * User switched previous tutorial page by swipe.
     * @param targetScreenIndex position of page user switched on.
     */
    class PreviousPage(targetScreenIndex: Int) : TutorialTrackingEvents(R.string.action_prev_swipe) {
        /**
         * Same encoding as NextPage: the target index becomes the event name.
         */
        override val name = targetScreenIndex.toString()
    }

    /** User skipped tutorial screens. */
    class Skip : TutorialTrackingEvents(R.string.action_skip_button)
}
