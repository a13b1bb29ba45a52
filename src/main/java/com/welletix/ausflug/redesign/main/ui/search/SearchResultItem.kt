/*
 * Holds one search result (an id, a title and a category) as observable fields for a data-bound
 * list row, and sends a row click to the listener callback that matches its category. Until a
 * listener is set through setClickListener, a click does nothing. Items can be written to and
 * rebuilt from a Parcel, with id, title and category kept in the same order both ways.
 */
package com.welletix.ausflug.redesign.main.ui.search

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.welletix.ausflug.R
import de.appsfactory.mvplib.presenter.MVPRecyclerItem
import de.appsfactory.mvplib.util.ObservableString
import timber.log.Timber

class SearchResultItem(
    val id: ObservableLong = ObservableLong(), //id of the object
    val title: ObservableString = ObservableString(), //typically tour or poi name
    val type: ObservableField<SearchResultItemTypes> = ObservableField(),
) :
    MVPRecyclerItem(), Parcelable {

    /**
     * Convenience constructor that wraps plain values in new observable holders.
     */
    constructor(id: Long, title: String, type: SearchResultItemTypes) : this(
        ObservableLong(id),
        ObservableString(title),
        ObservableField(type),
    )

    private var clickDelegate: ISearchResultItemEvents? = null

    val isHistory: Boolean
        get() = type.get() == SearchResultItemTypes.HISTORY

    fun setClickListener(clickListener: ISearchResultItemEvents?) {
        clickDelegate = clickListener
    }

    fun onClickListener() {
        // The callback is chosen from the category held at click time, so changing type after
        // binding changes which callback fires; a null category only logs an error.
        when (type.get()) {
            SearchResultItemTypes.HISTORY -> clickDelegate?.onSearchHistoryItemClicked(this)
            SearchResultItemTypes.TOUR -> clickDelegate?.onTourItemClicked(this)
            SearchResultItemTypes.POI -> clickDelegate?.onPOIItemClicked(this)
            else -> Timber.e("Search item type is null or not recognized")
        }
    }

    // Items are considered equal when their titles match
    override fun equals(other: Any?): Boolean {
        return other is SearchResultItem && other.title.get().equals(title.get())
    }

    /**
     * Hashes only the title, so two items that equals treats as the same also hash alike; a null
     * title hashes to 0.
     */
    override fun hashCode(): Int {
        return title.get()?.hashCode() ?: 0
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun getItemId(): Int {
        return 11
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_search_result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(id, flags)
        out.writeParcelable(title, flags)
        out.writeSerializable(type)
    }

    class Creator : Parcelable.Creator<SearchResultItem> {
        /**
         * Reads the fields in the order writeToParcel wrote them: id, then title, then category.
         */
        override fun createFromParcel(parcel: Parcel): SearchResultItem {
            return SearchResultItem(
                parcel.readParcelable(SearchResultItem::class.java.classLoader)!!,
                parcel.readParcelable(SearchResultItem::class.java.classLoader)!!,
                parcel.readSerializable() as ObservableField<SearchResultItemTypes>,
            )
        }

        override fun newArray(size: Int): Array<SearchResultItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SearchResultItem> =
            Creator()
    }

}
