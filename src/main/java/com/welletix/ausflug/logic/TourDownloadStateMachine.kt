/*
 * Runs a tour's offline download as a fixed sequence of stages (tour data, map tiles, offline
 * routing, images) and ends in IDLE. It reports one combined 0–100 progress value and the current
 * stage label to a popup presenter. startDownloads checks the id, loads the tour, works out its
 * offline routing regions and sets the first stage. Each executeNext call then makes mNextState
 * the current stage, starts that stage's work and stores the stage that follows. Stages that wait
 * on asynchronous work do not move on by themselves; the next executeNext call from elsewhere runs
 * the stored stage, unless cancelDownloads has set the cancel flag.
 */
package com.welletix.ausflug.logic

import android.os.Handler
import android.os.Looper
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel
import com.welletix.ausflug.presenter.PopUpTourDownloadPresenter
import com.welletix.ausflug.presenter.event.TourPlanEvents
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.ToastUtils
import com.welletix.ausflug.utils.enums.OfflineLand
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.offline.OfflineRegion
import de.appsfactory.mvplib.presenter.MVPEventEmitter
import java.util.ArrayList
import timber.log.Timber

/**
 * State-Machine for the Tour Download Process
 * Each state has its own progress indicator 0 to 100, which is put together to build an overall process bar
 */
object TourDownloadStateMachine : MVPEventEmitter<TourPlanEvents?>() {

    /** 10% for MAPDATA. */
    private const val PROGRESS_AFTER_STAGE_TOURDATA = 10.0
    /**
     * Stage boundaries on the 0–100 overall scale: tour data fills 0–10, map tiles 10–50, offline
     * routing 50–99 and images 99–100.
     */
    private const val PROGRESS_AFTER_STAGE_MAPDATA = 50.0
    /** 99% for IMAGES. Download for images is currently disabled */
    private const val PROGRESS_AFTER_STAGE_OFFLINEROUTING = 99.0

    /**
     * Receives progress and stage updates when set; every call on it is null-safe, so the machine
     * also runs with no UI attached.
     */
    private var mPresenter: PopUpTourDownloadPresenter? = null
    private var mDownloadProgress = 0
    /**
     * Guards against a second concurrent start; it is set in startDownloads and cleared only on
     * reaching IDLE or by cancelDownloads.
     */
    private var mDownloadsInProgress = false
    /**
     * Routing regions that the tour's POIs fall into, computed once per start and read in the
     * OFFLINEROUTING stage.
     */
    private var mOfflineLand: List<OfflineLand>? = null

    /**
     * Passed to MapProvider.downloadMap when map tiles have to be fetched.
     */
    internal var mDensity = 1.0f
    /**
     * A value below zero makes startDownloads refuse to start; init must set a real id first.
     */
    internal var mTourid: Long = -1
    private var mTourName = ""
    private var mCurrentState: DownloadStatus = DownloadStatus.IDLE
    private var mNextState: DownloadStatus = DownloadStatus.IDLE
    private var mCancelled = false

    /**
     * Last error resource shown as a toast, so a repeated identical error is not toasted again; it
     * is never reset, so this carries over into later downloads.
     */
    private var mLastErrorMsg: Int = -1

    fun init(tourid: Long, density: Float) {
        mTourid = tourid
        mDensity = density
    }

