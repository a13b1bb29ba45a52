/*
 * Keeps the views of a tour list row in step with a TourItem and sends row clicks back to it.
 * setItem and the observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the item, its mTour and
 * four ObservableBoolean fields, and updates only the views whose bits were set. The item sits in
 * registration slot 0 and the four booleans in slots 1 to 4, and onFieldChange maps each slot to
 * its own bit. Five click listeners, created once, route through _internalCallbackOnClick to
 * whatever item is bound at click time.
 */
package com.welletix.ausflug.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.TourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.redesign.main.ui.GalleryCarouselView;
import com.welletix.ausflug.redesign.main.ui.GalleryCarouselViewKt;
import com.google.android.material.card.MaterialCardView;

import de.appsfactory.mvplib.bindings.BindingConversions;

import java.util.List;

public class ListItemTourBindingImpl extends ListItemTourBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need an id lookup get binding indexes 14 to 18; the views cast from
        // indexes 0 to 13 are found by tag, and mapBindings fills one array of 19 entries for
        // both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item_tour_time_stamp, 14);
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 15);
        sViewsWithIds.put(R.id.gradientTop, 16);
        sViewsWithIds.put(R.id.gradientBottom, 17);
        sViewsWithIds.put(R.id.tourInfoBox, 18);
    }
    // Dirty bits: 0x1 item, 0x2 mIsCancellable, 0x4 mIsNew, 0x8 mIsFavorite, 0x10 mIsActive, 0x20 full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialCardView mboundView1;
    // listeners
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback71;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback72;

    public ListItemTourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, one entry per index from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ListItemTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local field slots: the item plus its four ObservableBoolean fields. The array index
        // picks each view, so reordering the arguments would put the wrong view in a field.
        super(bindingComponent, root, 5,
                (ImageView) bindings[11],
                (Guideline) bindings[15],
                (View) bindings[17],
                (View) bindings[16],
                (ImageView) bindings[13],
                (ImageView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (GalleryCarouselView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (ImageView) bindings[3],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (LinearLayout) bindings[18]);
        // Clearing the tags removes the markers used to find the views during mapBindings.
        this.activeBadge.setTag(null);
        this.highlightBadge.setTag(null);
        this.listItemTourCancel.setTag(null);
        this.listItemTourDistanceText.setTag(null);
        this.listItemTourDurationText.setTag(null);
        this.listItemTourFavoriteIcon.setTag(null);
        this.listItemTourGallery.setTag(null);
        this.listItemTourLocationText.setTag(null);
        this.listItemTourTitleText.setTag(null);
        this.listItemTourTypeIcon.setTag(null);
        this.listItemTourWheatherIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.newBadge.setTag(null);
        // Links the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        mCallback70 = new OnClickListener(this, 3);
        mCallback68 = new OnClickListener(this, 1);
        mCallback71 = new OnClickListener(this, 4);
        mCallback69 = new OnClickListener(this, 2);
        mCallback72 = new OnClickListener(this, 5);
        // Makes the first executeBindings a full pass, so every view is set and the click
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x20; every mask tested in executeBindings contains
            // 0x20, so all branches run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived after the last pass, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
          int variableId,
          @Nullable
          Object variable) {
        // 11 is the variable id for item, the same id passed to notifyPropertyChanged in setItem;
        // any other id returns false to show it was not accepted here.
        if (11 == variableId) {
            setItem((TourItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable TourItem item) {
        // Moves the slot 0 listener from the previous item to this one, so later changes on the
        // old item no longer mark this row dirty; a null item just removes it.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's item property are told it changed; the rebind is then
        // scheduled rather than run now.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, @Nullable Object mObj, int mFieldId) {
        // mLocalFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch(mLocalFieldId) {
            case 0: {
                return this.onChangeItem((TourItem) mObj, mFieldId);
            }
            case 1: {
                return this.onChangeItemMIsCancellable((ObservableBoolean) mObj, mFieldId);
            }
            case 2: {
                return this.onChangeItemMIsNew((ObservableBoolean) mObj, mFieldId);
            }
            case 3: {
                return this.onChangeItemMIsFavorite((ObservableBoolean) mObj, mFieldId);
            }
            case 4: {
                return this.onChangeItemMIsActive((ObservableBoolean) mObj, mFieldId);
            }
        }
        return false;
    }
    private boolean onChangeItem(TourItem Item, int mFieldId) {
        // Field id 0 is the whole-object notification, which ObservableBoolean sends on set; a
        // change reported for one named property returns false and does not mark the row.
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsCancellable(ObservableBoolean MIsCancellable, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsNew(ObservableBoolean MIsNew, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsFavorite(ObservableBoolean MIsFavorite, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMIsActive(ObservableBoolean MIsActive, int mFieldId) {
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits in one locked step means a change arriving during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when item or mTour is null: null texts and
        // drawables, false flags, a visibility value of 0 (View.VISIBLE) and gallery position 0.
        boolean itemMIsCancellableGet = false;
        boolean itemMIsNewGet = false;
        boolean itemMIsActiveGet = false;
        boolean itemMTourIsHighlight = false;
        boolean itemMTourHasStartLocation = false;
        String itemMTourName = null;
        String itemMTourDuration = null;
        String itemMTourDistance = null;
        String itemMTourStartLocationName = null;
        Drawable itemMIsFavoriteIcon = null;
        Drawable itemMTourTypeIcon = null;
        Drawable itemMWeatherIcon = null;
        Drawable itemMTourRoundTripIcon = null;
        List<ImageGalleryItem> itemMTourImageList = null;
        int itemISDISPLAYlistItemTourDurationText = 0;
        int itemMTourGalleryPosition = 0;
        TourItem item = mItem;

        // 0x3f covers bits 0x1 to 0x20, so this block runs whenever any input changed.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Item and tour fields are reread only when the item itself changed or on a full pass;
            // a change to one of the booleans alone skips them.
            if ((dirtyFlags & 0x21L) != 0) {
                TourOverviewItem itemMTour = null;
                if (item != null) {
                    itemMTour = item.mTour;
                    itemISDISPLAYlistItemTourDurationText = item.getDurationVisibility();
                    itemMTourTypeIcon = item.getTourTypeIcon();
                    itemMWeatherIcon = item.getWeatherIcon();
                    itemMTourGalleryPosition = item.getGalleryPosition();
                    itemMTourRoundTripIcon = item.getRoundTripIcon();
                    itemMTourImageList = item.getGallery();
                }
                if (itemMTour != null) {
                    itemMTourIsHighlight = itemMTour.getIsHighlight();
                    itemMTourDuration = itemMTour.getDuration();
                    itemMTourDistance = itemMTour.getLength();
                    itemMTourStartLocationName = itemMTour.getStartLocationName();
                    itemMTourName = itemMTour.getName();
                }
                // True unless the name is an empty string: null gives true, "" gives false, any
                // other text gives true.
                itemMTourHasStartLocation = !(itemMTourStartLocationName != null ? itemMTourStartLocationName.isEmpty() : false);
            }
            if ((dirtyFlags & 0x23L) != 0) {
                // Registration also runs on the item bit, so binding a new item moves the slot 1
                // listener to the new item's mIsCancellable, or removes it when the item or field
                // is null.
                ObservableBoolean itemMIsCancellable = ((item != null) ? (item.mIsCancellable) : (null));
                updateRegistration(1, itemMIsCancellable);
                if (itemMIsCancellable != null) {
                    itemMIsCancellableGet = itemMIsCancellable.get();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                ObservableBoolean itemMIsNew = ((item != null) ? (item.mIsNew) : (null));
                updateRegistration(2, itemMIsNew);
                if (itemMIsNew != null) {
                    itemMIsNewGet = itemMIsNew.get();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean itemMIsFavorite = ((item != null) ? (item.mIsFavorite) : (null));
                updateRegistration(3, itemMIsFavorite);
                boolean itemMIsFavoriteGet = false;
                if (itemMIsFavorite != null) {
                    itemMIsFavoriteGet = itemMIsFavorite.get();
                }
                dirtyFlags |= itemMIsFavoriteGet ? 0x80L : 0x40L;
                Context context = listItemTourFavoriteIcon.getContext();
                // Favorite true picks ic_favorite_active, false or a missing field picks
                // ic_favorite_inactive; the drawable is loaded through the icon's own Context.
                itemMIsFavoriteIcon = AppCompatResources.getDrawable(context,
                        itemMIsFavoriteGet ? R.drawable.ic_favorite_active : R.drawable.ic_favorite_inactive);
            }
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean itemMIsActive = ((item != null) ? (item.mIsActive) : (null));
                updateRegistration(4, itemMIsActive);
                if (itemMIsActive != null) {
                    itemMIsActiveGet = itemMIsActive.get();
                }
            }
        }
        // registers and setters
        if ((dirtyFlags & 0x31L) != 0) {
            this.activeBadge.setVisibility(BindingConversions.convertBooleanToVisibility(itemMIsActiveGet));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.highlightBadge.setVisibility(BindingConversions.convertBooleanToVisibility(itemMTourIsHighlight));
            TextViewBindingAdapter.setDrawableStart(this.listItemTourDistanceText, itemMTourRoundTripIcon);
            TextViewBindingAdapter.setText(this.listItemTourDistanceText, itemMTourDistance);
            TextViewBindingAdapter.setText(this.listItemTourDurationText, itemMTourDuration);
            this.listItemTourDurationText.setVisibility(itemISDISPLAYlistItemTourDurationText);
            // The image list and the position are set in one call so the carousel receives the
            // position together with the list it refers to.
            GalleryCarouselViewKt.setGalleryAndPosition(this.listItemTourGallery, itemMTourImageList, itemMTourGalleryPosition);
            TextViewBindingAdapter.setText(this.listItemTourLocationText, itemMTourStartLocationName);
            this.listItemTourLocationText.setVisibility(BindingConversions.convertBooleanToVisibility(itemMTourHasStartLocation));
            TextViewBindingAdapter.setText(this.listItemTourTitleText, itemMTourName);
            ImageViewBindingAdapter.setImageDrawable(this.listItemTourTypeIcon, itemMTourTypeIcon);
            ImageViewBindingAdapter.setImageDrawable(this.listItemTourWheatherIcon, itemMWeatherIcon);
        }
        // Listeners are attached only on a full pass; they read mItem when clicked, so binding a
        // different item needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            this.listItemTourCancel.setOnClickListener(mCallback71);
            this.listItemTourFavoriteIcon.setOnClickListener(mCallback69);
            this.listItemTourTitleText.setOnClickListener(mCallback72);
            this.listItemTourWheatherIcon.setOnClickListener(mCallback70);
            this.mboundView1.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.listItemTourCancel.setVisibility(BindingConversions.convertBooleanToVisibility(itemMIsCancellableGet));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.listItemTourFavoriteIcon, itemMIsFavoriteIcon);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.newBadge.setVisibility(BindingConversions.convertBooleanToVisibility(itemMIsNewGet));
        }
    }

    /**
     * Called by the OnClickListener instances with their source id; each case reads mItem at click
     * time and does nothing if no item is bound. Cases 1 (card) and 5 (title) both call
     * onItemClick, passing the view that was clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId_internalCallbackOnClick, View sourceView_internalCallbackOnClick) {
        // Listener invocation
          switch(sourceId_internalCallbackOnClick) {
                case 1:
                  {
                        TourItem item = this.mItem;
                      if (item != null) {
                              item.onItemClick(sourceView_internalCallbackOnClick);
                      }
                  }
                  break;
                case 5:
                  {
                        TourItem item = this.mItem;
                      if (item != null) {
                              item.onItemClick(sourceView_internalCallbackOnClick);
                      }
                  }
                  break;
                case 3:
                  {
                        TourItem item = this.mItem;
                      if (item != null) {
                              item.onClickWeatherIcon();
                      }
                  }
                  break;
                case 4:
                  {
                        TourItem item = this.mItem;
                      if (item != null) {
                              item.onCancelClicked();
                      }
                  }
                  break;
                case 2:
                  {
                        TourItem item = this.mItem;
                      if (item != null) {
                              item.onClickToggleFavoritesIcon();
                      }
                  }
                  break;
          }
    }
}
