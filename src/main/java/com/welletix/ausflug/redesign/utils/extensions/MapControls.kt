/*
 * Makes the map's center button a two-state toggle. Alternate presses either center on the user
 * and notify the listener, or run a caller-supplied action, and the icon follows the state.
 */
package com.welletix.ausflug.redesign.utils.extensions

import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.controllers.MapButtonsController
import com.welletix.ausflug.redesign.main.controllers.MapController

fun MapController.setCenterButtonAlternativeAction(alternativeAction: () -> Unit) {
    // The click listener captures this value, so each call starts uncentered and the first press
    // centers on the user.
    var centeredOnUser = false
    buttonsController.setCenterButtonClickListener {
        centeredOnUser = !centeredOnUser
        if (centeredOnUser){
            centerMapOnUser()
            onMapCenteredOnUserListener?.invoke()
        } else alternativeAction()
        buttonsController.updateCenterButtonState(centeredOnUser)
    }
    buttonsController.updateCenterButtonState(centeredOnUser)
}

fun MapButtonsController.updateCenterButtonState(centeredOnUser: Boolean) {
    setCenterButtonIcon( if (centeredOnUser) R.drawable.ico_tourdetail_roundtrip else R.drawable.ic_center)
}
