/*
 * Binds a DetailImageItem to a list row made of a LinearLayout root and a SquareImageView. Changes
 * are tracked in the bitmask mDirtyFlags: 0x1 means the item was replaced or reported a full
 * change, 0x2 means its mUrl observable changed, and 0x4 marks a full rebind. executeBindings
 * takes and clears the mask under the lock, then sets the root's side margins from the item's
 * position. It also hides the image when the URL is empty, loads the URL with a placeholder, and
 * attaches the click relay. Clicks on the root reach _internalCallbackOnClick, which forwards them
 * to the current item's onItemClick.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;

public class ListItemTourInfoImageBindingImpl extends ListItemTourInfoImageBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up only by id, so mapBindings collects just the tagged views.
     */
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
    /**
     * The image view whose visibility and picture follow item.mUrl.
     */
    @NonNull
    private final com.welletix.ausflug.ui.views.SquareImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    /**
     * A count of 2 makes mapBindings return the root at index 0 and the image at index 1, which
     * the private constructor casts.
     */
    public ListItemTourInfoImageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTourInfoImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots: slot 0 for the item and slot 1 for item.mUrl,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers from the views once they have been
        // collected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welletix.ausflug.ui.views.SquareImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        // Marks everything dirty so the first frame runs a complete bind, including wiring the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 alone still passes the 0x5 and 0x7 checks
                // in executeBindings, so every branch runs.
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
        // Only id 11 is accepted; this is the same id setItem announces via notifyPropertyChanged.
        // Any other id returns false so callers can tell the variable was not applied.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.DetailImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.DetailImageItem Item) {
        // Re-registers slot 0 on the new item, so later change notifications from it arrive in
        // onFieldChange with localFieldId 0.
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
        // localFieldId is the slot number passed to updateRegistration: 0 is the item and 1 is its
        // mUrl observable.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.DetailImageItem) object, fieldId);
            case 1 :
                return onChangeItemMUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.DetailImageItem Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty; notifications for a
        // specific property return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMUrl(de.appsfactory.mvplib.util.ObservableString Item_mUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float f2 = 0f;
        com.welletix.ausflug.presenter.model.DetailImageItem Item = mItem;
        int Itemposition = 0;
        boolean itemPositionInt0 = false;
        int itemMUrlEmptyViewGONEViewVISIBLE = 0;
        float f1 = 0f;
        boolean itemPositionInt1 = false;
        int ItemitemSize = 0;
        java.lang.String MItemmUrlGet = null;
        de.appsfactory.mvplib.util.ObservableString mitemmUrl = null;
        boolean f0IsEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // Position and margins depend only on the item (0x1) or a full rebind (0x4); a
            // URL-only change (0x2) skips this block.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, position and itemSize stay 0. Position 0 then counts as first,
                // giving a left margin of 0. Because 0 != -1, it does not count as last, so the
                // right margin is space_3.
                if (Item != null) {
                    // read item.position
                    Itemposition = Item.mPosition;
                    // read item.itemSize
                    ItemitemSize = Item.mItemSize;
                }

                // read item.position == 0
                itemPositionInt0 = (Itemposition) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemPositionInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read item.position == 0 ? 0 : @dimen/space_3
                if(itemPositionInt0) {
                        f2 = 0.0f;
                }
                else {
                        // For example, with itemSize 5, position 0 gets a left margin of 0,
                        // position 4 gets a right margin of 0, and position 2 gets space_3 on both
                        // sides. A single item at position 0 with itemSize 1 gets 0 on both sides.
                        f2 = this.mboundView0.getResources().getDimension(R.dimen.space_3);
                }

                // read item.position == item.itemSize - 1
                itemPositionInt1 = (Itemposition) == (ItemitemSize - 1);
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemPositionInt1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read item.position == item.itemSize - 1 ? 0 : @dimen/space_3
                if(itemPositionInt1) {
                        f1 = 0.0f;
                }
                else {
                        f1 = this.mboundView0.getResources().getDimension(R.dimen.space_3);
                }
            }

                // This URL part runs for any of the three bits, so it is the only work done when
                // just mUrl changed.
                if (Item != null) {
                    // read item.mUrl
                    mitemmUrl = Item.mUrl;
                }
                // Slot 1 is re-pointed at the current item's mUrl observable, so replacing the
                // item moves the URL listener to the new observable.
                updateRegistration(1, mitemmUrl);

                if (mitemmUrl != null) {
                    // read item.mUrl.get()
                    MItemmUrlGet = mitemmUrl.get();
                }

                // A null URL leaves f0IsEmpty false, so the image stays VISIBLE; only an empty
                // string hides it.
                if (MItemmUrlGet != null) {
                    // read item.mUrl.get().isEmpty()
                    f0IsEmpty = MItemmUrlGet.isEmpty();
                }

            if((dirtyFlags & 0x7L) != 0) {
                if(f0IsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read item.mUrl.get().isEmpty() ? View.GONE : View.VISIBLE
                if(f0IsEmpty) {
                        itemMUrlEmptyViewGONEViewVISIBLE = View.GONE;
                }
                else {
                        itemMUrlEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.welletix.ausflug.utils.bindings.MarginBindings.setLayoutMarginLeft(this.mboundView0, f2);
            com.welletix.ausflug.utils.bindings.MarginBindings.setLayoutMarginRight(this.mboundView0, f1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind (0x4) because mCallback58 never
            // changes.
            this.mboundView0.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(itemMUrlEmptyViewGONEViewVISIBLE);
            // MItemmUrlGet may be null here; the icon resource is passed as the fallback drawable.
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.mboundView1, MItemmUrlGet, R.drawable.ico_empty_state_pictures, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.welletix.ausflug.presenter.model.DetailImageItem Item = mItem;
        // Item != null
        boolean Itemnull = false;



        // mItem was copied into a local first, so a concurrent setItem cannot turn the checked
        // reference null before onItemClick runs. sourceId is not examined because this row has
        // one click source.
        Itemnull = (Item) != (null);
        if (Itemnull) {
            // Item.onItemClick()
            Item.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mUrl
        flag 2 (0x4L): null
    flag mapping end*/
}
