/*
 * Lays out a snackbar row as a ConstraintLayout whose single title text view holds both the
 * message and an optional leading icon.
 */
package com.welletix.ausflug.ui.views

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.welletix.ausflug.databinding.SnackbarLayoutBinding

class DBRegioSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SnackbarLayoutBinding =
        SnackbarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(@StringRes stringId: Int) {
        // An unknown resource id throws Resources.NotFoundException here.
        binding.title.text = context.getString(stringId)
    }

    fun setText(spannableString: SpannableString) {
        binding.title.text = spannableString
    }

    fun setIcon(@DrawableRes drawableId: Int) {
        // The icon goes in the start slot, so it sits left of the text in left-to-right layouts
        // and right in right-to-left ones; the other slots are cleared.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, drawableId), null, null, null
        )
    }
}
