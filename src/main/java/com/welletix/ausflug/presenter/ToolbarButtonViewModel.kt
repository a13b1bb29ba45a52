/*
 * Holds the observable toolbar, tab pager, floating button and coach mark state that views bind
 * to, plus shared checks for whether weather details can be shown. The resource-id fields feed
 * getters that resolve a drawable or string through DBRegioApp. The click methods forward to
 * listener fields that owners assign, and onCleared drops those listeners. The weather checks
 * query a provider on the IO dispatcher inside viewModelScope, so the work is cancelled when the
 * view model is cleared.
 */
package com.welletix.ausflug.presenter

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.annotation.Dimension
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailViewModel
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailViewModel
import com.welletix.ausflug.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

//Delays before the coach mark animations start
const val MARK_COACH_ANIM_DELAY_MS = 5 * 1000
/**
 * Text animation starts at 6000 ms, one second after the 5000 ms coach mark animation.
 */
const val MARK_COACH_TEXT_ANIM_DELAY_MS = 6 * 1000

/**
 * Subclasses may override only the floating button click, hiding the coach mark and onCleared;
 * everything else is final.
 */
abstract class ToolbarButtonViewModel : ErrorLoadingViewModel() {

    val mTitle = MutableLiveData<String>("")
    val mShowSearchBar = MutableLiveData<Boolean>(false)
    /**
     * A resource id of 0 means the button has no content, and the matching getter returns null for
     * it.
     */
    val leftButtonDrawableRes = MutableLiveData<Int>(0)
    val rightButtonDrawableRes = MutableLiveData<Int>(0)
    val textButtonRes = MutableLiveData<Int>(0)

    /**
     * An observable list, so bound pager adapters see each add and remove without a reassignment.
     */
    val mFragmentItems: ObservableList<ViewPagerItem> = ObservableArrayList()
    val mSelectedIndex = MutableLiveData(0)
    val mSelectedItem = MutableLiveData<ViewPagerItem>()
    val mLeftButtonActive = MutableLiveData(false)
    val mRightButtonActive = MutableLiveData(false)
    val mTextButtonActive = MutableLiveData(false)
    val mFABVisibility = MutableLiveData<Boolean>(false)
    val mFABDrawableId = MutableLiveData<Int>(0)

    /*

        CoachMark stuff
     */
    val mCoachMarkTitle = MutableLiveData<String>("")
    val mCoachMarkText = MutableLiveData<String>("")
    val mShowCoachMarkAnimation = MutableLiveData<Boolean>(false)
    val mShowCoachMarkAnimationText = MutableLiveData<Boolean>(false)

    @Dimension
    fun getBottomMargin(): Float {
        // Chooses by the runtime type of this: those three types get the tab layout height as
        // margin, and every other subclass gets 0.
        return if (this is HeaderPresenter ||
            this is PoiDetailViewModel ||
            this is TourDetailViewModel
        )
            DBRegioApp.getDimensionFromRes(R.dimen.tablayout_height)
        else 0f
    }

    /**
     * Dropping the listeners means the cleared view model keeps no references to them.
     */
    override fun onCleared() {
        super.onCleared()
        mOnLeftButtonClickListener = null
        mOnRightButtonClickListener = null
        mOnTextButtonClickListener = null
    }

    var mOnLeftButtonClickListener: OnToolbarClickListener? = null
    var mOnRightButtonClickListener: OnToolbarClickListener? = null
    var mOnTextButtonClickListener: OnToolbarClickListener? = null

    interface OnToolbarClickListener {
        fun onClick()
    }

    /**
     * Resolves the current resource id to a drawable, or returns null when the id is 0.
     */
    fun getLeftButtonImage(): Drawable? {
        return if (leftButtonDrawableRes.value == null || leftButtonDrawableRes.value != 0) DBRegioApp.getDrawableFromRes(
            leftButtonDrawableRes.value!!
        ) else null
    }

    fun getRightButtonImage(): Drawable? {
        return if (rightButtonDrawableRes.value == null || rightButtonDrawableRes.value != 0) DBRegioApp.getDrawableFromRes(
            rightButtonDrawableRes.value!!
        ) else null
    }

    fun getTextButtonText(): String? {
        return if (textButtonRes.value == null || textButtonRes.value != 0) DBRegioApp.getStringFromRes(
            textButtonRes.value!!
        ) else null
    }


    /**
     * Does nothing when no listener is set.
     */
    fun onLeftButtonClick() = mOnLeftButtonClickListener?.onClick()

    fun onRightButtonClick() = mOnRightButtonClickListener?.onClick()

    fun onTextButtonClick() = mOnTextButtonClickListener?.onClick()


    /**
     * Empty by default, so a tap does nothing unless a subclass overrides it.
     */
    open fun onClickFloatingButton() {
    }

    /**
     * Uses postValue, so it can be called from any thread, and both flags are reset together.
     */
    open fun hideCoachMarkAnimation() {
        mShowCoachMarkAnimation.postValue(false)
        mShowCoachMarkAnimationText.postValue(false)
    }

    /**
     * Queries the provider on IO and then switches to Main before showing any toast. Failures are
     * only logged with a stack trace and are not shown to the user.
     */
    fun baseShowWeatherDetailsForTour(tourId: Long) {
        Timber.d("showWeatherDetailsForTour called. Id = %s", tourId)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isPossible = TourProvider.getInstance().possibleToShowWeatherDetails(tourId)
                withContext(Dispatchers.Main) {
                    if (isPossible) {
                        // TODO Implement the activity for weather detail
                        Timber.w("Not implemented anymore")
                    } else {
                        ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.weather_outdated))
                    }
                }
            } catch (e: Exception) {
                Timber.e(
                    "TourProvider failed. Could not check if weather is available: %s",
                    Log.getStackTraceString(e)
                )
            }
        }
    }

    /**
     * Same check as for tours, keyed by POI id. A false result shows the outdated-weather toast,
     * and exceptions are logged with their message and printed.
     */
    fun baseShowWeatherDetailsForPoi(poiId: Long) {
        Timber.d("baseShowWeatherDetailsForPoi called. Id = %s", poiId)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isPossible = PoiProvider.getInstance().possibleToShowWeatherDetails(poiId)
                if (isPossible) {
                    // TODO Implement the activity for weather detail
                    Timber.w("Not implemented anymore")
                } else {
                    ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.weather_outdated))
                }
            } catch (e: Exception) {
                Timber.e("TourProvider failed. Could not check if weather is available: %s", e.message)
                e.printStackTrace()
            }
        }
    }

}
