/*
 * Controls the map's overlay buttons: the center, modalities and routing buttons, a floating
 * search button, and a coach mark inflated on demand. Each button gets setters for icon,
 * visibility and click handler, and these share one helper, so passing null clears a handler.
 * restoreDefaultState uses those setters to return every button to its starting look. In that
 * state only the center button has a handler, which centers the map on the user through the
 * MapController. The modalities, routing and search buttons are hidden and have no handler.
 */
package com.welletix.ausflug.redesign.main.controllers

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.utils.extensions.revealWithScaleAnimation
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MapButtonsController(
    private val container: ViewGroup,
    private val mapController: MapController
) {

    private val centerButton: ImageButton =
        container.findViewById(R.id.center_button)

    private val modalitiesButton: ImageButton =
        container.findViewById(R.id.modalities_button)

    private val routingFAB = container
        .findViewById<FloatingActionButton>(R.id.routing_start_fab)

    private val floatingSearchButton =
        container.findViewById<TextView>(R.id.floating_search_button)

    /**
     * Kotlin runs property initializers and init blocks in the order they are written. The four
     * findViewById fields above are therefore already set when restoreDefaultState reads them.
     * Moving this block above them would make it touch uninitialized fields.
     */
    init {
        restoreDefaultState()
    }

    fun setCenterButtonIcon(@DrawableRes iconId: Int) {
        centerButton.setImageResource(iconId)
    }

    fun setCenterButtonClickListener(listener: CenterButtonClickListener?) {
        setNullableOnClickListener(centerButton, listener)
    }

    fun setModalitiesButtonIcon(@DrawableRes iconId: Int) {
        modalitiesButton.setImageResource(iconId)
    }

    fun setModalitiesButtonVisible(visible: Boolean) {
        modalitiesButton.visibility =
            if (visible) View.VISIBLE
            else View.GONE
    }

    fun setModalitiesButtonClickListener(listener: ModalitiesButtonClickListener?) {
        setNullableOnClickListener(modalitiesButton, listener)
    }

    fun setRoutingButtonVisibility(isVisible: Boolean) {
        routingFAB.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setRoutingButtonClickListener(listener: RoutingButtonClickListener?) {
        setNullableOnClickListener(routingFAB, listener)
    }

    fun setRoutingButtonIcon(@DrawableRes iconId: Int) {
        routingFAB.setImageResource(iconId)
    }

    fun showCoach(@StringRes titleId: Int, @StringRes descId: Int) {
        val coachStub = container.findViewById<ViewStub>(R.id.coach_stub)
        // On the first call the stub is still in the hierarchy, and inflate() replaces it. Later
        // calls find no stub, so they look up the already inflated view by R.id.coach_mark
        // instead.
        val coachMark: View = coachStub?.inflate() ?: container.findViewById(R.id.coach_mark)
        val coachText = coachMark.findViewById<ViewGroup>(R.id.coach_text_container)
        val coachTitleText = coachMark.findViewById<TextView>(R.id.coach_title)
        val coachDescText = coachMark.findViewById<TextView>(R.id.coach_desc)
        val okButton = coachMark.findViewById<TextView>(R.id.coach_ok_button)

        coachTitleText.setText(titleId)
        coachDescText.setText(descId)

        // The text container is made visible only inside the callback passed to the reveal
        // animation, not directly here.
        coachMark.revealWithScaleAnimation {
            coachText.visibility = View.VISIBLE
        }
        // Each call replaces the OK button's listener. Tapping it hides both the text container
        // and the whole coach mark.
        okButton.setOnClickListener {
            coachText.visibility = View.GONE
            coachMark.visibility = View.GONE
        }
    }

    fun setFloatingSearchButtonVisibility(isVisible: Boolean) {
        floatingSearchButton.isVisible = isVisible
    }

    fun setFloatingSearchButtonClickListener(listener: FloatingSearchButtonClickListener?) {
        setNullableOnClickListener(floatingSearchButton, listener)
    }

    fun setFloatingSearchButtonText(text: CharSequence) {
        floatingSearchButton.text = text
    }


    /**
     * Also called from init. It can be called again later to undo any custom icon, visibility or
     * listener set by callers.
     */
    fun restoreDefaultState() {
        setCenterButtonIcon(R.drawable.ic_center)
        setCenterButtonClickListener { mapController.centerMapOnUser() }

        setModalitiesButtonIcon(R.drawable.ico_map_triptypes_visible)
        setModalitiesButtonVisible(false)
        setModalitiesButtonClickListener(null)

        setRoutingButtonIcon(R.drawable.ico_poi_detail_floating_routing)
        setRoutingButtonVisibility(false)
        setRoutingButtonClickListener(null)

        setFloatingSearchButtonText(
            floatingSearchButton.context.getString(
                R.string.button_search_in_area
            )
        )
        setFloatingSearchButtonVisibility(false)
        setFloatingSearchButtonClickListener(null)
    }

    /**
     * The parameter is typed as CenterButtonClickListener, but all four listener aliases are () ->
     * Unit, so any of them can be passed. With a listener, the view's click calls it. With null,
     * the view's click listener is removed.
     */
    private fun setNullableOnClickListener(
        view: View,
        onClick: CenterButtonClickListener?
    ) {
        onClick?.let { view.setOnClickListener { onClick() } } ?: view.setOnClickListener(null)
    }

}


typealias CenterButtonClickListener = () -> Unit
typealias ModalitiesButtonClickListener = () -> Unit
typealias RoutingButtonClickListener = () -> Unit
typealias FloatingSearchButtonClickListener = () -> Unit
