/*
 * Loads a WeatherDetailModel for a tour or a POI into LiveData and derives from it the current
 * conditions shown at the top of the weather detail screen. Either setter stores the model and
 * then calls initViews. initViews picks today's time slot, or falls back to the first day, and
 * posts the temperature, label, icon name and color name from it. The icon and min/max lookups by
 * index read the same stored model, so they return null or an empty string until a setter has run.
 * The expansion flags for four containers are created once, on the first initViews call.
 */
package com.welletix.ausflug.ui.fragments.weather_detail

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.WeatherDetailModel
import com.welletix.ausflug.presenter.model.WeatherTimeItem
import com.welletix.ausflug.utils.DateUtils

import java.util.Calendar

class WeatherDetailUseCase {
    var mWeather = MutableLiveData<WeatherDetailModel>()
    var mCurrentDateLabel: MutableLiveData<String> = MutableLiveData("")
    var mCurrentWeatherLabel: MutableLiveData<String> = MutableLiveData("")
    var mCurrentWeatherTemp: MutableLiveData<String> = MutableLiveData("")
    /**
     * Holds a color resource name built in initViews, such as color_filter_weather_<symbolTag>,
     * not a numeric id.
     */
    var mCurrentWeatherColorResId: MutableLiveData<String> = MutableLiveData("")
    var mCurrentWeatherVisibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val toggleExpand: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds a drawable resource name such as wetsym_<symbolTag>_white; only getCurrentWeatherIcon
     * reads it.
     */
    private var mCurrentWeatherIconResId: MutableLiveData<String> = MutableLiveData("")
    /**
     * Holds one expanded flag per collapsible container; initViews creates four of them, all
     * collapsed.
     */
    var mContainersExpanded: ObservableArrayList<ObservableBoolean> = ObservableArrayList()

    fun setWeatherFromTour(tourId: Long) {
        mWeather.value = TourProvider.getInstance().getWeatherDetails(tourId)
        initViews()
    }

    fun setWeatherFromPOI(poiId: Long) {
        mWeather.value = PoiProvider.getInstance().getWeatherDetails(poiId)
        initViews()
    }

    /**
     * Must run after mWeather has been set. Without a model, it only creates the expansion flags.
     */
    fun initViews() {
        //init views for outer weather container
        if (mWeather.value?.weather != null && mWeather.value?.weather?.isNotEmpty() == true) {
            if (mWeather.value?.weather?.get(0) != null) {
                // the last day matching today with time slots decides the current time slot
                var todoodatreak: WeatherTimeItem? = null
                mWeather.value?.weather?.filter {
                    DateUtils.sameDay(
                        it.date,
                        System.currentTimeMillis()
                    )
                }?.forEach { day ->
                    if (!day.times.isNullOrEmpty()) {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = System.currentTimeMillis()
                        // time slots are three hours long, starting at 6 o'clock
                        val index: Int = ((calendar.get(Calendar.HOUR_OF_DAY) - 6) / 3).let {
                            // Clamps the slot to the list. At 14:xx, (14-6)/3 is 2, so index 2. At
                            // 02:xx, (2-6)/3 is -1, clamped to 0. At 23:xx, 17/3 is 5; with four
                            // slots it is clamped to index 3.
                            when {
                                it < 0 -> 0
                                it >= day.times.size -> day.times.lastIndex
                                else -> it
                            }
                        }
                        todoodatreak = day.times?.get(index)
                    }
                }

                // postValue sets the value later on the main thread, so reading .value right after
                // initViews can still give the old text. Without a slot for today, the first day's
                // tempMax is used.
                mCurrentWeatherTemp.postValue(todoodatreak?.temp?.toString() ?: mWeather.value?.weather?.get(0)?.tempMax?.toString())

                mCurrentDateLabel.postValue(DateUtils.printCurrentDateTime())

                mCurrentWeatherLabel.postValue(
                    todoodatreak?.let {
                        // Resolves the label by the resource name weather_<symbolTag>, using the
                        // slot's tag, or else the first day's tag.
                        DBRegioApp.getStringFromRes("weather_${it.symbolTag}")
                    } ?: run {
                        DBRegioApp.getStringFromRes("weather_${mWeather.value?.weather?.get(0)?.symbolTag}")
                    }
                )
                mCurrentWeatherIconResId.postValue(
                    todoodatreak?.let {
                        "wetsym_${it.symbolTag}_white"
                    } ?: run {
                        "wetsym_${mWeather.value?.weather?.get(0)?.symbolTag}_white"
                    }
                )

                mCurrentWeatherColorResId.postValue(
                    todoodatreak?.let {
                        "color_filter_weather_${it.symbolTag}"
                    } ?: run {
                        "color_filter_weather_${mWeather.value?.weather?.get(0)?.symbolTag}"
                    }
                )
            }
        }

        // Adds the flags only when the list is empty, so repeated refreshes keep whichever
        // containers the user expanded.
        if (mContainersExpanded.isEmpty()) {
            mContainersExpanded.add(ObservableBoolean(false))
            mContainersExpanded.add(ObservableBoolean(false))
            mContainersExpanded.add(ObservableBoolean(false))
            mContainersExpanded.add(ObservableBoolean(false))
        }
    }

    /**
     * Resolves the drawable by the name last stored by initViews. It returns null only while that
     * LiveData holds no value.
     */
    fun getCurrentWeatherIcon(): Drawable? {
        return if (mCurrentWeatherIconResId.value != null) DBRegioApp.getDrawableFromRes(
            mCurrentWeatherIconResId.value!!
        ) else null
    }

    fun getWeatherIcon(index: Int): Drawable? {
        // The elvis binds tighter than the comparison, so this reads (size ?: -1) > index. With no
        // weather loaded, any index of 0 or more fails the check and gives null.
        return if (mWeather.value?.weather?.size ?: -1 > index && null != mWeather.value?.weather?.get(
                index
            )
        ) {
            val colorPrimary = DBRegioApp.getColorFromRes(R.color.light_tint)
            // Uses the plain wetsym_<symbolTag> drawable, tinted with light_tint, rather than the
            // white variant used for the current weather.
            DBRegioApp.getDrawableFromRes("wetsym_" + mWeather.value?.weather?.get(index)?.symbolTag)
                .apply {
                    setTint(colorPrimary)
                }
        } else {
            null
        }
    }

    fun getMinMaxLabel(index: Int): String {
        return if (mWeather.value?.weather?.size ?: -1 > index && null != mWeather.value?.weather?.get(
                index
            )
        ) {
            // With a tempMin of 3 and a tempMax of 11, the label is "3° / 11°".
            val minLabel = mWeather.value?.weather?.get(index)?.tempMin
            val maxLabel = mWeather.value?.weather?.get(index)?.tempMax
            "$minLabel° / $maxLabel°"
        } else {
            ""
        }
    }
}
