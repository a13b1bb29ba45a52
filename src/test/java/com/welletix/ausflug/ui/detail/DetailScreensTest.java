/*
 * Checks the tour detail, POI detail and gallery activities under Robolectric, each opened with
 * the start intent its own companion builds, by reading the shown texts, pager pages, favourite
 * and geofence state and the intents that taps start. Every test fetches the shared BackendStandIn
 * server and installs the providers first, and the After hook removes any failure a test injected
 * so later tests get normal answers. Loading runs off the main looper, so assertions wait through
 * await, which sleeps and advances the main looper until its condition holds or fails the test.
 * find and tapRow walk the view tree as a user would look and tap.
 */
package com.welletix.ausflug.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.URLProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.start.PlayServicesGeofencing;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.activities.gallery.GalleryActivity;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.ui.activities.splashscreen.StartFlowTest;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailViewModel;
import com.welletix.ausflug.ui.fragments.PoiDetailMapFragment;
import com.welletix.ausflug.ui.fragments.TourDetailMapFragment;
import com.welletix.ausflug.ui.fragments.base.BaseFragment;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment;
import com.welletix.ausflug.ui.views.MyNestedScrollView;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.receiver.TourPlanJobsTest;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Tour and POI detail screens and the gallery, opened with the intents the app builds, on the stand-in backend's data. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesGeofencing.class)
public class DetailScreensTest {

