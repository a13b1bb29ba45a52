/*
 * Supplies one ImageGalleryItemFragment per gallery item to a pager and reads each page title from
 * the item's mGalleryTitle, using empty results when data is absent.
 */
package com.welletix.ausflug.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welletix.ausflug.presenter.model.ImageGalleryItem
import com.welletix.ausflug.ui.fragments.ImageGalleryItemFragment
import de.appsfactory.mvplib.view.MVPFragmentAdapter

class GalleryAdapter(fm: FragmentManager?) : MVPFragmentAdapter<ImageGalleryItem>(fm) {

    override fun getItem(imageGalleryItem: ImageGalleryItem, position: Int): Fragment {
        return ImageGalleryItemFragment.getInstance(imageGalleryItem)
    }

    override fun getCount(): Int {
        // A null or empty items list gives 0 pages; otherwise the base class count is used.
        items?.let { return if (it.isEmpty()) 0 else super.getCount() }
        return 0
    }

    override fun getPageTitle(position: Int): String {
        // A null list, a null item at position or a null title all yield "".
        return mItems?.takeIf { it[position] != null }?.let {
            it[position]?.mGalleryTitle?.get()
        }?: return ""
    }

}
