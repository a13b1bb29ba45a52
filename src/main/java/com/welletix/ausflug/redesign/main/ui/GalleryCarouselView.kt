/*
 * Shows gallery images in a ViewPager2 with left and right buttons, and wraps around at either
 * end. When a list has two or more items, it is padded with a copy of the last item in front and a
 * copy of the first item at the back. A page callback then jumps, without animation, from those
 * copies to the matching real page once scrolling stops. Positions passed in and read out are
 * indexes into the real list, so each is one less than its pager page. Swiping is turned off, so
 * only the buttons and the setters change the page.
 */
package com.welletix.ausflug.redesign.main.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.welletix.ausflug.R
import com.welletix.ausflug.presenter.model.ImageGalleryItem

/**
 * This view wraps a ViewPager2 object to provide two scroll buttons
 * and a infinite scrolling
 *
 */
class GalleryCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val callback = object : DiffUtil.ItemCallback<ImageGalleryItem>() {

        // Items count as the same when their imageId matches, and their contents count as equal
        // when the current image URL values match.
        override fun areItemsTheSame(
            oldItem: ImageGalleryItem,
            newItem: ImageGalleryItem
        ): Boolean {
            return oldItem.imageId == newItem.imageId
        }

        override fun areContentsTheSame(
            oldItem: ImageGalleryItem,
            newItem: ImageGalleryItem
        ): Boolean {
            return oldItem.mImageUrl.get() == newItem.mImageUrl.get()
        }
    }

    private val adapter = object : ListAdapter<ImageGalleryItem, ViewHolder>(callback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = ImageView(parent.context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (galleryItemsCount > 0) {
                // Glide shows the empty-state drawable until the image from the item's URL has
                // loaded.
                Glide.with(holder.view)
                    .load(getItem(position).mImageUrl.get())
                    .placeholder(R.drawable.ico_empty_state_pictures)
                    .into(holder.view)
            } else {
                holder.view.setImageResource(R.drawable.ico_empty_state_pictures)
            }
        }
    }

    private val viewPager: ViewPager2

    init {
        inflate(context, R.layout.view_gallery_carousel, this)
        this.viewPager = findViewById<ViewPager2>(R.id.view_pager).apply {
            adapter = this@GalleryCarouselView.adapter
            offscreenPageLimit = 2
            isUserInputEnabled = false
        }
        findViewById<View>(R.id.scroll_left_btn).setOnClickListener {
            this.previous()
        }
        findViewById<View>(R.id.scroll_right_btn).setOnClickListener {
            this.next()
        }

        // infinite scrolling on both directions: jump from the padding copies to the real items
        this.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val currentItem = viewPager.currentItem
                    // With three images the padded list has five pages: page 0 copies the last
                    // image and page 4 copies the first. Settling on page 4 jumps to page 1 (the
                    // first real image), and settling on page 0 jumps to page 3 (the last real
                    // image).
                    if (currentItem == galleryItemsCount - 1) {
                        viewPager.setCurrentItem(1, false)
                    } else if (currentItem == 0) {
                        viewPager.setCurrentItem(galleryItemsCount - 2, false)
                    }
                }
            }
        })
    }

    fun getGalleryPosition(): Int {
        // Subtracts the leading copy. A list of zero or one item has no padding, so it reports 0.
        return if (galleryItemsCount <= 1) 0 else viewPager.currentItem - 1
    }

    fun setGalleryPosition(value: Int) {
        // Adds one to skip the leading copy, and does nothing while the list is empty.
        if (galleryItemsCount > 0) {
            viewPager.setCurrentItem(value + 1, false)
        }
    }

    /**
     * This counts the padded list, so three images give 5.
     */
    val galleryItemsCount: Int get() = adapter.currentList.size

    fun setGallery(gallery: List<ImageGalleryItem>) {
        if (gallery.size > 1) {
            // For example, [a, b, c] is submitted as [c, a, b, c, a].
            adapter.submitList(listOf(gallery.last()) + gallery + listOf(gallery.first()))
        } else {
            adapter.submitList(gallery)
        }
    }

    fun setGalleryWithPosition(gallery: List<ImageGalleryItem>, pos: Int) {
        if (gallery.size > 1) {
            // The position is set in the commit callback, after the new list is in the adapter, so
            // the shifted index refers to the new pages and not the old ones.
            adapter.submitList(listOf(gallery.last()) + gallery + listOf(gallery.first())) {
                setGalleryPosition(pos)
            }
        } else {
            adapter.submitList(gallery) {
                setGalleryPosition(pos)
            }
        }
    }

    fun previous() {
        // Moves one page. When it lands on a padding copy, the idle callback in init wraps it
        // round.
        viewPager.currentItem--
    }

    fun next() {
        viewPager.currentItem++
    }

    private class ViewHolder(val view: ImageView) : RecyclerView.ViewHolder(view)
}
