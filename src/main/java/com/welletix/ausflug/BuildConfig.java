package com.welletix.ausflug;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welletix.ausflug";
  public static final String BUILD_TYPE = "release";
  public static final String FILE_PROVIDER_SUFFIX = "dbausflug.files.internal.provider";
  public static final String API_BASE_URL_PIXEL_POINT = "https://content-api.example/";
  public static final int MATOMO_SITE_ID = 0;
  public static final String MATOMO_API_URL = "https://tracking.example/piwik/matomo.php";
  public static final String TRACKING_ID = "YOUR_TRACKING_ID";
  public static final int VERSION_CODE = 2033092501;
  public static final String VERSION_NAME = "1.25.0";
}
