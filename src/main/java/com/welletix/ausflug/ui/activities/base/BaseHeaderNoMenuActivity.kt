/*
 * Provides an activity base class whose collapsing header, tab strip and view pager are inflated
 * through data binding, with the title and toolbar button images passed through the subclass's
 * HeaderNoMenuViewModel. onCreate binds the layout, seeds the button images, sets up the toolbar
 * and pager, and registers an offset listener on the app bar, which onDestroy removes. As the app
 * bar collapses, the listener turns its offset into a scrolled fraction stored in mPercentage.
 * That fraction fades the header title and switches the toolbar, tab and button tints between
 * primary and grey colors. setFavoriteIconFilter reads the same fraction, so its tint follows the
 * last offset seen.
 */
package com.welletix.ausflug.ui.activities.base

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.appbar.AppBarLayout
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.ActivityBaseHeaderNoMenuNewBinding
import com.welletix.ausflug.presenter.HeaderNoMenuViewModel
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.utils.MathUtils

abstract class BaseHeaderNoMenuActivity : BaseActivity() {
    /**
     * Drawable resource for the left toolbar button; when it is 0, onResume leaves the view
     * model's value untouched.
     */
    protected abstract val leftButtonImageRes: Int

    /**
     * Drawable resource for the right toolbar button; when it equals ico_favorite_red, the offset
     * listener never tints that button.
     */
    protected abstract val rightButtonImageRes: Int

    lateinit var mBinding: ActivityBaseHeaderNoMenuNewBinding

