/*
 * Holds a dialog title built from a resource format string and a tour's planned date, plus two
 * click callbacks.
 */
package com.welletix.ausflug.presenter.model

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.utils.DateUtils
import de.appsfactory.mvplib.util.ObservableString
import org.joda.time.DateTime

class TourAlreadyPlannedDialogItem(
        currentTourPlan: TourOverviewItem,
        val onPositiveClick: () -> Unit,
        val onNegativeClick: () -> Unit
) {
    /**
     * Formatted once at construction with dateGerFormatter, so later changes to the tour plan do
     * not update the title.
     */
    val title: ObservableString = ObservableString(
            String.format(
                    DBRegioApp.getStringFromRes(R.string.planning_tour_already_planned),
                    DateUtils.dateGerFormatter.print(DateTime(currentTourPlan.tourPlannedFor))
            )
    )
}
