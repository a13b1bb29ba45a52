/*
 * Shows toasts with a custom layout built from the application context, renders the message as
 * HTML, and keeps the latest toast so it can be cancelled.
 */
package com.welletix.ausflug.utils

import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp

object ToastUtils {
    /**
     * Only the most recent toast is held, so each new toast replaces the reference and
     * cancelLastToast cannot reach earlier ones.
     */
    private var mLastToast: Toast? = null

    /**
     * The one-argument form defaults to a long duration.
     */
    fun showCustomToast(message: String?) {
        showCustomToast(message, true)
    }

    fun showCustomToast(message: String?, lengthLong: Boolean) {
        val inflate = LayoutInflater.from(DBRegioApp.getContext())
        val view = inflate.inflate(R.layout.view_custom_toast, null)
        val textView = view.findViewById<TextView>(R.id.text)
        // A null message becomes an empty string before HTML parsing, so the toast shows blank
        // text.
        textView.text = StringUtils.fromHtml(message.orEmpty())
        mLastToast = Toast(DBRegioApp.getContext())
        mLastToast?.duration = if (lengthLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        mLastToast?.setView(view)
        mLastToast?.show()
    }

    fun cancelLastToast() = mLastToast?.cancel()
}
