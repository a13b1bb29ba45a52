/*
 * Defines a Handler that drops every pending callback and message when its owner is destroyed, so
 * posted work never runs after that point. Each owner type comes in a pair of constructors: one
 * uses the current thread's looper, the other an explicit Looper. Presenters and view models
 * register the cleanup through doOnDestroy, and lifecycle owners through an ON_DESTROY observer.
 */
package com.welletix.ausflug.utils

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.welletix.ausflug.presenter.ABasePresenter
import com.welletix.ausflug.presenter.BaseViewModel

class AutoCancellableHandler : Handler {
    constructor(presenter: ABasePresenter) : super() {
        presenter.doOnDestroy {
            // A null token matches every callback and message, whatever token was used to post it.
            removeCallbacksAndMessages(null)
        }
    }

    constructor(looper: Looper, presenter: ABasePresenter) : super(looper) {
        presenter.doOnDestroy {
            removeCallbacksAndMessages(null)
        }
    }

    constructor(viewModel: BaseViewModel) : super() {
        viewModel.doOnDestroy {
            removeCallbacksAndMessages(null)
        }
    }

    constructor(looper: Looper, viewModel: BaseViewModel) : super(looper) {
        viewModel.doOnDestroy {
            removeCallbacksAndMessages(null)
        }
    }

    constructor(lifecycleOwner: LifecycleOwner) : super() {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            // This annotation-based observer runs once the owner's lifecycle dispatches
            // ON_DESTROY.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                removeCallbacksAndMessages(null)
            }
        })
    }

    constructor(looper: Looper, lifecycleOwner: LifecycleOwner) : super(looper) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                removeCallbacksAndMessages(null)
            }
        })
    }
}
