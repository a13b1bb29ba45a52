/*
 * Sets up process-wide services when the application starts: analytics collection off, the Realm
 * database, default fonts, Joda time, a notification channel, the map SDK and two tracking
 * executors. It keeps the application context in a static field so that static helpers can load
 * strings, drawables, icons, colors, dimensions and resource URIs from anywhere. A process
 * lifecycle observer records whether the app is in the foreground and counts foreground starts in
 * Options. The location-asked flag is cleared on each move to the background and whenever a
 * SplashActivity is created, and shouldAskForLocationPermission combines that flag with the start
 * counter. The resource helpers read the stored context, so they only work after onCreate has run.
 */
package com.welletix.ausflug.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.welletix.ausflug.BuildConfig;
import com.welletix.ausflug.R;
import com.welletix.ausflug.persistence.DBHelper;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.executors.LoggerTrackingExecutor;
import com.welletix.ausflug.redesign.tracking.executors.MatomoTrackingExecutor;
import com.welletix.ausflug.ui.activities.splashscreen.SplashActivity;
import com.welletix.ausflug.utils.Options;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.WellKnownTileServer;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;

import de.appsfactory.mvplib.injection.MVPApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

/**
 * Extend Application to be able to get a hold on the Application context from
 * anywhere in our code
 */
