/*
 * Shows one point of interest in a tabbed view pager under a collapsing header, with a share
 * button on the left of the toolbar and a favorite button on the right. The view model is built
 * from the id and name that getStartIntent puts into the intent; getStartIntent also records that
 * id and the current time in Options. onCreate wires the toolbar clicks and then observes three
 * streams from the view model: send opens a share chooser, setupPager loads the header image and
 * fills the pager, and favoriteIconFilter goes to setFavoriteIconFilter. A page listener changes
 * app bar dragging and scroll position as tabs switch. onResume forwards to the view model, and
 * trackScreen reports the screen only for a real id.
 */
package com.welletix.ausflug.ui.activities.poi_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Priority
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.networking.PixelPointConstants
import com.welletix.ausflug.presenter.ToolbarButtonViewModel
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackScreenWithPoi
import com.welletix.ausflug.ui.activities.base.BaseHeaderNoMenuActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.utils.AutoCancellableHandler
import com.welletix.ausflug.utils.Options
import com.welletix.ausflug.utils.bindings.ImageViewBindings
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import timber.log.Timber

class PoiDetailActivity : BaseHeaderNoMenuActivity() {

    companion object {
        const val KEY_POI_ID = "key.poi.id"
        const val KEY_POI_NAME = "key.poi.name"
        const val SP_KEY_LAST_POI_DETAIL_OPENED_ID = "sp.key.last.poi.detail.opened.id"
        const val SP_KEY_LAST_TIME_POI_DETAIL_WAS_OPENED = "sp.key.last.time.poi.detail.was.opened"

        /**
         * Writes the last opened id and timestamp to Options whenever an intent is built, even if
         * it is never started. FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-activity
         * context.
         */
        fun getStartIntent(context: Context, poiId: Long, poiName: String?): Intent {
            val intent = Intent(context, PoiDetailActivity::class.java)
            intent.putExtra(KEY_POI_ID, poiId)
            intent.putExtra(KEY_POI_NAME, poiName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Options.setLong(SP_KEY_LAST_POI_DETAIL_OPENED_ID, poiId)
            Options.setLong(SP_KEY_LAST_TIME_POI_DETAIL_WAS_OPENED, System.currentTimeMillis())
            return intent
        }
    }

    /**
     * The factory lambda runs lazily on first access of viewModel, reading the extras then; a
     * missing id becomes -1, the same sentinel trackScreen rejects.
     */
    override val viewModel: PoiDetailViewModel by viewModels {
        val intent = intent
        val poiId = intent.getLongExtra(KEY_POI_ID, -1)
        val poiName = intent.getStringExtra(KEY_POI_NAME)
        PoiDetailViewModelFactory(poiId, poiName)
    }

    private val pagerListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(itemPosition: Int) {
            mBinding.pager.getChildAt(itemPosition)
            // Only page index 1 is treated as non-scrollable; selecting page 0 or 2 gives enable =
            // true, and the nested scroll view is reset to the top.
            val enable = (itemPosition != 1)
            if (!enable) {
                onSwitchedToNonScrollableFragment()
            } else {
                onSwitchedToScrollableFragment()
                mBinding.topLevelNestedScrollView1.smoothScrollTo(0, 0)
            }

            // Disable dragging of the toolbar on the non-scrollable page
            if (mBinding.appBarLayout.layoutParams != null) {
                // The drag callback is swapped only once the app bar has been laid out; otherwise
                // dragging stays as it was for this selection.
                if (ViewCompat.isLaidOut(mBinding.appBarLayout)) {
                    val appBarLayoutDragCallback: AppBarLayout.Behavior.DragCallback =
                        object : AppBarLayout.Behavior.DragCallback() {
                            // Captures the enable value of this particular selection, so each page
                            // change installs a fresh callback.
                            override fun canDrag(appBarLayout3: AppBarLayout): Boolean {
                                return enable
                            }
                        }
                    val coordinatorLayoutParams =
                        mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                    val appBarLayoutBehavior =
                        coordinatorLayoutParams.behavior as AppBarLayout.Behavior?
                    appBarLayoutBehavior?.let {
                        it.setDragCallback(appBarLayoutDragCallback)
                        val autoCancellableHandler = AutoCancellableHandler(this@PoiDetailActivity)
                        // After 100 ms the same behavior object is assigned back to the layout
                        // params; the handler is tied to this activity.
                        autoCancellableHandler.postDelayed({
                            coordinatorLayoutParams.behavior = appBarLayoutBehavior
                        }, 100)
                    }

                }
            }
        }
    }

