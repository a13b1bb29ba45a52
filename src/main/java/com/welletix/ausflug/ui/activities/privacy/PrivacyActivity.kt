package com.welletix.ausflug.ui.activities.privacy

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityPrivacyBinding
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.PrivacyDetailActivity
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import timber.log.Timber

/**
 * Extra holding the fully qualified name of the activity to open after this screen; when it is
 * absent, the view model falls back to the tour list.
 */
const val KEY_ACTIVITY_TO_GO_TO = "key.activity.to.go.to"

/**
 * The activity that is about privacy issues and gives the user opportunity to indicate if
 * the app can track his location and statistics.
 */
class PrivacyActivity : BaseActivity() {

    //The view model for this activity.
    private val viewModel: PrivacyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_background)

        //Get the class name to set the flow.
        viewModel.mClassToGoTo = intent.getStringExtra(KEY_ACTIVITY_TO_GO_TO) ?: ""

        //Set layout and the view model.
        val binding: ActivityPrivacyBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_privacy)
        binding.presenter = viewModel
        // Needed so the LiveData fields bound in the layout, such as the title and text, update
        // the views.
        binding.lifecycleOwner = this

        //Handle activity start. This events can be fired by the pressing on the link
        //related with additional privacy information.
        viewModel.startActivity.observe(this) { startActivityParam ->
            when (startActivityParam) {
                //Start the activity for privacy details.
                is StartActivity.PrivacyDetail -> {
                    val moreInfoIntent = Intent(this, PrivacyDetailActivity::class.java)
                    startActivity(moreInfoIntent)
                }
                else -> Timber.e("Start activity is null or not recognized!")
            }
        }

        //The privacy has been declined or accepted.
        viewModel.privacyAcceptedEvent.observe(this) { isAccepted ->
            if (isAccepted != null) {
                // Null values are skipped, so only a real yes or no answer closes the screen.
                finishPrivacyScreen(isAccepted)
            }
        }
    }

    /**
     * Finish the privacy screen and open the next screen.
     * This method does not distinct on allowing or prohibiting the location and user statistics information.
     */
    private fun finishPrivacyScreen(isAccepted: Boolean) {
        val intent = Intent(this, viewModel.prepareClass())

        startActivity(intent)
        // Finishing after starting the next activity removes the privacy screen from the back
        // stack, so Back does not return to it.
        finish()
    }

    override fun trackScreen() {
        AppTrackingService.trackScreen(ScreenTrackingEvents.PrivacyTracking())
    }
}
