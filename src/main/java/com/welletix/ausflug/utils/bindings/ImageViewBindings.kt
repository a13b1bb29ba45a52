/*
 * Data binding adapters for ImageView that set a color filter, a drawable resource or a touch
 * listener, or load images with Glide. The first Glide adapter needs both src and placeholder, and
 * when the URL is null it loads the placeholder id as the image itself; the second accepts any
 * subset of its three attributes.
 */
package com.welletix.ausflug.utils.bindings

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber

object ImageViewBindings {
    @BindingAdapter("filter")
    @JvmStatic
    fun setColorFilter(imageView: ImageView, color: Int) {
        imageView.setColorFilter(color)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageViewResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    @BindingAdapter("onTouch")
    @JvmStatic
    operator fun set(imageView: ImageView, listener: View.OnTouchListener?) {
        imageView.setOnTouchListener(listener)
    }

    @BindingAdapter(value = ["bind:src", "bind:placeholder"], requireAll = true)
    @JvmStatic
    fun setImageViewResource(imageView: ImageView, resourceURL: String?, placeholderId: Int?) {
        Glide.with(imageView.context)
            .load(resourceURL ?: placeholderId)
            .into(imageView)
    }

    /**
     * A null or empty url skips loading entirely and leaves whatever the view already shows.
     * Placeholder and priority are added to the request options only when given, and any exception
     * is logged rather than thrown.
     */
    @BindingAdapter(value = ["imageUrl", "placeholder", "priority"], requireAll = false)
    @JvmStatic
    fun setImageWithUrlString(imageView: ImageView, url: String?, @DrawableRes placeholderId: Int?, priority: Priority?) {
        try {
            if (!url.isNullOrEmpty()) {
                Glide
                    .with(imageView.context)
                    .load(url)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .let {
                                placeholderId?.let { placeholderId -> it.placeholder(placeholderId) } ?: it
                            }
                            .let {
                                priority?.let { priority -> it.priority(priority) } ?: it
                            }
                    ).into(imageView)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
