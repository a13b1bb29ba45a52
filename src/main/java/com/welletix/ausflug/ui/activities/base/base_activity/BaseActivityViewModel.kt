/*
 * Turns a tour plan into a query URI for an external journey-planning scheme, and turns incoming
 * deep-link strings into navigation events. handleDeepLink reads a numeric id from the link's last
 * path segment and loads the tour or point of interest from its provider. It then reports a
 * tracking event chosen from the launching intent's referrer, and posts a StartActivity value to
 * startActivity for observers to act on. getDBNavigatorUri is independent of the deep-link path
 * and only builds and returns the URI.
 */
package com.welletix.ausflug.ui.activities.base.base_activity

import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Parcelable
import android.text.TextUtils
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.ErrorLoadingViewModel
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.events.DeepLinkTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters
import com.welletix.ausflug.utils.DateUtils
import com.welletix.ausflug.utils.SingleLiveEvent
import com.welletix.ausflug.utils.enums.LocationType
import com.google.firebase.appindexing.AndroidAppUri
import timber.log.Timber
import java.util.Locale

private const val QUICK_SEARCH_BOX = "com.google.android.googlequicksearchbox"

class BaseActivityViewModel : ErrorLoadingViewModel() {

    /**
     * Carries the screen to open once a deep link has resolved; handleDeepLink fills it only when
     * the tour or point of interest was found.
     */
    val startActivity = SingleLiveEvent<StartActivity>()

    /**
     * Builds the query for one leg. With approach set, the leg runs from home to the tour start;
     * otherwise it runs from the tour end back to home. S holds the leg's start and Z its end, and
     * each stop uses its mAddition when non-empty, else its display name. Example: an approach
     * with an empty home addition and home name "Berlin Hbf" adds S=Berlin Hbf.
     */
    fun getDBNavigatorUri(
        tourPlan: TourPlan,
        approach: Boolean
    ): Uri {
        val dbNavigatorUrl = "dbnavigator://query"
        val builder = Uri.parse(dbNavigatorUrl).buildUpon()


        // The date comes from the approach departure on both legs.
        builder.appendQueryParameter(
            "date",
            DateUtils.dateGerShortFormatter.print(tourPlan.mApproachDeparture)
        )

        if (approach) {
            builder.appendQueryParameter(
                "time",
                DateUtils.timeFormatterNoSeconds.print(tourPlan.mApproachDeparture)
            )
            builder.appendQueryParameter("timeSel", "depart")
            // Only NONVBB, VBB and POSITION stops are added; any other type, including null,
            // leaves S out.
            if (tourPlan.mHomeLocation.locationType != null &&
                tourPlan.mHomeLocation.locationType == LocationType.NONVBB ||
                tourPlan.mHomeLocation.locationType == LocationType.VBB ||
                tourPlan.mHomeLocation.locationType == LocationType.POSITION
            ) {
                // A home whose name begins with "Aktuelle" is never sent as S; a null name counts
                // as not matching.
                if (!(tourPlan.mHomeLocation.mName.get() ?: "").startsWith("Aktuelle")) {
                    if (tourPlan.mHomeLocation.mAddition.isNotEmpty()) builder.appendQueryParameter(
                        "S",
                        tourPlan.mHomeLocation.mAddition
                    )
                    else builder.appendQueryParameter("S", tourPlan.mHomeLocation.mName.get())
                }
            }
            if (tourPlan.mTourStartLocation.locationType != null &&
                tourPlan.mTourStartLocation.locationType == LocationType.NONVBB ||
                tourPlan.mTourStartLocation.locationType == LocationType.VBB ||
                tourPlan.mTourStartLocation.locationType == LocationType.POSITION
            ) {
                if (tourPlan.mTourStartLocation!!.mAddition.isNotEmpty())
                    builder.appendQueryParameter(
                        "Z",
                        tourPlan.mTourStartLocation!!.mAddition
                    )
                else
                    builder.appendQueryParameter(
                        "Z",
                        tourPlan.mTourStartLocation!!.mName.get()
                    )
            }
        } else {
            // The return leg takes its time from mReturnDeparture, with the same depart time
            // selection.
            builder.appendQueryParameter(
                "time",
                DateUtils.timeFormatterNoSeconds.print(tourPlan.mReturnDeparture)
            )
            builder.appendQueryParameter("timeSel", "depart")
            if (tourPlan.mTourEndLocation.locationType != null &&
                tourPlan.mTourEndLocation.locationType == LocationType.NONVBB ||
                tourPlan.mTourEndLocation.locationType == LocationType.VBB ||
                tourPlan.mTourEndLocation.locationType == LocationType.POSITION
            ) {
                if (tourPlan.mTourEndLocation!!.mAddition.isNotEmpty())
                    builder.appendQueryParameter(
                        "S",
                        tourPlan.mTourEndLocation!!.mAddition
                    )
                else
                    builder.appendQueryParameter(
                        "S",
                        tourPlan.mTourEndLocation!!.mName.get()
                    )
            }
            // Home becomes the destination only for the listed types and a name not beginning with
            // "Aktuelle"; such a name falls through to the branch below.
            if ((tourPlan.mHomeLocation.locationType != null &&
                    tourPlan.mHomeLocation.locationType == LocationType.NONVBB ||
                    tourPlan.mHomeLocation.locationType == LocationType.VBB ||
                    tourPlan.mHomeLocation.locationType == LocationType.POSITION) &&
                !(tourPlan.mHomeLocation.mName.get() ?: "").startsWith("Aktuelle")
            ) {
                if (tourPlan.mHomeLocation.mAddition.isNotEmpty())
                    builder.appendQueryParameter(
                        "Z",
                        tourPlan.mHomeLocation.mAddition
                    )
                else
                    builder.appendQueryParameter(
                        "Z",
                        tourPlan.mHomeLocation.mName.get()
                    )
            } else if ((tourPlan.mHomeLocation.mName.get() ?: "").startsWith("Aktuelle")) {
                // For an "Aktuelle" home, only a non-empty addition is sent; otherwise Z is left
                // out entirely.
                if (tourPlan.mHomeLocation.mAddition.isNotEmpty())
                    builder.appendQueryParameter(
                        "Z",
                        tourPlan.mHomeLocation.mAddition
                    )
            }
        }

        // Both fixed parameters are appended last, on either leg.
        builder.appendQueryParameter("a.deeplink.id", "DB_Regio")
        builder.appendQueryParameter(
            "a.launch.campaign.trackingcode",
            "L01_S01_D059_KIN0025_Regio-App_LZ03"
        )
        return builder.build()
    }

