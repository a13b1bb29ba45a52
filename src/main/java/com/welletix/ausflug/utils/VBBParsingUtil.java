/*
 * Turns ISO-8601 duration strings such as PT2H5M into short German duration labels using
 * Joda-Time, with whole days shown apart from the hours and minutes.
 */
package com.welletix.ausflug.utils;

import org.joda.time.Duration;
import org.joda.time.format.ISOPeriodFormat;

public class VBBParsingUtil {

    /**
     * Example: P1DT2H5M gives 26 standard hours, so 26 % 24 = 2 and 125 % 60 = 5, producing
     * "Dauer: 1 Tag 2:05h". Without full days the result is "Dauer:  2:05h" with two spaces; a
     * null input gives an empty string.
     */
    public static String getTimeAsString(String connectionDuration) {
        Duration duration = getDuration(connectionDuration);
        if (duration != null) {
            // hours within the day, the full days are shown separately
            long hours = duration.getStandardHours() % 24;
            long minutes = duration.getStandardMinutes() % 60;
            String days = "";
            if (duration.getStandardDays() > 0) {
                days = "Dauer: " + duration.getStandardDays() + " Tag";
            } else {
                days = "Dauer: ";
            }
            return String.format(days + " %d:%02dh", hours, minutes);
        }
        return "";
    }

    /**
     * Uses the same split as getTimeAsString without the label, so PT2H5M gives " 2:05h" with a
     * leading space.
     */
    public static String getDurationAsStringShort(String connectionDuration) {
        Duration duration = getDuration(connectionDuration);
        if (duration != null) {
            // hours within the day, the full days are shown separately
            long hours = duration.getStandardHours() % 24;
            long minutes = duration.getStandardMinutes() % 60;
            String days = "";
            if (duration.getStandardDays() > 0) {
                days += duration.getStandardDays() + " Tag";
            }
            return String.format(days + " %d:%02dh", hours, minutes);
        }
        return "";
    }

    /**
     * Returns null for null input. An invalid string makes parsePeriod throw, and a period
     * containing years or months makes toStandardDuration throw.
     */
    public static Duration getDuration(String connectionDuration) {
        if (connectionDuration != null) {
            return ISOPeriodFormat.standard().parsePeriod(connectionDuration).toStandardDuration();
        }
        return null;
    }

}
