/*
 * Exposes the use case's LiveData to the weather detail screen and decides whether to load weather
 * for a tour or for a POI. The screen sets one of the two ids, then calls checkWeather or
 * setWeather. A tour id above -1 wins over a POI id. Loading runs in viewModelScope and logs any
 * exception instead of passing it on. The icon and min/max lookups go straight to the use case.
 */
package com.welletix.ausflug.ui.fragments.weather_detail

import android.graphics.drawable.Drawable

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.welletix.ausflug.presenter.BaseViewModel

import kotlinx.coroutines.launch

import timber.log.Timber

class WeatherDetailViewModel(private val useCase: WeatherDetailUseCase) : BaseViewModel() {
    /**
     * A value of -1 means unset; both ids are checked with > -1L, so 0 counts as set.
     */
    private var tourId: Long = -1L
    private var poiId: Long = -1L

    fun getTourId(): Long {
        return tourId
    }

    fun setTourId(tourId: Long) {
        this.tourId = tourId
    }

    fun getPoiId(): Long {
        return poiId
    }

    fun setPoiId(poiId: Long) {
        this.poiId = poiId
    }

    val mWeather = useCase.mWeather
    val mCurrentDateLabel = useCase.mCurrentDateLabel
    val mCurrentWeatherLabel = useCase.mCurrentWeatherLabel
    val mCurrentWeatherTemp = useCase.mCurrentWeatherTemp
    val mCurrentWeatherColorResId = useCase.mCurrentWeatherColorResId
    val isCurrentWeatherVisible = useCase.mCurrentWeatherVisibility
    val toggleExpand = useCase.toggleExpand
    val mContainersExpanded = useCase.mContainersExpanded
    /**
     * Evaluated once when the view model is built, from the icon name the use case holds at that
     * moment. It is not recomputed when initViews posts a new name.
     */
    val currentWeatherIcon = useCase.getCurrentWeatherIcon()

    private val weatherObserver = Observer<Void> {
        useCase.initViews()
    }

    fun toggleExpand(index: Int) {
        // Observers receive the index of the container to toggle.
        toggleExpand.postValue(index)
    }

    fun setWeather() {
        if (tourId > -1L) {
            // viewModelScope runs on the main dispatcher, so the provider call and the assignment
            // to mWeather.value happen on the main thread.
            viewModelScope.launch {
                try {
                    useCase.setWeatherFromTour(tourId)
                } catch (e: Exception) {
                    Timber.e("TourProvider failed while retrieving weather details: %s", e.message)
                    e.printStackTrace()
                }
            }
        } else if (poiId > -1L) {
            viewModelScope.launch {
                try {
                    useCase.setWeatherFromPOI(poiId)
                } catch (e: Exception) {
                    Timber.e("PoiProvider failed while retrieving weather details.: %s", e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    fun getWeatherIcon(index: Int): Drawable? {
        return useCase.getWeatherIcon(index)
    }

    fun getMinMaxLabel(index: Int): String {
        return useCase.getMinMaxLabel(index)
    }

    fun checkWeather() {
        // Loads only when at least one id has been set; otherwise it logs and leaves the current
        // data as is.
        if (tourId > -1L || poiId > -1L) {
            setWeather()
        } else {
            Timber.e("Could not refresh weather details, because tour and poi ids are both -1!")
        }
    }
}
