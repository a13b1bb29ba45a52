/*
 * Shows a swipeable image gallery for either a tour or a POI, picked by intent extras, with a
 * horizontal strip of page indicators under it. onCreate loads the images into the view model's
 * list, hands that list to both the indicator and pager adapters, and then applies the start
 * position. As the user swipes, the page listener moves the highlight flag and stores the current
 * page in the view model. onResume posts a scroll to that stored page.
 */
package com.welletix.ausflug.ui.activities.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityGalleryBinding
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.adapter.GalleryAdapter
import com.welletix.ausflug.ui.adapter.PageIndicatorItemsAdapter
import timber.log.Timber

class GalleryActivity : BaseActivity() {

    companion object {
        const val KEY_TOUR_ID = "key.tour.id"
        const val KEY_POI_ID = "key.poi.id"
        const val KEY_START_POSITION = "key.start.position"

        /**
         * If an intent carries both extras, setInitialViewModelData checks the tour id first, so
         * the tour wins.
         */
        fun getStartTourImageGalleryIntent(context: Context, tourId: Long, startPosition: Int): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(KEY_TOUR_ID, tourId)
            intent.putExtra(KEY_START_POSITION, startPosition)
            return intent
        }

        fun getStartPoiImageGalleryIntent(context: Context, poiId: Long, startPosition: Int): Intent {
            val intent = Intent(context, GalleryActivity::class.java)
            intent.putExtra(KEY_POI_ID, poiId)
            intent.putExtra(KEY_START_POSITION, startPosition)
            return intent
        }

    }

    private val viewModel: GalleryViewModel by viewModels()
    private lateinit var mBinding: ActivityGalleryBinding


    /**
     * Keeps exactly one item highlighted: on selecting page 2 of four images, the flags become
     * false, false, true, false. It also saves the page so that onResume and recreation can return
     * to it.
     */
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            for (idx in viewModel.mImages.indices) {
                val imageItem = viewModel.mImages[idx]
                imageItem.setHighlighted(idx == position)
            }

            viewModel.mStartPosition = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.galleryIndicator.layoutManager = layoutManager

        mBinding.presenter = viewModel
        mBinding.lifecycleOwner = this

        // Loads the images before the adapters receive the list, so setItems gets the filled list.
        setInitialViewModelData()

        val indicatorAdapter = PageIndicatorItemsAdapter()
        indicatorAdapter.setItems(viewModel.mImages)
        mBinding.galleryIndicator.adapter = indicatorAdapter

        val galleryAdapter = GalleryAdapter(supportFragmentManager)
        galleryAdapter.setItems(viewModel.mImages)
        mBinding.activityGalleryViewPager.adapter = galleryAdapter

        // On a fresh launch the page comes from the intent and defaults to 0. After recreation,
        // the position saved in the view model is used, because a viewModels() instance outlives
        // configuration changes.
        val startPosition = if (savedInstanceState == null) intent.getIntExtra(KEY_START_POSITION, 0) else viewModel.mStartPosition
        // Also highlights the indicator for that page when it is in range.
        viewModel.setStartPosition(startPosition)

        mBinding.activityGalleryViewPager.addOnPageChangeListener(onPageChangeListener)
    }

    override fun trackScreen() {
        AppTrackingService.trackScreen(ScreenTrackingEvents.Gallery())
    }

    private fun setInitialViewModelData() {
        // If neither extra is present, no images are loaded and the gallery stays empty. The 0
        // defaults are never used, because hasExtra is checked first.
        if (intent.hasExtra(KEY_TOUR_ID)) {
            val tid = intent.getLongExtra(KEY_TOUR_ID, 0)
            Timber.d("Received Tour id %d.", tid)
            viewModel.setTourId(tid)
        } else if (intent.hasExtra(KEY_POI_ID)) {
            val pid = intent.getLongExtra(KEY_POI_ID, 0)
            Timber.d("Received Poi id %d.", pid)
            viewModel.setPoiId(pid)
        }
    }

    override fun onResume() {
        super.onResume()
        // Page 0 is already the pager's default, so only a later page needs a scroll. Posting runs
        // the smooth scroll after the current layout pass.
        if (viewModel.mStartPosition > 0) {
            mBinding.activityGalleryViewPager.post {
                mBinding.activityGalleryViewPager.setCurrentItem(viewModel.mStartPosition, true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener that onCreate added.
        mBinding.activityGalleryViewPager.removeOnPageChangeListener(onPageChangeListener)
    }
}
