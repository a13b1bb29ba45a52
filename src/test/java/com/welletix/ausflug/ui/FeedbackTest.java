/*
 * Tests for the feedback path of the review question on the settings screen. Each test raises the
 * stored request counter under "review.threshold.key" with ReviewHelper.requestInAppReview. It
 * then runs the main looper and reads the dialog Robolectric saw last. For feedback, a helper taps
 * through the question's feedback button into the tagged feedback dialog. It then waits for the
 * mail chooser, which is started a moment later off the main thread.
 */
package com.welletix.ausflug.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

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

/**
 * The satisfaction question every tenth time and the feedback written into it, sent by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Robolectric's application for this test, used to reach its package manager and its string
     * resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startFirebase() {
        // Creating Firebase's init provider under its usual authority initializes the default
        // Firebase app before the screens under test are built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        // an e-mail app is installed
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Compose"));
        // The mailto SENDTO filter lets the feedback's mail intent resolve to this compose
        // activity, so a chooser can be started for it.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Compose"),
                intentFilter());
    }

    /** Chooses feedback in the open review dialog, writes the text and submits it. */
    private void writeFeedback(SettingsActivity activity, String text) {
        // The latest dialog is the review question that the preceding request showed; the helper
        // must run while it is still open.
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_button).performClick();
        idle();
        // The feedback dialog is a DialogFragment shown under this tag by the tap above; the idle
        // before this line lets the fragment transaction run.
        Dialog feedback = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("feedback.dialog.tag")).requireDialog();
        ((EditText) feedback.findViewById(R.id.input_field)).setText(text);
        feedback.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void feedbackWrittenAtTheTenthRequestIsSentByMail() throws InterruptedException {
        // From 9, the next request brings the counter to 10, the count at which the question is
        // shown.
        Options.setInteger("review.threshold.key", 9);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();

        // A single request is enough, as the counter was set just below the point where the
        // question appears.
        ReviewHelper.INSTANCE.requestInAppReview(activity);
        idle();
        writeFeedback(activity, "Mehr Radtouren bitte");

        Intent chooser = awaitChooser(activity);
        // The chooser wraps the actual mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Mehr Radtouren bitte", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Only the first recipient is checked, against the app's feedback address resource.
        assertEquals(app.getString(R.string.feedback_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void feedbackAfterTenRequestsOnOneScreenIsSentOnce() throws InterruptedException {
        // No counter is set here; ten requests in a row pass the point where the question is shown
        // at least once.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        for (int i = 0; i < 10; i++) {
            ReviewHelper.INSTANCE.requestInAppReview(activity);
        }
        // One idle after all ten requests lets the requested dialogs show before the feedback is
        // written into the latest one.
        idle();
        writeFeedback(activity, "Mehr Radtouren bitte");

        // After the first chooser, about half a second of further polling must find no second
        // chooser, so one written feedback sends one mail.
        awaitChooser(activity);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertFalse(started != null && Intent.ACTION_CHOOSER.equals(started.getAction()));
        }
    }

    @Test
    public void noQuestionBeforeTheTenthRequest() {
        // From 3, one request gives 4, which is short of the count at which the question appears.
        Options.setInteger("review.threshold.key", 3);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();

        ReviewHelper.INSTANCE.requestInAppReview(activity);
        idle();

        assertNull(ShadowDialog.getLatestDialog());
        // The request still counts while no question is shown.
        assertEquals(Integer.valueOf(4), Options.getInteger("review.threshold.key", 0));
    }

    private static IntentFilter intentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        return filter;
    }

    /**
     * The bus sends on its own thread, so the mail comes a moment after the tap; starts left over
     * from earlier tests' screens are passed by.
     */
    private static Intent awaitChooser(SettingsActivity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
                return started;
            }
            // The test sleeps only when nothing was started, so leftover starts from earlier
            // screens are drained at once. It gives up after 500 polls, about five seconds of
            // waiting.
            if (started == null) {
                Thread.sleep(10);
            }
        }
        throw new AssertionError("no mail chooser started");
    }

    private static void idle() {
        // Runs every task due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
