/*
 * WeatherViewModelFactory returns a WeatherDetailViewModel on the use case it was given, whatever
 * ViewModel class is requested.
 */
package com.welletix.ausflug.ui.fragments.weather_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the [WeatherDetailViewModel] on the given use case.
 */
class WeatherViewModelFactory(private val useCase: WeatherDetailUseCase) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = WeatherDetailViewModel(useCase) as T
}
