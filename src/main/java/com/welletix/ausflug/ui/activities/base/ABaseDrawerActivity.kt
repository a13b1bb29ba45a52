/*
 * Base for drawer-menu activities built on an AToolbarButtonPresenter: onCreate inflates
 * activity_base_menu, binds the presenter, fills the view pager with the presenter's fragment
 * items and then sets up the toolbar. Both setTitle overloads send text into the presenter's
 * mTitle rather than the action bar. Subclasses supply the title resource and the toolbar button
 * drawables. onResume pushes those drawables each time the activity resumes.
 */
package com.welletix.ausflug.ui.activities.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityBaseMenuBinding
import com.welletix.ausflug.presenter.AToolbarButtonPresenter
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter

/**
 * Base activity for activities including the drawer navigation menu.
 */
abstract class ABaseDrawerActivity
    : ABaseActivity<AToolbarButtonPresenter>() {

    @StringRes
    protected abstract fun getTitleRes() : Int

    @DrawableRes
    protected abstract fun getLeftButtonImageRes() : Int

    @DrawableRes
    protected abstract fun getRightButtonImageRes() : Int

    protected abstract fun getToolBarTitle() : String

    // Null until onCreate inflates the layout; the ?. chains skip their work while it is null.
    var binding: ActivityBaseMenuBinding? = null

    /**
     * Override of [AppCompatActivity.setTitle].
     */
    override fun setTitle(title: CharSequence?) {
        // postValue queues the update for the main thread; a null title becomes the text "null".
        mPresenter?.mTitle?.postValue(title.toString())
    }

    /**
     * Override of [AppCompatActivity.setTitle].
     */
    override fun setTitle(titleId: Int) {
        mPresenter?.mTitle?.postValue(getString(titleId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_menu)
        binding?.setLifecycleOwner(this)
        binding?.setPresenter(mPresenter)

        val adapter = ViewPagerFragmentAdapter(supportFragmentManager)
        adapter.setItems(mPresenter.mFragmentItems)
        binding?.pager?.adapter = adapter
        initToolbarAndMenu()
    }

    protected fun initToolbarAndMenu() {
        val toolbar = binding?.toolbarLayout?.toolbar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(true)
        }
        // The explicit receiver calls the overridden setTitle(Int), so the subclass title goes to
        // the presenter.
        this@ABaseDrawerActivity.setTitle(getTitleRes())
        // as? yields null when the toolbar does not use LinearLayout params, which skips the
        // margin change.
        val layoutParams =
            binding?.toolbarLayout?.toolbar?.layoutParams as? LinearLayout.LayoutParams
        if (layoutParams != null) {
            // Clears only the bottom margin and keeps left, top and right.
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                0
            )
        }
        binding?.toolbarLayout?.toolbar?.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // A resource id of 0 means no drawable, so the presenter keeps that button unchanged.
        if (getLeftButtonImageRes() != 0) {
            mPresenter?.setLeftButtonDrawable(getLeftButtonImageRes())
        }
        if (getRightButtonImageRes() != 0) {
            mPresenter?.setRightButtonDrawable(getRightButtonImageRes())
        }
    }

    val toolbarPresenter: AToolbarButtonPresenter
        get() = mPresenter
}
