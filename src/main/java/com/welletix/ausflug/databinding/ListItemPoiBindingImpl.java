/*
 * Connects a PoiListItem to the point-of-interest card. It copies the item's gallery, name,
 * weather icon, distance and location labels and highlight flag into the views, and picks the
 * favorite icon from the item's observable favorite flag. Changes are tracked in a bitmask:
 * setItem, invalidateAll and a change of the favorite flag each set a bit, and requestRebind
 * schedules executeBindings. executeBindings clears the mask under the lock and refreshes only the
 * views tied to the bits it found. Clicks on the card, weather icon and favorite icon all arrive
 * through one callback method, which forwards each to the item current at click time.
 */
package com.welletix.ausflug.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.PoiListItem;

/**
 * Also receives clicks from three views as numbered callbacks, handled in
 * _internalCallbackOnClick.
 */
public class ListItemPoiBindingImpl extends ListItemPoiBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. Each id is mapped to a slot after
        // slots 0 to 7, which hold the bound views, giving 12 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 8);
        sViewsWithIds.put(R.id.gradientTop, 9);
        sViewsWithIds.put(R.id.gradientBottom, 10);
        sViewsWithIds.put(R.id.tourInfoBox, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback54;
    /**
     * Bit 0x1 marks a change of the favorite flag, 0x2 a new item and 0x4 a full rebind. All bits
     * start set, and the constructor narrows them to 0x4 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array with the views it finds:
        // bound views by tag, and the views in sViewsWithIds by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to keep one observable registration slot, used for the
        // favorite flag. The array indices pair each view with its field, and slot 0 is the root
        // card.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.welletix.ausflug.redesign.main.ui.GalleryCarouselView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            );
        // The tags were only needed to find the views, so they are cleared here. setRootTag then
        // ties the root to this binding so the binding can later be found from the root view.
        this.cardView.setTag(null);
        this.listItemPoiFavoriteIcon.setTag(null);
        this.listItemPoiGallery.setTag(null);
        this.listItemPoiTitleText.setTag(null);
        this.listItemPoiWeatherIcon.setTag(null);
        this.listItemTourDistanceText.setTag(null);
        this.listItemTourLocationText.setTag(null);
        // Slot 7 has no public field. Its visibility follows the item's highlight flag.
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback54 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings sets the listeners and every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 passes every mask that
                // executeBindings tests (0x7, 0x6 and 0x4), so all views are refreshed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this layout accepts. For any other id nothing is stored, and
        // false tells the caller the variable does not belong here.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.PoiListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PoiListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 refreshes every item-driven view and re-reads the favorite flag from the new
            // item.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn of the new item through property id 11. requestRebind
        // only schedules executeBindings, so several calls before it runs merge into one pass
        // through the OR-ed bits.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made in executeBindings for item.isFavorite(). No
                // other slot exists for this layout.
                return onChangeItemIsFavorite((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsFavorite(androidx.databinding.ObservableBoolean ItemIsFavorite, int fieldId) {
        // Field id 0 means the whole value changed, which is how a boolean observable reports
        // set(). Returning true asks the base class to rebind.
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
            // The mask is copied and cleared under the lock, so a change that arrives while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.PoiListItem item = mItem;
        java.util.List<com.welletix.ausflug.presenter.model.ImageGalleryItem> itemGallery = null;
        boolean itemIsHighlight = false;
        java.lang.String itemDistanceLabel = null;
        android.graphics.drawable.Drawable itemTodaysWeatherIcon = null;
        java.lang.String itemLocationLabel = null;
        java.lang.String itemName = null;
        boolean itemDistanceLabelIsEmpty = false;
        int itemDistanceLabelIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean itemIsFavorite = null;
        boolean itemIsFavoriteGet = false;
        int drawableListItemPoiFavoriteIconContextItemIsFavoriteGetR_drawableIc_favorite_activeR_drawableIc_favorite_inactive = 0;
        android.graphics.drawable.Drawable listItemPoiFavoriteIconAndroidDrawableListItemPoiFavoriteIconContextItemIsFavoriteGetR_drawableIc_favorite_activeR_drawableIc_favorite_inactive = null;

        // Mask 0x7 covers every cause, so with any bit set the favorite icon is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


            // Only a new item or a full rebind (mask 0x6) reloads the other fields, so a favorite
            // toggle alone (bit 0x1) skips them. With a null item every field keeps its default,
            // so the distance label counts as empty.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.gallery
                    itemGallery = item.getGallery();
                    // read item.distanceLabel
                    itemDistanceLabel = item.getDistanceLabel();
                    // read item.todaysWeatherIcon
                    itemTodaysWeatherIcon = item.getTodaysWeatherIcon();
                    // read item.locationLabel
                    itemLocationLabel = item.getLocationLabel();
                    // read item.isHighlight
                    itemIsHighlight = item.isHighlight();
                    // read item.name
                    itemName = item.getName();
                }
                // read TextUtils.isEmpty(item.distanceLabel)
                itemDistanceLabelIsEmpty = TextUtils.isEmpty(itemDistanceLabel);
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemDistanceLabelIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(item.distanceLabel) ? View.GONE : View.VISIBLE
                itemDistanceLabelIsEmptyViewGONEViewVISIBLE = ((itemDistanceLabelIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }



                // The favorite observable is read even when only bit 0x1 is set, because its value
                // drives the icon.
                if (item != null) {
                    // read item.isFavorite
                    itemIsFavorite = item.isFavorite();
                }
                // Moves the slot 0 listener to the current item's observable. Passing null, as
                // happens for a null item, drops the old listener, so a previous item's flag no
                // longer triggers rebinds.
                updateRegistration(0, itemIsFavorite);


                // A missing item or flag leaves itemIsFavoriteGet false, so the inactive icon is
                // shown.
                if (itemIsFavorite != null) {
                    // read item.isFavorite.get()
                    itemIsFavoriteGet = itemIsFavorite.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemIsFavoriteGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.isFavorite.get() ? @drawable/ic_favorite_active : @drawable/ic_favorite_inactive
                drawableListItemPoiFavoriteIconContextItemIsFavoriteGetR_drawableIc_favorite_activeR_drawableIc_favorite_inactive = ((itemIsFavoriteGet) ? (R.drawable.ic_favorite_active) : (R.drawable.ic_favorite_inactive));


                // read AppCompatResources.getDrawable(listItemPoiFavoriteIcon.getContext(), item.isFavorite.get() ? @drawable/ic_favorite_active : @drawable/ic_favorite_inactive)
                listItemPoiFavoriteIconAndroidDrawableListItemPoiFavoriteIconContextItemIsFavoriteGetR_drawableIc_favorite_activeR_drawableIc_favorite_inactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(listItemPoiFavoriteIcon.getContext(), drawableListItemPoiFavoriteIconContextItemIsFavoriteGetR_drawableIc_favorite_activeR_drawableIc_favorite_inactive);
        }
        // Click listeners are set only on a full rebind, because the callback objects never
        // change. A newly set item is picked up at click time instead.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardView.setOnClickListener(mCallback54);
            this.listItemPoiFavoriteIcon.setOnClickListener(mCallback56);
            this.listItemPoiWeatherIcon.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.listItemPoiFavoriteIcon, listItemPoiFavoriteIconAndroidDrawableListItemPoiFavoriteIconContextItemIsFavoriteGetR_drawableIc_favorite_activeR_drawableIc_favorite_inactive);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.listItemPoiGallery.setGallery(itemGallery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemPoiTitleText, itemName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.listItemPoiWeatherIcon, itemTodaysWeatherIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTourDistanceText, itemDistanceLabel);
            // GONE rather than INVISIBLE, so an empty distance label takes no space.
            // TextUtils.isEmpty treats null and "" alike; for example, a null item gives a hidden
            // distance text.
            this.listItemTourDistanceText.setVisibility(itemDistanceLabelIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTourLocationText, itemLocationLabel);

            // The slot 7 view gets whatever visibility the library conversion returns for
            // isHighlight. A null item passes false.
            this.mboundView7.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(itemIsHighlight));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item.onClickToggleFavorite()
        com.welletix.ausflug.presenter.model.PoiListItem item = mItem;
        // item.onClickToggleFavorite()
        boolean item_anItemNotNull = false;
        // item.onClickWeatherIcon()
        com.welletix.ausflug.presenter.model.PoiListItem item1 = mItem;
        // item.onClickWeatherIcon()
        boolean item1_anItemNotNull1 = false;
        // item.onItemClick()
        com.welletix.ausflug.presenter.model.PoiListItem item2 = mItem;
        // item.onItemClick()
        boolean item2_anItemNotNull = false;



        // Each case reads mItem as it is at click time and does nothing when no item is set. A
        // click before setItem, or after setItem(null), is therefore ignored, and an unknown id
        // does nothing.
        switch(sourceId) {
            case 2: {
                // item.onClickWeatherIcon != null
                item1_anItemNotNull1 = item1 != null;
                if (item1_anItemNotNull1) {



                    item1.onClickWeatherIcon();
                }
                break;
            }
            case 3: {
                // item.onClickToggleFavorite != null
                item_anItemNotNull = item != null;
                if (item_anItemNotNull) {



                    item.onClickToggleFavorite();
                }
                break;
            }
            case 1: {
                // item.onItemClick != null
                item2_anItemNotNull = item2 != null;
                if (item2_anItemNotNull) {



                    item2.onItemClick();
                }
                break;
            }
        }
    }
}
