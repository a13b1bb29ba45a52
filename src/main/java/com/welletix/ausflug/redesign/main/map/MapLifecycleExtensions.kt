/*
 * Hooks a Mapbox MapView's lifecycle methods to an Android LifecycleOwner. The view is created at
 * once with the saved state, and an observer then forwards start, resume, pause, stop and destroy
 * to the matching MapView methods.
 */
package com.welletix.ausflug.redesign.main.map

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.mapbox.mapboxsdk.maps.MapView

fun MapView.bindLifecycle(lifecycleOwner: LifecycleOwner, savedInstanceState: Bundle?) {
    this.onCreate(savedInstanceState)

    // An observer added to an owner that has already started is first brought up to the owner's
    // current state, so onStart and onResume still reach the view.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            this@bindLifecycle.onStart()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            this@bindLifecycle.onResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            this@bindLifecycle.onPause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            this@bindLifecycle.onStop()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            this@bindLifecycle.onDestroy()
        }
    })
}
