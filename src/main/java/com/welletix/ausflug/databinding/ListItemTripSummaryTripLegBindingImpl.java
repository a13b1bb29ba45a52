/*
 * Binds one TripSummaryTripLegItem to a row of four views. A plain View takes its start padding
 * and background colour from the item, an ImageView shows the item's transportation icon, and a
 * TextView shows the item's name in the item's tint colour. setItem and the change handlers only
 * OR bits into mDirtyFlags under the instance lock. executeBindings then takes and clears those
 * bits in one step and updates only the views whose masks they hit. The item is watched in slot 0
 * and its mName in slot 1, so a later change to either schedules a rebind.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemTripSummaryTripLegBindingImpl extends ListItemTripSummaryTripLegBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ListItemTripSummaryTripLegBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects its 4 bound views into an array indexed by
        // binding position. There are no included layouts and no id-only views, so both lookup
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTripSummaryTripLegBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the item and slot 1 holds its
        // mName.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag held the marker used to find it during mapping. Once the view is
        // captured in a field, the tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 lies inside both masks, 0x5
                // and 0x7, so every view is refreshed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id for the item variable. Any other id returns false so the caller knows it
        // was not handled here.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TripSummaryTripLegItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TripSummaryTripLegItem Item) {
        // Moves the slot-0 listener to the new item, so a replaced item no longer marks this row
        // dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 falls in both masks 0x5 and 0x7, so the icon, padding, colours and text are all
            // recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.TripSummaryTripLegItem) object, fieldId);
            case 1 :
                return onChangeItemMName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TripSummaryTripLegItem Item, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks the item dirty. Changes to a specific
        // property of the item are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMName(de.appsfactory.mvplib.util.ObservableString ItemMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only in mask 0x7, so a name change refreshes just the text, not
                    // the icon, padding or colour.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these defaults apply: zero padding and colour int 0, which is fully
        // transparent.
        float androidxDatabindingViewDataBindingSafeUnboxItemLeftMargin = 0f;
        com.welletix.ausflug.presenter.model.TripSummaryTripLegItem Item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemTintColor = 0;
        de.appsfactory.mvplib.util.ObservableString ItemMName = null;
        java.lang.String itemMNameGet = null;
        android.graphics.drawable.Drawable itemTransportationIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Item reads are skipped for a name-only change: 0x2 & 0x5 is 0.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (Item != null) {
                        // read Item.transportationIcon
                        itemTransportationIcon = Item.getTransportationIcon();
                        // read Item.leftMargin
                        androidxDatabindingViewDataBindingSafeUnboxItemLeftMargin = Item.getLeftMargin();
                        // read Item.tintColor
                        androidxDatabindingViewDataBindingSafeUnboxItemTintColor = Item.getTintColor();
                    }
            }

                // read Item.mName
                ItemMName = (Item != null) ? Item.mName : null;
                //noinspection ConstantConditions
                updateRegistration(1, ItemMName);
                // Slot 1 is re-registered on every pass so the listener follows whichever mName
                // the current item holds.
                if (ItemMName != null) {
                    // read Item.mName.get()
                    itemMNameGet = ItemMName.get();
                }


        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The item's left margin is applied as start padding, not as a layout margin.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemLeftMargin);
            // The tint colour int is wrapped into a drawable to serve as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxItemTintColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemTransportationIcon);
            this.mboundView3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxItemTintColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The 0x7 mask means the text is also reset whenever the item or the full binding
            // changes, not only on a name change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mName
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
