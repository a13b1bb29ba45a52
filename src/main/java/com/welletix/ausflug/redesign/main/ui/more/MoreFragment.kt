/*
 * Shows the "more" screen, a set of buttons that each open another screen, either a plain activity
 * or the web view activity in one of its modes. Once the view exists, onViewCreated wires every
 * button's click listener, moves the toolbar title below the system top inset and asks the view
 * model whether the bike group should stay. If it should not, the group is set to GONE. The two
 * private startActivity overloads choose the intent from the argument type: an activity class or a
 * web view mode.
 */
package com.welletix.ausflug.redesign.main.ui.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welletix.ausflug.databinding.FragmentMoreBinding
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.utils.extensions.addSystemInsetTopMargin
import com.welletix.ausflug.ui.activities.SettingsActivity
import com.welletix.ausflug.ui.activities.WebViewActivity
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivity
import com.welletix.ausflug.utils.extensions.dataBinding
import de.appsfactory.mvplib.injection.MVPInjector

class MoreFragment : Fragment(R.layout.fragment_more) {

    /**
     * Binds the view that the constructor's layout id inflated, so it can only be used once the
     * view has been created.
     */
    private val binding: FragmentMoreBinding by dataBinding(FragmentMoreBinding::bind)
    /**
     * The factory builds the view model from singleton providers. The instance lives as long as
     * this fragment, not just its view.
     */
    private val viewModel: MoreViewModel by viewModels { MoreViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MVPInjector.inject(context, this)

        binding.apply {
            settingsButton.setOnClickListener { startActivity(SettingsActivity::class.java) }
            helpButton.setOnClickListener { startActivity(TutorialActivity::class.java) }
            // Each mode-based button goes through the web view overload below, so one activity
            // serves all of these pages.
            serviceButton.setOnClickListener { startActivity(WebViewActivity.Mode.SERVICE) }
            imprintButton.setOnClickListener { startActivity(WebViewActivity.Mode.IMPRINT) }
            datasecButton.setOnClickListener { startActivity(WebViewActivity.Mode.DATA_SECURITY) }
            licenseButton.setOnClickListener { startActivity(WebViewActivity.Mode.LICENSES) }
            tickettipsButton.setOnClickListener { startActivity(WebViewActivity.Mode.TICKETS) }
            trainPortalButton.setOnClickListener { startActivity(WebViewActivity.Mode.TRAIN_PORTAL) }
            bikeBavariaButton.setOnClickListener {
                startActivity(WebViewActivity.Mode.BIKE_BAVARIA)
            }
        }

        binding.toolbarTitle.addSystemInsetTopMargin()

        // The check runs once per view creation, so a later change in permission or position does
        // not update the group until the view is rebuilt.
        if (!viewModel.shouldShowMoreForBikeMenuItems()) removeMoreForBikeMenuItems()
    }

    /**
     * Overload resolution picks this version for a mode and the one below for a class, which keeps
     * the listeners to one call each.
     */
    private fun startActivity(mode: WebViewActivity.Mode) {
        startActivity(WebViewActivity.getLaunchIntent(requireContext(), mode))
    }

    private fun startActivity(activityClass: Class<out AppCompatActivity>) {
        startActivity(Intent(requireContext(), activityClass))
    }

    private fun removeMoreForBikeMenuItems() {
        binding.groupBikeMore.visibility = View.GONE
    }

    private fun showDevBuildNumber() {
        binding.devBuildNumber.apply {
            visibility = View.VISIBLE
            text = "build: 2033092501"
        }
    }
}
