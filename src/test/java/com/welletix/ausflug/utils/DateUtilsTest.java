/*
 * Checks the German duration strings of DateUtils and its calendar-day comparisons, using fixed
 * millisecond inputs and one exact noon built in the default time zone.
 */
package com.welletix.ausflug.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void durationsAreFormattedForTheTourLists() {
        // 5 400 000 ms is 90 minutes and 7 200 000 ms is 120. With the flag set, the expected form
        // is hours:minutes followed by "Stunde" for one hour and "Stunden" for two. Under an hour,
        // only minutes are shown.
        assertEquals("1:30 Stunde", DateUtils.printDifference(5_400_000L, true));
        assertEquals("2:00 Stunden", DateUtils.printDifference(7_200_000L, true));
        assertEquals("45 Min.", DateUtils.printDifference(2_700_000L, true));
        assertEquals("1 Std. 30 Min.", DateUtils.convertDurationToTime(5_400_000L));
        assertEquals("45 Min.", DateUtils.convertDurationToTime(2_700_000L));
        assertEquals("", DateUtils.getPrettyPrintDuration(0));
    }

    @Test
    public void daysAreComparedByCalendarDay() {
        // noon of a past day of 24 hours in the default time zone
        Calendar noon = Calendar.getInstance();
        // clear() wipes the current seconds and milliseconds that set() would otherwise keep. The
        // instant is then exactly 12:00, so adding one day of milliseconds lands on noon of the
        // next day.
        noon.clear();
        noon.set(2020, Calendar.MARCH, 2, 12, 0);
        long time = noon.getTimeInMillis();
        assertTrue(DateUtils.sameDay(time, time + 1));
        assertFalse(DateUtils.sameDay(time, time + DateUtils.ONE_DAY_IN_MS));
        assertTrue(DateUtils.isOnLaterDay(time, time + DateUtils.ONE_DAY_IN_MS));
        assertTrue(DateUtils.isPastDay(time - 2 * DateUtils.ONE_DAY_IN_MS));
    }
}
