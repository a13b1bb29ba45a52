/*
 * Holds the train occupancy section state, built once from a list. The section is shown only when
 * the list is non-empty, and each entry becomes one TrainOccupancyItem in list order.
 */
package com.welletix.ausflug.redesign.main.ui.trainOccupancy

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.logic.model.TrainOccupancyByDate

class TrainOccupancySettings(trainOccupancies: List<TrainOccupancyByDate>) {

    val showTrainOccupancySection = MutableLiveData(trainOccupancies.isNotEmpty())

    val items = ObservableArrayList<TrainOccupancyItem>().apply {
        addAll(trainOccupancies.map { TrainOccupancyItem(it) })
    }

}
