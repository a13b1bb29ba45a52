/*
 * Base ViewModel holding visibility and animation flags and a set of cleanup actions that run when
 * the ViewModel is cleared.
 */
package com.welletix.ausflug.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import java.util.Collections

abstract class BaseViewModel : ViewModel() {

    var mIsVisibleToUser = MutableLiveData(false)
    val mShouldPlayAnimation = MutableLiveData(false)
    /**
     * The synchronized set lets actions be registered from any thread; registering the same
     * Runnable instance twice still runs it only once.
     */
    private val doOnDestroyRunnables: MutableSet<Runnable> =
        Collections.synchronizedSet(HashSet<Runnable>())
    /**
     * Recomputed only when mShouldPlayAnimation changes. mIsVisibleToUser is read at that moment
     * and not observed, so a later visibility change does not emit again.
     */
    val isShouldPlayAnimation: LiveData<Boolean> = mShouldPlayAnimation.map {
        it && getPlayAnimation() && mIsVisibleToUser.value!!
    }

    fun doOnDestroy(action: Runnable) {
        doOnDestroyRunnables.add(action)
    }

    override fun onCleared() {
        doOnDestroyRunnables.forEach(Runnable::run)
        super.onCleared()
    }

    protected open fun getPlayAnimation() = true
}
