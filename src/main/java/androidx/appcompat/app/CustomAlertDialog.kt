/*
 * Shows an AlertDialog whose content is a custom inflated layout instead of the stock alert
 * layout, filled from the values the base builder collected. create() reads the title, message and
 * three button texts and listeners from the builder's AlertParams, then shows or hides each view.
 * Each button calls its listener and then dismisses the dialog. When only the positive and
 * negative buttons are shown, the button row turns horizontal, its order is reversed and the
 * buttons get equal widths. Builder setters must run before create(), because values are read only
 * there.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welletix.ausflug.databinding.DialogCustomBinding

class CustomAlertDialog(context: Context) : AlertDialog(context) {

    class Builder(context: Context) : AlertDialog.Builder(context) {

        // The builder's AlertParams field is not exposed, so it is read via reflection.
        private val alertParams: AlertController.AlertParams by lazy {
            // Takes the first field of the direct superclass whose type is AlertParams, and throws
            // NoSuchElementException if there is none; the lazy delegate does this lookup once per
            // builder.
            javaClass.superclass!!.declaredFields.first { it.type == AlertController.AlertParams::class.java }
                .apply { isAccessible = true }.get(this) as AlertController.AlertParams
        }

        override fun create(): AlertDialog {
            val dialog = CustomAlertDialog(context)
            val binding = DialogCustomBinding.inflate(LayoutInflater.from(context))

            dialog.setView(binding.root)

            // Only null hides a view, so an empty string still leaves an empty, visible view.
            binding.title.setTextOrHide(alertParams.mTitle)
            binding.message.setTextOrHide(alertParams.mMessage)

            binding.positiveBtn.setTextOrHide(alertParams.mPositiveButtonText)
            binding.positiveBtn.setOnClickListener {
                alertParams.mPositiveButtonListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                // Dismisses even when no listener was set, so a button with text and no listener
                // just closes the dialog.
                dialog.dismiss()
            }

            binding.neutralBtn.setTextOrHide(alertParams.mNeutralButtonText)
            binding.neutralBtn.setOnClickListener {
                alertParams.mNeutralButtonListener?.onClick(dialog, DialogInterface.BUTTON_NEUTRAL)
                dialog.dismiss()
            }

            binding.negativeBtn.setTextOrHide(alertParams.mNegativeButtonText)
            binding.negativeBtn.setOnClickListener {
                alertParams.mNegativeButtonListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
                dialog.dismiss()
            }

            // The row switches only when exactly positive and negative are visible; with a neutral
            // button, or with one button missing, the layout's own orientation stays.
            if (!binding.neutralBtn.isVisible() && binding.positiveBtn.isVisible() && binding.negativeBtn.isVisible()) {
                binding.buttonsContainer.orientation = LinearLayout.HORIZONTAL
                // Re-adds the children in reverse order, so the last child in the layout becomes
                // the leftmost one in the row.
                binding.buttonsContainer.reverseChildZOrdering()
                binding.buttonsContainer.forEachChild {
                    (it.layoutParams as LinearLayout.LayoutParams).also {
                        it.weight = 1f
                        // A zero width with weight 1 makes the visible buttons split the row
                        // equally; the gone neutral button takes no space.
                        it.width = 0
                    }
                }
            }

            return dialog
        }

        private fun TextView.setTextOrHide(text: CharSequence?) {
            if (text != null) {
                this.text = text
            } else {
                visibility = View.GONE
            }
        }

        private fun ViewGroup.reverseChildZOrdering() {
            // The children are collected before any removal, because removing while indexing would
            // shift the indices.
            val children = (0 until childCount).map { getChildAt(it) }
            children.forEach {
                removeView(it)
            }
            children.reversed().forEach {
                addView(it)
            }
        }

        private fun View.isVisible(): Boolean = visibility == View.VISIBLE

        private fun ViewGroup.forEachChild(body: (View) -> Unit) {
            for (i in 0 until childCount) {
                body(getChildAt(i))
            }
        }
    }
}
