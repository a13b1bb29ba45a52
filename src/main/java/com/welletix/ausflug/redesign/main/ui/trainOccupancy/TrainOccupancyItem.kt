/*
 * Wraps one TrainOccupancyByDate as a recycler row for list_item_train_occupancy. The date label
 * and the occupancy icon id are computed once, at construction, so the layout binds plain fields.
 */
package com.welletix.ausflug.redesign.main.ui.trainOccupancy

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.model.TrainOccupancyByDate
import de.appsfactory.mvplib.presenter.MVPRecyclerItem
import java.text.SimpleDateFormat
import java.util.Locale

class TrainOccupancyItem(trainOccupancyByDate: TrainOccupancyByDate) : MVPRecyclerItem() {

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.list_item_train_occupancy
    }

    override fun getItemId(): Int {
        return 11
    }

    /**
     * This must stay declared before date, because properties initialize in declaration order. The
     * pattern "E d.M." renders a Monday, 5 March as "Mon 5.3." under an English default locale.
     */
    private val dateFormat = SimpleDateFormat("E d.M.", Locale.getDefault())

    val date: String = dateFormat.format(trainOccupancyByDate.date)

    @DrawableRes
    val imageSourceId: Int = trainOccupancyByDate.occupancyLevel.iconId

}
