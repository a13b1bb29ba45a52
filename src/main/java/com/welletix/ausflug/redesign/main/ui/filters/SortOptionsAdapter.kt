/*
 * Fills the sort spinner with every SortType, placed behind an extra entry at position 0 that acts
 * as a header. getCount adds one and getItem shifts positions down by one, returning null for 0.
 * Because of that, getView and getDropDownView leave the header row with its layout's default
 * text. isEnabled makes position 0 unselectable.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.filter.BaseFilterHandler

class SortOptionsAdapter(context: Context) : ArrayAdapter<BaseFilterHandler.SortType>(context, 0, BaseFilterHandler.SortType.values()) {

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The method reuses convertView when one is given and otherwise inflates item_sort. It sets
     * the label only for real sort types.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_sort, parent,false)
        }
        val sortType = getItem(position)
        if (sortType == null)
            // Position 0 has no item, so its row keeps the layout's default label.
            return convertView!!
        convertView?.let {
            setItemForSortType(it, sortType)
        }
        return convertView!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A new view is inflated on every call and convertView is ignored. The root must be a
        // TextView, or no text or colour is applied.
        val view = layoutInflater.inflate(R.layout.item_sort_header, parent,false)
        val textView = view as? TextView
        // Rows after the first show their sort type's label, and the header row keeps its default
        // text in black.
        if(position > 0) {
            getItem(position)?.let { sortType ->
                textView?.text = sortType.label
            }
        } else {
            textView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
        }
        return view
    }

    override fun getCount(): Int {
        return super.getCount() + 1
    }

    /**
     * Positions are offset by one from the enum order, e.g. position 1 maps to
     * SortType.values()[0] and position 3 maps to values()[2].
     */
    override fun getItem(position: Int): BaseFilterHandler.SortType? {
        if (position == 0) return null
        return super.getItem(position - 1)
    }

    private fun setItemForSortType(view: View, sortType: BaseFilterHandler.SortType) {
        val nameText = view.findViewById<TextView>(R.id.textview_sort_label)
        nameText.text = sortType.label
    }

    /**
     * This keeps the header row from being chosen in the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
       return position != 0
    }
}
