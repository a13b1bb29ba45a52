/*
 * Represents one row of the surface legend as a parcelable recycler item holding formatted
 * distance text, a type name and a resolved colour. The secondary constructor formats a raw
 * distance and converts a colour resource id into a colour value.
 */
package com.welletix.ausflug.redesign.main.ui.elevationProfile

import android.os.Parcelable
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.utils.DistanceUtils
import de.appsfactory.mvplib.presenter.MVPRecyclerItem
import kotlinx.parcelize.Parcelize

@Parcelize
class SurfaceChartLegendItem(
    val distance: String,
    val typeName: String,
    val color: Int
) : MVPRecyclerItem(), Parcelable {

    constructor(distance: Double, typeName: String, color: Int) : this(
        DistanceUtils.getDistanceAsMeterOrKilometer(distance.toFloat()),
        typeName,
        DBRegioApp.getColorFromRes(color)
    )

    override fun getItemId(): Int {
        return 11
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_surface_chart_legend
    }
}
