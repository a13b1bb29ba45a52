/*
 * Binds one trip summary row to a TripSummaryItem. setItem registers the item, and each observable
 * field read from it gets its own listener slot, numbered 0 to 9. A change in any slot sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose masks they match, so a change to one time string touches one
 * TextView. Three click listeners, created once in the constructor and attached on the first pass,
 * all route through _internalCallbackOnClick to the item.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

/**
 * Implements the callback Listener so the three OnClickListener instances can call back into this
 * binding, each with its own source id.
 */
public class ListItemTripBindingImpl extends ListItemTripBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null: there are no included layouts and no views located only by id, so every
        // bound view comes from the tagged positions that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.welletix.ausflug.ui.views.InterceptTouchRelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ListItemTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for the 10 tagged views and fills bindings[0] to bindings[9];
        // indices 7 and 4 go to the superclass, and the rest become the private mboundView fields
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 10 is the number of observable slots, matching local field ids 0 to 9 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so the tag does not stay
        // on the view once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.welletix.ausflug.ui.views.InterceptTouchRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView5.setTag(null);
        this.tourPlanningDetailTripLegRecyclerView.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback118 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2 and 3 belong to mboundView1, mboundView8 and mboundView9, as attached in
        // executeBindings; that id is what _internalCallbackOnClick receives.
        mCallback117 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback119 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with the single 0x400 bit, so the first pass runs
        // every block, including the click-listener one that no other bit reaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 appears in every mask in executeBindings, so setting it alone refreshes every
            // view.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value that exists
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same id that setItem passes to notifyPropertyChanged; any other id is reported
        // as false, meaning this layout has no such variable.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TripSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TripSummaryItem Item) {
        // Registers slot 0 on the new item before storing it, so item-level notifications come
        // from the object that the rebind will read.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask except the click-listener one, so a new item re-reads every
            // nested observable and refreshes all data-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and slot n marks bit 1 << n: slot
        // 0 gives 0x1, slot 4 gives 0x10, slot 9 gives 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.TripSummaryItem) object, fieldId);
            case 1 :
                return onChangeItemMTripSummary((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItemMOriginTime((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangeItemMOriginDelayTime((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangeItemMLegItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryTripLegItem>) object, fieldId);
            case 5 :
                return onChangeItemMDestDelayTime((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangeItemMDestTime((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangeItemMTripDetailItemMLegItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripDetailsTripLegItem>) object, fieldId);
            case 8 :
                return onChangeItemMIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemMIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 9 reports that nothing changed.
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TripSummaryItem Item, int fieldId) {
        // Only a whole-object notification, field id 0, marks the item dirty; a change to any
        // single property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTripSummary(de.appsfactory.mvplib.util.ObservableString MTripSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMOriginTime(de.appsfactory.mvplib.util.ObservableString MOriginTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMOriginDelayTime(de.appsfactory.mvplib.util.ObservableString MOriginDelayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMLegItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryTripLegItem> MLegItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDestDelayTime(de.appsfactory.mvplib.util.ObservableString MDestDelayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDestTime(de.appsfactory.mvplib.util.ObservableString MDestTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTripDetailItemMLegItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripDetailsTripLegItem> MTripDetailItemMLegItems, int fieldId) {
        // Slot 7 sets 0x80, which only mask 0x481 contains, so a change to the detail leg list
        // refreshes just mboundView9's items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsExpanded(androidx.databinding.ObservableBoolean MIsExpanded, int fieldId) {
        // Slot 8 sets 0x100, which only mask 0x501 contains: the visibility of mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsSelected(androidx.databinding.ObservableBoolean MIsSelected, int fieldId) {
        // Slot 9 sets 0x200, which only mask 0x601 contains: the background colour of mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit and causes another rebind instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when item or a nested observable is null: null
        // text, null lists, a false flag and GONE for mboundView9.
        int itemMTripDetailItemVisibility = 0;
        java.lang.String itemMOriginDelayTimeGet = null;
        de.appsfactory.mvplib.util.ObservableString itemMOriginDelayTime = null;
        androidx.recyclerview.widget.LinearLayoutManager itemLinearLayoutManager = null;
        com.welletix.ausflug.presenter.model.TripSummaryItem item = mItem;
        java.lang.String itemMOriginTimeGet = null;
        boolean itemMIsExpanded = false;
        de.appsfactory.mvplib.util.ObservableString itemMOriginTime = null;
        java.lang.String itemMDestDelayTimeGet = null;
        java.lang.String itemMTripSummaryGet = null;
        de.appsfactory.mvplib.util.ObservableString itemMDestDelayTime = null;
        java.lang.String itemMDestTimeGet = null;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryTripLegItem> itemMLegItems = null;
        androidx.databinding.ObservableBoolean itemMIsExpanded1 = null;
        boolean itemMIsSelectedGet = false;
        int itemMIsSelectedBackgroundColor = 0;
        de.appsfactory.mvplib.util.ObservableString itemMTripSummary = null;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripDetailsTripLegItem> itemMTripDetailItemMLegItems = null;
        androidx.databinding.ObservableBoolean itemMIsSelected = null;
        de.appsfactory.mvplib.util.ObservableString itemMDestTime = null;
        com.welletix.ausflug.presenter.model.TripDetailItem itemMTripDetailItem = null;

        // 0x7ff covers bits 0x1 to 0x400; when none are set, nothing needs to be read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: an mTripSummary change sets 0x2, which matches 0x403 but none of the other
            // masks, so only mboundView5's text is recomputed.
            if ((dirtyFlags & 0x403L) != 0) {
                    if (item != null) {
                        // read item.mTripSummary
                        itemMTripSummary = item.mTripSummary;
                    }
                    // Registering again on each pass keeps slot 1 attached to whichever
                    // ObservableString the item holds right now.
                    updateRegistration(1, itemMTripSummary);


                    if (itemMTripSummary != null) {
                        // read item.mTripSummary.get()
                        itemMTripSummaryGet = itemMTripSummary.get();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (item != null) {
                        // read item.mTripDetailItem
                        itemMTripDetailItem = item.mTripDetailItem;
                    }


                    // The visibility depends only on the item itself, so it is skipped when just
                    // the nested list (0x80) changed.
                    if ((dirtyFlags & 0x401L) != 0) {
                        if(itemMTripDetailItem != null) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }


                            // read item.mTripDetailItem != null ? View.VISIBLE : View.GONE
                            itemMTripDetailItemVisibility = (itemMTripDetailItem != null) ? View.VISIBLE : View.GONE;
                    }

                    if (itemMTripDetailItem != null) {
                        // read item.mTripDetailItem.mLegItems
                        itemMTripDetailItemMLegItems = itemMTripDetailItem.mLegItems;
                    }
                    // Slot 7 is registered even when there is no detail item; in that case it is
                    // given null.
                    updateRegistration(7, itemMTripDetailItemMLegItems);
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (item != null) {
                        // read item.mOriginTime
                        itemMOriginTime = item.mOriginTime;
                    }
                    updateRegistration(2, itemMOriginTime);


                    if (itemMOriginTime != null) {
                        // read item.mOriginTime.get()
                        itemMOriginTimeGet = itemMOriginTime.get();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (item != null) {
                        // read item.mOriginDelayTime
                        itemMOriginDelayTime = item.mOriginDelayTime;
                    }
                    updateRegistration(3, itemMOriginDelayTime);


                    if (itemMOriginDelayTime != null) {
                        // read item.mOriginDelayTime.get()
                        itemMOriginDelayTimeGet = itemMOriginDelayTime.get();
                    }
            }
            if ((dirtyFlags & 0x401L) != 0) {

                    // The layout manager is read per item but is not observed, so replacing it in
                    // place is not noticed until the item or everything is invalidated.
                    if (item != null) {
                        // read item.linearLayoutManager
                        itemLinearLayoutManager = item.getLinearLayoutManager();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (item != null) {
                        // read item.mLegItems
                        itemMLegItems = item.mLegItems;
                    }
                    updateRegistration(4, itemMLegItems);
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (item != null) {
                        // read item.mDestDelayTime
                        itemMDestDelayTime = item.mDestDelayTime;
                    }
                    updateRegistration(5, itemMDestDelayTime);


                    if (itemMDestDelayTime != null) {
                        // read item.mDestDelayTime.get()
                        itemMDestDelayTimeGet = itemMDestDelayTime.get();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (item != null) {
                        // read item.mDestTime
                        itemMDestTime = item.mDestTime;
                    }
                    updateRegistration(6, itemMDestTime);


                    if (itemMDestTime != null) {
                        // read item.mDestTime.get()
                        itemMDestTimeGet = itemMDestTime.get();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (item != null) {
                        // read item.mIsExpanded
                        itemMIsExpanded1 = item.mIsExpanded;
                    }
                    updateRegistration(8, itemMIsExpanded1);


                    if (itemMIsExpanded1 != null) {
                        // read item.mIsExpanded.get()
                        itemMIsExpanded = itemMIsExpanded1.get();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (item != null) {
                        // read item.mIsSelected
                        itemMIsSelected = item.mIsSelected;
                    }
                    updateRegistration(9, itemMIsSelected);


                    if (itemMIsSelected != null) {
                        // read item.mIsSelected.get()
                        itemMIsSelectedGet = itemMIsSelected.get();
                    }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(itemMIsSelectedGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read item.mIsSelected.get() ? @color/dark_background : @color/default_background
                    itemMIsSelectedBackgroundColor = getColorFromResource(mboundView8, itemMIsSelectedGet ? R.color.dark_background : R.color.default_background);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners depend on no data, only the 0x400 bit attaches them, and they read mItem
            // at click time, so a new item needs no reattaching.
            this.mboundView1.setOnClickListener(mCallback117);
            this.mboundView8.setOnClickListener(mCallback118);
            this.mboundView9.setOnClickListener(mCallback119);
        }
        // Each view's mask pairs its own slot bit with 0x1 and 0x400; for example, 0x405 is origin
        // time 0x4 plus item 0x1 plus all 0x400.
        if ((dirtyFlags & 0x405L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMOriginTimeGet);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMOriginDelayTimeGet);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMTripSummaryGet);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemMDestTimeGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The colour int picked above becomes a drawable for the background: dark_background
            // when selected, default_background otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(itemMIsSelectedBackgroundColor));
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // mboundView8's visibility follows mIsExpanded through the library's boolean
            // conversion.
            this.mboundView8.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemMIsExpanded));
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // mboundView9 is shown only when the item has a trip detail item; a null item also
            // hides it, because itemMTripDetailItem stays null.
            this.mboundView9.setVisibility(itemMTripDetailItemVisibility);
            // The item's layout manager goes to the summary leg list, not to mboundView9.
            this.tourPlanningDetailTripLegRecyclerView.setLayoutManager(itemLinearLayoutManager);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // mboundView9 lists the detail item's TripDetailsTripLegItem legs, while the summary
            // list below gets the TripSummaryTripLegItem legs.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.mboundView9, itemMTripDetailItemMLegItems);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, itemMDestDelayTimeGet);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // The adapter for the summary legs is named by its class name as a string rather than
            // passed as an instance.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.tourPlanningDetailTripLegRecyclerView, itemMLegItems, "com.welletix.ausflug.ui.adapter.TripSummaryTripLegAdapter");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // all three click targets (ids 1 to 3) forward to the item
        if (sourceId == 1 || sourceId == 2 || sourceId == 3) {
            // localize variables for thread safety
            com.welletix.ausflug.presenter.model.TripSummaryItem item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                // A click while no item is bound does nothing.
                item.onItemClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
