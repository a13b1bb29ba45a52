/*
 * Drives an end-side filter drawer and the button that opens it. The drawer's container holds one
 * filter fragment, tour or POI, and setFilterType swaps it. Each swap goes through
 * whenFragmentTransactionAllowed, which runs the swap at once or, if the manager's state is
 * already saved, waits until a fragment starts. The current fragment is always looked up by the
 * one file-level tag. Callers toggle availability with setFilteringEnabled and the button tint
 * with setFilteringActive.
 */
package com.welletix.ausflug.redesign.main.controllers

import android.graphics.PorterDuff
import android.view.Gravity
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welletix.ausflug.R
import com.welletix.ausflug.ui.fragments.FilterPoisFragment
import com.welletix.ausflug.ui.fragments.FilterTourFragment

class FiltersPanelController(
    private val filterButton: ImageButton,
    private val filterDrawer: DrawerLayout,
    private val fragmentManager: FragmentManager,
    private val filterContainerId: Int
) {
    enum class Type {
        TOUR,

        POI
    }
    /**
     * Optional hook that runs before the drawer opens, whether the button or a direct
     * openFiltersDrawer call opened it.
     */
    var onFilterShown: (() -> Unit)? = null

    init {
        filterButton.setOnClickListener {
            openFiltersDrawer()
        }
        // The initial tour fragment is committed with FILTER_FRAGMENT_TAG, so later tag lookups
        // find it.
        whenFragmentTransactionAllowed {
            if (fragmentManager.findFragmentByTag(FILTER_FRAGMENT_TAG) == null) {
                fragmentManager.beginTransaction()
                    .replace(filterContainerId, FilterTourFragment(), FILTER_FRAGMENT_TAG)
                    .commit()
            }
        }
    }

    fun openFiltersDrawer() {
        onFilterShown?.invoke()
        filterDrawer.openDrawer(Gravity.END)
    }

    fun closeFiltersDrawer() {
        filterDrawer.closeDrawer(Gravity.END)
    }

    fun setFilterType(filterType: Type) {
        whenFragmentTransactionAllowed {
            val currentFragment = fragmentManager.findFragmentByTag(FILTER_FRAGMENT_TAG)
            // Replaces only when no fragment is found or its class differs. For example,
            // requesting POI while FilterTourFragment is shown swaps it, while requesting TOUR
            // again keeps the existing instance and its state.
            if (currentFragment == null || currentFragment::class.java != getFragmentClass(
                    filterType
                )
            ) {
                // The fragment is built by reflection, so each filter fragment class needs a
                // public no-argument constructor.
                fragmentManager.beginTransaction()
                    .replace(
                        filterContainerId,
                        getFragmentClass(filterType).newInstance(),
                        FILTER_FRAGMENT_TAG
                    )
                    .commit()
            }
        }
    }

    fun setFilteringEnabled(isEnabled: Boolean) {
        filterButton.isEnabled = isEnabled
        if (isEnabled) {
            filterButton.alpha = 1f
            filterDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            // Disabling locks the drawer closed so it cannot be swiped open either, and the half
            // alpha shows that the button is unavailable.
            filterDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            filterButton.alpha = 0.5f
        }
    }

    fun setFilteringActive(isActive: Boolean) {
        // The accent tint shows that filters are in effect and the default tint shows that none
        // are. SRC_IN recolours the icon's drawn pixels and keeps its shape.
        val colorFilter = ContextCompat.getColor(filterButton.context, if (isActive) R.color.colorAccent else R.color.default_tint)
        filterButton.setColorFilter(
            colorFilter,
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun getFragmentClass(type: Type): Class<out Fragment> {
        return when (type) {
            Type.TOUR -> FilterTourFragment::class.java
            Type.POI -> FilterPoisFragment::class.java
        }
    }

    // Defers the body until a fragment is started when the state is already saved
    private fun whenFragmentTransactionAllowed(
        body: () -> Unit
    ) {
        // Committing a transaction after the state is saved throws, so the body waits for the next
        // onFragmentStarted of any fragment in this manager, not counting child managers.
        if (fragmentManager.isStateSaved) {
            fragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                        body()
                        // Unregistering after the first call makes each deferred body run only
                        // once.
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    }
                },
                false
            )
        } else {
            body()
        }
    }
}

/**
 * One tag, shared by init and setFilterType, to find the current filter fragment.
 */
private const val FILTER_FRAGMENT_TAG = "filterFragment"