    /**
     * Keeps whatever presenter is already stored rather than creating one, unlike the view model
     * overload.
     */
    fun startDownloads(activity: ABaseActivity<*>) {
        if (mTourid < 0) {
            Timber.w("Did not start download, because id is %d!", mTourid)
            return
        }
        if (mDownloadsInProgress) {
            Timber.w("Did not start download, because Download is already running!")
            return
        }
        val tour = TourProvider.getInstance().getTourFromDB(mTourid)
        if (tour == null) {
            Timber.w("Did not start download, because no tour with id %d was found!", mTourid)
            return
        }

        mTourName = tour.name
        mDownloadsInProgress = true

        // Region lookup needs the GeoJSON feature collections, so the calling thread polls up to
        // 50 times at 100 ms (about 5 s) and then goes on anyway; an interrupted sleep does not
        // increase the counter.
        if (MapRegionProvider.getInstance().featureCollections.isEmpty()) {
            Timber.v("waiting for geojsons to load...")
            var i = 0
            while (i < 50) {
                if (!MapRegionProvider.getInstance().featureCollections.isEmpty()) {
                    break
                }
                try {
                    Thread.sleep(100)
                    Timber.d(".")
                    i++
                } catch (e: InterruptedException) {
                }
            }
        }
        mOfflineLand = MapRegionProvider.getInstance().checkForRegion(getPoiLatLngs(tour))

        mNextState = DownloadStatus.TOURDATA

        mPresenter?.setProgress(0)

        // Clears any earlier cancel, since executeNext does nothing while the flag is set.
        mCancelled = false

        executeNext()
    }

    fun startDownloads(sharedViewModel: BaseActivitySharedViewModel) {
        if (mTourid < 0) {
            Timber.w("Did not start download, because id is %d!", mTourid)
            return
        }
        if (mDownloadsInProgress) {
            Timber.w("Did not start download, because Download is already running!")
            return
        }
        val tour = TourProvider.getInstance().getTourFromDB(mTourid)
        if (tour == null) {
            Timber.w("Did not start download, because no tour with id %d was found!", mTourid)
            return
        }

        mTourName = tour.name
        mDownloadsInProgress = true

        if (MapRegionProvider.getInstance().featureCollections.isEmpty()) {
            Timber.v("waiting for geojsons to load...")
            var i = 0
            while (i < 50) {
                if (!MapRegionProvider.getInstance().featureCollections.isEmpty()) {
                    break
                }
                try {
                    Thread.sleep(100)
                    Timber.d(".")
                    i++
                } catch (e: InterruptedException) {
                }
            }
        }
        mOfflineLand = MapRegionProvider.getInstance().checkForRegion(getPoiLatLngs(tour))

        // Replaces any earlier presenter, so progress goes only to a popup bound to this view
        // model.
        mPresenter = PopUpTourDownloadPresenter(sharedViewModel, mTourName)

        mNextState = DownloadStatus.TOURDATA

        mPresenter?.setProgress(0)

        mCancelled = false

        executeNext()
    }

    fun getPoiLatLngs(tour: TourDetailItem): List<LatLng> {
        // Looks the tour up again by id and reads its POIs from the stored copy, not from the item
        // passed in.
        val detailedTour = TourProvider.getInstance().getTourFromDB(tour.id)
        val pois: MutableList<LatLng> = ArrayList()
        for (tourPoiItem in detailedTour.pois) {
            pois.add(LatLng(tourPoiItem.latitude, tourPoiItem.longitude))
        }
        return pois
    }

    fun cancelDownload(tourId: Long) {
        if (tourId == mTourid) {
            cancelDownloads()
        }
    }

    /**
     * Marks the tour as cancelled in Session, stops further stages through mCancelled and sets any
     * existing offline tile region inactive so the tile download stops.
     */
    fun cancelDownloads() {
        Timber.d("cancelDownloads() called.")

        Session.getInstance().setHasDownloadBeenCancelledBefore(mTourid, true)

        mPresenter?.onCanceled()

        mCancelled = true
        mDownloadsInProgress = false

        MapProvider.getInstance().getOfflineMap(mTourid, object : MapProvider.OnMapFoundCallback {
            override fun onMapFound(region: OfflineRegion) {
                Timber.d("set download state inactive for offline tiles region")
                region.setDownloadState(OfflineRegion.STATE_INACTIVE)
            }

            override fun onMapNotFound() {
                Timber.d("map not found, not toggling download state for offline tiles region")
            }
        })
    }

