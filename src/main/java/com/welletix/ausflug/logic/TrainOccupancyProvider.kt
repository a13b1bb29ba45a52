/*
 * Computes a crowding level per day for a set of railway lines over the coming days, from
 * statistics that are fetched and then cached in memory. sync refreshes the cache in the
 * background, and findTrainOccupancy fetches only when nothing is cached yet. Both go through
 * doSync, whose mutex stops fetches from overlapping. Each day's level is looked up by month and
 * then by weekday or holiday. The highest level over the matching lines is kept, mapped to an
 * occupancy level and sorted by date.
 */
package com.welletix.ausflug.logic

import android.content.Context
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.model.TrainOccupancy
import com.welletix.ausflug.logic.model.TrainOccupancyByDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val HOLIDAY_FIELD_KEY = "holiday"
private const val NUMBER_OF_DAYS = 10

/**
 * Provides the information of how statistically crowded the trains are at certain dates and times.
 * Relies on {@link TrainOccupancyClient} for the data.
 */
object TrainOccupancyProvider {

    private val client : TrainOccupancyClient by lazy { TrainOccupancyClient() }

    private var trainOccupancies: List<TrainOccupancy>? = null

    /**
     * SupervisorJob keeps one failed sync from cancelling the scope, so later sync calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()

    fun sync() {
        scope.launch {
            doSync(true)
        }
    }

    private suspend fun doSync(fetchNewData: Boolean) {
        mutex.withLock {
            // This is checked again under the lock, so callers that saw null at the same moment do
            // not each fetch; fetchNewData forces a refetch anyway.
            if (trainOccupancies == null || fetchNewData) {
                // A fetch that returns null leaves the previously cached list in place.
                client.fetchTrainOccupancies()?.let {
                    trainOccupancies = it
                }
            }
        }
    }

    /**
     * Returns the [TrainOccupancyByDate] from today for the next 10 days.
     */
    suspend fun findTrainOccupancy(context: Context, railways: List<String>): List<TrainOccupancyByDate> {
        if (trainOccupancies == null) {
            doSync(false)
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.DAY_OF_MONTH, NUMBER_OF_DAYS)

        // we support up to NUMBER_OF_DAYS. The loop takes the max. occupancy among all railways
        // that is used for our stops.
        val occupanciesPerDate: MutableMap<Date, Int> = HashMap()
        // Only the calendar day is compared, so the loop runs from now up to, but not including,
        // the day of endDate: today plus nine days, ten in all.
        while (!areDatesEqual(startDate, endDate)) {
            // Shifts Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7, the form used as key
            // into levels. For example, Sunday gives (1-1+6)%7+1 = 7 and Monday gives (2-1+6)%7+1
            // = 1.
            val dayOfTheWeek = (startDate[Calendar.DAY_OF_WEEK] - 1 + 6) % 7 + 1
            val month = startDate[Calendar.MONTH]
            val currentDate = startDate.time
            val isHoliday = isDateAHoliday(context, currentDate)
            trainOccupancies?.filter { railways.contains(it.line) } // only relevant lines
                ?.map { it.monthList }?.forEach { occupancies ->
                    var occupancy = 1 // default value if no data is found
                    // Calendar.MONTH is zero-based, hence month+1. A missing month, key or level
                    // keeps the default of 1.
                    occupancies?.firstOrNull { it.month == month+1 }?.let { monthOccupancy ->
                        occupancy = monthOccupancy.levels?.get(
                            if (isHoliday) HOLIDAY_FIELD_KEY
                            else dayOfTheWeek.toString()
                        )?.toInt() ?: 1
                    }
                    // A date gets an entry only when at least one listed line matches, so with no
                    // cached data or no matching line the result is empty.
                    val currentOccupancyLevel: Int = occupanciesPerDate[startDate.time] ?: 1
                    occupanciesPerDate[startDate.time] = Integer.max(currentOccupancyLevel, occupancy)
                }
            startDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        // HashMap order is arbitrary, so entries are sorted by date afterwards.
        return occupanciesPerDate.entries.map { entry ->
            TrainOccupancyByDate(
                entry.key,
                TrainOccupancyByDate.OccupancyLevel.getOccupancyLevel(entry.value)
            )
        }.sortedBy { it.date }
    }

    /**
     * Parses each dd.MM.yyyy entry of the holidays array and compares day, month and year only, so
     * the time of day in date is ignored.
     */
    private fun isDateAHoliday(context: Context, date: Date) : Boolean {
        val holidays = context.resources.getStringArray(R.array.holidays_array)
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        for (holiday in holidays) {
            val holidayDate = format.parse(holiday)

            holidayDate?.let {
                val holidayCalender: Calendar = Calendar.getInstance()
                holidayCalender.time = holidayDate

                val dateCalender: Calendar = Calendar.getInstance()
                dateCalender.time = date

                if (areDatesEqual(holidayCalender, dateCalender)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The fields are read in each Calendar's own time zone.
     */
    private fun areDatesEqual(date1: Calendar, date2: Calendar) : Boolean {
        return date1[Calendar.YEAR] == date2[Calendar.YEAR]
                && date1[Calendar.MONTH] == date2[Calendar.MONTH]
                && date1[Calendar.DAY_OF_MONTH] == date2[Calendar.DAY_OF_MONTH]
    }
}
