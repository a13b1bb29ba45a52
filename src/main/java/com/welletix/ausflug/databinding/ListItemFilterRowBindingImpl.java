/*
 * Binds one filter row item to a row with an optional icon, a label, a value text, a check mark
 * and an arrow, recomputing only the properties whose inputs changed. setItem and the observable
 * callbacks mark bits in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * re-registers the label, selected flag and value it reads, and pushes the results to the views. A
 * row either leads to sub-filters, showing the arrow and value, or is an option showing a check
 * mark that follows the selected flag. A click on the row goes to the bound item's onClick.
 */
package com.welletix.ausflug.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.welletix.ausflug.redesign.main.ui.filters.FilterRowItem;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;

import de.appsfactory.mvplib.util.ObservableString;

public class ListItemFilterRowBindingImpl extends ListItemFilterRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The only click listener, created with source id 1 and attached to the row root on a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback41;

    /**
     * mapBindings collects six views: slot 0 the root, 1 the icon, 2 the label, 3 the value, 4 the
     * check and 5 the arrow. The local field count stays 4, one slot per observed input.
     */
    public ListItemFilterRowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemFilterRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.imageviewArrow.setTag(null);
        this.imageviewFilterCheck.setTag(null);
        this.imageviewFilterIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewFilterLabel.setTag(null);
        this.textviewFilterValue.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones flags with the full-rebind bit, so the first
        // pass sets every property.
        mCallback41 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone passes each mask tested in executeBindings (0x11, 0x13, 0x15,
                // 0x19 and 0x10).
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids report false.
        if (11 == variableId) {
            setItem((FilterRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FilterRowItem Item) {
        // Moves the slot 0 observer onto the new item before storing it; bit 0x1 then makes every
        // item-dependent group recompute.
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
        // Slots are 0 item, 1 label, 2 selected and 3 value. Only fieldId 0 marks a bit; anything
        // else returns false without a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FilterRowItem) object, fieldId);
            case 1 :
                return onChangeItemLabel((ObservableString) object, fieldId);
            case 2 :
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemValue((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FilterRowItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLabel(ObservableString ItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(ObservableString ItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags atomically, so changes that arrive during the pass set
        // fresh bits.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterRowItem Item = mItem;
        Integer itemImageId = null;
        String itemLabelGet = null;
        int labelVisibility = 0;
        Drawable checkDrawable = null;
        int checkTint = 0;
        String itemValueGet = null;
        int checkVisibility = 0;
        int iconTint = 0;
        boolean hasImage = false;
        int iconVisibility = 0;
        int arrowVisibility = 0;
        int iconResource = 0;

        // Groups: 0x13 label, 0x15 selected, 0x19 value (item, value, full), and 0x11 for the
        // sub-filter flag and image id. The value group leaves out the label bit, so a label
        // change never rewrites the value text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                ObservableString itemLabel = null;
                if (Item != null) {
                    itemLabel = Item.getLabel();
                }
                updateRegistration(1, itemLabel);
                if (itemLabel != null) {
                    itemLabelGet = itemLabel.get();
                }
                // A null label counts as not empty and stays visible; only an empty string hides
                // the label.
                boolean itemLabelEmpty = itemLabelGet != null ? itemLabelGet.isEmpty() : false;
                if (itemLabelEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
                labelVisibility = itemLabelEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableBoolean itemSelected = null;
                if (Item != null) {
                    itemSelected = Item.getSelected();
                }
                updateRegistration(2, itemSelected);
                boolean itemSelectedGet = false;
                if (itemSelected != null) {
                    itemSelectedGet = itemSelected.get();
                }
                if (itemSelectedGet) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                }
                // Example: selected true gives ico_filter_check and leaves checkTint at its
                // initial 0. Selected false gives ico_filter_check_gray. With no item bound,
                // selected reads as false.
                checkDrawable = itemSelectedGet
                        ? AppCompatResources.getDrawable(imageviewFilterCheck.getContext(), R.drawable.ico_filter_check)
                        : AppCompatResources.getDrawable(imageviewFilterCheck.getContext(), R.drawable.ico_filter_check_gray);
                // only the unselected check icon is tinted
                if (!itemSelectedGet) {
                    checkTint = getColorFromResource(imageviewFilterCheck, R.color.filter_row_action_icon_tint);
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableString itemValue = null;
                if (Item != null) {
                    itemValue = Item.getValue();
                }
                updateRegistration(3, itemValue);
                if (itemValue != null) {
                    itemValueGet = itemValue.get();
                }
            }
            // The sub-filter flag and image id are plain getters with no observable, so they are
            // re-read only when the item changes or on a full rebind. A null item reads as no
            // sub-filters and no image.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean itemHasSubFilters = false;
                if (Item != null) {
                    itemHasSubFilters = Item.getHasSubFilters();
                    itemImageId = Item.getImageId();
                }
                if (itemHasSubFilters) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
                // Rows with sub-filters show the arrow, hide the check and pass icon tint 0.
                // Option rows show the check, hide the arrow and tint the icon with default_tint.
                checkVisibility = itemHasSubFilters ? View.GONE : View.VISIBLE;
                arrowVisibility = itemHasSubFilters ? View.VISIBLE : View.GONE;
                iconTint = itemHasSubFilters ? 0 : getColorFromResource(imageviewFilterIcon, R.color.default_tint);
                hasImage = itemImageId != null;
                if (hasImage) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
                // A null image id hides the icon and passes resource 0.
                iconVisibility = hasImage ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            iconResource = ViewDataBinding.safeUnbox(hasImage ? itemImageId : Integer.valueOf(0));
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.imageviewArrow.setVisibility(arrowVisibility);
            this.imageviewFilterCheck.setVisibility(checkVisibility);
            ImageViewBindings.setImageViewResource(this.imageviewFilterIcon, iconResource);
            this.imageviewFilterIcon.setVisibility(iconVisibility);
            ImageViewBindings.setColorFilter(this.imageviewFilterIcon, iconTint);
            // The value text shares the arrow's visibility, so it appears only on rows with
            // sub-filters, even when a value string is set.
            this.textviewFilterValue.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageviewFilterCheck, checkDrawable);
            ImageViewBindings.setColorFilter(this.imageviewFilterCheck, checkTint);
        }
        // Set only on a full rebind; the callback reads mItem at click time, so it never needs
        // replacing when the item changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.textviewFilterLabel, itemLabelGet);
            this.textviewFilterLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.textviewFilterValue, itemValueGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because only one callback exists; a click with no item bound
        // does nothing.
        FilterRowItem Item = mItem;
        boolean itemNotNull = Item != null;
        if (itemNotNull) {
            Item.onClick();
        }
    }
    // bits 0-3: item, label, selected, value; bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
