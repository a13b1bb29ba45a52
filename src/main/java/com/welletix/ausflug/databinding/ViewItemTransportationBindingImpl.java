/*
 * Binds a TransportationItem to a row of three views: the item's icon goes into the ImageView and
 * the text of its observable mName goes into the TextView, while the LinearLayout root is only
 * tagged. setItem and the change callbacks record pending work as bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings later takes and clears those bits in one step and
 * pushes only the affected values into the views. Slot 0 watches the item and slot 1 watches its
 * mName, and slot 1 is re-pointed on every pass so that a replaced name object stays observed.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewItemTransportationBindingImpl extends ViewItemTransportationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewItemTransportationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views (indexes 0 to 2) under root; with no includes and no
        // extra id table, only the tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewItemTransportationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the item and slot 1 for item.mName.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to locate the views, so they are cleared once the references
        // are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs; 0x4 alone satisfies both the 0x5 and the 0x7 masks in
            // executeBindings, so the icon and the text are both refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // setter or change callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id mapped to item; any other id returns false, so the caller knows
        // the value was not taken.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TransportationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TransportationItem Item) {
        // Moves the slot 0 listener from the old item to the new one; a null item leaves the slot
        // unwatched.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 matches 0x5 (icon) and 0x7 (text), so a new item refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.TransportationItem) object, fieldId);
            case 1 :
                return onChangeItemMName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TransportationItem Item, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object change marks the item dirty; a change reported for any
                    // single property returns false and triggers nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMName(de.appsfactory.mvplib.util.ObservableString MName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 & 0x5 is 0 while 0x2 & 0x7 is not, so a name change rewrites only the
                    // text and leaves the icon alone.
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
            // Copying and resetting under the lock means a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.TransportationItem item = mItem;
        java.lang.String itemMNameGet = null;
        de.appsfactory.mvplib.util.ObservableString mName = null;
        android.graphics.drawable.Drawable itemTransportationIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if (item != null) {
                        // read item.transportationIcon
                        itemTransportationIcon = item.getTransportationIcon();
                    }
                }


                if (item != null) {
                    // read item.mName
                    mName = item.mName;
                }
                // Re-registers slot 1 on every pass, so the listener follows the current mName
                // object; a null item or null mName unregisters it.
                updateRegistration(1, mName);


                // A null item or null mName leaves the text null.
                if (mName != null) {
                    // read item.mName.get()
                    itemMNameGet = mName.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for item changes (0x1) or invalidate-all (0x4); a null item yields a null
            // drawable.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemTransportationIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemMNameGet);
        }
    }
    /**
     * The all-ones start value is replaced with 0x4 by the invalidateAll call in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mName
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
