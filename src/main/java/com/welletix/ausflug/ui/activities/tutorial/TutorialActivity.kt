/*
 * Runs the tutorial pages in a ViewPager with a horizontal page indicator, both fed from the view
 * model's list of screens. Page changes go to the view model, which emits the destination class
 * name through finishTutorial when the tutorial ends. If the privacy screen has not been seen yet,
 * the activity then marks the tutorial as seen and opens the privacy screen with that destination;
 * in every case it finishes. Opening the tutorial also resets the tour and search coach-mark
 * flags.
 */
package com.welletix.ausflug.ui.activities.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityTutorialBinding
import com.welletix.ausflug.presenter.model.ImageGalleryItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.activities.privacy.PrivacyActivity
import com.welletix.ausflug.ui.adapter.PageIndicatorItemsAdapter
import com.welletix.ausflug.ui.adapter.TutorialAdapter
import com.welletix.ausflug.utils.Session

/**
 * Extra carrying the canonical class name of the screen to open after the tutorial and privacy
 * screens.
 */
const val KEY_ACTIVITY_TO_GO_TO = "key.activity.to.go.to"

class TutorialActivity : BaseActivity() {

    // Binding
    lateinit var binding: ActivityTutorialBinding

    // View Model
    private val viewModel: TutorialViewModel by viewModels {
        // The first argument is true only when the tutorial has not been seen yet. A missing
        // destination becomes an empty string.
        TutorialViewModelFactory(
            !Session.getInstance().userSawTutorialAlready(),
            intent.getStringExtra(KEY_ACTIVITY_TO_GO_TO) ?: "",
        )
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            viewModel.onPageSelected(position)
        }
    }

    override fun trackScreen() {
        AppTrackingService.trackScreen(
            ScreenTrackingEvents.Tutorial()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Change the colour of the statusBar
        window.statusBarColor = ContextCompat.getColor(this, R.color.dark_background)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        binding.presenter = viewModel
        binding.lifecycleOwner = this

        // Setup ViewPager
        binding.viewPager.adapter = TutorialAdapter(supportFragmentManager).apply { setItems(viewModel.mTutorialScreens) }

        // Setup the RecyclerView
        binding.galleryIndicator.apply {
            // The cast requires mTutorialScreens to be an ObservableList of ImageGalleryItem; the
            // indicator and the pager share that list.
            val itemAdapter = PageIndicatorItemsAdapter().apply { setItems(viewModel.mTutorialScreens as ObservableList<ImageGalleryItem>) }
            layoutManager = LinearLayoutManager(this@TutorialActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = itemAdapter
        }
        binding.viewPager.apply {
            addOnPageChangeListener(pageChangeListener)
        }

        // Both coach-mark flags are reset to false every time the tutorial is opened.
        Session.getInstance().apply {
            setTourCoachMarkShown(false)
            setSearchCoachMarkShown(false)
        }

        // Setup Observers
        viewModel.finishTutorial.observe(this) { classToGoTo ->
            if (classToGoTo == null) {
                // A null destination is ignored.
                return@observe
            }
            finishTutorial(classToGoTo)
        }
    }

    private fun finishTutorial(mClassToGoTo: String) {
        // The tutorial-seen flag is written only on this path. When the privacy screen was already
        // seen, the activity just finishes without opening anything.
        if (!Session.getInstance().userSawPrivacyScreenAlready()) {
            // Set flag that the user went through the tutorial
            Session.getInstance().setUserSawTutorialAlready(true)
            startActivity(Intent(this, PrivacyActivity::class.java).apply {
                putExtra(KEY_ACTIVITY_TO_GO_TO, mClassToGoTo)
                // REORDER_TO_FRONT brings an existing PrivacyActivity in the task forward instead
                // of creating another one.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            })
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in onCreate.
        binding.viewPager.removeOnPageChangeListener(pageChangeListener)
    }
}
