/*
 * Binds one MyTourItem to the my-tour row. setItem and changes to the item's three
 * ObservableBoolean fields set bits in mDirtyFlags, and executeBindings later reads and clears
 * those bits so it refreshes only the views tied to them. Observables are tracked in four
 * registration slots, and their changes return through onFieldChange, which picks the bit to set.
 * Clicks on five views go through numbered callback listeners into _internalCallbackOnClick, which
 * forwards each one to whichever item is bound at the moment of the click.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ListItemMyTourBindingImpl extends ListItemMyTourBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. They get fixed slots 12 to 15, after
        // the bound views in slots 0 to 11, so mapBindings can place them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 12);
        sViewsWithIds.put(R.id.gradientTop, 13);
        sViewsWithIds.put(R.id.gradientBottom, 14);
        sViewsWithIds.put(R.id.tourInfoBox, 15);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    /**
     * This unnamed image in slot 2 shows or hides with mDownloadRequired, and a click on it calls
     * onClickDownload.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback105;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on. mCallback103
     * is 1 for the root card, 104 is 2 for the slot-2 image, 105 is 3 for the favorite icon, 106
     * is 4 for the weather icon and 107 is 5 for the title text.
     */
    private final View.OnClickListener mCallback103;

    /**
     * mapBindings walks the inflated tree into a 16-slot array before the private constructor
     * unpacks it by index.
     */
    public ListItemMyTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemMyTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: item, mDownloadRequired, mIsNew and
        // mIsFavorite, matching onFieldChange cases 0 to 3. The casts must follow the base
        // constructor's parameter order; for example, slot 14 is gradientBottom and slot 13 is
        // gradientTop.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.highlightBadge.setTag(null);
        this.listItemTourBackgroundImage.setTag(null);
        this.listItemTourDistanceText.setTag(null);
        this.listItemTourDurationText.setTag(null);
        this.listItemTourFavoriteIcon.setTag(null);
        this.listItemTourLocationText.setTag(null);
        this.listItemTourTitleText.setTag(null);
        this.listItemTourTypeIcon.setTag(null);
        this.listItemTourWheatherIcon.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.newBadge.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from that view
        // again.
        setRootTag(root);
        // listeners
        mCallback106 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback104 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 5);
        mCallback105 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback103 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x10 bit set. Every mask tested in executeBindings contains 0x10, so the
        // first pass attaches the listeners and also reads every item value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value and
                // any pending bits. Nothing is lost, because 0x10 alone selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the state right after construction, until
        // executeBindings clears the flags.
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
        // 11 is the only variable id this binding accepts, and it routes to setItem. Any other id
        // leaves the binding unchanged and returns false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.MyTourItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welletix.ausflug.presenter.model.MyTourItem Item) {
        // Moves slot 0 to the new item so that its change events reach onChangeItem. This happens
        // before the field is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 appears in every mask except the listener-only 0x10, so a new item reruns
            // every value block and view write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells
        // ViewDataBinding that a bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.welletix.ausflug.presenter.model.MyTourItem) object, fieldId);
            case 1 :
                return onChangeItemMDownloadRequired((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemMIsNew((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemMIsFavorite((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.welletix.ausflug.presenter.model.MyTourItem Item, int fieldId) {
        // Only fieldId 0 marks the item dirty. Any other field id returns false and causes no
        // rebind.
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
    private boolean onChangeItemMDownloadRequired(ObservableBoolean ItemMDownloadRequired, int fieldId) {
        // Bit 0x2 selects only the 0x13 blocks, so a change to this boolean re-reads it and
        // updates the slot-2 image visibility without touching the rest of the row.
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
    private boolean onChangeItemMIsNew(ObservableBoolean ItemMIsNew, int fieldId) {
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
    private boolean onChangeItemMIsFavorite(ObservableBoolean ItemMIsFavorite, int fieldId) {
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
     * Takes a snapshot of the dirty bits, computes each value only when a mask containing its bit
     * is set, and then writes only the views those masks cover. Example: if only mIsNew changed,
     * dirtyFlags is 0x4. The 0x15 blocks then re-read mIsNew and set newBadge visibility, while
     * the 0x11, 0x13 and 0x19 blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the same lock the listeners use. Bits set after
        // this point stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.MyTourItem item = mItem;
        java.lang.String itemTourDuration = null;
        boolean itemDownloadRequired = false;
        boolean itemIsNew = false;
        boolean itemIsHighlight = false;
        java.lang.String itemTourLength = null;
        android.graphics.drawable.Drawable itemTypeIcon = null;
        android.graphics.drawable.Drawable itemWeatherIcon = null;
        com.welletix.ausflug.presenter.model.TourOverviewItem itemTour = null;
        java.lang.String itemTourMainImageUrl = null;
        java.lang.String itemTourName = null;
        android.graphics.drawable.Drawable itemRoundTripIcon = null;
        ObservableBoolean itemMIsFavorite = null;
        boolean itemMIsFavoriteGet = false;
        java.lang.String itemTourStartLocationName = null;
        android.graphics.drawable.Drawable itemIsFavoriteDrawable = null;
        ObservableBoolean itemMDownloadRequired = null;
        ObservableBoolean itemMIsNew = null;
        int itemTourDurationVisibility = 0;
        boolean itemTourStartLocationNameEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                // With a null item every local keeps its default: null strings and drawables,
                // false booleans, and duration visibility 0, which equals View.VISIBLE.
                if (item != null) {
                    // read item.mTour
                    itemTour = item.mTour;
                    // read item.durationVisibility
                    itemTourDurationVisibility = item.getDurationVisibility();
                    // read item.typeIcon
                    itemTypeIcon = item.getTourTypeIcon();
                    // read item.weatherIcon
                    itemWeatherIcon = item.getWeatherIcon();
                    // read item.mainImageUrl
                    itemTourMainImageUrl = item.getMainImageUrl();
                    // read item.roundTripIcon
                    itemRoundTripIcon = item.getRoundTripIcon();
                }


                // The tour is reached only through the item. A null tour leaves the texts null and
                // itemIsHighlight false.
                if (itemTour != null) {
                    // read item.tour.duration
                    itemTourDuration = itemTour.getDuration();
                    // read item.tour.length
                    itemTourLength = itemTour.getLength();
                    // read item.tour.startLocationName
                    itemTourStartLocationName = itemTour.getStartLocationName();
                    // read item.tour.name
                    itemTourName = itemTour.getName();
                    // read item.tour.isHighlight
                    itemIsHighlight = itemTour.getIsHighlight();
                }


                // read !item.tour.startLocationName.empty()
                itemTourStartLocationNameEmpty = !(itemTourStartLocationName != null ? itemTourStartLocationName.isEmpty() : false);
            }
            if((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.mDownloadRequired
                        itemMDownloadRequired = item.mDownloadRequired;
                    }
                    // Registration runs on every pass through this block, so slot 1 always follows
                    // the current item's observable. When the item is null, null is registered.
                    updateRegistration(1, itemMDownloadRequired);

                    // A missing observable reads as false.
                    if (itemMDownloadRequired != null) {
                        // read item.mDownloadRequired.get()
                        itemDownloadRequired = itemMDownloadRequired.get();
                    }
            }
            if((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.mIsNew
                        itemMIsNew = item.mIsNew;
                    }
                    // This keeps slot 2 on the current item's mIsNew, in the same way slot 1
                    // follows mDownloadRequired.
                    updateRegistration(2, itemMIsNew);

                    if (itemMIsNew != null) {
                        // read item.mIsNew.get()
                        itemIsNew = itemMIsNew.get();
                    }
            }
        }


        // This block sits outside the 0x1f guard, but 0x19 is a subset of 0x1f, so it runs under
        // the same conditions. It picks ico_favorite_red when mIsFavorite is true and
        // ico_favorite_white otherwise, including for a null item, and loads the drawable with the
        // icon's own context.
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.mIsFavorite
                    itemMIsFavorite = item.mIsFavorite;
                }
                // Slot 3 follows the current item's mIsFavorite, so a later toggle sets bit 0x8
                // through onChangeItemMIsFavorite.
                updateRegistration(3, itemMIsFavorite);


                if (itemMIsFavorite != null) {
                    // read item.mIsFavorite.get()
                    itemMIsFavoriteGet = itemMIsFavorite.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(itemMIsFavoriteGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.mIsFavorite.get() ? @drawable/ico_favorite_red : @drawable/ico_favorite_white
                itemIsFavoriteDrawable = AppCompatResources.getDrawable(listItemTourFavoriteIcon.getContext(), itemMIsFavoriteGet ? R.drawable.ico_favorite_red : R.drawable.ico_favorite_white);
        }
        // Listeners are attached only on a full refresh. They read mItem when clicked, so binding
        // a new item needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {

                this.listItemTourFavoriteIcon.setOnClickListener(mCallback105);
                this.listItemTourTitleText.setOnClickListener(mCallback107);
                this.listItemTourWheatherIcon.setOnClickListener(mCallback106);
                this.mboundView0.setOnClickListener(mCallback103);
                this.mboundView2.setOnClickListener(mCallback104);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // The highlight badge follows getIsHighlight and falls back to false when there is
                // no tour.
                this.highlightBadge.setVisibility(BindingConversions.convertBooleanToVisibility(itemIsHighlight));
                com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.listItemTourBackgroundImage, itemTourMainImageUrl, R.drawable.ico_empty_state_pictures, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.listItemTourDistanceText, itemRoundTripIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTourDistanceText, itemTourLength);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTourDurationText, itemTourDuration);
                // The int from getDurationVisibility is passed straight to setVisibility, so it
                // must be a View visibility constant.
                this.listItemTourDurationText.setVisibility(itemTourDurationVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTourLocationText, itemTourStartLocationName);
                // itemTourStartLocationNameEmpty is true when the name is non-empty or null. For
                // "", isEmpty is true and the negation gives false, so the location text gets the
                // visibility for false; for null, the fallback false is negated to true.
                this.listItemTourLocationText.setVisibility(BindingConversions.convertBooleanToVisibility(itemTourStartLocationNameEmpty));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listItemTourTitleText, itemTourName);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.listItemTourTypeIcon, itemTypeIcon);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.listItemTourWheatherIcon, itemWeatherIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Runs when item, mIsFavorite or a full refresh is dirty, so toggling a favorite
                // swaps only this icon.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.listItemTourFavoriteIcon, itemIsFavoriteDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // The slot-2 image shows or hides with mDownloadRequired.
                this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(itemDownloadRequired));
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // newBadge follows mIsNew and is hidden by the false default when no observable is
                // present.
                this.newBadge.setVisibility(BindingConversions.convertBooleanToVisibility(itemIsNew));
        }
    }
    /**
     * sourceId chooses the action. Ids 1 and 5 both call onItemClick with the clicked view (the
     * root card or the title), 2 calls onClickDownload, 3 calls onClickToggleFavoritesIcon and 4
     * calls onClickWeatherIcon. A null item or any other id makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.welletix.ausflug.presenter.model.MyTourItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    // item.onItemClick(callbackArg_0)
                    item.onItemClick(callbackArg_0);

                    break;
                }
                case 2: {
                    // item.onClickDownload()
                    item.onClickDownload();

                    break;
                }
                case 3: {
                    // item.onClickToggleFavoritesIcon()
                    item.onClickToggleFavoritesIcon();

                    break;
                }
                case 4: {
                    // item.onClickWeatherIcon()
                    item.onClickWeatherIcon();

                    break;
                }
                case 5: {
                    // item.onItemClick(callbackArg_0)
                    item.onItemClick(callbackArg_0);

                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.mDownloadRequired
        flag 2 (0x4L): item.mIsNew
        flag 3 (0x8L): item.mIsFavorite
        flag 4 (0x10L): null
        flag 5 (0x20L): item.mIsFavorite.get() ? @drawable/ico_favorite_red : @drawable/ico_favorite_white
        flag 6 (0x40L): item.mIsFavorite.get() ? @drawable/ico_favorite_red : @drawable/ico_favorite_white
    flag mapping end*/
}