    /**
     * Stage switch: the stage stored in mNextState becomes current, its label is pushed to the
     * presenter, and the branch sets the stage after it before starting work.
     */
    fun executeNext() {
        if (mCancelled) {
            Timber.i("Not executing next step, because user clicked cancel button!")
            return
        }

        mCurrentState = mNextState

        Timber.d("executeNext() called: " + mCurrentState.name)

        mPresenter?.setState(mCurrentState.label)

        when (mCurrentState) {
            // Final stage: forces 100 %, frees the start guard, then informs the presenter, shows
            // the saved toast and broadcasts TourPlansChanged.
            DownloadStatus.IDLE -> {
                setDownloadProgress(100)
                mDownloadsInProgress = false
                Timber.d("Set downloadsInProgress false")

                mPresenter?.onFinishedAllDownloads()

                ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.toast_tour_saved, mTourName))
                Timber.d("Firing event: tourPlansChanged")
                EventBus.send(Events.TourPlansChanged)
            }
            // Shows 5 % on entry; setTourDownloadProgress then rescales the task's own progress
            // into 0–10.
            DownloadStatus.TOURDATA -> {
                // Current State
                setDownloadProgress(5)
                // Next State
                mNextState = DownloadStatus.MAPDATA

                // Start loading Tour Data
                TourDownloadAsyncTask().execute(mTourid)
            }
            DownloadStatus.MAPDATA -> {
                // Current State
                setDownloadProgress(PROGRESS_AFTER_STAGE_TOURDATA.toInt())
                // Next State
                mNextState = DownloadStatus.OFFLINEROUTING

                // Start loading Map Data
                Timber.d("checking if offline map is available")
                // An existing offline region counts as success and moves on at once; otherwise a
                // tile download starts and the stage waits.
                MapProvider.getInstance().getOfflineMap(mTourid, object : MapProvider.OnMapFoundCallback {
                    override fun onMapFound(region: OfflineRegion) {
                        Timber.d("Offline Map found, setting map download for tour %d successful.",
                                mTourid)
                        Session.getInstance().setMapDownloadSuccessful(mTourid, true)
                        executeNext()
                    }

                    override fun onMapNotFound() {
                        Timber.d("downloading offline map data")
                        Session.getInstance().setMapDownloadSuccessful(mTourid, false)
                        MapProvider.getInstance().downloadMap(mTourid, mDensity)
                    }
                })
            }
            DownloadStatus.OFFLINEROUTING -> {
                // Current State
                setDownloadProgress(PROGRESS_AFTER_STAGE_MAPDATA.toInt())
                // Next State
                mNextState = DownloadStatus.IMAGES

                // Start loading OfflineRouting Data
                Timber.d("checking offline routing available")
                val offlineLand = mOfflineLand
                if (offlineLand != null) {
                    // Only regions without routing data yet are downloaded; if none are missing,
                    // or no regions were found, the stage is skipped straight away.
                    val targets: MutableList<OfflineLand> = ArrayList()
                    for (land in offlineLand) {
                        if (!RoutingProvider.getInstance().isOfflineRegionAvailable(land)) {
                            targets.add(land)
                        }
                    }
                    if (targets.isNotEmpty()) {
                        Timber.d("offline regions found to be downloaded")
                        MapRegionProvider.getInstance().downloadOfflineRoutingData(targets.toTypedArray())
                        return
                    } else {
                        Timber.d("checking offline routing: no region found")
                        executeNext()
                    }
                } else {
                    executeNext()
                }
            }
            // No work is done for images; the stage sets 99 % and moves on to IDLE right away.
            DownloadStatus.IMAGES -> {
                // Current State
                setDownloadProgress(PROGRESS_AFTER_STAGE_OFFLINEROUTING.toInt())
                // Next State
                mNextState = DownloadStatus.IDLE

                executeNext()
            }
            else -> {}
        }
    }

    fun areDownloadsInProgress(): Boolean {
        return mDownloadsInProgress
    }

    /**
     * Builds a new presenter and fills it with the current progress and label, so a popup opened
     * mid-download shows the right state.
     */
    fun getPresenter(sharedViewModel: BaseActivitySharedViewModel): PopUpTourDownloadPresenter {
        mPresenter = PopUpTourDownloadPresenter(sharedViewModel, mTourName)
        mPresenter?.setProgress(mDownloadProgress)
        mPresenter?.setState(mCurrentState.label)
        return mPresenter!!
    }

    /**
     * Returns the stored presenter, which may be null, after refreshing it; the activity argument
     * is not used.
     */
    fun getPresenter(activity: ABaseActivity<*>): PopUpTourDownloadPresenter? {
        mPresenter?.setProgress(mDownloadProgress)
        mPresenter?.setState(mCurrentState.label)
        return mPresenter
    }

    private fun setDownloadProgress(downloadProgress: Int) {
        mDownloadProgress = downloadProgress

        mPresenter?.setProgress(downloadProgress)
    }

    /**
     * @param progress Current step progress from 0 - 100
     */
    fun setTourDownloadProgress(progress: Double) {
        // Scale the Progress to represent the overall Progress
        setDownloadProgress((PROGRESS_AFTER_STAGE_TOURDATA * (progress / 100)).toInt())
        Timber.v("tour data progress: $progress, overall progress: $mDownloadProgress")
    }

    /**
     * @param progress Current step progress from 0 - 100
     */
    fun setMapDownloadProgress(progress: Double) {
        // Scale the Progress to represent the overall Progress
        setDownloadProgress((PROGRESS_AFTER_STAGE_TOURDATA + (PROGRESS_AFTER_STAGE_MAPDATA - PROGRESS_AFTER_STAGE_TOURDATA) * (progress / 100)).toInt())
    }

    /**
     * @param progress Current step progress from 0 - 100
     */
    fun setOfflineRoutingDownloadProgress(progress: Double) {
        // Scale the Progress to represent the overall Progress
        setDownloadProgress((PROGRESS_AFTER_STAGE_MAPDATA + (PROGRESS_AFTER_STAGE_OFFLINEROUTING - PROGRESS_AFTER_STAGE_MAPDATA) * (progress / 100)).toInt())

        // Logs only at whole multiples of 10, so frequent callbacks do not flood the log.
        if (progress % 10 == 0.0) {
            Timber.v("offline routing progress: $progress, overall progress: $mDownloadProgress")
        }
    }

    /**
     * @param progress Current step progress from 0 - 100
     */
    fun setImagesDownloadProgress(progress: Double) {
        // Scale the Progress to represent the overall Progress
        setDownloadProgress((PROGRESS_AFTER_STAGE_OFFLINEROUTING + (100 - PROGRESS_AFTER_STAGE_OFFLINEROUTING) * (progress / 100)).toInt())
        Timber.v("image download progress: $progress, overall progress: $mDownloadProgress")
    }

    /**
     * Posts the toast to the main looper, so this may be called from background threads; the error
     * flag in Session is set every time, even when the toast is suppressed.
     */
    fun onError(error: Int) {
        if (error != mLastErrorMsg) {
            mLastErrorMsg = error
            Handler(Looper.getMainLooper()).post { ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(error)) }
        }
        Session.getInstance().setHasErrorOccurredBefore(mTourid, true)
    }

    /**
     * Labels are string resources resolved once when the enum is first loaded; IDLE has an empty
     * label.
     */
    enum class DownloadStatus(val label: String) {
        TOURDATA(DBRegioApp.getStringFromRes(R.string.planning_downloading_tourdata)),
        MAPDATA(DBRegioApp.getStringFromRes(R.string.planning_downloading_map_tiles)),
        OFFLINEROUTING(DBRegioApp.getStringFromRes(R.string.planning_downloading_routing_data)),
        IMAGES(DBRegioApp.getStringFromRes(R.string.planning_downloading_images)),
        IDLE("");
    }
}
