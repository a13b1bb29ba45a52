/*
 * Base activity that shows a collapsing header above a tabbed view pager whose pages come from a
 * HeaderNoMenuPresenter. onCreate binds the layout, hands the presenter to the binding, sets up
 * the toolbar, loads the presenter's fragment items into the pager and registers an app bar offset
 * listener. That listener turns the collapse offset into a fraction kept in mPercentage, which
 * fades the title and subtitle and switches the toolbar, tab and button colours;
 * setFavoriteIconFilter blends by the same fraction. Subclasses supply the button drawable ids and
 * call the switch methods when the pager moves between scrollable and non-scrollable pages.
 */
package com.welletix.ausflug.ui.activities.base

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.ActivityBaseHeaderNoMenuBinding
import com.welletix.ausflug.presenter.HeaderNoMenuPresenter
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter
import com.welletix.ausflug.utils.MathUtils
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

@Suppress("PrivatePropertyName")
abstract class ABaseHeaderNoMenuActivity<T : HeaderNoMenuPresenter?> : ABaseActivity<T>() {
    private val mColorPrimary =
        DBRegioApp.getColorFromRes(R.color.colorPrimary)
    private val colorPrimaryDark =
        DBRegioApp.getColorFromRes(R.color.colorPrimaryDark)
    private val mColorGreyDark =
        DBRegioApp.getColorFromRes(R.color.grey_dark_alpha)
    private val mColorTextBlack =
        DBRegioApp.getColorFromRes(R.color.text_black)
    private val mColorGreyDarker =
        DBRegioApp.getColorFromRes(R.color.grey_darker)
    private val mColorAccent =
        DBRegioApp.getColorFromRes(R.color.colorAccent)
    private var viewPagerFragmentAdapter: ViewPagerFragmentAdapter? = null
    lateinit var mBinding: ActivityBaseHeaderNoMenuBinding
    /**
     * Collapse fraction from 0 to 1, rounded to two decimals; it stays 0 until the listener first
     * runs.
     */
    private var mPercentage = 0f
    private var initialized = false
    /**
     * With lastVerticalOffset starting at 0, which matches the expanded state, this flag makes
     * sure the first listener callback is still processed.
     */
    private var firstBorderContactHandeled = false
    private var lastVerticalOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_base_header_no_menu)
        mBinding.lifecycleOwner = this
        mBinding.presenter = mPresenter
        initToolbar()
        viewPagerFragmentAdapter = ViewPagerFragmentAdapter(supportFragmentManager)
        // The presenter must be non-null at this point, because the cast is not a safe cast; its
        // mFragmentItems become the pager pages.
        viewPagerFragmentAdapter!!.setItems((mPresenter as HeaderNoMenuPresenter).mFragmentItems)
        mBinding.pager.adapter = viewPagerFragmentAdapter
        mBinding.appBarLayout.addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset != lastVerticalOffset || !firstBorderContactHandeled) {
                lastVerticalOffset = verticalOffset
                mBinding.collapsingToolbar.setContentScrimColor(DBRegioApp.getColorFromRes(
                    if (mBinding.presenter?.getNewShadowVisibility() == true) R.color.colorPrimary else R.color.colorPrimaryDark))
                // For example, with a range of 400 and an offset of -300 the fraction is 0.75,
                // which picks the collapsed colours below. A zero range gives 0 instead of
                // dividing by zero.
                mPercentage = if (appBarLayout.totalScrollRange > 0)
                    abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange else 0f
                mPercentage = MathUtils.round(mPercentage, 2)
                // Collapsed colours. The red favourite icon is left untinted so that it keeps its
                // own colour.
                if (mPercentage > 0.63f && mPercentage <= 1.0f) {
                    mBinding.toolbarLayout.toolbarTitle.setTextColor(mColorGreyDarker)
                    mBinding.tablayout.setTabTextColors(mColorGreyDark,
                        mColorTextBlack)
                    if (R.drawable.ico_favorite_red != rightButtonImageRes) {
                        mBinding.toolbarLayout.toolbarRightButton.setColorFilter(mColorGreyDarker)
                    }
                    mBinding.toolbarLayout.toolbarLeftButton.setColorFilter(mColorGreyDarker)
                    val tb = mBinding.toolbarLayout.toolbar
                    var i = 0
                    val j = tb.childCount
                    // Every ImageButton child of the toolbar, including the up button set by
                    // initToolbar, gets the accent tint.
                    while (i < j) {
                        val v = mBinding.toolbarLayout.toolbar.getChildAt(i)
                        if (v is ImageButton) {
                            v.setColorFilter(mColorAccent)
                        }
                        i++
                    }
                }
                // The alpha reaches 0 at half collapse; at 0.25 it is 0.5.
                mBinding.title.alpha = 1 - mPercentage / 0.5f
                mBinding.subtitle.alpha = 1 - mPercentage /  0.5f
                // Expanded colours apply below 0.63, and on the first handled callback whatever
                // the fraction is. After that first pass, a fraction of exactly 0.63 matches
                // neither branch, so the colours stay as they were.
                if (!firstBorderContactHandeled || !initialized || mPercentage < 0.63f) {
                    mBinding.toolbarLayout.toolbarTitle.setTextColor(mColorPrimary)
                    mBinding.tablayout.setTabTextColors(colorPrimaryDark, mColorPrimary)
                    if (R.drawable.ico_favorite_red != rightButtonImageRes) {
                        mBinding.toolbarLayout.toolbarRightButton.setColorFilter(mColorPrimary)
                    }
                    mBinding.toolbarLayout.toolbarLeftButton.setColorFilter(mColorPrimary)
                    val tb = mBinding.toolbarLayout.toolbar
                    var i = 0
                    val j = tb.childCount
                    while (i < j) {
                        val v = mBinding.toolbarLayout.toolbar.getChildAt(i)
                        if (v is ImageButton) {
                            v.setColorFilter(mColorPrimary)
                        }
                        i++
                    }
                    initialized = true
                    firstBorderContactHandeled = true
                }
            }
        })
    }

    /**
     * A favourite clears the filter so the drawable shows its own colour. Otherwise the tint is
     * blended from primary toward grey_darker by mPercentage, so 0.5 gives the midpoint colour.
     * This is a smooth blend, not the hard switch at 0.63 used by the listener.
     */
    fun setFavoriteIconFilter(isFavorite: Boolean) {
        if (isFavorite) {
            mBinding.toolbarLayout.toolbarRightButton.colorFilter = null
        } else {
            mBinding.toolbarLayout.toolbarRightButton.setColorFilter(ArgbEvaluator().evaluate(
                mPercentage,
                DBRegioApp.getColorFromRes(R.color.colorPrimary),
                DBRegioApp.getColorFromRes(R.color.grey_darker)) as Int)
        }
    }

    /**
     * Needs mBinding, so onCreate calls it only after setContentView.
     */
    private fun initToolbar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // A value of 0 means no drawable. The ids are pushed to the presenter again on every
        // resume.
        if (leftButtonImageRes != 0) {
            mPresenter?.setLeftButtonDrawable(leftButtonImageRes)
        }
        if (rightButtonImageRes != 0) {
            mPresenter?.setRightButtonDrawable(rightButtonImageRes)
        }
    }

    protected abstract val leftButtonImageRes: Int
    protected abstract val rightButtonImageRes: Int
    override fun setTitle(titleId: Int) {
        // The title goes through the presenter's mTitle via postValue, which delivers it on the
        // main thread later, so it appears asynchronously.
        mPresenter?.mTitle?.postValue(getString(titleId))
    }

    override fun setTitle(title: CharSequence) {
        mPresenter?.mTitle
            ?.postValue(title.toString())
    }

    open val presenter: HeaderNoMenuPresenter
        get() = mPresenter as HeaderNoMenuPresenter

    /**
     * Stops scrolling in the nested scroll view and swiping in the pager, then shrinks the header.
     */
    protected fun onSwitchedToNonScrollableFragment() {
        mBinding.topLevelNestedScrollView1.setBlocked(true)
        ViewCompat.setNestedScrollingEnabled(mBinding.topLevelNestedScrollView1, false)
        mBinding.pager.setScrollable(false)
        // With a safe cast, if the params or behavior are missing, only the blocking steps above
        // take effect.
        val appBarLayoutParams = mBinding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams

        val appBarLayoutBehavior = appBarLayoutParams?.behavior as AppBarLayout.Behavior?
        if (appBarLayoutBehavior != null) {
            // collapse the app bar down to two toolbar heights plus spacing
            val newScrollRange =
                (2f * DBRegioApp.getDimensionFromRes(R.dimen.toolbar_height) + 2f * DBRegioApp.getDimensionFromRes(
                    R.dimen.space_6)).toInt() - 10
            // The offset is first set to the full range, fully collapsed, and then a pre-scroll of
            // -delta expands it back by delta. For example, with a range of 600 and a new range of
            // 300, -600 plus 300 gives -300, so the offset always ends at -newScrollRange. The
            // IntArray receives the consumed amounts and is discarded.
            val delta = mBinding.appBarLayout.totalScrollRange - newScrollRange
            appBarLayoutBehavior.setTopAndBottomOffset(-mBinding.appBarLayout.totalScrollRange)
            appBarLayoutBehavior.onNestedPreScroll(
                mBinding.coordinateorLayout, mBinding.appBarLayout, mBinding.collapsingToolbar, 0, -delta, IntArray(2))
            mBinding.appBarLayout.requestLayout()
        }
    }

    /**
     * Re-enables scrolling and swiping but leaves the app bar offset where
     * onSwitchedToNonScrollableFragment put it.
     */
    protected fun onSwitchedToScrollableFragment() {
        mBinding.topLevelNestedScrollView1.setBlocked(false)

        ViewCompat.setNestedScrollingEnabled(mBinding.topLevelNestedScrollView1, true)
        mBinding.pager.setScrollable(true)
    }
}
