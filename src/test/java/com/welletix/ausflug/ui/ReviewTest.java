/*
 * Tests the two other answers to the review question on the settings screen. The screen is built
 * before each test. The stored request counter is then pushed to the point where one more request
 * shows the question. Each test taps a button and checks how the stored counter and the done flag
 * steer the next requests.
 */
package com.welletix.ausflug.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;
import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.activities.SettingsActivity;
import com.welletix.ausflug.utils.Options;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The other answers to the satisfaction question: rating in the store and never being asked again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    /**
     * A fresh settings screen for each test, built in openScreen before the test runs.
     */
    private SettingsActivity activity;

    @Before
    public void openScreen() {
        // Starts the default Firebase app through its init provider before the settings screen is
        // built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".firebaseinitprovider");
        activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }

    @Test
    public void aRatingThatTheStoreCannotTakeAsksAgainTenRequestsLater() {
        // With the counter at 9, the single request below shows the question.
        Options.setInteger("review.threshold.key", 9);
        ReviewHelper.INSTANCE.requestInAppReview(activity);
        idle();
        Dialog question = ShadowDialog.getLatestDialog();

        question.findViewById(R.id.rate_in_store_button).performClick();
        // without the Play Store the review request fails at once; its listener runs on the main looper
        idle();
        // The failed store request still closes the question.
        assertFalse(question.isShowing());
        // the review flow asked the Play Store, which this device does not have
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
        // The done flag stays false, so the question can still be asked later.
        assertFalse(Options.getBoolean("review.is.done.key", false));
        // Ten more requests take the counter from 10 to 20, the next point at which the question
        // appears.
        for (int i = 0; i < 10; i++) {
            ReviewHelper.INSTANCE.requestInAppReview(activity);
        }
        idle();

        // A new dialog instance, not the closed one shown again.
        assertNotSame(question, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void neverAskStopsTheQuestionAndTheCounting() {
        Options.setInteger("review.threshold.key", 9);
        ReviewHelper.INSTANCE.requestInAppReview(activity);
        idle();
        // The tap must come before ShadowDialog.reset below, while this question is still the
        // latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.never_ask_button).performClick();
        idle();
        // Clearing Robolectric's record of shown dialogs makes the null check below see only
        // dialogs shown after this point.
        ShadowDialog.reset();

        // At 19, a request would show the question again if counting went on.
        Options.setInteger("review.threshold.key", 19);
        ReviewHelper.INSTANCE.requestInAppReview(activity);
        idle();

        assertNull(ShadowDialog.getLatestDialog());
        // The counter is left at 19, not raised to 20, so after "never ask" requests are no longer
        // counted.
        assertEquals(Integer.valueOf(19), Options.getInteger("review.threshold.key", 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
