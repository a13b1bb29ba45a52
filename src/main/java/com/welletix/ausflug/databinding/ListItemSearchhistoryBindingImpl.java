/*
 * Binds one search history row: the item's observable name and search date fill two text views,
 * the location type name derived from its location item fills a third, and clicks on either of two
 * layouts call the item's onClickItem. Setters and change handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the bits and refreshes only the
 * views they cover. Bits 0x1 to 0x8 track the location item, the item, the search date and the
 * name, and 0x10 is a full refresh that also attaches both click listeners.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.appsfactory.mvplib.util.ObservableString;

/**
 * Receives both row clicks through _internalCallbackOnClick and tells them apart by source id.
 */
public class ListItemSearchhistoryBindingImpl extends ListItemSearchhistoryBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Source id 2, set on mboundView1; the listener below has source id 1 and is set on
     * mboundView0.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // views for binding
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id mappings are needed; all five slots hold views that take part in binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemSearchhistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 are two LinearLayouts that take clicks and three TextViews for the name,
        // the search date and the location type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSearchhistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 the location item, 1 the item, 2 its search date, 3 its name.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x10, so the first pass fills every view and sets
        // both listeners.
        invalidateAll();
    }

    /**
     * Bit 0x10 alone forces a full pass, since each mask in executeBindings (0x13, 0x1a, 0x16)
     * contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 11, cast to SearchHistoryItem; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.SearchHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.SearchHistoryItem Item) {
        // Here the item occupies slot 1, so its dirty bit is 0x2 rather than 0x1.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Dispatches by registration slot; each handler below sets one dirty bit for field id 0 and
     * ignores other field ids, returning false so that no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMLocationItem((com.welletix.ausflug.presenter.model.LocationItem) object, fieldId);
            case 1 :
                return onChangeItem((com.welletix.ausflug.presenter.model.SearchHistoryItem) object, fieldId);
            case 2 :
                return onChangeItemMSearchDate((ObservableString) object, fieldId);
            case 3 :
                return onChangeItemMName((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the location item sets 0x1, and only the location type text (mask
     * 0x13) depends on that bit.
     */
    private boolean onChangeItemMLocationItem(com.welletix.ausflug.presenter.model.LocationItem ItemMLocationItem, int fieldId) {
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
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.SearchHistoryItem Item, int fieldId) {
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
    private boolean onChangeItemMSearchDate(ObservableString ItemMSearchDate, int fieldId) {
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
    private boolean onChangeItemMName(ObservableString ItemMName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes the three text views from the captured flags; the listeners are set only on a full
     * refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means that changes during this pass set new
        // bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingAdapterTextViewBindAdapterStringMboundView2 = null;
        java.lang.String androidDatabindingAdapterTextViewBindAdapterStringMboundView4 = null;
        com.welletix.ausflug.presenter.model.LocationItem ItemMLocationItem = null;
        java.lang.String androidDatabindingAdapterTextViewBindAdapterStringMboundView3 = null;
        com.welletix.ausflug.presenter.model.SearchHistoryItem Item = mItem;
        ObservableString ItemMSearchDate = null;
        ObservableString ItemMName = null;

        // When the item or one of its fields is null, the matching text is set to null.
        if ((dirtyFlags & 0x1fL) != 0) {



                // Mask 0x13 means the location item, the item or a full refresh; slot 0 is
                // re-registered on the location item the item holds now, so later changes of it
                // set 0x1.
                if ((dirtyFlags & 0x13L) != 0) {


                        if (Item != null) {
                                // read item.mLocationItem
                                ItemMLocationItem = Item.mLocationItem;
                        }
                        updateRegistration(0, ItemMLocationItem);


                        // read com.welletix.ausflug.utils.enums.LocationType.valueOf(item.mLocationItem.mLocationType)
                        com.welletix.ausflug.utils.enums.LocationType ComWelletixAusflugUtilsEnumsLocationTypeValueOfItemMLocationItemMLocationType = com.welletix.ausflug.utils.enums.LocationType.valueOf(ItemMLocationItem != null ? ItemMLocationItem.mLocationType : null);


                        // The location type text stays null when the lookup yields null; otherwise
                        // the getName() result is shown in mboundView4.
                        if (ComWelletixAusflugUtilsEnumsLocationTypeValueOfItemMLocationItemMLocationType != null) {
                                // read com.welletix.ausflug.utils.enums.LocationType.valueOf(item.mLocationItem.mLocationType).name
                                androidDatabindingAdapterTextViewBindAdapterStringMboundView4 = ComWelletixAusflugUtilsEnumsLocationTypeValueOfItemMLocationItemMLocationType.getName();
                        }
                }
                // Mask 0x1a means the name, the item or a full refresh; the name observable is
                // read directly from the mName field, not through a getter.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (Item != null) {
                                // read item.mName
                                ItemMName = Item.mName;
                        }
                        updateRegistration(3, ItemMName);


                        if (ItemMName != null) {
                                // read item.mName.get()
                                androidDatabindingAdapterTextViewBindAdapterStringMboundView2 = ItemMName.get();
                        }
                }
                // Mask 0x16 means the search date, the item or a full refresh; for example, a
                // change of mSearchDate alone (0x4) updates mboundView3 and leaves the name and
                // type texts untouched.
                if ((dirtyFlags & 0x16L) != 0) {


                        if (Item != null) {
                                // read item.mSearchDate
                                ItemMSearchDate = Item.mSearchDate;
                        }
                        // Slot 2 follows whichever search date observable the item holds now.
                        updateRegistration(2, ItemMSearchDate);


                        if (ItemMSearchDate != null) {
                                // read item.mSearchDate.get()
                                androidDatabindingAdapterTextViewBindAdapterStringMboundView3 = ItemMSearchDate.get();
                        }
                }
        }
        // Both click listeners are attached once per full refresh; they read mItem at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback33);
            this.mboundView1.setOnClickListener(mCallback34);
        }
        // mboundView2 shows the name, mboundView3 the search date and mboundView4 the location
        // type name.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, androidDatabindingAdapterTextViewBindAdapterStringMboundView2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, androidDatabindingAdapterTextViewBindAdapterStringMboundView3);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, androidDatabindingAdapterTextViewBindAdapterStringMboundView4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 comes from the row root (mboundView0) and source 2 from the inner layout
        // (mboundView1); both call onClickItem.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.welletix.ausflug.presenter.model.SearchHistoryItem Item = mItem;


                // The local copy of mItem is tested and then used, so a concurrent setItem cannot
                // null it in between; with no item the click is ignored.
                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {




                    Item.onClickItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.welletix.ausflug.presenter.model.SearchHistoryItem Item = mItem;


                // Same null guard as for source 1.
                itemJavaLangObjectNull = (Item) != (null);
                if (itemJavaLangObjectNull) {




                    Item.onClickItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
