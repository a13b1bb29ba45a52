/*
 * Binds a TrainOccupancyItem to a row containing an occupancy image and a date label under a
 * LinearLayout root. One observation slot watches the item. In mDirtyFlags, 0x1 marks an item
 * change and 0x2 marks a full rebind. On each pass, executeBindings clears the flags under the
 * lock and, if either bit was set, pushes the item's image resource id and date into the views. A
 * null item yields resource id 0 and null text.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;

public class ListItemTrainOccupancyBindingImpl extends ListItemTrainOccupancyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemTrainOccupancyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 gives the root at index 0, the image at index 1 and the date text at index
        // 2, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemTrainOccupancyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is enough because only the item itself is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.imageviewTrainOccupancyLevel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which still satisfies the 0x3 checks in
                // executeBindings, so both views are refreshed.
                mDirtyFlags = 0x2L;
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
        // Id 11 is the only accepted id and matches the one setItem passes to
        // notifyPropertyChanged; any other id returns false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem Item) {
        // Moves slot 0's observation to the new item so its change notifications reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem Item, int fieldId) {
        // Property-specific notifications are ignored; only BR._all marks the item dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock lets changes made during binding schedule
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.redesign.main.ui.trainOccupancy.TrainOccupancyItem Item = mItem;
        int itemImageSourceId = 0;
        java.lang.String itemDate = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // If the item is null, the defaults of 0 and null are bound.
                if (Item != null) {
                    // read item.imageSourceId
                    itemImageSourceId = Item.getImageSourceId();
                    // read item.date
                    itemDate = Item.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The resource id is passed even when it is 0 from a null item.
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageViewResource(this.imageviewTrainOccupancyLevel, itemImageSourceId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDate, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
