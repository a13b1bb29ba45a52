/*
 * Fills the prices-and-opening-hours item from a PricesAndOpeningHoursItem. The header text comes
 * from the item's observable name, and the opening-hours and prices views are shown or hidden
 * according to whether their observable lists are empty. Three observable registrations (opening
 * hours, prices, name) and setItem each mark their own dirty bit, and invalidateAll marks a full
 * pass. executeBindings clears the mask under the lock, re-reads only the fields whose bits are
 * set and updates the matching views.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem;

public class ListItemPrizesAndOpeningHoursBindingImpl extends ListItemPrizesAndOpeningHoursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The expandable container has an id but no binding expression, so it is found by id into
        // slot 7.
        sViewsWithIds.put(R.id.item_expandable_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Bits: 0x1 opening-hours list changed, 0x2 prices list changed, 0x4 name changed, 0x8 new
     * item, 0x10 full rebind. All start set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemPrizesAndOpeningHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 6 hold views found by tag, and slot 7
        // holds the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemPrizesAndOpeningHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2 for the opening-hours list, the prices list
        // and the name, in that order.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags used to locate the views, then ties the root to this binding.
        this.expandFadeContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.openingHoursRecyclerview.setTag(null);
        this.pricesRowRecyclerview.setTag(null);
        this.textviewOpeningHoursHeader.setTag(null);
        setRootTag(root);
        // The first pass sets every view, including the fixed rounded corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask tested in executeBindings, so assigning it is enough to
                // refresh all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is stored here. Any other id returns false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PricesAndOpeningHoursItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new item re-reads all three
            // observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its dirty bit. Slot 0 sets 0x1, slot 1 sets 0x2 and slot 2
        // sets 0x4. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMOpeningHoursItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursItem>) object, fieldId);
            case 1 :
                return onChangeItemMPricesItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesItem>) object, fieldId);
            case 2 :
                return onChangeItemMName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMOpeningHoursItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursItem> ItemMOpeningHoursItems, int fieldId) {
        // Only a change reported with field id 0 marks the bit. Returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMPricesItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesItem> ItemMPricesItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMName(de.appsfactory.mvplib.util.ObservableString ItemMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change during the pass sets a new bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemMNameGet = null;
        boolean itemMOpeningHoursItemsNotEmpty = false;
        com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem item = mItem;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursItem> itemMOpeningHoursItems = null;
        boolean itemMOpeningHoursItemsIsEmpty = false;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesItem> itemMPricesItems = null;
        de.appsfactory.mvplib.util.ObservableString itemMName = null;
        int itemMPricesItemsIsEmptyViewGONE = 0;
        boolean itemMPricesItemsIsEmpty = false;

        // 0x1f is the union of all five bits. Nothing is read when the mask is empty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full rebind, new item or opening-hours change. Example: with a null item the
            // list stays null, isEmpty stays false, and the opening-hours views are treated as
            // non-empty.
            if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.mOpeningHoursItems
                    itemMOpeningHoursItems = item.mOpeningHoursItems;
                }
                updateRegistration(0, itemMOpeningHoursItems);


                // isEmpty is checked only on a present list. A missing list is not counted as
                // empty.
                if (itemMOpeningHoursItems != null) {
                    // read item.mOpeningHoursItems.isEmpty()
                    itemMOpeningHoursItemsIsEmpty = itemMOpeningHoursItems.isEmpty();
                }


                // read !item.mOpeningHoursItems.isEmpty()
                itemMOpeningHoursItemsNotEmpty = !itemMOpeningHoursItemsIsEmpty;
            }
            // 0x1a = full rebind, new item or prices change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.mPricesItems
                        itemMPricesItems = item.mPricesItems;
                    }
                    // Re-registering slot 1 moves the listener to the current item's list. A null
                    // list drops it.
                    updateRegistration(1, itemMPricesItems);


                    // Example: an empty prices list gives GONE for the prices views, while a null
                    // list leaves isEmpty false and gives VISIBLE.
                    if (itemMPricesItems != null) {
                        // read item.mPricesItems.isEmpty()
                        itemMPricesItemsIsEmpty = itemMPricesItems.isEmpty();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemMPricesItemsIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read item.mPricesItems.isEmpty() ? View.GONE : View.VISIBLE
                    itemMPricesItemsIsEmptyViewGONE = ((itemMPricesItemsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1c = full rebind, new item or name change. A null item or name leaves the header
            // text null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.mName
                        itemMName = item.mName;
                    }
                    // Registration slot 2 must follow the item's current name so later set() calls
                    // reach onChangeItemMName.
                    updateRegistration(2, itemMName);


                    if (itemMName != null) {
                        // read item.mName.get()
                        itemMNameGet = itemMName.get();
                    }
            }
        }
        // The rounded-corner call takes a constant, so it runs only on a full rebind (0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            com.welletix.ausflug.utils.bindings.ViewBindings.roundedCorners(this.expandFadeContainer, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The slot 3 text and the opening-hours list share one visibility, so both show or
            // hide together.
            this.mboundView3.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMOpeningHoursItemsNotEmpty));
            this.openingHoursRecyclerview.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMOpeningHoursItemsNotEmpty));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Prices text and prices list likewise share one visibility. GONE removes them from
            // the layout when the list is empty.
            this.mboundView5.setVisibility(itemMPricesItemsIsEmptyViewGONE);
            this.pricesRowRecyclerview.setVisibility(itemMPricesItemsIsEmptyViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The header shows the name's current value. It is updated on bit 0x4, on a new item
            // and on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewOpeningHoursHeader, itemMNameGet);
        }
    }
}
