/*
 * Binds the intro card of the ticket tips to a TicketTipIntroItem: the item's info text, built as
 * a SpannableString from the root view's context, fills the card's text view, and tapping that
 * text calls onMoreInformationClicked on the current item. The item sits in observable slot 0 with
 * dirty bit 0x1, and bit 0x2 marks a full rebind. executeBindings rebuilds and sets the text on
 * either bit but attaches the click listener only on a full rebind.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemTicketTipIntroBindingImpl extends ListItemTicketTipIntroBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * 0x1 means the item changed and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTicketTipIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the card root and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTicketTipIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 11 is handled and goes to setItem; any other id returns false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TicketTipIntroItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TicketTipIntroItem Item) {
        // Watches the new item so its change notifications set bit 0x1 through onChangeItem.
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
                return onChangeItem((com.welletix.ausflug.presenter.model.TicketTipIntroItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TicketTipIntroItem Item, int fieldId) {
        // A notification with field id 0 marks the info text for rebuilding; other ids are
        // ignored.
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
            mDirtyFlags = 0;
        }
        android.text.SpannableString ItemGetInfoText = null;
        com.welletix.ausflug.presenter.model.TicketTipIntroItem Item = mItem;

        // 0x3 means item or full rebind. Example: setItem alone leaves 0x1, so the text is rebuilt
        // but the listener is not attached again.
        if ((dirtyFlags & 0x3L) != 0) {





                if (Item != null) {
                    // read item.getInfoText(getRoot().getContext())
                    ItemGetInfoText = Item.getInfoText(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Before any item is set the text is null, so the view starts empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemGetInfoText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welletix.ausflug.presenter.model.TicketTipIntroItem Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;



        // With no item set, the tap is ignored.
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {



            Item.onMoreInformationClicked();
        }
    }

}