    /**
     * Runs before each test so the server object and the app's providers are in place before any
     * activity is built.
     */
    @Before
    public void setUp() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
    }

    @After
    public void clearFailures() {
        // The server is a single INSTANCE, so a failure set with fail would otherwise keep
        // answering later tests in this JVM.
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    @Test
    public void tourDetailShowsTheTourAndItsHeartStoresTheFavouriteOncePerTap() throws Exception {
        TourOverviewItem tour = firstTour();
        TourDetailActivity activity = openTourDetail(tour);
        // the info page counts the likes the backend keeps for this tour (the shortest, 1001: 12)
        await(() -> texts(activity).contains("12"));

        assertTrue(texts(activity).contains(tour.getName()));
        assertTrue(texts(activity).contains(tour.getStartLocationName()));
        // The helper also asserts that the outer scroll view is blocked; here the page it answers
        // must be the tour's map fragment.
        assertTrue(selectingTheMapTabBlocksTheOuterScroll(activity) instanceof TourDetailMapFragment);
        // Precondition: the tour starts as no favourite, so the first tap below adds it rather
        // than removing it.
        assertFalse(TourProvider.getInstance().isTourFavorite(tour.getId()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(TourProvider.getInstance().getFavoriteToursIds().contains(tour.getId()));
        // the favourite tour's start gets its geofence
        shadowOf(Looper.getMainLooper()).idle();
        // The geofence is looked up under "tour_" plus the id, for example "tour_1001", in the map
        // the PlayServicesGeofencing shadow fills, and its latitude must match the tour's start
        // within 1e-9 degrees.
        assertEquals(tour.getStartLocationLatitude(), PlayServicesGeofencing.REGISTERED.get("tour_" + tour.getId()).getLatitude(), 1e-9);
        // A second tap toggles the favourite back, which shows that each tap changes the state
        // exactly once.
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertFalse(TourProvider.getInstance().isTourFavorite(tour.getId()));
    }

    @Test
    public void aPlannedTourGetsTheReplanIconOnItsDetailsButton() throws Exception {
        TourOverviewItem tour = firstTour();
        // The plan is dated one day ahead so it still lies in the future when the detail reads it.
        TourPlanJobsTest.planTourWithTrain(tour.getId(), DateTime.now().plusDays(1));
        TourDetailViewModel viewModel = openTourDetail(tour).getViewModel();

        // The int cast unboxes the LiveData value, so the drawable id must already be set once
        // openTourDetail has returned.
        assertEquals(R.drawable.ico_planned_tour_replan, (int) viewModel.getMFABDrawableId().getValue());
    }

    @Test
    public void anAnimationAskedForWhileTheTourDetailLoadsPlays() throws Exception {
        TourDetailViewModel viewModel = openTourDetail(firstTour()).getViewModel();
        // the shown screen loads again (as sharing the tour does) and asks for its animation
        viewModel.getMIsVisibleToUser().setValue(true);
        viewModel.getMIsLoading().setValue(true);
        // The flags are set in this order so the animation request arrives while the loading flag
        // is true; the derived isShouldPlayAnimation must still report TRUE.
        viewModel.getMShouldPlayAnimation().setValue(true);

        assertEquals(Boolean.TRUE, viewModel.isShouldPlayAnimation().getValue());
    }

    @Test
    public void theTourDetailsPagerReportsItsShownPageVisibleAndTheOneLeftHidden() throws Exception {
        TourDetailActivity activity = openTourDetail(firstTour());
        // The page at the pager's current index, which openTourDetail already checked is the tour
        // info fragment.
        BaseFragment info = (BaseFragment) currentPage(activity.findViewById(R.id.pager));
        // Idling lets the pager's posted callbacks run before the visibility flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, info.getViewModel().getMIsVisibleToUser().getValue());

        selectingTheMapTabBlocksTheOuterScroll(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // After the map tab is selected the info page's flag must turn FALSE, not stay TRUE or
        // become null.
        assertEquals(Boolean.FALSE, info.getViewModel().getMIsVisibleToUser().getValue());
    }

    @Test
    public void aTourTheServerCannotDeliverShowsTheServerErrorAndNoPages() throws Exception {
        // The pattern matches api/foray/ followed by any digits, so every single-tour request
        // answers 500 until the After hook clears it.
        BackendStandIn.INSTANCE.getServer().fail("api/foray/\\d+", 500);
        // a tour the app has not stored yet, as a pushed link opens it
        Intent intent = TourDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), 1099L, "Tour");
        TourDetailActivity activity = Robolectric.buildActivity(TourDetailActivity.class, intent).setup().get();
        String error = activity.getString(R.string.general_error_server);
        await(() -> texts(activity).contains(error));

        // An adapter count of 0 means no info or map page was built for the tour that failed to
        // load.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void poiDetailShowsThePoiItsHeartStoresTheFavouriteOncePerTapAndItsShareSendsItsLink() throws Exception {
        // AsyncTasks run inline on the calling thread, so the POI update has finished and POI 2001
        // is stored before getPoiByID is called.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PoiProvider.getInstance().startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        PoiDetailItem poi = PoiProvider.getInstance().getPoiByID(2001L);
        // as PoiListItem.onItemClick builds it
        Intent intent = PoiDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), poi.getId(), poi.getName());
        PoiDetailActivity activity = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // A count of 2 means the info and map pages exist; a child count above 0 means a page view
        // is attached to the pager.
        await(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        assertTrue(currentPage(pager) instanceof PoiDetailInfoFragment);
        assertTrue(texts(activity).contains(poi.getName()));
        assertTrue(texts(activity).contains(poi.getDescription()));
        assertTrue(selectingTheMapTabBlocksTheOuterScroll(activity) instanceof PoiDetailMapFragment);
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(PoiProvider.getInstance().getFavoritePoisIds().contains(poi.getId()));
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertFalse(PoiProvider.getInstance().isFavorite(poi.getId()));

        // Earlier starts are cleared so the next started intent is the one the share tap makes.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.toolbar_left_button).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is a chooser, so the actual send intent is carried in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(URLProvider.getPoiUrl(poi.getId())));
    }

    @Test
    public void poiDetailsContactRowsOpenDialerMailBrowserAndRoute() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PoiProvider.getInstance().startAsyncTaskPoiUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        PoiDetailItem poi = PoiProvider.getInstance().getPoiByID(2001L);
        Intent intent = PoiDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), poi.getId(), poi.getName());
        PoiDetailActivity activity = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();
        // The address text appearing shows that the contact rows have been laid out and can be
        // tapped.
        await(() -> find(activity.getWindow().getDecorView(), "Bismarckhöhe 1") != null);

        Intent dial = tapRow(activity, "03327 000000");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the number exactly as the row shows it, space
        // included.
        assertEquals("tel:03327 000000", dial.getDataString());
        Intent mail = tapRow(activity, "info@werder.example");
        // Mail also goes through a chooser; the SEND intent inside carries the address as the
        // first EMAIL extra.
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("info@werder.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Intent web = tapRow(activity, "https://werder.example");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://werder.example", web.getDataString());

        // the address row plans a route from where the user stands
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Location is enabled and a fix is fed straight into LocationProvider, so the route
        // planner has a position to start from.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.39);
        here.setLongitude(13.06);
        LocationProvider.getInstance().onLocationChanged(here);
        Intent route = tapRow(activity, "Bismarckhöhe 1");
        assertEquals(RoutePlanningActivity.class.getName(), route.getComponent().getClassName());
    }

    /** Taps the row that holds the text as a user does and answers the activity it starts. */
    private static Intent tapRow(PoiDetailActivity activity, String text) throws InterruptedException {
        // find matches substrings, so the first shown TextView in tree order that contains the
        // text is taken, and the loop then climbs to the nearest ancestor with a click listener.
        View row = find(activity.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The row must be shown and laid out with a height, as a row a user can actually tap would
        // be.
        assertTrue(text, row.isShown() && row.getHeight() > 0);
        // starts before the tap (the screen's location permission request, the row before's app) are no answer
        shadowOf(activity).clearNextStartedActivities();
        row.performClick();
        // await asks twice, so it peeks; taking the start would lose it
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so it is read once, after the
        // peeking wait.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View find(View view, String text) {
        // Depth-first and pre-order: a parent is checked before its children, and the first hit is
        // returned.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void tappingATourImageOpensTheGalleryOfTheTourImages() throws Exception {
        TourOverviewItem tour = firstTour();
        TourDetailActivity activity = openTourDetail(tour);
        RecyclerView images = activity.findViewById(R.id.poi_image_recyclerview);
        // Waits until the recycler has laid out at least one image item to click.
        await(() -> images.getChildCount() > 0);
        images.getChildAt(0).performClick();

        // Taken right after the click without waiting, so the click must start the gallery
        // synchronously.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
        ViewPager pager = gallery.findViewById(R.id.activity_gallery_view_pager);
        // The gallery shows one page per image in the tour's gallery, and more than one, so paging
        // is actually exercised.
        assertEquals(TourProvider.getInstance().getImageGallery(tour.getId()).size(), pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().getCount() > 1);
    }

    private static TourOverviewItem firstTour() {
        // The list is sorted by duration, so index 0 is the shortest tour; an empty list would
        // throw here.
        return TourProvider.getInstance().getTours(false, BaseFilterHandler.SortType.BY_DURATION, false).get(0);
    }

    /** Opens the tour's detail with the intent TourItem.onItemClick builds and waits for its pages. */
    private static TourDetailActivity openTourDetail(TourOverviewItem tour) throws InterruptedException {
        // The intent carries the id, name, subtitle and tour type, as the list item supplies them.
        Intent intent = TourDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                tour.getId(), tour.getName(), tour.getBahnSubtitle(), tour.getTourTypeName());
        TourDetailActivity activity = Robolectric.buildActivity(TourDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        await(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        assertTrue(currentPage(pager) instanceof TourDetailInfoFragment);
        return activity;
    }

    /** Taps the second tab and answers the page it shows; the map page keeps the outer scroll view still. */
    private static Fragment selectingTheMapTabBlocksTheOuterScroll(Activity activity) {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Idling lets the tab selection reach the pager and the page change callbacks before the
        // scroll view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((MyNestedScrollView) activity.findViewById(R.id.top_level_nested_scroll_view1)).isBlocked());
        return currentPage(activity.findViewById(R.id.pager));
    }

    private static Fragment currentPage(ViewPager pager) {
        // Asks the adapter for the item at the current index rather than searching the fragment
        // manager.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /**
     * Each round sleeps 20 ms of real time for background threads and advances the looper 100 ms,
     * so 200 rounds give about 4 s real and 20 s of looper time; for example, a condition that
     * holds after 3 rounds returns after about 60 ms.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A final idle flushes posted work, and the assertion makes a timeout fail the test
        // instead of returning quietly.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(Activity activity) {
        // Visible TextViews under the decor view, trimmed, in layout order.
        return StartFlowTest.texts(activity.getWindow().getDecorView());
    }
}
