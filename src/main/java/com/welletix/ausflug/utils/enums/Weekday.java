package com.welletix.ausflug.utils.enums;

/**
 * Enum class for \"Weekday\".
 * <p/>
 * This class contains all available \"weekdays\".
 */
public enum Weekday {
	/**
	 * Names are lowercase, so name() and valueOf() use them exactly as written.
	 */
	monday,
	tuesday,
	wednesday,
	thursday,
	friday,
	saturday,
	sunday_holiday
}
