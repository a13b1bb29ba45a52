/*
 * SettingsActivity inflates its data-bound layout, sets the header title and places a
 * SettingsFragment in the container on a fresh start. trackScreen reports the settings screen to
 * the tracking service.
 */
package com.welletix.ausflug.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivitySettingsBinding
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.fragments.SettingsFragment

/**
 * Hosts the [SettingsFragment] under the settings title; opened from the MORE tab.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // With a lifecycle owner set, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.title.setText(R.string.settings_menu_item)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, SettingsFragment())
                .commit()
        }
    }

    /**
     * This overrides BaseActivity's hook so that this screen is reported as Settings.
     */
    override fun trackScreen() {
        AppTrackingService.trackScreen(ScreenTrackingEvents.Settings())
    }
}
