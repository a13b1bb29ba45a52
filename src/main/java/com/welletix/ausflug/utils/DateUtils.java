/*
 * Static date and time helpers built on java.util.Calendar, Joda-Time and TimeUnit. Shared
 * formatters cover the date and time patterns used elsewhere, some fixed to a Berlin zone, others
 * using the default zone. The day comparisons rely on sameDay, which reuses one pair of Calendar
 * objects per thread; the remaining methods turn millisecond values into German-labelled duration
 * strings.
 */
package com.welletix.ausflug.utils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtils {

	/**
	 * Fixed millisecond units; the year unit assumes 365 days.
	 */
	public static final long ONE_MIN_IN_MS = 1000 * 60;
	public static final long ONE_HOUR_IN_MS = ONE_MIN_IN_MS * 60;
	public static final long ONE_DAY_IN_MS = ONE_HOUR_IN_MS * 24;
	public static final long ONE_YEAR_IN_MS = ONE_DAY_IN_MS * 365;

	public final static DateTimeZone germanTimeZone = DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone("Berlin"));
	public final static DateTimeZone germanCorrectTimeZone = DateTimeZone.forTimeZone(java.util.TimeZone.getTimeZone("Europe/Berlin"));

	public final static DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
	public final static DateTimeFormatter dateFormatterWithUTCTimeZone = DateTimeFormat.forPattern("yyyy-MM-dd").withZone(DateUtils.germanTimeZone);

	public final static DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTimeParser().withZone(DateUtils.germanCorrectTimeZone);
	public final static DateTimeFormatter dateGerFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    public final static DateTimeFormatter dayDateTimeFormatter = DateTimeFormat.forPattern("EE, dd.MM.yyyy, HH:mm");
	public final static DateTimeFormatter dateGerShortFormatter = DateTimeFormat.forPattern("dd.MM.yy");
	public final static DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("dd.MM.");
	public final static DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm:ss");
	public final static DateTimeFormatter timeFormatterWithSecondsWithUTC = DateTimeFormat.forPattern("HH:mm:ss").withZone(DateUtils.germanTimeZone);
	public final static DateTimeFormatter timeFormatterWithTimeZone = DateTimeFormat.forPattern("HH:mm").withZone(DateUtils.germanTimeZone);
	public final static DateTimeFormatter timeFormatterWithCorrectTimeZone = DateTimeFormat.forPattern("HH:mm").withZone(DateUtils.germanCorrectTimeZone);
	public final static DateTimeFormatter timeFormatterDaysWithTimeZone = DateTimeFormat.forPattern("dd").withZone(DateUtils.germanTimeZone);
	public final static DateTimeFormatter timeFormatterNoHours = DateTimeFormat.forPattern("m");
	public final static DateTimeFormatter timeFormatterNoHoursNoMinutes = DateTimeFormat.forPattern("s");

	public final static DateTimeFormatter timeFormatterNoSeconds = DateTimeFormat.forPattern("H:mm");
	public final static DateTimeFormatter timeFormatterTwoHourCifersNoSeconds = DateTimeFormat.forPattern("HH:mm");
	public final static DateTimeFormatter dateDayWithDotFormatter = DateTimeFormat.forPattern("dd. MMMM yyyy").withLocale(java.util.Locale.GERMAN);
	public final static DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("dd. MMMM").withLocale(java.util.Locale.GERMAN);
	public final static DateTimeFormatter monthTimeFormatter = DateTimeFormat.forPattern("dd. MMMM, HH:mm");

	// Avoiding repeated allocation
	private static ThreadLocal<Calendar> calendar1 = new ThreadLocal<>();
	private static ThreadLocal<Calendar> calendar2 = new ThreadLocal<>();

	/**
	 * month uses Calendar's zero-based numbering (0 is January), and both month and year are
	 * compared in the device's default time zone.
	 */
	public static boolean sameMonth(int month, int year, long timestamp) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		return cal.get(Calendar.MONTH) == month && cal.get(Calendar.YEAR) == year;
	}

	public static boolean sameDay(long timestamp1, long timestamp2) {
		Calendar cal1 = calendar1.get();
		Calendar cal2 = calendar2.get();
		if (cal1 == null) {
			cal1 = Calendar.getInstance();
			calendar1.set(cal1);
		}

		if (cal2 == null) {
			cal2 = Calendar.getInstance();
			calendar2.set(cal2);
		}
		
		cal1.setTimeInMillis(timestamp1);
		cal2.setTimeInMillis(timestamp2);
		// Two timestamps match when year and day-of-year agree in the default zone, so 23:59 and
		// 00:01 the next day are different days.
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isOnEarlierDay(long timestamp1, long timestamp2) {
		// True only when timestamp2 lies before timestamp1 and on a different calendar day; an
		// earlier time on the same day returns false.
		return timestamp2 < timestamp1 && !sameDay(timestamp1, timestamp2);
	}

	public static boolean isOnLaterDay(long timestamp1, long timestamp2) {
		return timestamp2 > timestamp1 && !sameDay(timestamp1, timestamp2);
	}
	
	public static boolean isPastDay(long timestamp) {
		long currentTime = System.currentTimeMillis();
		return timestamp < currentTime && !sameDay(timestamp, currentTime);
	}

	public static String printWeekDay(long time) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(time);
		return cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
	}

	public static String printCurrentDateTime() {
		long time = System.currentTimeMillis();
		// Produces "dd.MM. | H:mm", e.g. "05.03. | 9:07", in the default zone.
		return DateUtils.dayFormatter.print(time) +" | "+ DateUtils.timeFormatterNoSeconds.print(time);
	}

	public static String printDifference(long difference, boolean twoLines) {
		String result = "";
		long diff = difference;
		long timeHours = TimeUnit.MILLISECONDS.toHours(diff);
		// For 5400000 ms hours is 1, giving "1:30" plus " Stunde"; from 2 hours on the label is "
		// Stunden". Below one hour, 2700000 ms gives "45" plus " Min."; without twoLines only the
		// numbers are returned.
		if(timeHours > 0) {
			result += String.format("%d:%02d",
					TimeUnit.MILLISECONDS.toHours(diff),
					TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(1)
			);

			if (twoLines) {
				result += (TimeUnit.MILLISECONDS.toHours(diff) > 1 ? " Stunden" : " Stunde");
			}
		} else {
			result += TimeUnit.MILLISECONDS.toMinutes(diff);
			if(twoLines) {
				result += " Min.";
			}
		}
		return result;
	}

	public static String getPrettyPrintDuration(long duration) {
		String result = "";
		// Zero or negative durations return "". Otherwise the branch is picked by the largest
		// whole unit: days, then hours, then seconds only when under one minute, else minutes.
		if (duration > 0) {
			if (new Duration(duration).getStandardDays() > 0) {
				// the day of month is one-based, so one day is subtracted
				result = timeFormatterDaysWithTimeZone.print(duration - TimeUnit.DAYS.toMillis(1)) + "d " + timeFormatterWithTimeZone.print(duration) + "h";
			} else if (new Duration(duration).getStandardHours() > 0) {
				result = timeFormatterWithTimeZone.print(duration) + "h";
			} else if (new Duration(duration).getStandardMinutes() == 0) {
				result = timeFormatterNoHoursNoMinutes.print(duration) + "s";
			} else {
				result = timeFormatterNoHours.print(duration) + "min";
			}
		}
		return result;
	}

	public static boolean isSummer() {
		int currentMonth = DateTime.now().getMonthOfYear();
		// Joda months start at 1, so this is true for March through October.
		return (currentMonth > 2 && currentMonth < 11);
	}

	public static boolean isCurrentYear(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);
		calendar.setTimeInMillis(System.currentTimeMillis());
		int currentYear = calendar.get(Calendar.YEAR);
		return year == currentYear;
	}

    public static String convertDurationToTime(long duration) {
		long completedHours = TimeUnit.MILLISECONDS.toHours(duration);
		// Minutes are taken modulo 60 because whole hours are shown separately: 5400000 ms gives
		// "1 Std. 30 Min.", 2700000 ms gives "45 Min.".
		long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;

        StringBuilder stringBuilder = new StringBuilder();

		if (completedHours > 0) {
            stringBuilder.append(completedHours);
            stringBuilder.append(" Std. ");
        }

        stringBuilder.append(minutes);
        stringBuilder.append(" Min.");

		return stringBuilder.toString();
	}
}
