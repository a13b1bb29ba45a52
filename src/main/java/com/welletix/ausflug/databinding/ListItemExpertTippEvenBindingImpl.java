/*
 * Shows the tip text of an ExpertTippItem in the single TextView that is this layout's root. The
 * item and its mTipp ObservableString are registered in observable slots 0 and 1. A change to
 * either sets a dirty bit, and the base class then schedules a rebind. executeBindings re-reads
 * item.mTipp, re-registers it and pushes its current string into the view. Dirty bits are 0x1 for
 * the item, 0x2 for the tip string and 0x4 for full invalidation.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemExpertTippEvenBindingImpl extends ListItemExpertTippEvenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView0;

    public ListItemExpertTippEvenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one entry, the root, because the layout has no views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemExpertTippEvenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: the item and its tip string.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; any nonzero flags make the next pass reapply the
                // text.
                mDirtyFlags = 0x4L;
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
        // 11 is the variable id of "item"
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.ExpertTippItem) variable);
        }
        else {
            // Ids other than "item" return false so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.ExpertTippItem Item) {
        // Registering slot 0 before storing swaps the listener to the new item, so a previous item
        // no longer dirties this binding.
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
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty and leads the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.ExpertTippItem) object, fieldId);
            case 1 :
                return onChangeItemMTipp((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.ExpertTippItem ItemObj, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTipp(de.appsfactory.mvplib.util.ObservableString ItemMTipp, int fieldId) {
        // Only fieldId 0, a change of the string's value, sets bit 0x2; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.ExpertTippItem item = mItem;
        java.lang.String itemMTippGet = null;
        java.lang.String androidxDatabindingAdaptersTextViewBindingAdapterSetText = null;
        de.appsfactory.mvplib.util.ObservableString itemMTipp = null;

        // The 0x7 mask covers all three bits. For example, flags of 0x2 after only the string
        // changed still take this branch and re-read the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.mTipp
                    itemMTipp = item.mTipp;
                }
                // Re-registering slot 1 on each pass follows the current item's mTipp. If the item
                // was replaced, the listener moves to the new string; if the item is null, the
                // slot is cleared.
                updateRegistration(1, itemMTipp);


                if (itemMTipp != null) {
                    // read item.mTipp.get()
                    itemMTippGet = itemMTipp.get();
                }

                // A null item or a null mTipp leaves this null, so the view receives null text.
                androidxDatabindingAdaptersTextViewBindingAdapterSetText = (itemMTippGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, androidxDatabindingAdaptersTextViewBindingAdapterSetText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
