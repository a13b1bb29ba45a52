/*
 * Lets data binding set a gallery's list and starting position together through the galleryItems
 * and pos attributes.
 */
@file:JvmName("GalleryCarouselViewKt")

package com.welletix.ausflug.redesign.main.ui

import androidx.databinding.BindingAdapter

import com.welletix.ausflug.presenter.model.ImageGalleryItem

@BindingAdapter("galleryItems", "pos")
fun GalleryCarouselView.setGalleryAndPosition(gallery: List<ImageGalleryItem>, pos: Int) {
    setGalleryWithPosition(gallery, pos)
}
