package com.welletix.ausflug.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.start.AppProcess;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Tour and POI detail screens opened with the intents the app builds, on the stand-in backend's data. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() throws Exception {
        BackendStandIn.INSTANCE.getServer();
        AppProcess.installProviders();
    }

    @After
    public void clearFailures() {
        BackendStandIn.INSTANCE.getServer().clearFailures();
    }

    @Test
    public void tourDetailShowsTheTourAndItsHeartTogglesTheFavouriteOncePerTap() throws Exception {
        TourOverviewItem tour = TourProvider.getInstance().getTours(false, BaseFilterHandler.SortType.BY_DURATION, false).get(0);
        // as TourItem.onItemClick builds it
        Intent intent = TourDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                tour.getId(), tour.getName(), tour.getBahnSubtitle(), tour.getTourTypeName());
        TourDetailActivity activity = Robolectric.buildActivity(TourDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        await(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        assertTrue(texts(activity).contains(tour.getName()));
        assertFalse(TourProvider.getInstance().isTourFavorite(tour.getId()));
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(TourProvider.getInstance().getFavoriteToursIds().contains(tour.getId()));
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertFalse(TourProvider.getInstance().isTourFavorite(tour.getId()));
    }

    @Test
    public void poiDetailShowsThePoiAndItsHeartTogglesTheFavouriteOncePerTap() throws Exception {
        PoiProvider.getInstance().startAsyncTaskPoiUpdate();
        await(() -> PoiProvider.getInstance().getPoiByID(2001L) != null);
        String name = PoiProvider.getInstance().getPoiByID(2001L).getName();
        // as PoiListItem.onItemClick builds it
        Intent intent = PoiDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), 2001L, name);
        Activity activity = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        await(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);

        assertTrue(texts(activity).contains(name));
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertTrue(PoiProvider.getInstance().getFavoritePoisIds().contains(2001L));
        activity.findViewById(R.id.toolbar_right_button).performClick();
        assertFalse(PoiProvider.getInstance().isFavorite(2001L));
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
