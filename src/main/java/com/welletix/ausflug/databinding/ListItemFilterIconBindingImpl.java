/*
 * Binds an IconFilterItem to a row of four views: root and inner LinearLayouts, an ImageView and a
 * TextView. Unlike ListItemFilterBindingImpl, the item itself is observed in slot 1, alongside its
 * observable label in slot 0 and its color in slot 2. A change in any of them, or a call to
 * setItem, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those
 * bits and refreshes only the dependent views. The bits are 0x1 label, 0x2 item, 0x4 color and 0x8
 * full invalidate, and clicks on the inner container reach the current item's onItemClick.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.appsfactory.mvplib.util.ObservableString;

public class ListItemFilterIconBindingImpl extends ListItemFilterIconBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Single click callback with source id 1; it is attached to the inner container only on a full
     * invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListItemFilterIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFilterIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for item.mLabel, 1 for the item, 2 for item.mColor.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            );
        this.listItemFilterContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets 0x8, which is part of every mask below, so the first pass binds the
        // text, icon, color and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 14 is accepted; any other id returns false and changes nothing.
        if (14 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.IconFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.IconFilterItem Item) {
        // Registering before storing moves the listener from the old item to the new one; a null
        // item unregisters slot 1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMLabel((ObservableString) object, fieldId);
            case 1 :
                return onChangeItem((com.welletix.ausflug.presenter.model.IconFilterItem) object, fieldId);
            case 2 :
                return onChangeItemMColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMLabel(ObservableString ItemMLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.IconFilterItem Item, int fieldId) {
        // Field id 0 on the item sets 0x2, which re-reads the label, color and icon; other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMColor(ObservableInt ItemMColor, int fieldId) {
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
        // Bits are taken and cleared under the lock, so changes arriving mid-pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemMLabelGet = null;
        com.welletix.ausflug.presenter.model.IconFilterItem Item = mItem;
        int ItemMColorGet = 0;
        android.graphics.drawable.Drawable ItemFilterIcon = null;
        ObservableString ItemMLabel = null;
        ObservableInt ItemMColor = null;

        // Example: a color change alone gives 0x4. Because 0x4 & 0xb and 0x4 & 0xa are both zero,
        // only the color filter is reapplied.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb covers label, item and full invalidate; re-registering slot 0 follows a
                // replaced item's label observable.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (Item != null) {
                        // read Item.mLabel
                        ItemMLabel = Item.mLabel;
                    }
                    updateRegistration(0, ItemMLabel);

                    if (ItemMLabel != null) {
                        // read Item.mLabel.get()
                        ItemMLabelGet = ItemMLabel.get();
                    }
                }

                // 0xe covers color, item and full invalidate. With no item or no color observable,
                // the color stays 0 and is still passed to setColorFilter.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (Item != null) {
                        // read Item.mColor
                        ItemMColor = Item.mColor;
                    }
                    updateRegistration(2, ItemMColor);

                    if (ItemMColor != null) {
                        // read Item.mColor.get()
                        ItemMColorGet = ItemMColor.get();
                    }
                }

                // 0xa covers only item and full invalidate. The icon is not observable here, so it
                // is re-read only when the item is replaced or reports a change.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (Item != null) {
                        // read Item.getFilterIcon()
                        ItemFilterIcon = Item.getFilterIcon();
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener depends on no data, so it is set only when 0x8 is present.
            this.mboundView1.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, ItemFilterIcon);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.mboundView2, ItemMColorGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemMLabelGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time, so clicks reach the latest bound item and do nothing
        // while none is bound.
        com.welletix.ausflug.presenter.model.IconFilterItem Item = mItem;
        boolean ItemJavaLangObjectNull = false;
        // item != null
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {

            Item.onItemClick();
        }
    }

}
