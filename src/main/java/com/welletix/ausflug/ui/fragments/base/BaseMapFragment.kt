/*
 * Attaches a Mapbox MapView to a presenter-backed fragment and passes every fragment lifecycle
 * call on to that view. Each time the fragment becomes visible, the code either refreshes the
 * presenter's existing map state or, after a delay, loads the map style and hands the ready map to
 * the presenter. Location permission results are turned into a single boolean for the presenter. A
 * resize helper fits the map to the space left on screen. Companion helpers pull tour and POI
 * items out of the host activity's presenter.
 */
package com.welletix.ausflug.ui.fragments.base

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.BaseMapPresenter
import com.welletix.ausflug.presenter.TourDetailMapPresenter.TourDetailsUI
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.ui.activities.ActiveTourActivity
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity
import com.welletix.ausflug.utils.AutoCancellableHandler
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.Style

import timber.log.Timber

import kotlin.math.roundToInt

@SuppressLint("RestrictedApi")
abstract class BaseMapFragment<T : BaseMapPresenter> : ABaseFragment<T>() {
    /**
     * Stays null until setMapView is called; every lifecycle forward is null-safe, so the map
     * receives no calls before then.
     */
    private var mMapView: MapView? = null
    fun setMapView(mapView: MapView) {
        mMapView = mapView
        mapView.setBackgroundColor(Color.WHITE)
    }

    /**
     * Reached from setUserVisibleHint while resumed, from onStop with false, and from onResume
     * re-applying the hint. The guard below checks the stored field, not the argument.
     */
    override fun handleVisibleStatus(isVisibleToUser: Boolean) {
        super.handleVisibleStatus(isVisibleToUser)
        Timber.d("called handleVisibleStatus")
        kotlin.run {
            if (!mIsVisibleToUser) {
                return@run
            }
            val map = mPresenter?.getMap()
            // A non-null map means initMap already ran, so only the presenter's UI state is
            // refreshed, and the list position is restored 200 ms later.
            if (map != null) {
                mPresenter?.checkCenterIconVisibility()
                mPresenter?.updateLayoutManager()
                val presenter = this
                AutoCancellableHandler(this).postDelayed({
                    presenter.mPresenter?.restoreRecyclerViewPosition()
                }, 200)
                return@run
            }
            // The catch covers only building and posting the task; the lambda runs 600 ms later,
            // outside this try.
            try {
                // Map not set up yet: load the style after a short delay if still visible
                val presenter = this
                AutoCancellableHandler(this).postDelayed({
                    // Checked again because the hint may have changed during the delay.
                    if (!presenter.mIsVisibleToUser) {
                        return@postDelayed
                    }
                    presenter.mPresenter?.mIsLoading?.postValue(true)
                    // The recycler view is hidden only when the presenter's mRestoreZoom is
                    // exactly 0.0.
                    if (presenter.mPresenter?.mRestoreZoom == 0.0) {
                        presenter.mPresenter?.hideRecyclerView(true)
                    }
                    val mapView = presenter.mMapView
                    if (mapView == null || presenter.mMapView == null) {
                        return@postDelayed
                    }
                    // The map is handed to initMap only after the style from the string resource
                    // has loaded.
                    mapView.getMapAsync { mapboxMap ->
                        mapboxMap.setStyle(
                            Style
                                .Builder()
                                .fromUrl(presenter.getString(R.string.mapbox_style_url))
                        ) { presenter.mPresenter?.initMap(mapboxMap, presenter.mMapView) }
                    }
                }, 600)
            } catch (e: RuntimeException) {
                // Clears the loading flag in case it was set before the failure.
                mPresenter?.mIsLoading?.postValue(false)
                e.printStackTrace()
                Timber.e("Could not init getMap(), because an Exception occurred. %s", e.message)
            }
        }

    }

