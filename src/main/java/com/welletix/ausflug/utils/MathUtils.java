package com.welletix.ausflug.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounding of coordinates and percentages.
 */
public class MathUtils {

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static float round(float value, int decimalPlaces) {
        return new BigDecimal(Float.toString(value)).setScale(decimalPlaces, RoundingMode.HALF_UP).floatValue();
    }
}
