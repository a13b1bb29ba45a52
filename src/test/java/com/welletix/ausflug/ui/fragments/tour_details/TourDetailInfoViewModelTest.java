/*
 * Builds TourDetailInfoViewModel directly with a tour id, as the detail fragment does, and drives
 * its like, elevation profile, approach start, reminder and offline download actions against the
 * tours the BackendStandIn server delivers. Each test loads the tour list first, waits in openTour
 * until the view model has its tour, and then polls LiveData and the TourProvider, LikeProvider,
 * Session and TourDownloadStateMachine singletons through await while the main looper advances.
 * Connectivity is set per test with setWifi, and storeValue reads the server's like store over
 * HTTP to confirm what the app wrote. Failures a test injects are cleared afterwards.
 */
package com.welletix.ausflug.ui.fragments.tour_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.LikeProvider;
import com.welletix.ausflug.logic.MapRegionProvider;
import com.welletix.ausflug.logic.TourDownloadStateMachine;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.BaseActivitySharedViewModel;
import com.welletix.ausflug.presenter.PopUpTourDownloadPresenter;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TrackItem;
import com.welletix.ausflug.presenter.model.elevationProfile.ElevationProfile;
import com.welletix.ausflug.presenter.model.elevationProfile.SurfaceCalculationModel;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.receiver.DelayNotificationAlarmReceiver;
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil;
import com.welletix.ausflug.utils.receiver.TourPlanJobsTest;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The tour detail's like (J12), offline download (J15) and delay reminder (J16) buttons, through the
 * view model the detail fragment creates, with the tours of the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TourDetailInfoViewModelTest {

    @Before
    public void loadTours() {
        BackendStandIn.INSTANCE.getServer();
        // The result is unused; the call makes TourProvider hold the tours before any view model
        // asks for one.
        TourProvider.getInstance().getTours(false, null, false);
    }

    @After
    public void clearFailures() {
        // Removes the injected 500 so tests that run later read the store normally.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    private static boolean await(BooleanSupplier condition) {
        // The deadline is measured in real time; each round advances the looper 10 ms and sleeps
        // 10 ms so background threads can make progress.
        for (long deadline = System.nanoTime() + 30_000_000_000L; System.nanoTime() < deadline && !condition.getAsBoolean(); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Returns the last check instead of asserting, so callers wrap it in assertTrue.
        return condition.getAsBoolean();
    }

    private static TourDetailInfoViewModel openTour(long tourId) {
        TourDetailInfoViewModel viewModel = new TourDetailInfoViewModel(tourId, null);
        // The view model loads its tour on its own after construction; the helper returns only
        // once mTour has a value.
        assertTrue(await(() -> viewModel.getMTour().getValue() != null));
        return viewModel;
    }

    /** The like counter the stand-in's store holds for the key. */
    private static String storeValue(String key) {
        try (InputStream in = new URL(BackendStandIn.INSTANCE.getServer().getBaseUrl() + "db.ratings.example/api/store/" + key).openStream()) {
            // Reads the whole body as UTF-8 text; callers check it with contains, for example "13"
            // for tour_1001 after one like.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void setWifi(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected Wi-Fi or mobile network, depending on the flag.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                connected ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(network);
        // The Wi-Fi entry is set to match separately, so code that checks the active type and code
        // that checks the Wi-Fi entry see the same state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void aLikeRaisesTheSharedCounterAndASecondLikeTakesItBack() throws InterruptedException {
        // the tour list loads the counters of all tours
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> LikeProvider.INSTANCE.loadAllLikes(continuation));
        // The asserts below show tour 1001 starts at 12 likes: one like gives 13, and the second
        // click brings it back to 12.
        TourDetailInfoViewModel viewModel = openTour(1001L);

        viewModel.onLikeClick();
        assertTrue(await(() -> "13".equals(viewModel.getMLikedCounter().getValue())));
        assertTrue(await(() -> TourProvider.getInstance().isTourLiked(1001L)));
        assertTrue(viewModel.getMIsLiked().getValue());
        // The view model, the provider flag and the server's store must all agree on the new
        // count.
        assertTrue(await(() -> storeValue("tour_1001").contains("13")));

        viewModel.onLikeClick();
        assertTrue(await(() -> "12".equals(viewModel.getMLikedCounter().getValue())));
        assertTrue(await(() -> !TourProvider.getInstance().isTourLiked(1001L)));
        assertTrue(await(() -> storeValue("tour_1001").contains("12")));
    }

    @Test
    public void anUnreachableCounterShowsTheApiError() {
        // Only tour 1002's counter path fails, so other tours' counters still answer.
        BackendStandIn.INSTANCE.getServer().fail("api/store/tour_1002", 500);
        TourDetailInfoViewModel viewModel = openTour(1002L);

        viewModel.updateLikeCounter();

        // The counter shows API_ERROR as text and the like flag becomes FALSE, not left null.
        assertTrue(await(() -> String.valueOf(LikeProvider.API_ERROR).equals(viewModel.getMLikedCounter().getValue())
                && Boolean.FALSE.equals(viewModel.getMIsLiked().getValue())));
    }

    @Test
    public void theSurfaceLengthsAddUpToTheTrackLength() {
        TourDetailInfoViewModel viewModel = openTour(1001L);
        // The profile settings are derived after the tour arrives, so they are awaited separately.
        assertTrue(await(() -> viewModel.getElevationProfileSettings().getValue() != null));

        double surfaces = 0;
        for (SurfaceCalculationModel surface : viewModel.getElevationProfileSettings().getValue().getElevationProfile().getPieChartData()) {
            surfaces += surface.getDistance();
        }
        double track = 0;
        for (TrackItem part : viewModel.getMTour().getValue().getTrackItemList()) {
            track += part.getLength();
        }
        // The pie chart's surface distances summed must equal the summed lengths of the track
        // items, within 1.
        assertEquals(track, surfaces, 1);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void aFixThatArrivesAfterTheTourLoadedBecomesTheApproachStartWithinSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationProvider locations = LocationProvider.getInstance();
        try {
            // no location yet (0,0 counts as no position): the approach starts at the default
            // place, and the view model polls
            locations.onLocationChanged(location(0, 0));
            // Opened while the provider holds 0,0, so the first plan is built without a real
            // position.
            TourDetailInfoViewModel viewModel = openTour(1001L);
            assertTrue(await(() -> viewModel.getCurrentTourPlan() != null));
            // The fix arrives only after the plan exists, so the view model must pick it up by
            // polling, not at load time.
            locations.onLocationChanged(location(52.39, 13.06));

            // the first check comes 3 s after the tour loaded
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Exact equality holds because the same double 52.39 is passed through unchanged.
            assertTrue(await(() -> viewModel.getCurrentTourPlan().mHomeLocation.mLocation.getLatitude() == 52.39));
        } finally {
            // Runs even when an assertion fails, so the LocationProvider singleton holds no
            // position for later tests.
            locations.onLocationChanged(location(0, 0));
        }
    }

    @Test
    public void aHikeWithoutElevationDataGetsAnEmptyProfile() {
        TourDetailInfoViewModel viewModel = openTour(1001L);
        TourDetailItem tour = viewModel.getMTour().getValue();
        // Both lists empty stand for a hike without elevation data.
        tour.setElevationProfile(new ElevationProfile(new ArrayList<>(), new ArrayList<>()));

        viewModel.setTour(tour);

        // The identity check shows the settings hold the very profile object that was set, not a
        // rebuilt copy.
        assertTrue(await(() -> viewModel.getElevationProfileSettings().getValue() != null
                && viewModel.getElevationProfileSettings().getValue().getElevationProfile() == tour.getElevationProfile()));
    }

    @Test
    public void theReminderButtonSwitchesTheDelayNotificationAndItsAlarmOffAndOn() {
        // a plan with a chosen train and its delay alarm, as the planning screens store and arm it
        TourPlanJobsTest.planTourWithTrain(1001L, DateTime.now().plusDays(1));
        // Arms the delay alarm, so the count below starts at 1 before the first click.
        DelayNotificationsUtil.updateDelayNotificationsAlarmManager(RuntimeEnvironment.getApplication());
        TourDetailInfoViewModel viewModel = openTour(1001L);

        // The plan's reminder starts on, so the first click turns it off and cancels the alarm.
        viewModel.onReminderButtonClick();
        assertTrue(await(() -> Boolean.FALSE.equals(viewModel.getMDelayNotificationOn().getValue())));
        assertFalse(TourProvider.getInstance().isDelayNotificationOn(1001L));
        assertEquals(0, delayAlarms());

        viewModel.onReminderButtonClick();
        assertTrue(await(() -> Boolean.TRUE.equals(viewModel.getMDelayNotificationOn().getValue())));
        assertTrue(TourProvider.getInstance().isDelayNotificationOn(1001L));
        assertEquals(1, delayAlarms());
    }

    private static long delayAlarms() {
        // Counts only scheduled alarms whose saved intent targets DelayNotificationAlarmReceiver,
        // so other alarms the app sets are ignored.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(alarm -> new ComponentName(RuntimeEnvironment.getApplication(), DelayNotificationAlarmReceiver.class)
                        .equals(shadowOf(alarm.operation).getSavedIntent().getComponent())).count();
    }

    @Test
    public void withoutWifiTheDownloadAsksOnceAndADeclineStartsNothing() {
        setWifi(false);
        TourDetailInfoViewModel viewModel = openTour(1001L);
        BaseActivitySharedViewModel shared = new BaseActivitySharedViewModel();

        viewModel.startTourDataDownload(shared, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        // Without Wi-Fi and with no stored answer, the first start only raises the question
        // dialog.
        assertTrue(await(() -> viewModel.getShowDialog().getValue() instanceof TourDetailInfoViewModel.DialogData.DownloadingDialog));

        viewModel.getShowDialog().setValue(null);
        // Stores a decline, as answering no in that dialog would.
        Session.getInstance().setUpdateWhileNotInWIFI(false);
        viewModel.startTourDataDownload(shared, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        // 200 ms of looper time gives any posted dialog the chance to appear before the null
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(viewModel.getShowDialog().getValue());
        assertFalse(TourDownloadStateMachine.INSTANCE.areDownloadsInProgress());
    }

    @Test
    public void onWifiTheTourIsDownloadedForOfflineUseAndCanBeRemoved() {
        setWifi(true);
        MapRegionProvider regions = MapRegionProvider.getInstance();
        // Waits until MapRegionProvider has loaded its feature collections, so the download starts
        // with the map regions present.
        assertTrue(await(() -> !regions.getFeatureCollections().isEmpty()));
        TourDetailInfoViewModel viewModel = openTour(1001L);
        // Precondition: tour 1001 is not downloaded yet.
        assertFalse(viewModel.isDownloaded().getValue());

        viewModel.addToDownloads();
        // addToDownloads only emits the tour id as an event; the download itself starts with the
        // next call.
        assertEquals(Long.valueOf(1001L), viewModel.getAddToDownloads().getValue());
        // what the detail fragment does on that event
        viewModel.startTourDataDownload(new BaseActivitySharedViewModel(), RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());

        // The download is finished once the state machine reports no download in progress.
        assertTrue(await(() -> !TourDownloadStateMachine.INSTANCE.areDownloadsInProgress()));
        assertTrue(TourProvider.getInstance().isOfflineDataAvailable(1001L));
        assertTrue(await(() -> viewModel.isDownloaded().getValue()));

        viewModel.removeFromDownloads();
        // Removal runs asynchronously; the flag turning false marks its end.
        assertTrue(await(() -> !viewModel.isRemoving().getValue()));
        assertFalse(TourProvider.getInstance().isOfflineDataAvailable(1001L));
        assertFalse(viewModel.isDownloaded().getValue());
    }

    @Test
    public void theDownloadPopUpNamesTheStepAndACancelStopsTheDownload() {
        setWifi(true);
        MapRegionProvider regions = MapRegionProvider.getInstance();
        assertTrue(await(() -> !regions.getFeatureCollections().isEmpty()));
        // Tour 1003 is not downloaded by the other tests here, so its cancel record and offline
        // state start clean.
        TourDetailInfoViewModel viewModel = openTour(1003L);
        BaseActivitySharedViewModel shared = new BaseActivitySharedViewModel();
        // the tour data step's AsyncTask waits here until the test runs it
        List<Runnable> background = new ArrayList<>();
        // Collects AsyncTasks instead of running them, so the tour data step stays pending while
        // the pop-up is checked.
        ShadowPausedAsyncTask.overrideExecutor(background::add);

        viewModel.startTourDataDownload(shared, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        PopUpTourDownloadPresenter popUp = TourDownloadStateMachine.INSTANCE.getPresenter(shared);
        List<String> shown = new ArrayList<>();
        // observeForever records every text the pop-up shows, including empty ones, which the
        // filter below skips.
        popUp.getMDownloadText().observeForever(shown::add);
        // the pop-up's text while the tour data step runs
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one background task, the tour data step, is queued at this point.
        assertEquals(1, background.size());
        assertEquals(DBRegioApp.getStringFromRes(R.string.planning_download_in_progress, DBRegioApp.getStringFromRes(R.string.planning_downloading_tourdata)),
                shown.stream().filter(text -> !text.isEmpty()).findFirst().orElse(""));

        // Cancelled while the step is still pending, before any later step could be queued.
        popUp.onCancelClick();
        // the tour data step ends, and nothing follows it
        background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty queue shows that the ended step scheduled no further download step.
        assertTrue(background.isEmpty());
        assertFalse(TourDownloadStateMachine.INSTANCE.areDownloadsInProgress());
        // The cancel is recorded per tour id.
        assertTrue(Session.getInstance().hasDownloadBeenCancelledBefore(1003L));
        assertFalse(TourProvider.getInstance().isOfflineDataAvailable(1003L));
    }
}
