/*
 * Each test stores a TourPlan through TourProvider. The plan is built by plan() from the tour's
 * start location with Berlin Hbf as home, and given train connections by trips() or
 * planTourWithTrain. The test then calls the update utilities or the receivers directly and reads
 * the shadow AlarmManager and NotificationManager: trigger times, intervals, target intents and
 * notification texts. fireDelayAlarm runs a delay check to its end by idling the main looper.
 * loadTours pins both clocks and loads the tours before every test, and clearDelays undoes the
 * shared state afterwards.
 */
package com.welletix.ausflug.utils.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.location.Geofence;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.VBBNonVBBRequestHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip;
import com.welletix.ausflug.persistence.Trip;
import com.welletix.ausflug.presenter.model.ActiveTourItem;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.TourPlan;
import com.welletix.ausflug.ui.activities.splashscreen.SplashActivity;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.enums.LocationType;
import com.welletix.ausflug.utils.geofences.GeofenceTransitionsIntentService;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs that follow a stored tour plan: delay checks of the chosen connection, the travel
 * reminder, the geofences at tour starts and the move of past plans. Connections come from the
 * backend stand-in's timetable (the RB11 from Frankfurt (Oder) leaves every 10 minutes, day and night).
 * The clock stands at {@link #NOON}: the jobs read it through System.currentTimeMillis(), which Robolectric
 * answers from its own clock in the app's classes instrumented here, and through Joda's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.welletix.ausflug")
public class TourPlanJobsTest {

    /** A Monday at noon in the default time zone. */
    private static final DateTime NOON = new DateTime(2027, 3, 1, 12, 0);

    /**
     * These belong to the test's own application. Alarms set by the code under test show up in the
     * alarms shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Before
    public void loadTours() {
        // Both clocks must show the same instant. The jobs read time both ways, and if they
        // differed, "now" and NOON would fall apart.
        SystemClock.setCurrentTimeMillis(NOON.getMillis());
        DateTimeUtils.setCurrentMillisFixed(NOON.getMillis());
        // the delay check's AsyncTask runs on the calling thread, its result on the next idle of the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The server of BackendStandIn.INSTANCE is fetched before the tour list is loaded. The
        // tests later look tours up by ids 1001 and 1002.
        BackendStandIn.INSTANCE.getServer();
        TourProvider.getInstance().getTours(false, null, false);
    }

    @After
    public void clearDelays() {
        // Both states outlive a single test: Joda's fixed clock is static, and INSTANCE is one
        // shared object whose line delays would otherwise carry into the next test.
        DateTimeUtils.setCurrentMillisSystem();
        BackendStandIn.INSTANCE.getServer().clearDelays();
    }

    @Test
    public void aDelayOfTheChosenTrainIsStoredAndNotified() {
        // A departure ten minutes before NOON puts the train already under way, inside the window
        // in which delay checks run.
        ApiTrip trip = planTourWithTrain(1001, NOON.minusMinutes(10));
        DelayNotificationsUtil.updateDelayNotificationsAlarmManager(app);
        // getNextScheduledAlarm removes the alarm from the shadow's list. Its saved intent is
        // reused to fire the receiver as the alarm would.
        Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(DelayNotificationAlarmReceiver.class.getName(), alarm.getComponent().getClassName());

        // From now on, every RB11 ride the server answers with runs eight minutes late.
        BackendStandIn.INSTANCE.getServer().delay("RB11", 8);
        Notification posted = fireDelayAlarm(alarm);

        assertEquals("RB11 ist 8min verspätet", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        // The check is expected to write the delay into the stored Trip found by the connection's
        // ctxRecon. It should also keep 8 in Session as the last approach delay notified, which is
        // the value the next test compares against.
        Trip stored = TourProvider.getInstance().getTrip(trip.ctxRecon).get(0);
        assertEquals(8, stored.getLegs().get(0).getOrigin().getDelay());
        assertEquals(8L, Session.getInstance().getLastDelayNotificationsPushedDelayValueApproach());
    }

    @Test
    public void onlyAChangeOfMoreThanFourMinutesIsNotifiedAgain() {
        planTourWithTrain(1001, NOON.minusMinutes(10));
        DelayNotificationsUtil.updateDelayNotificationsAlarmManager(app);
        Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        BackendStandIn.INSTANCE.getServer().delay("RB11", 8);
        fireDelayAlarm(alarm);
        // cancelAll empties the shadow, so a null lookup after the next check means that check
        // posted nothing.
        notifications.cancelAll();

        // The last notified delay is 8. A new delay of 12 differs by 4 and stays silent; a new
        // delay of 2 differs by 6 and is notified. Only a change of more than four minutes counts.
        BackendStandIn.INSTANCE.getServer().delay("RB11", 12);
        assertNull(fireDelayAlarm(alarm));
        BackendStandIn.INSTANCE.getServer().delay("RB11", 2);
        assertEquals("RB11 ist 2min verspätet", fireDelayAlarm(alarm).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void delayChecksOfATourTomorrowStartTwoHoursBeforeAndStopOutsideTheirWindow() {
        // Ten o'clock tomorrow is 22 hours after NOON, so the check window has not opened yet.
        DateTime tomorrowTen = NOON.plusDays(1).withTime(10, 0, 0, 0);
        planTourWithTrain(1001, tomorrowTen);

        DelayNotificationsUtil.updateDelayNotificationsAlarmManager(app);
        // peek leaves the alarm in the list, so the count after the receiver's first run still
        // includes it.
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, armed.getType());
        // The first trigger is two hours before departure, at 08:00 tomorrow, as an exact wake-up
        // alarm. After that it repeats every half hour.
        assertEquals(tomorrowTen.minusHours(2).getMillis(), armed.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, armed.getIntervalMs());

        // an alarm that comes too early asks nothing and stays; one after the window cancels itself
        new DelayNotificationAlarmReceiver().onReceive(app, shadowOf(armed.operation).getSavedIntent());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Noon tomorrow is two hours after the departure, beyond the window, so the receiver is
        // expected to cancel its own alarm and leave none.
        SystemClock.setCurrentTimeMillis(tomorrowTen.plusHours(2).getMillis());
        new DelayNotificationAlarmReceiver().onReceive(app, shadowOf(armed.operation).getSavedIntent());
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void theApproachChecksLeaveTheReturnAlarmThatNotifiesOfALateReturnTrain() {
        // The plan has an approach from Frankfurt (Oder) at 11:50 and a return from Potsdam Hbf at
        // 16:00, each with its first connection chosen.
        TourPlan plan = plan(1001, NOON.minusMinutes(10));
        plan.mApproachTrainTrips = new ArrayList<>(trips("Frankfurt (Oder)", 8010113, "Eisenhüttenstadt", 8010097, NOON.minusMinutes(10)));
        plan.mSelectedApproachTrip = 0;
        plan.mReturnDeparture = NOON.plusHours(4).getMillis();
        plan.mReturnTrainTrips = new ArrayList<>(trips("Potsdam Hbf", 8012666, "Berlin Hbf", 8011160, NOON.plusHours(4)));
        plan.mSelectedReturnTrip = 0;
        assertTrue(TourProvider.getInstance().setTourPlan(plan));
        DelayNotificationsUtil.updateDelayNotificationsAlarmManager(app);
        // peek keeps the approach alarm in the shadow, so the count of two below is that alarm
        // plus the return alarm.
        Intent alarm = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();

        // the approach alarm's run at noon, hours before the return's window, leaves the return alarm
        fireDelayAlarm(alarm);
        assertEquals(2, alarms.getScheduledAlarms().size());

        // At 16:00 the return window is open. The same alarm intent now checks the return
        // connection, whose line the test expects to be RE1.
        SystemClock.setCurrentTimeMillis(NOON.plusHours(4).getMillis());
        BackendStandIn.INSTANCE.getServer().delay("RE1", 8);
        assertEquals("RE1 ist 8min verspätet", fireDelayAlarm(alarm).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theTravelReminderTellsWhenAndWhereTheApproachStarts() {
        planTourWithTrain(1001, NOON.plusMinutes(1));
        // The departure is read back from the stored plan's summary, so the expected text follows
        // whichever connection the timetable gave for one minute past noon.
        long departure = TourProvider.getInstance().getNextPlannedTour().mApproachTripSummary.getStartDateTime();

        // The receiver gets a bare intent with only the reminder action, not one taken from a
        // scheduled alarm.
        new TravelNotificationAlarmReceiver().onReceive(app, new Intent(TravelNotificationsUtil.ACTION_TRAVEL_REMINDER));

        Notification posted = shadowOf(notifications).getNotification(TravelNotificationAlarmReceiver.NOTIFICATION_ID);
        // The time is printed with the app's own formatter, so the expectation follows its pattern
        // and time zone.
        assertEquals("Heute ist dein Ausflug! Deine Anreise beginnt um " + DateUtils.timeFormatterNoSeconds.print(departure) + " ab Frankfurt (Oder).",
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
    }

    @Test
    public void travelRemindersAreArmedTwoHoursBeforeTheApproachAndHalfAnHourBeforeTheReturn() {
        DateTime tomorrow = NOON.plusDays(1);
        TourPlan plan = plan(1001, tomorrow.withTime(10, 0, 0, 0));
        plan.mApproachTrainTrips = new ArrayList<>(trips("Berlin Hbf", 8011160, "Potsdam Hbf", 8012666, tomorrow.withTime(10, 0, 0, 0)));
        plan.mSelectedApproachTrip = 0;
        // The return leaves at 16:00 tomorrow, six hours after the approach.
        plan.mReturnDeparture = tomorrow.withTime(16, 0, 0, 0).getMillis();
        plan.mReturnTrainTrips = new ArrayList<>(trips("Potsdam Hbf", 8012666, "Berlin Hbf", 8011160, tomorrow.withTime(16, 0, 0, 0)));
        plan.mSelectedReturnTrip = 0;
        assertTrue(TourProvider.getInstance().setTourPlan(plan));

        TravelNotificationsUtil.updateTravelNotificationsAlarmManager(app);

        // The times are collected in the shadow's order and compared as a list, so the approach
        // reminder must come before the return reminder.
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(TravelNotificationsUtil.ACTION_TRAVEL_REMINDER, fired.getAction());
            // since Android 8 only a broadcast aimed at the app reaches its manifest receiver
            assertEquals(app.getPackageName(), fired.getPackage());
            times.add(alarm.getTriggerAtMs());
        }
        ActiveTourItem planned = TourProvider.getInstance().getNextPlannedTour();
        // The expected triggers are the approach start minus 7 200 000 ms (two hours) and the
        // return start minus 1 800 000 ms (thirty minutes), both taken from the connections
        // actually stored.
        assertEquals(List.of(planned.mApproachTripSummary.getStartDateTime() - 2 * 3600_000L,
                planned.mReturnTripSummary.getStartDateTime() - 30 * 60_000L), times);
    }

    @Test
    public void anUpdateAfterThePlansChangeLeavesOnlyTheRemindersOfTheNewPlans() {
        DateTime tomorrow = NOON.plusDays(1);
        planTourWithTrain(1001, tomorrow.withTime(10, 0, 0, 0));
        // a second tour, planned without a train, is reminded at 9 am on its day
        assertTrue(TourProvider.getInstance().setTourPlan(plan(1002, NOON.plusDays(2))));
        TravelNotificationsUtil.updateTravelNotificationsAlarmManager(app);

        // the first tour's approach moves an hour later
        planTourWithTrain(1001, tomorrow.withTime(11, 0, 0, 0));
        TravelNotificationsUtil.updateTravelNotificationsAlarmManager(app);

        // Exactly two triggers may remain: the moved approach reminder, two hours before its new
        // 11:00 start, and the second tour's 9 am reminder. The alarm for the old 10:00 approach
        // must be gone.
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            times.add(alarm.getTriggerAtMs());
        }
        long approach = TourProvider.getInstance().getNextPlannedTour().mApproachTripSummary.getStartDateTime();
        assertEquals(List.of(approach - 2 * 3600_000L, NOON.plusDays(2).withTime(9, 0, 0, 0).getMillis()), times);
    }

    @Test
    public void plansOfEarlierDaysBecomePastToursAndTodaysPlanStays() {
        TourProvider provider = TourProvider.getInstance();
        provider.getTourDetail(1002);
        // One plan is for yesterday and one for midnight today. A plan at 00:00 of the current day
        // is expected to stay planned; only earlier days count as past.
        assertTrue(provider.setTourPlan(plan(1001, NOON.minusDays(1))));
        assertTrue(provider.setTourPlan(plan(1002, NOON.withTimeAtStartOfDay())));

        provider.transferPlannedToursToPastTours();

        // Exactly one past tour is expected, tour 1001. plannedIds then lists the ids still
        // planned, which must be only 1002.
        List<TourOverviewItem> past = provider.getPastTours(false, false);
        assertEquals(1, past.size());
        assertEquals(1001L, past.get(0).getId());
        assertEquals(List.of(1002L), plannedIds(provider));
    }

    @Test
    public void theGeofenceAlarmRenewsTheGeofencesEveryDay() {
        // Adding geofences through Play services needs ACCESS_FINE_LOCATION, so it is granted
        // before the receiver runs.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // DateTime.now() reads Joda's clock, fixed at NOON, so the plan is for noon tomorrow.
        TourProvider.getInstance().setTourPlan(plan(1001, DateTime.now().plusDays(1)));

        new UpdateGeofencesAlarmReceiver().onReceive(app, new Intent("com.welletix.ausflug.ACTION_GEOFENCE_UPDATE"));

        ShadowAlarmManager.ScheduledAlarm daily = alarms.getNextScheduledAlarm();
        // The renewal is expected at the next midnight after NOON, repeating every day.
        assertEquals(DateTime.now().withTimeAtStartOfDay().plusDays(1).getMillis(), daily.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());
        // getNextScheduledAlarm already took the first alarm out of the list. The single alarm
        // left afterwards is therefore the one this second run set again, not a duplicate.
        new UpdateGeofencesAlarmReceiver().onReceive(app, shadowOf(daily.operation).getSavedIntent());
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void enteringATourStartNotifiesOncePerGeofenceAndDay() {
        TourProvider.getInstance().getTourDetail(1002);
        // handleIntent hands the intent to the IntentService on the test thread. A request id
        // "tour_<id>" names the tour whose start was entered.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, geofencesEntered("tour_1001")).handleIntent();
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(TourProvider.getInstance().getTourFromDB(1001).getName(), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(notifications.getNotificationChannel(posted.getChannelId()));
        // Android 12 refuses a PendingIntent that is neither mutable nor immutable
        assertTrue(posted.contentIntent.isImmutable());
        notifications.cancelAll();

        // Entering the same geofence again on the same day posts nothing. When the list adds tour
        // 1002's geofence, 1002 is new and its name is expected in the first notification.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, geofencesEntered("tour_1001")).handleIntent();
        assertEquals(0, shadowOf(notifications).size());
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, geofencesEntered("tour_1001", "tour_1002")).handleIntent();
        assertEquals(TourProvider.getInstance().getTourFromDB(1002).getName(),
                shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void enteringTheGeofenceOfATourOrPoiNoLongerStoredNotifiesOnlyOfTheKnownOne() {
        // No stored tour or POI has id 4242, so those two geofences are passed over and only tour
        // 1001's notification is posted.
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, geofencesEntered("tour_4242", "poi_4242", "tour_1001")).handleIntent();

        assertEquals(1, shadowOf(notifications).size());
        assertEquals(TourProvider.getInstance().getTourFromDB(1001).getName(),
                shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // region helpers

    /**
     * The intent Play services sends when the device enters the geofences: each geofence as its
     * parcel bytes.
     */
    private static Intent geofencesEntered(String... requestIds) {
        ArrayList<byte[]> geofences = new ArrayList<>();
        for (String id : requestIds) {
            // Every geofence is a circle of 1000 m around the same point that never expires and
            // fires on entry; only the request id differs.
            Geofence geofence = new Geofence.Builder().setRequestId(id).setCircularRegion(52.39, 13.07, 1000f)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
            Parcel parcel = Parcel.obtain();
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            // marshall() copies the parcel's bytes before recycle() hands the parcel back to the
            // pool.
            geofences.add(parcel.marshall());
            parcel.recycle();
        }
        // These extras are the keys GeofencingEvent.fromIntent reads: the transition type and the
        // list of marshalled geofences.
        return new Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences);
    }

    private static List<Long> plannedIds(TourProvider provider) {
        List<Long> ids = new ArrayList<>();
        for (TourOverviewItem tour : provider.getPlannedTours(1, false).values()) {
            ids.add(tour.getId());
        }
        return ids;
    }

    /**
     * Runs the alarm's receiver and its background check; the delay notification or null.
     */
    private Notification fireDelayAlarm(Intent alarm) {
        new DelayNotificationAlarmReceiver().onReceive(app, alarm);
        // The AsyncTask already ran on this thread because of the executor set in loadTours.
        // Idling the main looper delivers its result, which posts any notification.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(notifications).getNotification(DelayNotificationAlarmReceiver.NOTIFICATION_ID);
    }

    /**
     * Asks the trip API for connections between two stations, given by name and id, at the
     * departure time. Both LocationItems carry the position 0,0 and type NONVBB.
     */
    private static List<ApiTrip> trips(String from, int fromId, String to, int toId, DateTime departure) {
        return VBBNonVBBRequestHandler.getInstance().getTripList(
                new LocationItem(from, fromId, fromId, new LatLng(0, 0), LocationType.NONVBB, 1),
                new LocationItem(to, toId, toId, new LatLng(0, 0), LocationType.NONVBB, 1), departure);
    }

    /**
     * Builds an unsaved TourPlan, with home at Berlin Hbf and the tour's start location passed
     * twice. getTourDetail must know the tour id, or its getters fail.
     */
    private static TourPlan plan(long tourId, DateTime departure) {
        TourDetailItem tour = TourProvider.getInstance().getTourDetail(tourId);
        LocationItem start = new LocationItem(tour.getStartLocationName(),
                new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude()), "");
        LocationItem home = new LocationItem("Berlin Hbf", 8011160, 8011160, new LatLng(52.525, 13.369), LocationType.NONVBB, 1);
        return new TourPlan(tourId, home, start, start, departure.getMillis(), true);
    }

    /**
     * Stores the plan the way the planning screens do: the connections found from Frankfurt (Oder) for the
     * departure, the first one chosen and delay notifications on; gives the chosen connection.
     */
    public static ApiTrip planTourWithTrain(long tourId, DateTime departure) {
        TourPlan plan = plan(tourId, departure);
        // The connections start at Frankfurt (Oder), not at the plan's home Berlin Hbf.
        plan.mApproachTrainTrips = new ArrayList<>(trips("Frankfurt (Oder)", 8010113, "Eisenhüttenstadt", 8010097, departure));
        plan.mSelectedApproachTrip = 0;
        assertTrue(TourProvider.getInstance().setTourPlan(plan));
        return plan.mApproachTrainTrips.get(0);
    }

    // endregion
}
