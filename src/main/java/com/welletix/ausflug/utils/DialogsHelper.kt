/*
 * Builds AlertDialogs whose content is a data-bound layout. The first three methods return null
 * when the context is null and pass the caller's lambdas to a presenter object set on the binding,
 * so their button handling lives in those presenters. The other four need a non-null context, use
 * the TranslucentDialog style and attach click listeners here. Where a listener is attached here,
 * it dismisses the dialog before running the caller's callback. No method shows its dialog, so the
 * caller must call show() on the result.
 */
package com.welletix.ausflug.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.DialogDataUpdateBinding
import com.welletix.ausflug.databinding.DialogFinishTourPlanningBinding
import com.welletix.ausflug.databinding.DialogRaringBinding
import com.welletix.ausflug.databinding.DialogShareTourBinding
import com.welletix.ausflug.databinding.DialogTourAlreadyPlannedBinding
import com.welletix.ausflug.databinding.DialogTourplanningBinding
import com.welletix.ausflug.databinding.TourdetailsOboardingLayoutBinding
import com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter
import com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem
import com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TourPlan

object DialogsHelper {
    @JvmStatic
    fun createTourAlreadyPlannedDialog(context: Context?, currentTourPlan: TourOverviewItem, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit): AlertDialog? {
        // A null context gives a null dialog instead of an exception, so callers must check the
        // result before showing it.
        if (context == null) {
            return null
        }
        // The layout is inflated with no parent and is not attached, because setView on the
        // builder supplies the dialog's container.
        val binding = DataBindingUtil.inflate<DialogTourAlreadyPlannedBinding>(LayoutInflater.from(context), R.layout.dialog_tour_already_planned, null, false)
        // No listener that dismisses the dialog is attached here, so both the clicks and any
        // dismissal depend on TourAlreadyPlannedDialogItem and the lambdas passed to it.
        binding.presenter = TourAlreadyPlannedDialogItem(currentTourPlan, onPositiveClick, onNegativeClick)
        return AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
    }

    @JvmStatic
    fun createTourForTodayExistsDialog(context: Context?, anotherTourPlan: TourOverviewItem, onClickProceedPlanning: () -> Unit,
                                       onClickChooseAnotherDate: () -> Unit): AlertDialog? {
        if (context == null) {
            return null
        }
        val binding = DataBindingUtil.inflate<DialogTourplanningBinding>(LayoutInflater.from(context), R.layout.dialog_tourplanning, null, false)
        // The anonymous object adapts the two plain lambdas to the StandaloneModeClickListener
        // interface that the presenter expects, forwarding each call unchanged.
        binding.presenter = DialogTourPlanningDateErrorItem(anotherTourPlan, object : DialogTourPlanningDateErrorItem.StandaloneModeClickListener {
            override fun onClickProceedPlanning() {
                onClickProceedPlanning.invoke()
            }

            override fun onClickChooseAnotherDate() {
                onClickChooseAnotherDate.invoke()
            }

        })
        return AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
    }

    @JvmStatic
    fun createDBNavigatorDialog(context: Context?, tourPlan: TourPlan, onClickFinish: () -> Unit,
                                onClickBuy: () -> Unit): AlertDialog? {
        if (context == null) {
            return null
        }
        val binding = DataBindingUtil.inflate<DialogFinishTourPlanningBinding>(LayoutInflater.from(context), R.layout.dialog_finish_tour_planning, null, false)
        // As with the other presenter-backed dialogs, the finish and buy actions are handled by
        // TourPlanningFinishDialogPresenter, and this method adds no dismiss logic.
        binding.presenter = TourPlanningFinishDialogPresenter(tourPlan, onClickFinish, onClickBuy)
        return AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
    }

    @JvmStatic
    fun createDataUpdateDialog(context: Context): AlertDialog {
        val binding = DataBindingUtil.inflate<DialogDataUpdateBinding>(LayoutInflater.from(context), R.layout.dialog_data_update, null, false)
        // The dialog is not cancelable and no button is wired here, so back and outside taps do
        // nothing and only the caller can close it by dismissing it.
        val alertDialog = AlertDialog.Builder(context, R.style.TranslucentDialog)
                .setView(binding.root)
                .setCancelable(false)
                .create()
        return alertDialog
    }

    @JvmStatic
    fun createTourDetailOnBoardingDialog(context: Context): AlertDialog {
        val binding = DataBindingUtil.inflate<TourdetailsOboardingLayoutBinding>(LayoutInflater.from(context), R.layout.tourdetails_oboarding_layout, null, false)
        val dialog = AlertDialog.Builder(context, R.style.TranslucentDialog)
                .setView(binding.root)
                .setCancelable(false)
                .create()
        // Because the dialog is not cancelable, this button is the only way the user can close it.
        binding.button.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }

    @JvmStatic
    fun createShareTourDialog(context: Context,
                              onShareTour: () -> Unit,
                              onShareFile: () -> Unit

    ): AlertDialog {
        val binding = DataBindingUtil.inflate<DialogShareTourBinding>(LayoutInflater.from(context), R.layout.dialog_share_tour, null, false)
        val dialog = AlertDialog.Builder(context, R.style.TranslucentDialog)
                .setView(binding.root)
                .setCancelable(false)
                .create()

        // All three buttons dismiss the dialog first. Cancel runs no callback and is the only way
        // out that runs none, since back and outside taps are disabled.
        binding.apply {
            buttonTour.setOnClickListener {
                dialog.dismiss()
                onShareTour()
            }
            buttonFile.setOnClickListener {
                dialog.dismiss()
                onShareFile()
            }
            buttonCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        return dialog
    }

    @JvmStatic
    fun createSatisfactionDialog(context: Context,
                                 onRate: () -> Unit,
                                 onDeny: () -> Unit,
                                 onFeedback: () -> Unit,
                                 onAskLater: (() -> Unit)? = null
    ): AlertDialog {
        val binding = DataBindingUtil.inflate<DialogRaringBinding>(LayoutInflater.from(context), R.layout.dialog_raring, null, false)
        // Unlike the other TranslucentDialog builders, this one leaves the dialog cancelable. A
        // back press or outside tap therefore closes it without calling any of the four callbacks.
        val dialog = AlertDialog.Builder(context, R.style.TranslucentDialog)
                .setView(binding.root)
                .create()

        binding.apply {
            rateInStoreButton.setOnClickListener {
                dialog.dismiss()
                onRate()
            }
            askLaterButton.setOnClickListener {
                dialog.dismiss()
                // onAskLater defaults to null, and in that case the button still dismisses the
                // dialog but runs nothing else.
                onAskLater?.invoke()
            }
            feedbackButton.setOnClickListener {
                dialog.dismiss()
                onFeedback()
            }
            neverAskButton.setOnClickListener {
                dialog.dismiss()
                onDeny()
            }
        }
        return dialog
    }
}
