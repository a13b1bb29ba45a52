/*
 * Menu screen whose buttons each launch another screen. Search, settings, tutorial and event list
 * are started by activity class, while service, imprint, data security, licenses, actual and
 * ticket tips open the web view activity in the matching mode. Both private startActivity
 * overloads build their intents with requireContext, so they work only while the fragment is
 * attached. Injection runs in onViewCreated before any listener is set.
 */
package com.welletix.ausflug.redesign.main.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.FragmentMoreBinding
import com.welletix.ausflug.ui.activities.EventListActivity
import com.welletix.ausflug.ui.activities.SearchActivity
import com.welletix.ausflug.ui.activities.SettingsActivity
import com.welletix.ausflug.ui.activities.WebViewActivity
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivity
import com.welletix.ausflug.utils.extensions.dataBinding
import de.appsfactory.mvplib.injection.MVPInjector

class MoreFragment: Fragment(R.layout.fragment_more) {

    /**
     * The binding is made from the fragment's view, so it can be used only once the view exists,
     * from onViewCreated on.
     */
    private val binding: FragmentMoreBinding by dataBinding(FragmentMoreBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MVPInjector.inject(context, this)
        binding.searchButton.setOnClickListener {
            startActivity(SearchActivity::class.java)
        }
        binding.settingsButton.setOnClickListener {
            startActivity(SettingsActivity::class.java)
        }
        binding.helpButton.setOnClickListener {
            startActivity(TutorialActivity::class.java)
        }
        binding.eventsButton.setOnClickListener {
            startActivity(EventListActivity::class.java)
        }
        binding.serviceButton.setOnClickListener {
            startActivity(WebViewActivity.Mode.Service)
        }
        binding.imprintButton.setOnClickListener {
            startActivity(WebViewActivity.Mode.Imprint)
        }
        binding.datasecButton.setOnClickListener {
            startActivity(WebViewActivity.Mode.DataSecurity)
        }
        binding.licenseButton.setOnClickListener {
            startActivity(WebViewActivity.Mode.Licenses)
        }

        binding.actualButton.setOnClickListener {
            startActivity(WebViewActivity.Mode.Actual)
        }

        binding.tickettipsButton.setOnClickListener {
            startActivity(WebViewActivity.Mode.Tickets)
        }
    }

    /**
     * Overload for web view pages; the mode selects which page the launch intent opens.
     */
    private fun startActivity(mode: WebViewActivity.Mode) {
        startActivity(WebViewActivity.getLaunchIntent(requireContext(), mode))
    }

    /**
     * Overload for screens started directly by their activity class.
     */
    private fun startActivity(activityClass: Class<out AppCompatActivity>) {
        startActivity(Intent(requireContext(), activityClass))
    }

    @SuppressLint("SetTextI18n")
    private fun showDevBuildNumber() = binding.devBuildNumber.run {
        isVisible = true
        text = "build: 2021032501"
    }

}

/**
 * Top-level constant so other files can refer to this fragment by a fixed tag.
 */
const val MORE_FRAGMENT_TAG = "MoreFragmentTag"
