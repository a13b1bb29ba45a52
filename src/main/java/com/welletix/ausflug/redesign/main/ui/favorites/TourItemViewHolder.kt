/*
 * Binds one favourite tour row: the tour item goes to the layout's data binding, and a timestamp
 * line appears only when the tour has a date.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import android.view.View
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ListItemTourBinding
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.ToursTabViewModel.FavoriteTourItem
import com.welletix.ausflug.utils.DateUtils
import com.xwray.groupie.databinding.BindableItem

data class TourItemViewHolder(private val item: FavoriteTourItem): BindableItem<ListItemTourBinding>() {

    override fun bind(binding: ListItemTourBinding, position: Int) {
        // The planned date wins whenever it is nonzero; otherwise the taken-at time is used, so a
        // tour with neither shows no timestamp.
        val dateToDisplay = if (item.tourItem.mTour.tourPlannedFor != 0L)
            item.tourItem.mTour.tourPlannedFor
        else
            item.tourItem.mTour.tourTakenAt

        // Zero or negative values hide the timestamp. The text is set only when shown, but
        // visibility is set on every bind because rows are reused.
        val hasDateToDisplay = dateToDisplay > 0

        if (hasDateToDisplay) {
            val date = DateUtils.dayDateTimeFormatter.print(dateToDisplay)
            binding.listItemTourTimeStamp.text = "$date Uhr"
        }

        binding.item = item.tourItem
        binding.listItemTourTimeStamp.visibility = if (hasDateToDisplay) View.VISIBLE else View.GONE
    }

    override fun getLayout() = R.layout.list_item_tour
}
