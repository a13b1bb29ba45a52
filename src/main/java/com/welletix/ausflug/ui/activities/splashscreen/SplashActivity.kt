package com.welletix.ausflug.ui.activities.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.ui.MainActivity
import com.welletix.ausflug.ui.activities.privacy.PrivacyActivity
import com.welletix.ausflug.ui.activities.tutorial.KEY_ACTIVITY_TO_GO_TO
import com.welletix.ausflug.ui.activities.tutorial.TutorialActivity
import com.welletix.ausflug.ui.initialization.InitializationHelper
import com.welletix.ausflug.utils.Session
import kotlinx.coroutines.launch

/**
 * This activity is used only for showing a "splash screen" while the application starts up.
 *
 * Depending on whether the user has seen the tutorial and the privacy screen before or not, the user is redirected to the [TutorialActivity], the [PrivacyActivity] or the [MainActivity]
 */
class SplashActivity : AppCompatActivity(R.layout.activity_splash) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialization runs in lifecycleScope, so it is cancelled if the splash is destroyed
        // first, and navigation waits until runInitialization returns.
        lifecycleScope.launch {
            InitializationHelper(this@SplashActivity)
                .runInitialization(false)

            // Decide which activity to go to next
            val nextActivity = if (Session.getInstance().userSawTutorialAlready()) {
                if (Session.getInstance().userSawPrivacyScreenAlready()) {
                    Intent(this@SplashActivity, MainActivity::class.java)
                } else {
                    // MainActivity's canonical name goes in as the KEY_ACTIVITY_TO_GO_TO target
                    // for the privacy screen.
                    Intent(this@SplashActivity, PrivacyActivity::class.java).apply {
                        putExtra(KEY_ACTIVITY_TO_GO_TO, MainActivity::class.java.canonicalName)
                    }
                }
            } else {
                Intent(this@SplashActivity, TutorialActivity::class.java).apply {
                    // With NO_HISTORY the tutorial is dropped from the back stack once the user
                    // leaves it.
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    putExtra(KEY_ACTIVITY_TO_GO_TO, MainActivity::class.java.canonicalName)
                }
            }
            startActivity(nextActivity)

            // Finishing the splash means Back never returns to it.
            finish()
        }
    }
}
