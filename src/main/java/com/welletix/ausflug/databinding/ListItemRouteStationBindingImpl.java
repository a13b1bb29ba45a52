/*
 * Binds one route-station row layout to a RouteStationItem and keeps the row's title, images,
 * description block and open-or-closed notes in step with the item's observable fields. setItem
 * and the per-field change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads only the item values behind them, and writes only
 * the affected views. Each observable field is watched through a numbered slot from 0 to 6, and
 * that number is also the position of its dirty bit; bit 0x80 marks a new item and 0x100 a full
 * refresh. Clicks from five views are routed by id through _internalCallbackOnClick back to the
 * item that is current at click time.
 */
package com.welletix.ausflug.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.welletix.ausflug.presenter.model.RouteStationItem;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;
import com.welletix.ausflug.utils.bindings.ViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;
import de.appsfactory.mvplib.util.ObservableString;

/**
 * Implements the click-callback interface so that one method serves all five clickable views,
 * which it tells apart by the source id given to each OnClickListener.
 */
public class ListItemRouteStationBindingImpl extends ListItemRouteStationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expression, so they get array indices 11 to 14,
        // after the bound views at indices 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.images_guideline, 11);
        sViewsWithIds.put(R.id.station_image, 12);
        sViewsWithIds.put(R.id.title_barrier, 13);
        sViewsWithIds.put(R.id.desc_barrier, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback116;
    /**
     * Each callback carries a fixed source id: 1 for the poi image, 2 for the poi title, 3 for the
     * description header, 4 for the collapse button, and 5 for the description (mCallback116
     * above).
     */
    private final View.OnClickListener mCallback112;
    private final View.OnClickListener mCallback113;
    private final View.OnClickListener mCallback114;
    private final View.OnClickListener mCallback115;

    /**
     * Set of pending work: bits 0x1 to 0x40 track the seven observable fields in slot order, 0x80
     * a new item and 0x100 a full refresh. The value is -1L until the constructor's invalidateAll
     * narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public ListItemRouteStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 15-entry array, with one slot for each
        // bound or id-tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListItemRouteStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots that updateRegistration uses in executeBindings, 0
        // through 6.
        super(bindingComponent, root, 7
                , (ImageView) bindings[7]
                , (Barrier) bindings[14]
                , (Group) bindings[9]
                , (TextView) bindings[6]
                , (Group) bindings[10]
                , (TextView) bindings[8]
                , (Guideline) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (Barrier) bindings[13]
                , (TextView) bindings[4]
                );
        // Clearing the tags removes the binding markers the layout put on these views, once the
        // views have been found.
        this.collapseButton.setTag(null);
        this.descHeaderGroup.setTag(null);
        this.descHeaderTitle.setTag(null);
        this.descTextGroup.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poiIcon.setTag(null);
        this.poiImage.setTag(null);
        this.poiTitle.setTag(null);
        this.shortDescription.setTag(null);
        this.tvClosedOnChosenDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback116 = new OnClickListener(this, 5);
        mCallback112 = new OnClickListener(this, 1);
        mCallback113 = new OnClickListener(this, 2);
        mCallback114 = new OnClickListener(this, 3);
        mCallback115 = new OnClickListener(this, 4);
        // Marks everything dirty, so the first executeBindings writes every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them; 0x100 alone is enough because every
                // field mask in executeBindings includes that bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id for item; any other id is reported as not handled by returning
        // false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.RouteStationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.RouteStationItem item) {
        this.mItem = item;
        synchronized(this) {
            // 0x80 is part of every field mask, so a new item refreshes all fields and moves the
            // observer registrations onto the new item's fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration; each slot
        // maps to one observable of the item and to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMTrackInfo((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangeItemMModalityId((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemIsOpenOnChosenDay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemShowItemInformation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemShortDescription((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangeItemMDescription((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangeItemMTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMTrackInfo(de.appsfactory.mvplib.util.ObservableString ItemMTrackInfo, int fieldId) {
        // fieldId 0 marks a change of the observable's whole value; any other id returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMModalityId(androidx.databinding.ObservableInt ItemMModalityId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsOpenOnChosenDay(androidx.databinding.ObservableBoolean ItemIsOpenOnChosenDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowItemInformation(androidx.databinding.ObservableBoolean ItemShowItemInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShortDescription(de.appsfactory.mvplib.util.ObservableString ItemShortDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMDescription(de.appsfactory.mvplib.util.ObservableString ItemMDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMTitle(de.appsfactory.mvplib.util.ObservableString ItemMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RouteStationItem item = mItem;
        String itemMTrackInfoGet = null;
        boolean itemMTrackInfoIsEmpty = false;
        int itemModalityId = 0;
        String mainImage = null;
        Boolean itemIsPOIItem = null;
        int itemGetTitleColor = 0;
        boolean itemIsPOIItemUnboxed = false;
        Drawable poiTitleDrawableEnd = null;
        boolean itemIsOpenOnChosenDay = false;
        boolean itemIsClosedOnChosenDay = false;
        ObservableBoolean itemShowItemInformation = null;
        boolean itemShowItemInformationGet = false;
        Drawable collapseButtonDrawable = null;
        String itemShortDescriptionGet = null;
        String itemMDescriptionGet = null;
        boolean itemHasDescription = false;
        String itemMTitleGet = null;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100. Bits from 0x200 upward are set
        // only in this local copy, to record which branch each value took.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableString itemMTrackInfo = null;
                if (item != null) {
                    itemMTrackInfo = item.mTrackInfo;
                }
                // Registers slot 0 on the current item's track info, so later changes of that
                // field reach onFieldChange.
                updateRegistration(0, itemMTrackInfo);
                if (itemMTrackInfo != null) {
                    itemMTrackInfoGet = itemMTrackInfo.get();
                }
                // Null and empty text both count as empty here. For example, a null item leaves
                // itemMTrackInfoGet null, so the header falls back to the way-description string.
                itemMTrackInfoIsEmpty = TextUtils.isEmpty(itemMTrackInfoGet);
                if(itemMTrackInfoIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableInt itemMModalityId = null;
                if (item != null) {
                    itemMModalityId = item.mModalityId;
                }
                updateRegistration(1, itemMModalityId);
                if (itemMModalityId != null) {
                    itemModalityId = itemMModalityId.get();
                }
            }
            // Main image, POI state and title color come from plain getters, not observables, so
            // they refresh only when the item is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                if (item != null) {
                    mainImage = item.getMainImage();
                    itemIsPOIItem = item.isPOIItem();
                    itemGetTitleColor = item.getTitleColor();
                }
                // safeUnbox turns a null Boolean, as with a null item, into false.
                itemIsPOIItemUnboxed = ViewDataBinding.safeUnbox(itemIsPOIItem);
                if(itemIsPOIItemUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Only POI items get the trailing right arrow on the title; other items get no end
                // drawable.
                poiTitleDrawableEnd = ((itemIsPOIItemUnboxed) ? AppCompatResources.getDrawable(poiTitle.getContext(), R.drawable.ico_arrow_right) : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean itemIsOpenOnChosenDayObservable = null;
                if (item != null) {
                    itemIsOpenOnChosenDayObservable = item.isOpenOnChosenDay;
                }
                updateRegistration(2, itemIsOpenOnChosenDayObservable);
                if (itemIsOpenOnChosenDayObservable != null) {
                    itemIsOpenOnChosenDay = itemIsOpenOnChosenDayObservable.get();
                }
                if(itemIsOpenOnChosenDay) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // Exactly one of 0x10000 (open) and 0x1000 (closed) ends up set, so the POI-flag
                // block below always runs after this block has run.
                itemIsClosedOnChosenDay = !itemIsOpenOnChosenDay;
                if(itemIsClosedOnChosenDay) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (item != null) {
                    itemShowItemInformation = item.showItemInformation;
                }
                updateRegistration(3, itemShowItemInformation);
                if (itemShowItemInformation != null) {
                    itemShowItemInformationGet = itemShowItemInformation.get();
                }
                if(itemShowItemInformationGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // Shows the up arrow while the information is shown and the down arrow while it is
                // hidden; a null observable reads as hidden.
                collapseButtonDrawable = ((itemShowItemInformationGet) ? AppCompatResources.getDrawable(collapseButton.getContext(), R.drawable.ico_arrow_up) : AppCompatResources.getDrawable(collapseButton.getContext(), R.drawable.ico_arrow_down));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableString itemShortDescription = null;
                if (item != null) {
                    itemShortDescription = item.shortDescription;
                }
                updateRegistration(4, itemShortDescription);
                if (itemShortDescription != null) {
                    itemShortDescriptionGet = itemShortDescription.get();
                }
            }
            if ((dirtyFlags & 0x1a8L) != 0) {
                ObservableString itemMDescription = null;
                if (item != null) {
                    itemMDescription = item.mDescription;
                }
                updateRegistration(5, itemMDescription);
                if (itemMDescription != null) {
                    itemMDescriptionGet = itemMDescription.get();
                }
                // Only an empty string counts as no description, because a null description skips
                // isEmpty and the result comes out true.
                itemHasDescription = !(itemMDescriptionGet != null ? itemMDescriptionGet.isEmpty() : false);
                if(itemHasDescription) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableString itemMTitle = null;
                if (item != null) {
                    itemMTitle = item.mTitle;
                }
                updateRegistration(6, itemMTitle);
                if (itemMTitle != null) {
                    itemMTitleGet = itemMTitle.get();
                }
            }
        }

        // the POI flag is also needed when only the opening state changed
        if ((dirtyFlags & 0x11000L) != 0) {
            // Reads isPOIItem afresh from the item. With a null item it falls back to
            // itemIsPOIItem, which is also null then, so the flag becomes false. For example, when
            // only the open state changed (bit 0x4), the 0x180 block was skipped and this is the
            // only place the POI flag gets its value.
            itemIsPOIItemUnboxed = ViewDataBinding.safeUnbox(item != null ? item.isPOIItem() : itemIsPOIItem);
            if ((dirtyFlags & 0x180L) != 0) {
                if(itemIsPOIItemUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // the information state is also needed when only the description changed
        if ((dirtyFlags & 0x4000L) != 0) {
            if (item != null) {
                itemShowItemInformation = item.showItemInformation;
            }
            // Loads showItemInformation even when bit 0x8 is clear, so showDescriptionText below
            // sees the real state instead of the default false.
            updateRegistration(3, itemShowItemInformation);
            if (itemShowItemInformation != null) {
                itemShowItemInformationGet = itemShowItemInformation.get();
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if(itemShowItemInformationGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        String descHeaderText = null;
        if ((dirtyFlags & 0x181L) != 0) {
            // Example: a track info of "Route A" is shown unchanged, while a null or "" track info
            // shows the tour_details_way_description resource instead.
            descHeaderText = ((itemMTrackInfoIsEmpty) ? descHeaderTitle.getResources().getString(R.string.tour_details_way_description) : itemMTrackInfoGet);
        }
        boolean showClosedOnChosenDay = false;
        boolean showShortDescription = false;
        if ((dirtyFlags & 0x184L) != 0) {
            // Both values require a POI item, so a non-POI station shows neither the closed note
            // nor the short description, whatever its opening state.
            showClosedOnChosenDay = itemIsClosedOnChosenDay && itemIsPOIItemUnboxed;
            showShortDescription = itemIsOpenOnChosenDay && itemIsPOIItemUnboxed;
        }
        // The description text group needs both a description and the information expanded.
        // Outside mask 0x1a8 the value stays false, but it is then not written to any view.
        boolean showDescriptionText = ((dirtyFlags & 0x1a8L) != 0) && itemHasDescription && itemShowItemInformationGet;

        // Bit 0x100 comes only from invalidateAll, so listeners and rounded corners are set on
        // full refreshes and not on each field change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.collapseButton.setOnClickListener(mCallback115);
            this.descHeaderTitle.setOnClickListener(mCallback114);
            this.description.setOnClickListener(mCallback116);
            this.poiImage.setOnClickListener(mCallback112);
            ViewBindings.roundedCorners(this.poiImage, true);
            this.poiTitle.setOnClickListener(mCallback113);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.collapseButton, collapseButtonDrawable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The collapse button and the description header follow whether a description exists,
            // not whether it is expanded.
            this.collapseButton.setVisibility(BindingConversions.convertBooleanToVisibility(itemHasDescription));
            this.descHeaderGroup.setVisibility(BindingConversions.convertBooleanToVisibility(itemHasDescription));
            TextViewBindingAdapter.setText(this.description, itemMDescriptionGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.descHeaderTitle, descHeaderText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.descHeaderTitle.setTextColor(itemGetTitleColor);
            this.poiImage.setVisibility(BindingConversions.convertBooleanToVisibility(itemIsPOIItemUnboxed));
            ImageViewBindings.setImageWithUrlString(this.poiImage, mainImage, null, null);
            TextViewBindingAdapter.setDrawableEnd(this.poiTitle, poiTitleDrawableEnd);
            this.poiTitle.setTextColor(itemGetTitleColor);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {
            this.descTextGroup.setVisibility(BindingConversions.convertBooleanToVisibility(showDescriptionText));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The modality id is passed as the icon's image resource; it is 0 when the item or its
            // observable is null.
            ImageViewBindings.setImageViewResource(this.poiIcon, itemModalityId);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.poiTitle, itemMTitleGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.shortDescription, itemShortDescriptionGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindings.setVisibility(this.shortDescription, showShortDescription);
            ViewBindings.setVisibility(this.tvClosedOnChosenDay, showClosedOnChosenDay);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mItem at click time, so a click acts on whatever item is bound then and is ignored
        // if no item is bound.
        RouteStationItem item = mItem;
        switch (sourceId) {
            // Ids 1 and 2 (image and title) open the item. Ids 3 to 5 (header, collapse button,
            // description) toggle the information block, and that change comes back through slot
            // 3.
            case 1:
            case 2:
                if (item != null) {
                    item.onClickItem();
                }
                break;
            case 3:
            case 4:
            case 5:
                if (item != null) {
                    item.toggleInformationVisibility();
                }
                break;
        }
    }
}