    /**
     * Asks PoiProvider on every read, so the icon follows the current favorite state rather than a
     * cached value.
     */
    override val rightButtonImageRes: Int get() {
        if (PoiProvider.getInstance().isFavorite(viewModel.mPoiId)) {
            return R.drawable.ico_favorite_red
        } else {
            return R.drawable.ico_favorite_white
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate called.")

        mBinding.lifecycleOwner = this
        mBinding.fragmentManager = supportFragmentManager
        mBinding.presenter = viewModel
        (mBinding.presenter as ToolbarButtonViewModel).mOnLeftButtonClickListener =
            object : ToolbarButtonViewModel.OnToolbarClickListener {
                override fun onClick() {
                    onLeftButtonClick()
                }
            }
        (mBinding.presenter as ToolbarButtonViewModel).mOnRightButtonClickListener =
            object : ToolbarButtonViewModel.OnToolbarClickListener {
                override fun onClick() {
                    onRightButtonClick()
                }
            }

        viewModel.send.observe(this) {
            // With no link (or no event at all) the share text is just the name and description;
            // otherwise the link is placed between them. Both branches open the same chooser.
            if (it?.link == null) {
                Timber.e("Failed to create share link")
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "${it?.poiDetailItem?.name}\n\n${it?.poiDetailItem?.description}"
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        it?.poiDetailItem?.name
                    )
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.chooser_send_poi))
                startActivity(shareIntent)
            } else {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT, "${it.poiDetailItem?.name}" +
                                "\n\n${it.link}\n\n" +
                                "${it.poiDetailItem?.description}"
                    )
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        it.poiDetailItem?.name
                    )
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.chooser_send_poi))
                startActivity(shareIntent)
            }
        }
        mBinding.pager.addOnPageChangeListener(pagerListener)
        viewModel.setupPager.observe(this) { event ->
            event?.let {
                setupPager(event)
            }
        }

        viewModel.favoriteIconFilter.observe(this) { event ->
            event?.let {
                setFavoriteIconFilter(it)
            }
        }
    }

    private fun setupPager(poiDetailItem: PoiDetailItem) {
        // Header Image
        val image = mBinding.headerLayout.image
        // A null image URL becomes an empty string, so the binding always gets a string and the
        // empty-state drawable serves as placeholder.
        val url = PixelPointConstants.getImageURL(poiDetailItem.imageId) ?: ""
        ImageViewBindings.setImageWithUrlString(
            image,
            url,
            R.drawable.ico_empty_state_pictures,
            Priority.HIGH
        )
        // Stored before the adapter is created, so the view model already holds the item when the
        // pager is built.
        viewModel.poiDetailItem = poiDetailItem

        // Setup the adapter with the fragment items.
        mBinding.pager.adapter = ViewPagerFragmentAdapter(supportFragmentManager).apply {
            // The fragments shown come from the view model's mFragmentItems list, not from
            // poiDetailItem directly.
            items = viewModel.mFragmentItems
        }
        // Link the tabs to the view pager
        mBinding.tablayout.setupWithViewPager(mBinding.pager)
        // Every setup starts on the first page with the header fully expanded, whatever was shown
        // before.
        mBinding.pager.currentItem = 0
        mBinding.appBarLayout.setExpanded(true)
        // postValue lets the loading flag be cleared through LiveData's thread-safe setter.
        viewModel.mIsLoading.postValue(false)
    }

    private fun onLeftButtonClick() {
        Timber.d("clicked share icon")
        viewModel.sharePoiDetails()
    }

    private fun onRightButtonClick() {
        // Passes the icon currently shown, which tells the view model whether the place is a
        // favorite right now.
        viewModel.rightButtonClick(rightButtonImageRes)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener added in onCreate so the pager keeps no reference to this
        // activity's callback.
        mBinding.pager.removeOnPageChangeListener(pagerListener)
    }

    override val leftButtonImageRes: Int get() {
        return R.drawable.ico_share_white
    }

    override fun trackScreen() {
        val poiId = intent.getLongExtra(KEY_POI_ID, -1)
        // A missing extra yields -1 and skips tracking; the launch runs in lifecycleScope, so it
        // is cancelled when the activity is destroyed.
        if (poiId > -1) {
            lifecycleScope.launch {
                AppTrackingService.trackScreenWithPoi(poiId) {
                    ScreenTrackingEvents.PoiDetails(it)
                }
            }
        }
    }
}
