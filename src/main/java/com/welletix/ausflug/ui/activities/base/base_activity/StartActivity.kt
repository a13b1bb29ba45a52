/*
 * Lists every navigation target that can be posted through startActivity, each subclass carrying
 * the ids, names, links or contact data its screen needs. Because the class is sealed, a when over
 * it can be exhaustive; PrivacyDetail needs no data, so it is a single object.
 */
package com.welletix.ausflug.ui.activities.base.base_activity

import android.net.Uri
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem

sealed class StartActivity {
    class RoutePlanning(val start: LocationItem?, val destination: LocationItem?, val poiId: Long): StartActivity()
    class Phone(val phone: String?): StartActivity()
    class Mail(val mail: String?): StartActivity()
    class OpenExternalBrowser(val uri: Uri?): StartActivity()
    class TourDetail(val tourId: Long, val name: String, val bahnSubtitle: String, val tourTypeName: String): StartActivity()
    class ShareLinkForPOI(val link: String?, val mPoi: PoiDetailItem?): StartActivity()
    class ShareLinkForTour(val link: String?, val tourDetailItem: TourDetailItem?): StartActivity()
    class PoiDetail(val poiId: Long, val poiName: String?): StartActivity()
    class ImageGallery(val tourId: Long?, val position: Int): StartActivity()
    object PrivacyDetail : StartActivity()
}
