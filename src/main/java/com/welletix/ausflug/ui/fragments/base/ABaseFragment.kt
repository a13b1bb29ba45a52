/*
 * Tracks whether the fragment is shown to the user and passes changes to its presenter. The flag
 * comes from setUserVisibleHint and starts false, so a fragment that never receives a hint is
 * never reported visible. onStart and onStop report the flag only when it is true, and a hint
 * change is reported at once only while the fragment is resumed. Separately, isTracked survives
 * recreation by being saved to and read back from the instance state Bundle.
 */
package com.welletix.ausflug.ui.fragments.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.welletix.ausflug.presenter.ABasePresenter

import de.appsfactory.mvplib.view.MVPFragment

private const val IS_TRACKED_FLAG = "IsTracked"

@SuppressLint("RestrictedApi")
abstract class ABaseFragment<T : ABasePresenter> : MVPFragment<T>() {

    var isTracked = false
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored here rather than in onCreate, so the value is only back once the view exists;
        // with no saved state it resets to false.
        isTracked = savedInstanceState?.getBoolean(IS_TRACKED_FLAG) ?: false
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        kotlin.run {
            // Reports visible only while the hint flag is true; the flag is not changed here.
            // Only the presenter is told: BaseMapFragment starts its map work when resumed.
            if (!mIsVisibleToUser) {
                return@run
            }
            mPresenter?.setVisibleToUser(true)
        }

    }

    /**
     * Hook for subclasses; onStop and setUserVisibleHint go through it, while onStart calls the
     * presenter directly.
     */
    protected open fun handleVisibleStatus(isVisibleToUser: Boolean) {
        mPresenter?.setVisibleToUser(isVisibleToUser)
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
     * Protected so subclasses can re-check visibility later, as BaseMapFragment does inside its
     * delayed tasks.
     */
    protected var mIsVisibleToUser = false

    /**
     * Before resume the flag is only stored; onStart or a subclass's onResume reports it later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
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
}
