/*
 * Holds the base URL of the country-wide trip API, which ends in a slash as Retrofit needs for
 * relative paths.
 */
package com.welletix.ausflug.networking;

public class NonVBBConstants {
    public static final String BASE_URL_NONVBB = "https://nonvbb.example/restproxy/";
}
