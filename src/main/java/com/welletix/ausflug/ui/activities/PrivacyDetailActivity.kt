package com.welletix.ausflug.ui.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityPrivacyDetailBinding
import com.welletix.ausflug.presenter.PrivacyDetailPresenter
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import de.appsfactory.mvplib.view.MVPActivity

/**
 * Shows the data privacy page that [PrivacyDetailPresenter] loads (or its cached copy); opened from
 * the privacy screen's "more info" link. A plain MVP screen: it is part of the first start, where no
 * location permission is asked for yet (BaseActivity spares the tutorial and privacy screens too).
 */
class PrivacyDetailActivity : MVPActivity<PrivacyDetailPresenter>() {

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

    override fun onResume() {
        super.onResume()
        AppTrackingService.trackScreen(ScreenTrackingEvents.Privacy())
    }
}
