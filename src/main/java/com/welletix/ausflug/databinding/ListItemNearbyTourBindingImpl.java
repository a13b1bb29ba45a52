/*
 * Binds a NearbyToursItem to a row made of a root layout, an image and a caption text. setItem and
 * changes to the item's two ObservableString fields set bits in mDirtyFlags, and executeBindings
 * reads and clears them to refresh only the affected view. Bit 0x8 is the full refresh, which also
 * attaches the single click listener and applies rounded corners. A click goes through mCallback86
 * into _internalCallbackOnClick, which calls onItemClick on the item bound at click time.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public class ListItemNearbyTourBindingImpl extends ListItemNearbyTourBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped, so the three slots hold just the root, the image and the
        // caption text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback86;

    public ListItemNearbyTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemNearbyTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observable slots: item, mCaption and mUrl, matching onFieldChange cases
        // 0 to 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xf, 0xb, 0xd and 0x8), so this
                // assignment alone makes the next pass do all of the work.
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
        // 11 is the only accepted variable id, and it routes to setItem. Any other id returns
        // false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.NearbyToursItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.NearbyToursItem Item) {
        // Moves slot 0 to the new item before storing it. Bit 0x1 is in masks 0xb and 0xd, so both
        // the caption and the image refresh.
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
        // The slot number identifies which observable fired. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.NearbyToursItem) object, fieldId);
            case 1 :
                return onChangeItemMCaption((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemMUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.NearbyToursItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemMCaption(de.appsfactory.mvplib.util.ObservableString ItemMCaption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemMUrl(de.appsfactory.mvplib.util.ObservableString ItemMUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after only the caption changes, dirtyFlags is 0x2. The 0xf and 0xb tests pass, so
     * the caption is re-read and set, while the 0xd and 0x8 blocks are skipped and the image is
     * not reloaded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock the change handlers use, so bits set
            // later survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.appsfactory.mvplib.util.ObservableString itemMCaption = null;
        java.lang.String itemCaptionGet = null;
        java.lang.String itemUrlGet = null;
        com.welletix.ausflug.presenter.model.NearbyToursItem item = mItem;
        de.appsfactory.mvplib.util.ObservableString itemMUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if((dirtyFlags & 0xbL) != 0) {

                    if (item != null) {
                        // read item.caption
                        itemMCaption = item.mCaption;
                    }
                    // Slot 1 follows the current item's mCaption. When the item is null it is
                    // given null, and the caption text is then set to null.
                    updateRegistration(1, itemMCaption);


                    if (itemMCaption != null) {
                        // read item.caption.get()
                        itemCaptionGet = itemMCaption.get();
                    }
            }
            if((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.url
                        itemMUrl = item.mUrl;
                    }
                    // Slot 2 follows the current item's mUrl, so a URL change sets bit 0x4 and
                    // reloads only the image.
                    updateRegistration(2, itemMUrl);


                    if (itemMUrl != null) {
                        // read item.url.get()
                        itemUrlGet = itemMUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // This runs only on a full refresh. The listener reads mItem at click time, so a
                // new item does not need it reattached.
                this.mboundView0.setOnClickListener(mCallback86);
                com.welletix.ausflug.utils.bindings.ViewBindings.roundedCorners(this.mboundView0, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The image is set from the URL string through ImageViewBindings, with
                // ico_empty_state_pictures passed as the drawable argument.
                com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.mboundView1, itemUrlGet, R.drawable.ico_empty_state_pictures, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCaptionGet);
        }
    }
    /**
     * There is a single callback, so sourceId is not checked. A click with no bound item is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.welletix.ausflug.presenter.model.NearbyToursItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            // item.onItemClick()
            item.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.caption
        flag 2 (0x4L): item.url
        flag 3 (0x8L): null
    flag mapping end*/
}
