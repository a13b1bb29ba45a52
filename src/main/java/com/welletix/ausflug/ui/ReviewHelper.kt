/*
 * Decides when to ask the user to rate the app and handles the answer. Each call reads a done flag
 * and a request counter from Options, raises the counter, and on every REVIEW_THRESHOLD-th request
 * shows a satisfaction dialog. That dialog can launch the Play in-app review flow, mark reviewing
 * done, or open a feedback dialog. While it is scheduled, a lifecycle-bound coroutine listens on
 * EventBus for FeedbackSubmitted and turns the message into an email chooser. Once the done flag
 * is set, every later call returns at once.
 */
package com.welletix.ausflug.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.ui.dialog.FeedbackDialogFragment
import com.welletix.ausflug.utils.DialogsHelper
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import com.welletix.ausflug.utils.Options
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.consumeEach

object ReviewHelper {
    fun requestInAppReview(activity: AppCompatActivity) {
        requestInAppReview(activity, activity.supportFragmentManager, activity.lifecycleScope)
    }
    fun requestInAppReview(fragment: Fragment) {
        // The child fragment manager makes the feedback dialog belong to this fragment;
        // requireActivity throws if the fragment is not attached.
        requestInAppReview(fragment.requireActivity(), fragment.childFragmentManager, fragment.lifecycleScope)
    }

    private fun requestInAppReview(activity: Activity, fragmentManager: FragmentManager, lifecycleScope: LifecycleCoroutineScope) {
        val isReviewDone = Options.getBoolean(REVIEW_IS_DONE_KEY, false)
        if (isReviewDone) {
            return
        }

        // Example: a stored 9 gives 10, and 10 % 10 == 0, so the dialog shows; a stored 10 gives
        // 11, so nothing shows.
        val requestedTimes = Options.getInteger(REVIEW_REQUESTED_TIMES_KEY, 0) + 1
        // The satisfaction dialog is shown on every REVIEW_THRESHOLD-th request
        val isSatisfactionDialogScheduled = requestedTimes % REVIEW_THRESHOLD == 0

        if (isSatisfactionDialogScheduled) {
            // The subscription opens before the dialog shows, so a FeedbackSubmitted event posted
            // from the feedback dialog is not missed.
            val channel = EventBus.openSubscription()
            lifecycleScope.launchWhenCreated {
                try {
                    channel.consumeEach { event ->
                        when (event) {
                            is Events.FeedbackSubmitted -> {
                                proceedFeedbackSubmission(activity, event.feedbackMessage)
                            }
                            else -> Unit
                        }
                    }
                } catch (e: CancellationException) {
                    channel.cancel()
                }
            }
        }

        if (isSatisfactionDialogScheduled) {
            // Callbacks in order: start the Play review flow, mark done without reviewing, or open
            // the feedback dialog and mark done.
            DialogsHelper.createSatisfactionDialog(activity, { requestInAppReviewFlow(activity)
            }, { Options.setBoolean(REVIEW_IS_DONE_KEY, true)
            }, { showFeedbackSubmissionDialog(fragmentManager)
                Options.setBoolean(REVIEW_IS_DONE_KEY, true)
            }).show()
        }

        // The counter is stored on every call that passes the done check, whether or not a dialog
        // was shown.
        Options.setInteger(REVIEW_REQUESTED_TIMES_KEY, requestedTimes)
    }

    private fun showFeedbackSubmissionDialog(fragmentManager: FragmentManager) {
        FeedbackDialogFragment().show(fragmentManager.beginTransaction(), FEEDBACK_DIALOG_TAG)
    }

    private fun requestInAppReviewFlow(activity: Activity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        val requestReviewFlow = reviewManager.requestReviewFlow()
        requestReviewFlow.addOnCompleteListener { request ->
            if (!request.isSuccessful) {
                // A failed request stores nothing, so the prompt returns after another
                // REVIEW_THRESHOLD requests.
                return@addOnCompleteListener
            }
            val reviewInfo = request.result!!
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener {
                if (it.isSuccessful) {
                    Options.setBoolean(REVIEW_IS_DONE_KEY, true)
                }
            }
        }
    }

    private fun proceedFeedbackSubmission(context: Context, feedbackMessage: String?) {
        val feedbackEmail = context.getString(R.string.feedback_email)
        val feedbackSubject = context.getString(R.string.feedback_subject)
        val feedbackTitle = context.getString(R.string.feedback_intent_title)
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
            putExtra(Intent.EXTRA_TEXT, feedbackMessage)
            putExtra(Intent.EXTRA_SUBJECT, feedbackSubject)
        }

        // With no app to handle mailto, this returns quietly instead of letting startActivity
        // throw.
        if (intent.resolveActivity(context.packageManager) == null) {
            return
        }

        context.startActivity(Intent.createChooser(intent, feedbackTitle))
    }
}

private const val REVIEW_IS_DONE_KEY = "review.is.done.key"

private const val REVIEW_REQUESTED_TIMES_KEY = "review.threshold.key"

private const val REVIEW_THRESHOLD = 10

private const val FEEDBACK_DIALOG_TAG = "feedback.dialog.tag"
