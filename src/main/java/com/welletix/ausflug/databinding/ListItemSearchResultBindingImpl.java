/*
 * Binds one search result row: the item's observable title and type drive the title text, the type
 * text and the type icon, its history flag sets the type text's visibility, and a click on the
 * root row calls the item's onClickListener. setItem and the change handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 stand for the
 * item, its title and its type, and 0x8 is a full refresh that also attaches the click listener.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;
import de.appsfactory.mvplib.util.ObservableString;

/**
 * Concrete binding for the search result row; as the click callback's listener it receives row
 * clicks through _internalCallbackOnClick.
 */
public class ListItemSearchResultBindingImpl extends ListItemSearchResultBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Click listener for the root row, created with source id 1; it is attached to mboundView0
     * only during a full refresh (bit 0x8).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    // views for binding
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view id layout_item_details to slot 4 of the bindings array, so mapBindings finds
     * that view and the base class receives it as its LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_details, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views (slots 0 to 4) from the inflated hierarchy; slot 0 is the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots watched: 0 the item, 1 its title, 2 its type,
        // matching the updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already located these views, so the tags that marked them in the layout
        // are cleared.
        this.imageSearchResultType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewResultTitle.setTag(null);
        this.textviewResultType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Marks every binding dirty so the first pass sets all views and attaches the click
        // listener; this replaces the all-ones start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    /**
     * A full refresh needs only bit 0x8, because every mask tested in executeBindings contains it:
     * 0x9, 0xb and 0xd all match 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change or setItem and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted, and the value is cast to SearchResultItem, so a value of
     * another type fails with ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((com.welletix.ausflug.redesign.main.ui.search.SearchResultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.redesign.main.ui.search.SearchResultItem Item) {
        // Moves the slot 0 listener to the new item before storing it, so later notifications from
        // the old item no longer mark this row dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the id 11 property as changed, then schedules executeBindings; the views update
        // on that later pass, not here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Routes a change notification by the slot it was registered in; each handler only sets its
     * dirty bit and returns true so a rebind follows, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.redesign.main.ui.search.SearchResultItem) object, fieldId);
            case 1 :
                return onChangeItemTitle((ObservableString) object, fieldId);
            case 2 :
                return onChangeItemType((androidx.databinding.ObservableField<com.welletix.ausflug.redesign.main.ui.search.SearchResultItemTypes>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole object, marks the item dirty; any other field id is
     * reported as unhandled and causes no rebind. The title and type handlers below follow the
     * same rule for bits 0x2 and 0x4.
     */
    private boolean onChangeItem(com.welletix.ausflug.redesign.main.ui.search.SearchResultItem Item, int fieldId) {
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
    private boolean onChangeItemTitle(ObservableString ItemTitle, int fieldId) {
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
    private boolean onChangeItemType(androidx.databinding.ObservableField<com.welletix.ausflug.redesign.main.ui.search.SearchResultItemTypes> ItemType, int fieldId) {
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
     * Each block runs only if its mask shares a bit with the captured flags, so a title change
     * alone (0x2) touches textviewResultTitle and nothing else.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.redesign.main.ui.search.SearchResultItem Item = mItem;
        int androidDatabindingAdapterImageViewBindAdapterDrwRIdPropertyInt = 0;
        com.welletix.ausflug.redesign.main.ui.search.SearchResultItemTypes ItemType = null;
        boolean itemHistoryBooleanFalse = false;
        ObservableString ItemTitle = null;
        androidx.databinding.ObservableField<com.welletix.ausflug.redesign.main.ui.search.SearchResultItemTypes> ItemType1 = null;
        java.lang.String itemTypeTitle = null;
        java.lang.String itemTitleGet = null;

        // The defaults above stay in place when the item or a nested observable is null: no title
        // or type text, image resource 0, and a history flag of true.
        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0x9 means the item or a full refresh. A null item counts as not history, so
                // the flag becomes true; if isHistory() returns true, the flag is false.
                if ((dirtyFlags & 0x9L) != 0) {
                        // read !(item != null ? item.history : false)
                        itemHistoryBooleanFalse = !((Item != null) ? Item.isHistory() : false);
                }

                // Mask 0xb means the item, its title or a full refresh.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (Item != null) {
                                // read item.title
                                ItemTitle = Item.getTitle();
                        }
                        // Registers slot 1 on whichever title observable the item holds now,
                        // possibly null, so a later change of that observable sets bit 0x2.
                        updateRegistration(1, ItemTitle);

                        if (ItemTitle != null) {
                                // read item.title.get()
                                itemTitleGet = ItemTitle.get();
                        }
                }
                // Mask 0xd means the item, its type or a full refresh; the type observable in slot
                // 2 is re-registered the same way before its value is read.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (Item != null) {
                        // read item.type
                        ItemType1 = Item.getType();
                    }
                    updateRegistration(2, ItemType1);

                    if (ItemType1 != null) {
                        // read item.type.get()
                        ItemType = ItemType1.get();
                    }

                    // The title and the image id both come from the current type value; a null
                    // type leaves the text null and the resource 0.
                    if (ItemType != null) {
                            // read item.type.get().title
                            itemTypeTitle = ItemType.getTitle();
                            // read item.type.get().imageId
                            androidDatabindingAdapterImageViewBindAdapterDrwRIdPropertyInt = ItemType.getImageId();
                    }
                }
        }
        // The icon and the type text always change together because both come from the same type
        // value.
        if ((dirtyFlags & 0xdL) != 0) {

            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageViewResource(this.imageSearchResultType, androidDatabindingAdapterImageViewBindAdapterDrwRIdPropertyInt);
            TextViewBindingAdapter.setText(this.textviewResultType, itemTypeTitle);
        }
        // The listener is attached only on a full refresh; it reads mItem at click time, so it
        // needs no update when the item changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.textviewResultTitle, itemTitleGet);
        }
        // Visibility depends only on isHistory(), which is not observed here, so it updates only
        // when the item is set again or notifies a whole-object change.
        if ((dirtyFlags & 0x9L) != 0) {

            this.textviewResultType.setVisibility(BindingConversions.convertBooleanToVisibility(itemHistoryBooleanFalse));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.welletix.ausflug.redesign.main.ui.search.SearchResultItem Item = mItem;


        // The item was copied to a local before this check, so a concurrent setItem cannot null it
        // between the test and the call; with no item a click does nothing. sourceId is not
        // checked because this row has a single callback.
        itemJavaLangObjectNull = (Item) != (null);
        if (itemJavaLangObjectNull) {




            Item.onClickListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
