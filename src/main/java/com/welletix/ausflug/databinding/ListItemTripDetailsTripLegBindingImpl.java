/*
 * Binds one trip-leg row of the trip details list to a TripDetailsTripLegItem. It finds the row's
 * views once in the constructor, then copies the item's observable strings, visibility int, icon
 * and tint colour into them. A bitmask of dirty flags, guarded by synchronized(this), links the
 * paths. setItem and invalidateAll mark work, and onFieldChange with its per-field handlers marks
 * the bit of whichever observable changed. executeBindings takes and clears the mask and touches
 * only the views whose inputs are marked. Each pass re-registers listeners on the observables the
 * current item holds, so later changes to them come back through onFieldChange.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.BR;

public class ListItemTripDetailsTripLegBindingImpl extends ListItemTripDetailsTripLegBinding  {

    /**
     * The layout has no included layouts and no views looked up by id alone, so both tables stay
     * null and mapBindings collects only tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and fills an array of 19 slots, indices 0 to 18, one per
     * tagged view; the private constructor then unpacks that array.
     */
    public ListItemTripDetailsTripLegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed up is the number of observable slots, matching local field ids 0 to 12 used by
     * updateRegistration and onFieldChange. Slots 13 and 6 go to the parent as textView3 and
     * textView8.
     */
    private ListItemTripDetailsTripLegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Each field's suffix is its index in the bindings array; 6 and 13 are absent here because
        // the parent holds them. Tags are cleared once captured, since they only served to locate
        // the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView3.setTag(null);
        this.textView8.setTag(null);
        // Links the root view to this binding. invalidateAll then marks everything dirty, so the
        // first executeBindings fills every view even before setItem is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, which also replaces the all-ones starting value.
                // 0x2000 alone is enough because every block mask in executeBindings includes it,
                // so all views get rewritten.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules a later executeBindings pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones value the field starts with, means a
            // rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the item, is accepted, and a value of another type fails in the
        // cast. Any other id returns false to tell the caller nothing was set.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.TripDetailsTripLegItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.TripDetailsTripLegItem Item) {
        // Slot 2 watches the item object itself, so a whole-item notification reaches
        // onChangeItem. Bit 0x4 is part of every block mask, so a new item, or null, refreshes all
        // views.
        updateRegistration(2, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the change of variable 11 to listeners on this binding before scheduling the
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the observable was registered under in executeBindings. The
        // slot number is the bit position that gets set, e.g. slot 10 sets 0x400. Unknown slots
        // return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMTransferLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangeItemMDestinationPlatform((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangeItem((com.welletix.ausflug.presenter.model.TripDetailsTripLegItem) object, fieldId);
            case 3 :
                return onChangeItemMTransportationName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangeItemMOriginTime((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangeItemMTransferViewVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemMDestinationName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangeItemMOriginPlatform((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 8 :
                return onChangeItemMOriginName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 9 :
                return onChangeItemMDestinationTime((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 10 :
                return onChangeItemMOriginDelay((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 11 :
                return onChangeItemMDirection((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 12 :
                return onChangeItemMDestinationDelay((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMTransferLabel(de.appsfactory.mvplib.util.ObservableString ItemMTransferLabel, int fieldId) {
        // Only whole-object notifications (BR._all) count, and the same rule holds in every
        // handler below. A true return makes the base class schedule a rebind; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDestinationPlatform(de.appsfactory.mvplib.util.ObservableString ItemMDestinationPlatform, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.TripDetailsTripLegItem Item, int fieldId) {
        // An item-wide notification sets 0x4, which is in every block mask, so all views are
        // refreshed, not just one.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTransportationName(de.appsfactory.mvplib.util.ObservableString ItemMTransportationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMOriginTime(de.appsfactory.mvplib.util.ObservableString ItemMOriginTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same rule applies here, but the watched value is an int that is later passed straight to
     * setVisibility.
     */
    private boolean onChangeItemMTransferViewVisibility(androidx.databinding.ObservableInt ItemMTransferViewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDestinationName(de.appsfactory.mvplib.util.ObservableString ItemMDestinationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMOriginPlatform(de.appsfactory.mvplib.util.ObservableString ItemMOriginPlatform, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMOriginName(de.appsfactory.mvplib.util.ObservableString ItemMOriginName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDestinationTime(de.appsfactory.mvplib.util.ObservableString ItemMDestinationTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMOriginDelay(de.appsfactory.mvplib.util.ObservableString ItemMOriginDelay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDirection(de.appsfactory.mvplib.util.ObservableString ItemMDirection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDestinationDelay(de.appsfactory.mvplib.util.ObservableString ItemMDestinationDelay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMTransferLabelGet = null;
        java.lang.String itemMDestinationPlatformGet = null;
        java.lang.String itemMTransportationNameGet = null;
        java.lang.String itemMOriginTimeGet = null;
        int itemMTransferViewVisibilityGet = 0;
        java.lang.String itemMDestinationNameGet = null;
        java.lang.String itemMOriginPlatformGet = null;
        java.lang.String itemMOriginNameGet = null;
        java.lang.String itemMDestinationTimeGet = null;
        int itemTintColor = 0;
        java.lang.String itemMOriginDelayGet = null;
        android.graphics.drawable.Drawable itemTransportationIcon = null;
        java.lang.String itemMDirectionGet = null;
        java.lang.String itemMDestinationDelayGet = null;
        int itemMDirectionEmptyViewGONEViewVISIBLE = 0;
        int itemMDestinationDelayEmptyViewGONEViewVISIBLE = 0;

        // Locals keep their null, 0 or false defaults when the item or a field is null, so views
        // then get null text and visibility 0.
        com.welletix.ausflug.presenter.model.TripDetailsTripLegItem item = mItem;
        de.appsfactory.mvplib.util.ObservableString itemMTransferLabel = null;
        de.appsfactory.mvplib.util.ObservableString itemMDestinationPlatform = null;
        de.appsfactory.mvplib.util.ObservableString itemMTransportationName = null;
        de.appsfactory.mvplib.util.ObservableString itemMOriginTime = null;
        androidx.databinding.ObservableInt itemMTransferViewVisibility = null;
        de.appsfactory.mvplib.util.ObservableString itemMDestinationName = null;
        de.appsfactory.mvplib.util.ObservableString itemMOriginPlatform = null;
        de.appsfactory.mvplib.util.ObservableString itemMOriginName = null;
        de.appsfactory.mvplib.util.ObservableString itemMDestinationTime = null;
        de.appsfactory.mvplib.util.ObservableString itemMOriginDelay = null;
        boolean itemMDirectionEmptyView = false;
        de.appsfactory.mvplib.util.ObservableString itemMDirection = null;
        de.appsfactory.mvplib.util.ObservableString itemMDestinationDelay = null;
        boolean itemMDestinationDelayEmptyView = false;

        // 0x3fff covers bits 0 to 13: every input flag plus invalidate-all.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block mask is 0x2000 | 0x4 | the field's own bit, so this 0x2005 block runs on
            // invalidate-all, a new item or a transfer label change. For example, if only
            // mOriginDelay changes, the mask is 0x400, which matches just the 0x2404 blocks, so
            // only mboundView10 is rewritten.
            if (((dirtyFlags & 0x2005L) != 0)) {

                    if (item != null) {
                        // read item.mTransferLabel
                        itemMTransferLabel = item.mTransferLabel;
                    }
                    // Re-registering slot 0 moves the listener to whatever label object the
                    // current item holds; with a null item the slot gets null.
                    updateRegistration(0, itemMTransferLabel);


                    if (itemMTransferLabel != null) {
                        // read item.mTransferLabel.get()
                        itemMTransferLabelGet = itemMTransferLabel.get();
                    }
            }
            // A destination platform change (0x2), a new item or invalidate-all reruns this block,
            // and mboundView15 is written from its result.
            if (((dirtyFlags & 0x2006L) != 0)) {

                    if (item != null) {
                        // read item.mDestinationPlatform
                        itemMDestinationPlatform = item.mDestinationPlatform;
                    }
                    updateRegistration(1, itemMDestinationPlatform);


                    if (itemMDestinationPlatform != null) {
                        // read item.mDestinationPlatform.get()
                        itemMDestinationPlatformGet = itemMDestinationPlatform.get();
                    }
            }
            if (((dirtyFlags & 0x200cL) != 0)) {

                    if (item != null) {
                        // read item.mTransportationName
                        itemMTransportationName = item.mTransportationName;
                    }
                    updateRegistration(3, itemMTransportationName);


                    if (itemMTransportationName != null) {
                        // read item.mTransportationName.get()
                        itemMTransportationNameGet = itemMTransportationName.get();
                    }
            }
            if (((dirtyFlags & 0x2014L) != 0)) {

                    if (item != null) {
                        // read item.mOriginTime
                        itemMOriginTime = item.mOriginTime;
                    }
                    updateRegistration(4, itemMOriginTime);


                    if (itemMOriginTime != null) {
                        // read item.mOriginTime.get()
                        itemMOriginTimeGet = itemMOriginTime.get();
                    }
            }
            if (((dirtyFlags & 0x2024L) != 0)) {

                    if (item != null) {
                        // read item.mTransferViewVisibility
                        itemMTransferViewVisibility = item.mTransferViewVisibility;
                    }
                    updateRegistration(5, itemMTransferViewVisibility);


                    if (itemMTransferViewVisibility != null) {
                        // read item.mTransferViewVisibility.get()
                        itemMTransferViewVisibilityGet = itemMTransferViewVisibility.get();
                    }
            }
            if (((dirtyFlags & 0x2044L) != 0)) {

                    if (item != null) {
                        // read item.mDestinationName
                        itemMDestinationName = item.mDestinationName;
                    }
                    updateRegistration(6, itemMDestinationName);


                    if (itemMDestinationName != null) {
                        // read item.mDestinationName.get()
                        itemMDestinationNameGet = itemMDestinationName.get();
                    }
            }
            if (((dirtyFlags & 0x2084L) != 0)) {

                    if (item != null) {
                        // read item.mOriginPlatform
                        itemMOriginPlatform = item.mOriginPlatform;
                    }
                    updateRegistration(7, itemMOriginPlatform);


                    if (itemMOriginPlatform != null) {
                        // read item.mOriginPlatform.get()
                        itemMOriginPlatformGet = itemMOriginPlatform.get();
                    }
            }
            if (((dirtyFlags & 0x2104L) != 0)) {

                    if (item != null) {
                        // read item.mOriginName
                        itemMOriginName = item.mOriginName;
                    }
                    updateRegistration(8, itemMOriginName);


                    if (itemMOriginName != null) {
                        // read item.mOriginName.get()
                        itemMOriginNameGet = itemMOriginName.get();
                    }
            }
            if (((dirtyFlags & 0x2204L) != 0)) {

                    if (item != null) {
                        // read item.mDestinationTime
                        itemMDestinationTime = item.mDestinationTime;
                    }
                    updateRegistration(9, itemMDestinationTime);


                    if (itemMDestinationTime != null) {
                        // read item.mDestinationTime.get()
                        itemMDestinationTimeGet = itemMDestinationTime.get();
                    }
            }
            if (((dirtyFlags & 0x2404L) != 0)) {

                    if (item != null) {
                        // read item.mOriginDelay
                        itemMOriginDelay = item.mOriginDelay;
                    }
                    updateRegistration(10, itemMOriginDelay);


                    if (itemMOriginDelay != null) {
                        // read item.mOriginDelay.get()
                        itemMOriginDelayGet = itemMOriginDelay.get();
                    }
            }
            // Besides the text for mboundView8, this block decides the visibility of mboundView7
            // from whether the direction text is empty.
            if (((dirtyFlags & 0x2804L) != 0)) {

                    if (item != null) {
                        // read item.mDirection
                        itemMDirection = item.mDirection;
                    }
                    updateRegistration(11, itemMDirection);


                    if (itemMDirection != null) {
                        // read item.mDirection.get()
                        itemMDirectionGet = itemMDirection.get();
                    }


                    // read item.mDirection.get().empty
                    if (itemMDirectionGet != null) {
                        itemMDirectionEmptyView = itemMDirectionGet.isEmpty();
                    }if((dirtyFlags & 0x2804L) != 0) {
                        if(itemMDirectionEmptyView) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                // Only an empty string hides mboundView7 with GONE. A null direction leaves the
                // flag false, so "" gives GONE while null or any text gives VISIBLE.
                if(itemMDirectionEmptyView) {
                    itemMDirectionEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    itemMDirectionEmptyViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
            // 0x3004 combines the destination delay bit 0x1000 with item and invalidate-all, and
            // its result sets both the text and the visibility of mboundView16.
            if (((dirtyFlags & 0x3004L) != 0)) {

                    if (item != null) {
                        // read item.mDestinationDelay
                        itemMDestinationDelay = item.mDestinationDelay;
                    }
                    updateRegistration(12, itemMDestinationDelay);


                    if (itemMDestinationDelay != null) {
                        // read item.mDestinationDelay.get()
                        itemMDestinationDelayGet = itemMDestinationDelay.get();
                    }


                    // read item.mDestinationDelay.get().empty
                    if (itemMDestinationDelayGet != null) {
                        itemMDestinationDelayEmptyView = itemMDestinationDelayGet.isEmpty();
                    }if((dirtyFlags & 0x3004L) != 0) {
                        if(itemMDestinationDelayEmptyView) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                // The destination delay follows the same rule: an empty string removes
                // mboundView16 from layout via GONE, while null or any text keeps it VISIBLE.
                if(itemMDestinationDelayEmptyView) {
                    itemMDestinationDelayEmptyViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    itemMDestinationDelayEmptyViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
        }
        // Icon and tint come from plain getters, not observables, so they are reread only on a new
        // item or invalidate-all. A null item leaves no icon and colour 0.
        if ((dirtyFlags & 0x2004L) != 0) {

                if (item != null) {
                    // read item.getTransportationIcon()
                    itemTransportationIcon = item.getTransportationIcon();
                    // read item.getTintColor()
                    itemTintColor = item.getTintColor();
                }
        }
        if ((dirtyFlags & 0x2004L) != 0) {

            // setImageTintList exists only from API 21, so below it the two image tints are
            // skipped while the backgrounds and text colour still follow itemTintColor.
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemTintColor));
                this.mboundView12.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemTintColor));
            }
            // Both plain views get a ColorDrawable of the tint colour as their background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTintColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTintColor));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, itemTransportationIcon);
            this.textView8.setTextColor(itemTintColor);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            // From here on each view is written only when its block's mask matched, using the
            // values read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemMOriginDelayGet);
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemMDestinationNameGet);
        }
        if ((dirtyFlags & 0x2006L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemMDestinationPlatformGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemMDestinationDelayGet);
            this.mboundView16.setVisibility(itemMDestinationDelayEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2024L) != 0) {

            // The ObservableInt is passed straight through as a visibility constant. With no item
            // it stays 0, which is View.VISIBLE.
            this.mboundView17.setVisibility(itemMTransferViewVisibilityGet);
        }
        if ((dirtyFlags & 0x2005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, itemMTransferLabelGet);
        }
        if ((dirtyFlags & 0x2014L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMOriginTimeGet);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMOriginNameGet);
        }
        // One mask drives two views here: mboundView7's visibility and mboundView8's text both
        // come from mDirection.
        if ((dirtyFlags & 0x2804L) != 0) {

            this.mboundView7.setVisibility(itemMDirectionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemMDirectionGet);
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemMOriginPlatformGet);
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            // textView3 and textView8 are held by the parent class; textView3 shows the
            // destination time, and textView8 shows the transportation name in the tint colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, itemMDestinationTimeGet);
        }
        if ((dirtyFlags & 0x200cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, itemMTransportationNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.mTransferLabel
        flag 1 (0x2L): item.mDestinationPlatform
        flag 2 (0x4L): item
        flag 3 (0x8L): item.mTransportationName
        flag 4 (0x10L): item.mOriginTime
        flag 5 (0x20L): item.mTransferViewVisibility
        flag 6 (0x40L): item.mDestinationName
        flag 7 (0x80L): item.mOriginPlatform
        flag 8 (0x100L): item.mOriginName
        flag 9 (0x200L): item.mDestinationTime
        flag 10 (0x400L): item.mOriginDelay
        flag 11 (0x800L): item.mDirection
        flag 12 (0x1000L): item.mDestinationDelay
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): item.mDestinationDelay not empty ? View.VISIBLE
        flag 15 (0x8000L): item.mDestinationDelay empty ? View.GONE
        flag 16 (0x10000L): item.mDirection not empty ? View.VISIBLE
        flag 17 (0x20000L): item.mDirection empty ? View.GONE
    flag mapping end*/
}
