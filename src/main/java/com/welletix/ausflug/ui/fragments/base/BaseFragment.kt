package com.welletix.ausflug.ui.fragments.base

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.welletix.ausflug.presenter.BaseViewModel

/**
 * Same key string as ABaseFragment; each file keeps its own private copy.
 */
private const val IS_TRACKED_FLAG = "IsTracked"

abstract class BaseFragment : Fragment {

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    var isTracked = false
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isTracked = savedInstanceState?.getBoolean(IS_TRACKED_FLAG) ?: false
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        kotlin.run {
            // Reports visible only while the hint flag is true; the flag itself stays unchanged.
            if (!mIsVisibleToUser) {
                return@run
            }
            handleVisibleStatus(true)
        }

    }

    protected open fun handleVisibleStatus(isVisibleToUser: Boolean) {
        viewModel.mIsVisibleToUser.postValue(isVisibleToUser)
    }

    override fun onStop() {
        super.onStop()
        kotlin.run {
            if (!mIsVisibleToUser) {
                return@run
            }
            handleVisibleStatus(false)
        }

    }

    /**
     * Private here, so subclasses react through handleVisibleStatus instead of reading the flag.
     * True as the fragment's own hint: only a pager sets it, so a fragment outside one is visible.
     */
    private var mIsVisibleToUser = true

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Hint changes before resume are stored and not reported until a later lifecycle call.
        if (isResumed) {
            handleVisibleStatus(mIsVisibleToUser)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(IS_TRACKED_FLAG, isTracked)
    }

    fun setWasTracked() {
        isTracked = true
    }

    /**
     * Must be ready by onStart, because handleVisibleStatus reads it.
     */
    abstract val viewModel: BaseViewModel
}
