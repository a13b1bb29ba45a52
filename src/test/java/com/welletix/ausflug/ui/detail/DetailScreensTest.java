package com.welletix.ausflug.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.BackendStandIn;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.persistence.RealmBackupRestore;
import com.welletix.ausflug.persistence.Tour;
import com.welletix.ausflug.ui.activities.gallery.GalleryActivity;
import com.welletix.ausflug.ui.activities.gallery.GalleryViewModel;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity;
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/** Tour detail, POI detail, favourites and the gallery, opened with the intents the app builds. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Before
    public void setUp() {
        BackendStandIn.INSTANCE.getServer();
        // the manifest's FirebaseInitProvider does this on a device
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        RealmBackupRestore.restore();
    }

    @Test
    public void tourDetailShowsTheStoredTourAndItsHeartTogglesTheFavourite() {
        String name = storedName(Tour.class, 1001L);
        TourDetailActivity activity = Robolectric.buildActivity(TourDetailActivity.class,
                TourDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), 1001L, name)).setup().get();
        TourDetailViewModel viewModel = new ViewModelProvider(activity).get(TourDetailViewModel.class);
        assertTrue(texts(activity).contains(name));

        assertFalse(TourProvider.getInstance().isTourFavorite(1001L));
        viewModel.getMOnRightButtonClickListener().onClick();
        assertTrue(TourProvider.getInstance().isTourFavorite(1001L));
        assertTrue(TourProvider.getInstance().getFavoriteToursIds().contains(1001L));
        viewModel.getMOnRightButtonClickListener().onClick();
        assertFalse(TourProvider.getInstance().getFavoriteToursIds().contains(1001L));
    }

    @Test
    public void poiDetailShowsTheStoredPoiAndItsHeartTogglesTheFavourite() {
        String name = storedName(POI.class, 2001L);
        Activity activity = Robolectric.buildActivity(PoiDetailActivity.class,
                PoiDetailActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), 2001L, name)).setup().get();

        com.welletix.ausflug.ui.activities.poi_detail.PoiDetailViewModel viewModel =
                new ViewModelProvider((androidx.activity.ComponentActivity) activity).get(com.welletix.ausflug.ui.activities.poi_detail.PoiDetailViewModel.class);
        viewModel.rightButtonClick(0);
        assertTrue(PoiProvider.getInstance().getFavoritePoisIds().contains(2001L));
        viewModel.rightButtonClick(0);
        assertFalse(PoiProvider.getInstance().isFavorite(2001L));
    }

    @Test
    public void galleryHoldsTheImagesOfTheSyncedTourDetail() {
        TourProvider.getInstance().getTourDetail(1001L);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                GalleryActivity.Companion.getStartTourImageGalleryIntent(RuntimeEnvironment.getApplication(), 1001L, 0)).setup().get();
        GalleryViewModel viewModel = new ViewModelProvider(activity).get(GalleryViewModel.class);
        assertEquals(TourProvider.getInstance().getImageGallery(1001L).size(), viewModel.getMImages().size());
        assertFalse(viewModel.getMImages().isEmpty());
    }

    private static String storedName(Class<? extends io.realm.RealmObject> type, long id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Object item = realm.where(type).equalTo("mId", id).findFirst();
            return item instanceof Tour ? ((Tour) item).getName() : ((POI) item).getName();
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
