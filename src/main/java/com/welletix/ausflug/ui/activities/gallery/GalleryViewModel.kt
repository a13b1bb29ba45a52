/*
 * Holds the gallery images and the current page index for GalleryActivity, and keeps them across
 * configuration changes. setTourId and setPoiId replace the list contents with a provider's
 * gallery. setStartPosition records the index and highlights that image.
 */
package com.welletix.ausflug.ui.activities.gallery

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.ImageGalleryItem

class GalleryViewModel : ViewModel() {


    /**
     * Written by the activity's page listener and read in onResume and on recreation.
     */
    var mStartPosition: Int = 0

    val mImages: ObservableList<ImageGalleryItem> = ObservableArrayList()

    fun setTourId(tourId: Long) {
        mImages.clear()
        val images = TourProvider.getInstance().getImageGallery(tourId)
        mImages.addAll(images)
    }

    fun setPoiId(poiId: Long) {
        mImages.clear()
        val images = PoiProvider.getInstance().getImageGallery(poiId)
        mImages.addAll(images)
    }

    fun setStartPosition(startPosition: Int) {
        mStartPosition = startPosition
        // An index past the end is still stored but highlights nothing. With three images, index 5
        // leaves every flag unchanged.
        if (mImages.size > startPosition) {
            mImages[startPosition].setHighlighted(true)
        }
    }

}