    /**
     * With request code 1 and RESULT_OK the state becomes true. With code 1 and any other result
     * it stays unchanged. Any other request code sets it to false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                mPresenter?.setLocationPermissionsState(true)
            }
        } else {
            mPresenter?.setLocationPermissionsState(false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            // A denied or empty result leaves the state unchanged, and request codes other than 1
            // are ignored.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter?.setLocationPermissionsState(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mMapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Now that isResumed is true, re-applying the current hint makes setUserVisibleHint call
        // handleVisibleStatus.
        if (mPresenter != null) {
            setUserVisibleHint(userVisibleHint)
        }
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mMapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mMapView?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView?.onSaveInstanceState(outState)
    }

    /**
     * Does nothing unless the host is an ABaseActivity.
     */
    protected fun resizeMapLayout(
        root: View?,
        mapview: MapView,
        mapviewFooter: LinearLayout,
        toolbarBottomMargin: Float,
        footerhidden: Boolean
    ) {

        val activity = if (activity is ABaseActivity<*>) activity as ABaseActivity<*> else null
        if (activity != null) {

            // Screen height minus status bar, action bar and tab layout, plus toolbarBottomMargin,
            // minus the footer unless it is hidden, then rounded. Example: 1920 − 60 − 150 − 120 +
            // 0 − 100 = 1490 px.
            val resizeValue =
                ((activity.displayMetrics.heightPixels * 1f) - activity.statusBarHeight - activity.actionBarHeight - DBRegioApp.getDimensionFromRes(R.dimen.tablayout_height) + toolbarBottomMargin - (if (!footerhidden) DBRegioApp.getDimensionFromRes(R.dimen.mapview_footer_height) else 0F)).roundToInt()
            val params = mapview.layoutParams
            params.height = resizeValue
            mapview.layoutParams = params

            // The root, when present with layout params, gets the same height as the map.
            val rootLp =
                if (root != null) root.layoutParams else null
            if (rootLp != null) {
                rootLp.height = resizeValue
            }
            if (root != null) {
                root.layoutParams = rootLp
            }
            // mapview.bottom still holds the last layout pass, because the new height only applies
            // on the next layout.
            mapviewFooter.top = mapview.bottom + mapview.paddingBottom
        }
    }

    companion object {
        @JvmStatic
        protected fun getTourDetailActivity(parentFragment: ABaseFragment<*>): TourDetailsUI? {
            return if (parentFragment.activity != null
                && parentFragment.activity is TourDetailsUI
            ) parentFragment.activity as TourDetailsUI? else null
        }

        @JvmStatic
        protected fun getTourDetailItemFromActivity(parentFragment: ABaseFragment<*>): TourDetailItem? {
            var tourDetailItem: TourDetailItem? = null
            if (parentFragment.activity != null
                && parentFragment.activity is ABaseHeaderNoMenuActivity<*>
            ) {
                val activity =
                    parentFragment.activity as ABaseHeaderNoMenuActivity<*>?
                if (activity?.presenter != null) {
                    tourDetailItem = (parentFragment.activity as ABaseHeaderNoMenuActivity<*>?)?.presenter?.tourDetailItem
                    return tourDetailItem
                }
            }
            if (parentFragment.activity != null
                && parentFragment.activity is ActiveTourActivity
            ) {
                val activity = parentFragment.activity as ActiveTourActivity?
                if (activity?.presenter != null) {
                    tourDetailItem = (parentFragment.activity as ActiveTourActivity?)?.presenter?.tourDetailItem
                }
            }
            return tourDetailItem
        }

        @JvmStatic
        protected fun getPoiDetailItemFromActivity(parentFragment: ABaseFragment<*>): PoiDetailItem? {
            var poiDetailItem: PoiDetailItem? = null
            if (parentFragment.activity != null
                && parentFragment.activity is ABaseHeaderNoMenuActivity<*>
            ) {
                val activity =
                    parentFragment.activity as ABaseHeaderNoMenuActivity<*>?
                if (activity?.presenter != null) {
                    poiDetailItem = (parentFragment.activity as ABaseHeaderNoMenuActivity<*>?)!!.presenter
                        .poiDetailItem
                }
            }
            return poiDetailItem
        }
    }
}
