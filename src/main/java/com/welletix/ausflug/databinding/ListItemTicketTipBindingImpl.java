/*
 * Binds a ticket-tip card to a TicketTipItem: the item's name goes to a title text, its
 * contentItems list to a RecyclerView, its warningVisible flag to the visibility of a second text
 * view, and taps on a fourth view go to the item. The item and each of its three observable fields
 * have their own registration slot and dirty bit, so a change in one field refreshes only the
 * views that depend on it. setItem and the onChange handlers set bits, and executeBindings takes
 * the bits, re-reads the affected fields from the current item, re-registers the watched fields
 * and writes the views.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemTicketTipBindingImpl extends ListItemTicketTipBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 contentItems, 0x2 name, 0x4 warningVisible, 0x8 item, 0x10 full rebind; the
     * constructor's invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTicketTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: index 0 is the card root, 1 and 2 text views, 3 the RecyclerView
        // and 4 the clickable text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTicketTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 contentItems, 1 name, 2 warningVisible, 3 the item itself.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits; 0x10 is part of every mask in executeBindings,
                // so the next pass rewrites all views.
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
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TicketTipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TicketTipItem Item) {
        // Slot 3 watches the item; its fields are registered into slots 0 to 2 only when
        // executeBindings runs.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemContentItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TicketTipContentItem>) object, fieldId);
            case 1 :
                return onChangeItemName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemWarningVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItem((com.welletix.ausflug.presenter.model.TicketTipItem) object, fieldId);
        }
        return false;
    }
    /**
     * As in the other handlers, only field id 0 counts; other ids return false and leave the bits
     * unchanged.
     */
    private boolean onChangeItemContentItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TicketTipContentItem> ItemContentItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(de.appsfactory.mvplib.util.ObservableString ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWarningVisible(androidx.databinding.ObservableBoolean ItemWarningVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TicketTipItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Reset under the lock so notifications that arrive while views are written set new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.welletix.ausflug.presenter.model.TicketTipItem Item = mItem;
        androidx.databinding.ObservableBoolean ItemWarningVisible = null;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TicketTipContentItem> ItemContentItems = null;
        boolean itemWarningVisibleGet = false;
        de.appsfactory.mvplib.util.ObservableString ItemName = null;

        // 0x19 is full, item or contentItems. Example: a name change alone gives 0x2, which misses
        // 0x19 and 0x1c but hits 0x1a, so only the title is re-read and set.
        if ((dirtyFlags & 0x19L) != 0) {


                if (Item != null) {
                    // read item.contentItems
                    ItemContentItems = Item.contentItems;
                }
            // Moves slot 0 to the current item's list, or to null when there is no item, so later
            // list changes are heard from the right object.
            updateRegistration(0, ItemContentItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (Item != null) {
                    // read item.name
                    ItemName = Item.name;
                }
            updateRegistration(1, ItemName);


                // A missing item or name leaves itemName null, which then clears the title text.
                if (ItemName != null) {
                    // read item.name.get()
                    itemName = ItemName.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (Item != null) {
                    // read item.warningVisible
                    ItemWarningVisible = Item.warningVisible;
                }
            updateRegistration(2, ItemWarningVisible);


                // A null item or null flag keeps the default false before it is converted to a
                // visibility.
                if (ItemWarningVisible != null) {
                    // read item.warningVisible.get()
                    itemWarningVisibleGet = ItemWarningVisible.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only on a full rebind; the callback reads mItem at click time, so item changes need
            // no new listener.
            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes the list, which may be null, to the adapter method that fills the
            // RecyclerView.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView3, ItemContentItems);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemWarningVisibleGet));
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welletix.ausflug.presenter.model.TicketTipItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        // A tap while no item is set does nothing.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onMoreInformationClicked();
        }
    }

}
