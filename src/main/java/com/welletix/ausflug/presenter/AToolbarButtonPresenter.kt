/*
 * Base presenter that holds toolbar state for data binding and LiveData observers: up to three
 * buttons, a title, search-bar and floating-button flags, pager items and coach-mark state.
 * Drawable and text resource ids are set through setters that fire notifyPropertyChanged, after
 * which the @Bindable getters resolve the id through DBRegioApp, so the setters must be used
 * instead of writing the ids directly. Clicks are forwarded to optional listeners, which onDestroy
 * clears. The two weather helpers ask a provider in the background and show a toast when the
 * answer is false.
 */
package com.welletix.ausflug.presenter

import android.graphics.drawable.Drawable
import android.util.Log
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.BR
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.utils.ToastUtils
import de.appsfactory.mvplib.annotations.MVPIncludeToState
import timber.log.Timber

abstract class AToolbarButtonPresenter : ErrorLoadingPresenter() {
	var mOnLeftButtonClickListener: OnToolbarClickListener? = null
	var mOnRightButtonClickListener: OnToolbarClickListener? = null
	var mOnTextButtonClickListener: OnToolbarClickListener? = null
	/**
	 * Resource id 0 means nothing is set; the matching getter then returns null.
	 */
	private var mLeftButtonDrawableRes: Int = 0
	var mRightButtonDrawableRes: Int = 0
	private var mTextButtonRes: Int = 0
	val mTitle = MutableLiveData("")
	val mShowSearchBar = MutableLiveData(false)
	@JvmField
	@Bindable
	val mFragmentItems: ObservableList<ViewPagerItem> = ObservableArrayList<ViewPagerItem>()

	@MVPIncludeToState
	val mSelectedIndex = MutableLiveData(0)

	@MVPIncludeToState
	val mSelectedItem = MutableLiveData<ViewPagerItem>()
	val mLeftButtonActive = MutableLiveData(false)
	val mRightButtonActive = MutableLiveData(false)
	val mTextButtonActive = MutableLiveData(false)
	val mFABVisibility = MutableLiveData(false)
	val mFABDrawableId = MutableLiveData(0)

	@MVPIncludeToState
	val mCoachMarkTitle = MutableLiveData("")


	@MVPIncludeToState
	val mCoachMarkText = MutableLiveData("")


	@MVPIncludeToState
	val mShowCoachMarkAnimation = MutableLiveData(false)

	@MVPIncludeToState
	val mShowCoachMarkAnimationText = MutableLiveData(false)

	/**
	 * Only a HeaderPresenter gets a bottom margin, equal to the tab layout height; every other
	 * subclass gets 0.
	 */
	val bottomMargin: Float
		get() = if (this is HeaderPresenter) {
			DBRegioApp.getDimensionFromRes(R.dimen.tablayout_height)
		} else 0F

	fun interface OnToolbarClickListener {
		fun onClick()
	}

	fun setLeftButtonDrawable(leftButtonDrawableRes: Int) {
		mLeftButtonDrawableRes = leftButtonDrawableRes
		// Notifying BR.leftButtonImage makes the binding re-run getLeftButtonImage, which resolves
		// the new id.
		notifyPropertyChanged(BR.leftButtonImage)
	}

	fun setRightButtonDrawable(rightButtonDrawableRes: Int) {
		mRightButtonDrawableRes = rightButtonDrawableRes
		notifyPropertyChanged(BR.rightButtonImage)
	}

	fun setTextButtonText(stringId: Int) {
		mTextButtonRes = stringId
		notifyPropertyChanged(BR.textButtonText)
	}

	@Bindable
	fun getLeftButtonImage(): Drawable? {
		return if (mLeftButtonDrawableRes == 0) null else DBRegioApp.getDrawableFromRes(mLeftButtonDrawableRes)
	}

	@Bindable
	fun getRightButtonImage(): Drawable? {
		return if (mRightButtonDrawableRes == 0) null else DBRegioApp.getDrawableFromRes(mRightButtonDrawableRes)
	}

	@Bindable
	fun getTextButtonText(): String? {
		return if (mTextButtonRes == 0) null else DBRegioApp.getStringFromRes(mTextButtonRes)
	}

	/**
	 * Returns null when no listener is set, so the click is then ignored.
	 */
	fun onLeftButtonClick(): Unit? {
		return mOnLeftButtonClickListener?.onClick()
	}

	fun onRightButtonClick(): Unit? {
		return mOnRightButtonClickListener?.onClick()
	}

	fun onTextButtonClick(): Unit? {
		return mOnTextButtonClickListener?.onClick()
	}

	override fun onDestroy() {
		// Listeners are dropped after the parent teardown so the presenter stops referencing click
		// targets.
		super.onDestroy()
		mOnLeftButtonClickListener = null
		mOnRightButtonClickListener = null
		mOnTextButtonClickListener = null
	}

	open fun onClickFloatingButton() {

	}

	open fun hideCoachMarkAnimation() {
		// postValue lets this run off the main thread; observers see both false values later on
		// the main thread.
		mShowCoachMarkAnimation.postValue(false)
		mShowCoachMarkAnimationText.postValue(false)
	}

	fun baseShowWeatherDetailsForTour(tourId: Long) {
		Timber.d("showWeatherDetailsForTour called. Id = %s", tourId)
		// The provider check runs in the background; success and error callbacks are registered
		// before execute() starts it.
		doInBackground(HeaderPresenterTourIsAvailableCode) {
			TourProvider.getInstance().possibleToShowWeatherDetails(tourId)
		}.addOnSuccess {
			// The result is cast to Boolean, so a non-Boolean result from the provider throws
			// here.
			val isPossibleToLoadWeatherData = it as Boolean
			Timber.d("Weather data available: $isPossibleToLoadWeatherData, context: $context")
			if (isPossibleToLoadWeatherData) {
				Timber.w("Not implemented anymore")
			} else {
				// A false answer shows the outdated-weather toast.
				ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.weather_outdated))
			}
		}.addOnError {
			Timber.e("TourProvider failed. Could not check if weather is available: %s", Log.getStackTraceString(it))

		}.execute()
	}

	fun baseShowWeatherDetailsForPoi(poiId: Long) {
		Timber.d("baseShowWeatherDetailsForPoi called. Id = %s", poiId)
		// Same flow as the tour variant, but asks PoiProvider and uses its own background id.
		doInBackground(baseShowWeatherDetailsForPoiID) {
			PoiProvider.getInstance().possibleToShowWeatherDetails(poiId)
		}.addOnSuccess {
			val isPossibleToLoadWeatherData = it as Boolean
			Timber.d("Weather data available: $isPossibleToLoadWeatherData, context: $context")
			if (isPossibleToLoadWeatherData) {
				Timber.w("Not implemented anymore")
			} else {
				ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.weather_outdated))
			}
		}.addOnError {
			Timber.e("TourProvider failed. Could not check if weather is available: %s", it.message)
			it.printStackTrace()

		}.execute()
	}

	companion object {
		private const val HeaderPresenterTourIsAvailableCode = 154367
		private const val baseShowWeatherDetailsForPoiID = 846897
	}
}
