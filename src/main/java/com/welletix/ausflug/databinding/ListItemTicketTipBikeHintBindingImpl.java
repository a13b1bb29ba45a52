/*
 * Binds a bike-hint list row, a card holding one text view, to a TicketTipBikeHintItem and passes
 * taps on that text to the item. setItem stores the item, watches it in observable slot 0 and sets
 * dirty bit 0x1; a later change notification from the item sets the same bit through
 * onFieldChange. executeBindings takes and clears the dirty bits, and only the full-rebind bit 0x2
 * attaches the click listener. A click reads whatever item is current at that moment and calls
 * onMoreInformationClicked on it, so swapping items needs no new listener.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemTicketTipBikeHintBindingImpl extends ListItemTicketTipBikeHintBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; the constructor's
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTicketTipBikeHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 views: index 0 is the card root and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTicketTipBikeHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 watches the item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending item bit is replaced by the full-rebind
                // bit, which executeBindings uses for the listener setup.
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
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TicketTipBikeHintItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TicketTipBikeHintItem Item) {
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
                return onChangeItem((com.welletix.ausflug.presenter.model.TicketTipBikeHintItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the item dirty; any other id returns false and sets no bit.
     */
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TicketTipBikeHintItem Item, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a change that arrives while views are
            // written sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.TicketTipBikeHintItem Item = mItem;


        // Example: right after construction the flags are 0x2, so this branch runs; a later
        // setItem leaves only 0x1, and the listener, already attached, is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welletix.ausflug.presenter.model.TicketTipBikeHintItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        // With no item, before setItem or after setItem(null), the tap does nothing.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onMoreInformationClicked();
        }
    }

}
