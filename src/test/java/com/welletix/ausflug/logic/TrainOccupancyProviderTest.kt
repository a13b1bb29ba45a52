/*
 * Checks that TrainOccupancyProvider.findTrainOccupancy returns ten days of occupancy for the line
 * "RE1", with each day's level following the weekday, the holiday list and the season. The test
 * runs with a plain Application through @Config, and it reaches BackendStandIn.server before the
 * call. Holidays come from the holidays_array resource and are compared as formatted date strings.
 * The expected level for each returned day is worked out again from its date and compared.
 */
package com.welletix.ausflug.logic

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.model.TrainOccupancyByDate.OccupancyLevel
import com.welletix.ausflug.networking.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrainOccupancyProviderTest {

    @Test
    fun nextTenDaysTakeTheLineLevelOfTheirWeekday() = runBlocking {
        BackendStandIn.server
        val context = RuntimeEnvironment.getApplication()
        // The holiday entries are compared as "dd.MM.yyyy" strings, so the format below must match
        // how the resource writes them.
        val holidays = context.resources.getStringArray(R.array.holidays_array).toSet()

        val days = TrainOccupancyProvider.findTrainOccupancy(context, listOf("RE1"))

        assertEquals(10, days.size)
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        days.forEach { day ->
            val calendar = Calendar.getInstance().apply { time = day.date }
            val weekend = calendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY || calendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
            // Calendar.MONTH counts from 0, so +1 gives 1–12, and 5..9 covers May through
            // September.
            val summer = calendar[Calendar.MONTH] + 1 in 5..9
            // the stand-in's RE1: weekends and holidays 3 in summer, 2 otherwise; weekdays 1
            val expected = when {
                // Examples: a Saturday in July expects HIGH, a holiday in December MEDIUM, and an
                // ordinary Tuesday LOW.
                weekend || format.format(day.date) in holidays -> if (summer) OccupancyLevel.HIGH else OccupancyLevel.MEDIUM
                else -> OccupancyLevel.LOW
            }
            // The formatted date is the assert message, so a failure names the day.
            assertEquals(format.format(day.date), expected, day.occupancyLevel)
        }
    }
}