    /**
     * Handles a link such as .../foray/42 by lowercasing it, taking the text after the last slash
     * as id 42 and looking it up. "foray" is tested before "poi", so a link containing both opens
     * a tour. A null or empty link does nothing, and a lookup that returns null posts nothing.
     */
    fun handleDeepLink(
        deeplinkIn: String?,
        intent: Intent?
    ) {
        var deeplink: String = deeplinkIn ?: ""
        deeplink = deeplink.lowercase(Locale.getDefault())
        Timber.d("Handling deeplink: $deeplink")
        if (!TextUtils.isEmpty(deeplink)) {
            // A non-numeric last segment throws NumberFormatException here and is only logged, so
            // no screen is opened.
            try {
                if (deeplink.contains("foray")) {
                    val id = deeplink.substring(deeplink.lastIndexOf("/") + 1).toLong()
                    val mTour: TourDetailItem? = TourProvider.getInstance().getTourFromDB(id)
                    mTour?.let {
                        trackDeepLink(TrackingParameterMapper.toTrackingParameters(it), intent)
                        startActivity.postValue(
                            StartActivity.TourDetail(
                                id, it.name, it.getBahnSubtitle(), it.tourTypeName
                            )
                        )
                    }
                } else if (deeplink.contains("poi")) {
                    val id = deeplink.substring(deeplink.lastIndexOf("/") + 1).toLong()
                    val pid: PoiDetailItem? = PoiProvider.getInstance().getPoiByID(id)
                    pid?.let { poi ->
                        trackDeepLink(TrackingParameterMapper.toTrackingParameters(poi), intent)
                        startActivity.postValue(StartActivity.PoiDetail(id, poi.name))
                    }
                }
            } catch (e: Exception) {
                Timber.e("Exception occurred while handling deeplink: %s", e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a tracking event only when the referrer maps to one; links from other apps or with no
     * referrer go untracked.
     */
    private fun trackDeepLink(
        trackingParameters: TrackingParameters,
        intent: Intent?
    ) {
        val event = createTrackingEventOfReferrer(trackingParameters, intent)
        event?.let {
            AppTrackingService.trackEvent(event)
        }
    }

    /**
     * Chooses the event from the launching intent's referrer, preferring the EXTRA_REFERRER Uri
     * and falling back to parsing EXTRA_REFERRER_NAME. Returns null for a null intent, a missing
     * referrer, an app other than QUICK_SEARCH_BOX, or a read failure.
     */
    private fun createTrackingEventOfReferrer(
        trackingParameters: TrackingParameters,
        intent: Intent?
    ): TrackingEvent? {
        var event: TrackingEvent? = null
        intent ?: return event
        try {
            var referrer =
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_REFERRER)
                        as? Uri
            if (referrer == null) {
                val referrerName =
                    intent.getStringExtra(Intent.EXTRA_REFERRER_NAME)
                if (referrerName != null) {
                    referrer = Uri.parse(referrerName)
                }
            }
            if (referrer != null) {
                Timber.d("referrer = $referrer")
                val referrerString = referrer.toString()
                // The "push" substring test runs first, so it wins over the scheme checks.
                if (referrerString.contains("push")) {
                    event = DeepLinkTrackingEvents.LocalNotification(trackingParameters)
                } else if (referrer.scheme == "android-app") {
                    // newAndroidAppUri throws IllegalArgumentException for a malformed app URI,
                    // which is caught below with event left null.
                    val referrerApp = AndroidAppUri.newAndroidAppUri(referrer)
                    val referrerAppPackage = referrerApp.packageName
                    event = if (QUICK_SEARCH_BOX == referrerAppPackage) {
                        DeepLinkTrackingEvents.DeviceSearch(trackingParameters)
                    } else {
                        //Other app
                        null
                    }
                } else if (referrer.scheme == "http" || referrer.scheme == "https") {
                    event = DeepLinkTrackingEvents.Web(trackingParameters)
                } else { //Unknown
                    // Any scheme other than android-app, http or https is also reported as a web
                    // visit.
                    event = DeepLinkTrackingEvents.Web(trackingParameters)
                }
            }
        } catch (e: BadParcelableException) {
            Timber.d("Cannot read referrer from intent; intent extras contain unknown custom Parcelable objects")
        } catch (e: IllegalArgumentException) {
            Timber.d("Cannot read referrer app from intent: %s", e.message)
        }
        return event
    }
}
