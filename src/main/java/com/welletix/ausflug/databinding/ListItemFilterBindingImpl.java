/*
 * Binds a FilterItem to a row layout of four views: the outer RelativeLayout, a clickable inner
 * RelativeLayout, a check ImageView and a label TextView. setItem, or a change in the item's
 * observable label or selected flag, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views that depend on them.
 * The bits are 0x1 label, 0x2 selected, 0x4 item replaced and 0x8 full invalidate. Clicks on the
 * inner container go to the current item's onItemClick.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.util.ObservableString;

public class ListItemFilterBindingImpl extends ListItemFilterBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other layouts and has no id-only views, so
     * mapBindings returns just the four tagged views at indices 0 to 3.
     */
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
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Click listener with source id 1 that calls back into _internalCallbackOnClick; it is
     * attached on the first pass after invalidateAll.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for item.mLabel and slot 1 for item.mSelected.
        // The item itself is not registered, so only changes inside those two observables trigger
        // a rebind without a new setItem.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings finds the views through their layout tags; each tag is cleared once the view
        // has been captured.
        this.listItemFilterContainer.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Sets the 0x8 bit, which every mask in executeBindings includes, so the first pass binds
        // the label, the icon and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already triggers the work of every finer
                // bit.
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
        // 14 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false so the caller can tell.
        if (14 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the return value reports whether
        // the change made the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMLabel((ObservableString) object, fieldId);
            case 1 :
                return onChangeItemMSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMLabel(ObservableString ItemMLabel, int fieldId) {
        // Only field id 0 marks the label dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMSelected(ObservableBoolean ItemMSelected, int fieldId) {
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
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemMLabelGet = null;
        com.welletix.ausflug.presenter.model.FilterItem Item = mItem;
        boolean ItemMSelectedGet = false;
        ObservableString ItemMLabel = null;
        ObservableBoolean ItemMSelected = null;
        android.graphics.drawable.Drawable listItemFilterBindingImageViewAndroidDrawableIcFilterCheckAndroidDrawableIcFilterCheckGray = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers label, item and full invalidate. Example: a label change alone gives
                // dirtyFlags 0x1; 0x1 & 0xd is nonzero, so the text is refreshed, while 0x1 & 0xe
                // is zero, so the icon is left alone.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (Item != null) {
                        // read Item.mLabel
                        ItemMLabel = Item.mLabel;
                    }
                    // Re-registers slot 0 on each label pass so a replaced item's observable is
                    // watched; with a null item, null is registered and the text below becomes
                    // null.
                    updateRegistration(0, ItemMLabel);

                    if (ItemMLabel != null) {
                        // read Item.mLabel.get()
                        ItemMLabelGet = ItemMLabel.get();
                    }
                }

                // 0xe covers selected, item and full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (Item != null) {
                        // read Item.mSelected
                        ItemMSelected = Item.mSelected;
                    }
                    updateRegistration(1, ItemMSelected);

                    if (ItemMSelected != null) {
                        // read Item.mSelected.get()
                        ItemMSelectedGet = ItemMSelected.get();
                    }
                // A null item or null mSelected leaves ItemMSelectedGet false, so the gray check
                // drawable is chosen.
                if((dirtyFlags & 0xeL) != 0) {
                    if(ItemMSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ItemMSelected.get() ? @drawable/ico_filter_check : @drawable/ico_filter_check_gray
                    listItemFilterBindingImageViewAndroidDrawableIcFilterCheckAndroidDrawableIcFilterCheckGray = ItemMSelectedGet ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ico_filter_check) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ico_filter_check_gray);
                }
        }
        // The click listener depends on no data, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, listItemFilterBindingImageViewAndroidDrawableIcFilterCheckAndroidDrawableIcFilterCheckGray);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemMLabelGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read at click time, so a click reaches whichever item was bound last; clicks
        // while no item is bound do nothing. sourceId is not checked because this layout has a
        // single callback.
        com.welletix.ausflug.presenter.model.FilterItem Item = mItem;
        boolean ItemJavaLangObjectNull = false;
        // item != null
        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {

            Item.onItemClick();
        }
    }

}
