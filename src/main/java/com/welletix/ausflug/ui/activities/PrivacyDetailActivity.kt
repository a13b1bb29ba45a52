package com.welletix.ausflug.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityPrivacyDetailBinding
import com.welletix.ausflug.presenter.PrivacyDetailPresenter
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.ABaseActivity

/**
 * Shows the data privacy page that [PrivacyDetailPresenter] loads (or its cached copy); opened from
 * the privacy screen's "more info" link.
 */
class PrivacyDetailActivity : ABaseActivity<PrivacyDetailPresenter>() {

    public override fun createPresenter(): PrivacyDetailPresenter {
        return PrivacyDetailPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityPrivacyDetailBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_privacy_detail)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.presenter = mPresenter
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun trackScreen() {
        AppTrackingService.trackScreen(ScreenTrackingEvents.Privacy())
    }
}
