/*
 * Shows a modal feedback dialog built from a view binding. Submit posts the typed text as a
 * FeedbackSubmitted event on the EventBus and then closes the dialog. Cancel only closes it, and
 * isCancelable reports false so the dialog is not dismissed any other way.
 */
package com.welletix.ausflug.redesign.main.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welletix.ausflug.databinding.DialogFeedbackBinding
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events

class FeedbackDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features are requested here, after create() but before the dialog is shown,
            // because a feature request has to come before the window's content is added.
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        binding.cancelButton.setOnClickListener { dismiss() }

        binding.submitButton.setOnClickListener {
            EventBus.send(
                events = Events.FeedbackSubmitted(feedbackMessage = binding.inputField.text.toString())
            )
            dismiss()
        }

        return dialog
    }

    override fun isCancelable(): Boolean {
        return false
    }
}
