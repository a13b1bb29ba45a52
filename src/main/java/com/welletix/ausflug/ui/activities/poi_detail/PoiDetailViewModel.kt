/*
 * Backs a point-of-interest detail screen by loading details for mPoiId on a background coroutine
 * and publishing title, shadow, FAB, favorite state and two pager entries through LiveData fields
 * from HeaderNoMenuViewModel. onResume starts the load only while the fragment item list is empty,
 * so later resumes reuse what was built. sharePoiDetails depends on poiDetailItem, which only a
 * finished load sets. rightButtonClick flips the favorite flag and re-reads it to drive the icon
 * and a toast.
 */
package com.welletix.ausflug.ui.activities.poi_detail

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.URLProvider
import com.welletix.ausflug.presenter.HeaderNoMenuViewModel
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.utils.SingleLiveEvent
import com.welletix.ausflug.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PoiDetailViewModel(var mPoiId: Long = 0L, private var mPoiName: String? = null) : HeaderNoMenuViewModel() {

    /**
     * True only after onResume has stored a non-null result, so the shadow stays hidden while
     * loading or after a failed load.
     */
    override fun getNewShadowVisibility(): Boolean {
        return poiDetailItem != null
    }

    data class SendingData constructor(val link: String?, val poiDetailItem: PoiDetailItem?)

    val send = SingleLiveEvent<SendingData>()
    val setupPager = SingleLiveEvent<PoiDetailItem>()
    val favoriteIconFilter = SingleLiveEvent<Boolean>()

    fun sharePoiDetails() {
        mIsLoading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If sharing starts before details load, poiDetailItem is null and the !! throws,
                // so the catch posts SendingData with a null link. A null or empty link returned
                // normally posts nothing.
                var link = URLProvider.getPoiUrl(poiDetailItem!!.id)
                if (!link.isNullOrEmpty()) {
                    send.postValue(SendingData(link, poiDetailItem))
                }

            } catch (e: Exception) {
                send.postValue(SendingData(null, poiDetailItem))
            } finally {
                mIsLoading.postValue(false)
            }
        }
    }

    fun onResume() {
        // An empty list means no successful load yet, so a failed load is retried on the next
        // resume.
        if (mFragmentItems.isNullOrEmpty()) {
            if (!TextUtils.isEmpty(mPoiName)) {
                mTitle.postValue(mPoiName!!)

                Timber.d("set mTitle to %s", mPoiName)
            }
            Timber.d("Received Poi id %d.", mPoiId)


            mIsLoading.postValue(true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    var poiDetails = PoiProvider.getInstance().getPoiDetails(mPoiId)

                    Timber.d("PoiProvider returned successfully Poi %s", poiDetails)
                    if (poiDetails != null) {
                        // The field and the fragment list are changed on the main thread; the
                        // LiveData updates still go through postValue.
                        withContext(Dispatchers.Main) {
                            poiDetailItem = poiDetails
                            mShadowVisibility.postValue(getNewShadowVisibility())

                            mFABVisibility.postValue(false)

                            favoriteIconFilter.postValue(PoiProvider.getInstance().isFavorite(mPoiId))

                            mTitle.postValue(poiDetails.name)
                            mError.postValue("")

                            // Clearing first keeps exactly one info entry and one map entry even
                            // if a load runs again.
                            mFragmentItems.clear()
                            // Both pager entries receive the same bundle, holding the id and the
                            // design flag.
                            var bundle: Bundle = Bundle()
                            bundle.putLong("PoiIdArg", mPoiId)
                            bundle.putBoolean("old_design", true)
                            mFragmentItems.add(ViewPagerItem.POI_DETAILS_INFO.withBundle(bundle))
                            mFragmentItems.add(ViewPagerItem.POI_DETAILS_MAP.withBundle(bundle))

                            setupPager.postValue(poiDetails)
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("PoiProvider failed.: %s", e.message)
                    e.printStackTrace()
                    // Falls back to the generic error string when the provider has no message of
                    // its own.
                    if (TextUtils.isEmpty(PoiProvider.getInstance().errorMessage)) {
                        mError.postValue(DBRegioApp.getStringFromRes(R.string.general_error))
                    } else {
                        mError.postValue(PoiProvider.getInstance().errorMessage)
                    }
                } finally {
                    mIsLoading.postValue(false)
                }

            }
        }
    }

    fun rightButtonClick(rightButtonImageRes: Int) {
        Timber.d("clicked favorite icon")
        // The stored flag is read, inverted and written back, then read again for the icon filter.
        // For example, false becomes true, so the toast naming mPoiName is shown. Going from true
        // to false shows no toast.
        var isFavorite = PoiProvider.getInstance().isFavorite(mPoiId)
        PoiProvider.getInstance().setFavorite(mPoiId, !isFavorite)
        favoriteIconFilter.postValue(PoiProvider.getInstance().isFavorite(mPoiId))
        if (PoiProvider.getInstance().isFavorite(mPoiId)) {
            ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.toast_add_favorites, mPoiName))
        }
        rightButtonDrawableRes.postValue(rightButtonImageRes)
    }
}