    /**
     * Set to true together with firstBorderContactHandeled on the listener's first call, and never
     * reset.
     */
    private var initialized: Boolean = false
    private val mColorPrimary: Int = DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.colorPrimary)
    private val colorPrimaryDark: Int = DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.colorPrimaryDark)
    private val mColorGreyDark: Int = DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.grey_dark_alpha)
    private val mColorTextBlack: Int = DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.text_black)
    private val mColorGreyDarker: Int = DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.grey_darker)
    private val mColorAccent: Int = DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.colorAccent)
    /**
     * Scrolled fraction of the app bar, from 0 when fully expanded to 1 when fully collapsed; the
     * offset listener writes it and setFavoriteIconFilter reads it.
     */
    private var mPercentage: Float = 0F

    /**
     * Last offset the listener handled; once the first call has run, a repeated offset is skipped.
     */
    private var lastVerticalOffset = 0
    private var firstBorderContactHandeled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityBaseHeaderNoMenuNewBinding>(
            this, com.welletix.ausflug.R.layout.activity_base_header_no_menu_new)
        mBinding = binding
        mBinding.lifecycleOwner = this
        // viewModel must already be readable here, because the binding and the lines below use it.
        mBinding.presenter = viewModel
        // The toolbar's binding reads its left and right images only when it first binds (at
        // start), before onResume posts them.
        viewModel.leftButtonDrawableRes.value = leftButtonImageRes
        viewModel.rightButtonDrawableRes.value = rightButtonImageRes
        initToolbar()

        // The pager's pages come from viewModel.mFragmentItems as they stand when the activity is
        // created.
        val viewPagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager).apply {
            setItems(viewModel.mFragmentItems)
        }
        mBinding.pager.adapter = viewPagerAdapter

        mBinding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * A favorite clears the tint so the drawable shows its own colors; otherwise the tint blends
     * from colorPrimary to grey_darker by mPercentage, so 0 gives primary, 1 gives grey_darker and
     * 0.5 gives the color halfway between.
     */
    fun setFavoriteIconFilter(isFavorite: Boolean) {
        if (isFavorite) {
            mBinding.toolbarLayout.toolbarRightButton.colorFilter = null
        } else {
            mBinding.toolbarLayout.toolbarRightButton.setColorFilter(
                ArgbEvaluator().evaluate(
                    mPercentage,
                    DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.colorPrimary),
                    DBRegioApp.getColorFromRes(com.welletix.ausflug.R.color.grey_darker)
                ) as Int)
        }
    }

    private fun initToolbar() {
        val toolbar = mBinding.toolbarLayout.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // postValue updates the LiveData later on the main thread, and a 0 resource is skipped so
        // an existing image is kept.
        if (leftButtonImageRes != 0) viewModel.leftButtonDrawableRes.postValue(leftButtonImageRes)
        if (rightButtonImageRes != 0) viewModel.rightButtonDrawableRes.postValue(rightButtonImageRes)
    }

    override fun setTitle(titleId: Int) {
        // Titles go to the view model's mTitle instead of the framework title, so a read right
        // after this call can still see the old title.
        viewModel.mTitle.postValue(getString(titleId))
    }

    override fun setTitle(title: CharSequence) {
        viewModel.mTitle.postValue(title.toString())
    }

    /**
     * Blocks scrolling of the parent and the view pager and keeps the app bar partly shown.
     */
    protected fun onSwitchedToNonScrollableFragment() {
        // Block parent scrolling:
        mBinding.topLevelNestedScrollView1.setBlocked(true)
        ViewCompat.setNestedScrollingEnabled(mBinding.topLevelNestedScrollView1, false)
        // Block child view pager scrolling:
        mBinding.pager.setScrollable(false)
        // Show the app bar always:
        val p = mBinding.appBarLayout.layoutParams
        (p as CoordinatorLayout.LayoutParams).behavior = (p.behavior as AppBarLayout.Behavior).apply {
            // Example: a toolbar_height of 100 and a space_6 of 10 give 220, so desiredTotalOffset
            // is 210; with a totalScrollRange of 500, the offset is set to -500 and then scrolled
            // down by 290, ending at -210 if the behavior consumes the whole scroll.
            val tabDesiredHeight = DBRegioApp.getDimensionFromRes(com.welletix.ausflug.R.dimen.toolbar_height).times(2) + DBRegioApp.getDimensionFromRes(com.welletix.ausflug.R.dimen.space_6).times(2)
            val desiredTotalOffset = tabDesiredHeight.toInt() - 10
            setTopAndBottomOffset(-mBinding.appBarLayout.totalScrollRange) // First scroll up all the way
            onNestedPreScroll(mBinding.coordinateorLayout, mBinding.appBarLayout, mBinding.collapsingToolbar, 0, -(mBinding.appBarLayout.totalScrollRange - desiredTotalOffset), IntArray(2)) // Then scroll down by the desired offset.
        }
        mBinding.appBarLayout.requestLayout()
    }

    /**
     * Use this to undo the above function.
     */
    protected fun onSwitchedToScrollableFragment() {
        // Unblock parent scrolling:
        mBinding.topLevelNestedScrollView1.setBlocked(false)
        ViewCompat.setNestedScrollingEnabled(mBinding.topLevelNestedScrollView1, true)
        // Unblock child view pager scrolling:
        mBinding.pager.setScrollable(true)
    }

    private val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // Runs once even for a repeated offset, so the first call always applies colors.
            if (verticalOffset == lastVerticalOffset && firstBorderContactHandeled) return
            lastVerticalOffset = verticalOffset

            // The content scrim color depends on the presenter's getNewShadowVisibility on every
            // handled offset.
            mBinding.collapsingToolbar.setContentScrimColor(DBRegioApp.getColorFromRes(
                if (mBinding.presenter?.getNewShadowVisibility() == true)
                    com.welletix.ausflug.R.color.colorPrimary
                else
                    com.welletix.ausflug.R.color.colorPrimaryDark))

            // Fraction of the app bar scrolled away: an offset of -150 with a totalScrollRange of
            // 300 gives 0.5. A zero scroll range counts as fully expanded.
            mPercentage = if (appBarLayout.totalScrollRange > 0)
                (Math.abs(verticalOffset).toFloat()) / appBarLayout.totalScrollRange else 0f

            // The fraction is passed through MathUtils.round with 2 before the 0.63 thresholds are
            // compared against it.
            mPercentage = MathUtils.round(mPercentage, 2)
            //wenn Überschrift komplett unsichtbar
            if (mPercentage > 0.63f && mPercentage <= 1f) {
                // Mostly collapsed: grey title, grey tab colors (normal, selected) and grey left
                // and right buttons.
                mBinding.toolbarLayout.toolbarTitle.setTextColor(mColorGreyDarker)
                mBinding.tablayout.setTabTextColors(mColorGreyDark, mColorTextBlack)
                if (com.welletix.ausflug.R.drawable.ico_favorite_red != rightButtonImageRes) {
                    mBinding.toolbarLayout.toolbarRightButton.setColorFilter(mColorGreyDarker)
                }
                mBinding.toolbarLayout.toolbarLeftButton.setColorFilter(mColorGreyDarker)

                // Toolbar children that are ImageButtons, such as the up button shown by
                // setDisplayHomeAsUpEnabled, are tinted with the accent color instead.
                if (mBinding.toolbarLayout.toolbar.childCount > 0) {
                    for (i in 0 until mBinding.toolbarLayout.toolbar.childCount) {
                        val v = mBinding.toolbarLayout.toolbar.getChildAt(i)
                        if (v is ImageButton) {
                            v.setColorFilter(mColorAccent)
                        }
                    }
                }
            }
            // hide / show image title
            mBinding.title.alpha = 1 - mPercentage / 0.5f
            // Title and subtitle fade with the same formula: a fraction of 0.25 gives an alpha of
            // 0.5, and the alpha reaches 0 at a fraction of 0.5.
            mBinding.subtitle.alpha = 1 - mPercentage / 0.5f

            // Apply the primary colors on the first call or while the header is mostly expanded.
            if (!firstBorderContactHandeled || !initialized || mPercentage < 0.63f) {
                // On the first call this branch runs even above 0.63 and overwrites the grey
                // colors set just before. At exactly 0.63 after the first call, neither branch
                // runs and the previous colors stay.
                mBinding.toolbarLayout.toolbarTitle.setTextColor(mColorPrimary)
                mBinding.tablayout.setTabTextColors(colorPrimaryDark, mColorPrimary)
                if (com.welletix.ausflug.R.drawable.ico_favorite_red != rightButtonImageRes) {
                    mBinding.toolbarLayout.toolbarRightButton.setColorFilter(mColorPrimary)
                }
                mBinding.toolbarLayout.toolbarLeftButton.setColorFilter(mColorPrimary)
                if (mBinding.toolbarLayout.toolbar.childCount > 0) {
                    for (i in 0 until mBinding.toolbarLayout.toolbar.childCount) {
                        val v = mBinding.toolbarLayout.toolbar.getChildAt(i)
                        if (v is ImageButton) {
                            v.setColorFilter(mColorPrimary)
                        }
                    }
                }
                // Both flags flip here, so later calls use only the fraction thresholds and the
                // repeated-offset check.
                initialized = true
                firstBorderContactHandeled = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in onCreate, so the app bar no longer calls back into
        // this activity.
        mBinding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Drives the toolbar binding, button images, title and pager items; subclasses provide it.
     */
    abstract val viewModel: HeaderNoMenuViewModel
}