public class DBRegioApp extends MVPApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate from getApplicationContext and null before that, so a resource helper called
     * earlier throws a NullPointerException.
     */
    private static Context sContext;

    /**
     * Written only by the process lifecycle observer: true on ON_START, false on ON_STOP, and
     * false before the first start.
     */
    private static boolean sForeground;

    /**
     * Options key for the number of foreground starts; the observer reads it with a default of -1,
     * so the first start stores 0.
     */
    public static final String KEY_APP_START_COUNTER = "key.app.start.counter";

    /**
     * The channel of the reminders', geofences' and push notifications (the push service's id), made
     * in onCreate: from Android 8 on a notification without a channel is not shown.
     */
    public static final String NOTIFICATION_CHANNEL = "1";

    @Override
    public void onCreate() {

        super.onCreate();
        // Stored first because later steps in this method, such as the map setup through
        // getStringFromRes, depend on it.
        sContext = getApplicationContext();

        // Collection is switched off here, and events go through the AppTrackingService executors
        // registered at the end of this method.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        //disable automatic firebase tracking
        analytics.setAnalyticsCollectionEnabled(false);

        // Realm has to be initialised before initRealm builds its RealmConfiguration, so these two
        // calls must stay in this order.
        Realm.init(sContext);

        initRealm();

        // setup calligraphy
        ViewPump.init(ViewPump.builder().addInterceptor(
                new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        // this would be the font that is set for all TextView, it can be overwritten by individual fontPaths
                        .setDefaultFontPath("fonts/DBSans-Regular.otf")
                        // The name of attribute in layout xml if custom set font path
                        .setFontAttrId(R.attr.fontPath).build()))
                .build()
        );

        JodaTimeAndroid.init(this);

        // Runs on every start; creating a channel with an id that already exists does not add a
        // second channel.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                NOTIFICATION_CHANNEL, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());

        // The access token comes from resources through getStringFromRes, which needs sContext
        // from the start of this method.
        Mapbox.getInstance(this, getStringFromRes(R.string.mapbox_access_token), WellKnownTileServer.Mapbox);

        // Registered before the activity callbacks, so the start counter and the foreground flag
        // are kept from the first start on.
        registerForegroundBackgroundObserver();

        registerActivityLifecycleCallbacks(this);

        // Register Logger Tracking so that all events are logged
        AppTrackingService.INSTANCE.registerTrackingExecutor(new LoggerTrackingExecutor());

        // Register Matomo Tracking Executor
        AppTrackingService.INSTANCE.registerTrackingExecutor(new MatomoTrackingExecutor(
            this,
            BuildConfig.MATOMO_API_URL,
            BuildConfig.MATOMO_SITE_ID
        ));
    }

    /**
     * Overrides the MVPApplication hook and registers no injections.
     */
    @Override
    protected void registerInjections() {
    }

    /**
     * Sets the default Realm configuration: a named database file, schema version 16 with DBHelper
     * as the migration for older files, and compaction at launch. A model change needs a higher
     * schema version together with a matching step in DBHelper. Calling this again replaces the
     * default configuration.
     */
    public static void initRealm() {
        // one-time setup
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("db_regio_ausflugsapp.realm")
                .schemaVersion(16)
                .migration(new DBHelper())
                .compactOnLaunch()
                .build();

        Realm.setDefaultConfiguration(realmConfig);

        Timber.d("Realm configured");
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Returns "" when pResId is not positive, for example the 0 that getIdentifier gives for an
     * unknown name. A null or empty argument array selects the plain lookup, and any other array
     * selects the formatting overload: getStringFromRes(id, 3) calls getString(id, 3).
     */
    public static String getStringFromRes(int pResId, Object... pFormatArg) {
        return (pFormatArg == null || pFormatArg.length == 0) ? ((pResId > 0) ? sContext.getResources().getString(pResId) : "") : ((pResId > 0) ? sContext.getResources().getString(pResId, pFormatArg) : "");
    }

    /**
     * Resolves a string resource by its name in this package; an unknown name resolves to 0, so
     * the result is "".
     */
    public static String getStringFromRes(String pResId) {
        return getStringFromRes(sContext.getResources().getIdentifier(pResId, "string", sContext.getPackageName()));
    }

    /**
     * Returns null for a non-positive id instead of asking the resources for it.
     */
    public static Drawable getDrawableFromRes(int pResId) {
        return (pResId > 0) ? ContextCompat.getDrawable(sContext, pResId) : null;
    }

    /**
     * Draws the drawable scaled into a square ARGB bitmap of pDimension by pDimension pixels and
     * wraps it as a map Icon. Returns null when no drawable is loaded.
     */
    public static Icon getIcon(int lResId, int pDimension) {
        Drawable drawable = ResourcesCompat.getDrawable(sContext.getResources(), lResId, sContext.getTheme());

        if (drawable != null) {
            Bitmap bm = Bitmap.createBitmap(pDimension, pDimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, pDimension, pDimension);
            drawable.draw(canvas);

            return IconFactory.getInstance(sContext).fromBitmap(bm);
        }
        return null;
    }

    /**
     * The bitmap is twice as tall as it is wide, and the drawable fills only the top square, so
     * the lower half stays transparent. For pDimension 48 the bitmap is 48 by 96 with the image in
     * its top 48 by 48, and the bitmap's centre falls on the image's bottom edge.
     */
    public static Icon getIconWithPadding(int lResId, int pDimension) {
        Drawable drawable = ResourcesCompat.getDrawable(sContext.getResources(), lResId, sContext.getTheme());

        if (drawable != null) {
            Bitmap bm = Bitmap.createBitmap(pDimension, pDimension * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, pDimension, pDimension);
            drawable.draw(canvas);

            return IconFactory.getInstance(sContext).fromBitmap(bm);
        }
        return null;
    }


    /**
     * Same drawing as getIcon, but returns the square bitmap itself, or null when no drawable is
     * loaded.
     */
    public static Bitmap getDrawableAsBitmap(int lResId, int pDimension) {
        Drawable drawable = ResourcesCompat.getDrawable(sContext.getResources(), lResId, sContext.getTheme());

        if (drawable != null) {
            Bitmap bm = Bitmap.createBitmap(pDimension, pDimension, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, pDimension, pDimension);
            drawable.draw(canvas);

            return bm;
        }
        return null;
    }

    public static Drawable getDrawableFromRes(String pResId) {
        return getDrawableFromRes(sContext.getResources().getIdentifier(pResId, "drawable", sContext.getPackageName()));
    }

    /**
     * Returns 0 when no drawable has that name.
     */
    public static int getDrawableIdFromRes(String pResId) {
        return sContext.getResources().getIdentifier(pResId, "drawable", sContext.getPackageName());
    }

    /**
     * A null or empty name and an unknown name all give 0. Because 0 is also the value of fully
     * transparent black, a caller cannot tell a failed lookup from that color.
     */
    public static int getColorFromRes(String pResId) {
        int colorId = TextUtils.isEmpty(pResId) ? 0 : (pResId != null) ? sContext.getResources().getIdentifier(pResId, "color", sContext.getPackageName()) : 0;

        return (colorId > 0) ? ContextCompat.getColor(sContext, colorId) : 0;
    }

    public static int getColorFromRes(int pResId) {
        return (pResId > 0) ? ContextCompat.getColor(sContext, pResId) : 0;
    }

    /**
     * Full weekday name in the device locale, then two-digit day, two-digit month and four-digit
     * year, separated by dots. A new formatter is made on each call because SimpleDateFormat
     * instances must not be shared between threads.
     */
    public static String getDateString(Date lDate) {
        return new SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault()).format(lDate);
    }

    /**
     * Returns the dimension converted to pixels for the current display metrics.
     */
    public static float getDimensionFromRes(int pResId) {
        return sContext.getResources().getDimension(pResId);
    }


    public static String getUriToResource(int resId) {
        try {
            Resources res = sContext.getResources();
            return "android.resource://"
                    + res.getResourcePackageName(resId) + '/'
                    + res.getResourceTypeName(resId) + '/'
                    + res.getResourceEntryName(resId);
        } catch (Exception e) {
            Timber.e("Could not get URI for resource. %s", Log.getStackTraceString(e));
        }
        return "";
    }

    public static boolean isInForeground() {
        return sForeground;
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process starts and
     * ON_STOP some time after the last one stops, so these events describe the whole app and not a
     * single screen.
     */
    private void registerForegroundBackgroundObserver() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onAppInForeground() {
                sForeground = true;

                // The default -1 makes the first start store 0, and each later foreground start
                // adds 1.
                Options.setInteger(KEY_APP_START_COUNTER, Options.getInteger(KEY_APP_START_COUNTER, -1) + 1);

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void onAppInBackground() {
                // Clearing the flag lets the app ask for location again after it next returns to
                // the foreground.
                sForeground = false;
                // Reset app asked location
                Options.setBoolean(KEY_ALREADY_ASKED_FOR_LOCATION, false);
            }
        });
    }

    /**
     * Options flag that is cleared on background and on SplashActivity creation and read by
     * shouldAskForLocationPermission.
     */
    public static final String KEY_ALREADY_ASKED_FOR_LOCATION = "key.already.asked.for.location";

    /**
     * Only ask for location, only if not asked previously (else block dialog) and only every 3th time
     */
    public static boolean shouldAskForLocationPermission() {

        // This default is 0, while the observer uses -1, so a counter that was never written
        // counts as an asking start.
        int appStartCounter = Options.getInteger(KEY_APP_START_COUNTER, 0);

        // With the flag clear, counters 0, 3 and 6 return true, and counters 1, 2, 4 and 5 return
        // false.
        return !Options.getBoolean(KEY_ALREADY_ASKED_FOR_LOCATION, false)
                && appStartCounter % 3 == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each new SplashActivity clears the flag, so a launch through the splash screen can ask
        // again.
        if (activity instanceof SplashActivity) {
            Options.setBoolean(KEY_ALREADY_ASKED_FOR_LOCATION, false);
        }

    }

    /**
     * This and the remaining callbacks are required by ActivityLifecycleCallbacks and do nothing.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        // no op
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // no op
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // no op
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // no op
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // no op
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        // no op
    }
}
