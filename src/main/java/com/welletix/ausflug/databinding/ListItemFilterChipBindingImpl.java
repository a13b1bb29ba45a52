/*
 * Binds one filter chip item to a chip made of an optional icon, a label and a remove button,
 * updating only the view properties whose inputs changed. setItem and the observable callbacks set
 * bits in mDirtyFlags and schedule a rebind. executeBindings then takes and clears those bits
 * under the lock, recomputes each group of values and pushes them to the views. Each observable it
 * reads is re-registered under its local field slot, so later changes return through
 * onFieldChange. Clicks on the chip and on its remove icon reach the current item through
 * _internalCallbackOnClick.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.welletix.ausflug.redesign.main.ui.filters.FilterChipItem;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;
import com.welletix.ausflug.utils.bindings.MarginBindings;
import com.welletix.ausflug.utils.bindings.ViewBindings;

import de.appsfactory.mvplib.util.ObservableString;

/**
 * Implements OnClickListener.Listener so the click listeners created with numeric source ids call
 * back into _internalCallbackOnClick.
 */
public class ListItemFilterChipBindingImpl extends ListItemFilterChipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created once with source id 2 and attached to the remove icon on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback122;
    /**
     * Created once with source id 1 and attached to the root layout on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback121;

    /**
     * mapBindings collects the four views into an array indexed by binding position, which the
     * private constructor unpacks: slot 0 is the root, 1 the icon, 2 the label and 3 the remove
     * icon.
     */
    public ListItemFilterChipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFilterChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 gives one observer slot each to the item, its label, its
        // selected flag and its value, matching the ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the view tags once the views are captured; setRootTag then links the root view to
        // this binding.
        this.imageviewRemoveFilter.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textviewFilterLabel.setTag(null);
        setRootTag(root);
        mCallback122 = new OnClickListener(this, 2);
        mCallback121 = new OnClickListener(this, 1);
        // invalidateAll replaces the initial all-ones mDirtyFlags with the full-rebind bit before
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone passes every mask tested in executeBindings (0x13, 0x15, 0x1b,
                // 0x11 and 0x10). One pass therefore recomputes every property and also attaches
                // the listeners and rounded corners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the only one this layout accepts; any other id returns false to show
        // the variable was not applied.
        if (11 == variableId) {
            setItem((FilterChipItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FilterChipItem Item) {
        // Moves the slot 0 observer onto the new item before storing it, so notifications from the
        // item itself mark bit 0x1.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own item property (id 11), then schedules a rebind
        // instead of touching views here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 item, 1 label, 2 selected, 3
        // value. Each handler marks its bit only for fieldId 0; any other property id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((FilterChipItem) object, fieldId);
            case 1 :
                return onChangeItemLabel((ObservableString) object, fieldId);
            case 2 :
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemValue((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(FilterChipItem Item, int fieldId) {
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
        // Snapshots and clears the flags atomically, so changes that arrive during this pass set
        // fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterChipItem Item = mItem;
        ObservableString itemLabel = null;
        String itemLabelGet = null;
        float labelMarginRight = 0.0F;
        int labelVisibility = 0;
        int removeVisibility = 0;
        int backgroundColor = 0;
        int labelTextColor = 0;
        String itemValueGet = null;
        boolean itemValueEmpty = false;
        Integer itemImageId = null;
        boolean hasImage = false;
        int imageVisibility = 0;
        int imageResource = 0;
        String labelText = null;

        // Work is grouped by the inputs each value depends on: 0x13 for the label, 0x15 for
        // selected, 0x1b for the value (item, label, value, full) and 0x11 for the image id. The
        // image id has no observable, so it changes only with the item.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (Item != null) {
                    itemLabel = Item.getLabel();
                }
                // Re-registering on each pass points slot 1 at the current item's label, so a
                // replaced item's label no longer triggers rebinds.
                updateRegistration(1, itemLabel);
                if (itemLabel != null) {
                    itemLabelGet = itemLabel.get();
                }
                // A null label counts as not empty, so the label stays visible and the icon keeps
                // the space_8 margin. Only an empty string hides the label and drops the margin to
                // space_0.
                boolean itemLabelEmpty = itemLabelGet != null ? itemLabelGet.isEmpty() : false;
                if (itemLabelEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                labelVisibility = itemLabelEmpty ? View.GONE : View.VISIBLE;
                labelMarginRight = itemLabelEmpty ? mboundView1.getResources().getDimension(R.dimen.space_0)
                        : mboundView1.getResources().getDimension(R.dimen.space_8);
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
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                // Selected chips show the remove icon on a db_red background with white text.
                // Unselected chips hide it and use the filter_chip_bg and filter_chip_label
                // colors.
                removeVisibility = itemSelectedGet ? View.VISIBLE : View.GONE;
                backgroundColor = itemSelectedGet ? getColorFromResource(mboundView0, R.color.db_red)
                        : getColorFromResource(mboundView0, R.color.filter_chip_bg);
                labelTextColor = itemSelectedGet ? getColorFromResource(textviewFilterLabel, R.color.white)
                        : getColorFromResource(textviewFilterLabel, R.color.filter_chip_label);
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableString itemValue = null;
                if (Item != null) {
                    itemValue = Item.getValue();
                }
                updateRegistration(3, itemValue);
                if (itemValue != null) {
                    itemValueGet = itemValue.get();
                }
                // A null value also counts as not empty, so labelText takes the null value string,
                // not the label.
                itemValueEmpty = itemValueGet != null ? itemValueGet.isEmpty() : false;
                if (itemValueEmpty) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (Item != null) {
                    itemImageId = Item.getImageId();
                }
                hasImage = itemImageId != null;
                if (hasImage) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }
                imageVisibility = hasImage ? View.VISIBLE : View.GONE;
            }
        }
        // Bit 0x100000 is set only when the value is empty. The label is read here because its own
        // group may have been skipped. Example: a change to only the value gives dirty 0x8, and
        // 0x8 & 0x13 is 0, so itemLabelGet would otherwise still be null when labelText falls back
        // to it.
        if ((dirtyFlags & 0x100000L) != 0) {
            // an empty value shows the label text instead
            if (Item != null) {
                itemLabel = Item.getLabel();
            }
            updateRegistration(1, itemLabel);
            if (itemLabel != null) {
                itemLabelGet = itemLabel.get();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // When there is no image id, resource 0 is passed, and the icon is also set GONE
            // below.
            imageResource = ViewDataBinding.safeUnbox(hasImage ? itemImageId : Integer.valueOf(0));
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            labelText = itemValueEmpty ? itemLabelGet : itemValueGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.imageviewRemoveFilter.setVisibility(removeVisibility);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            this.textviewFilterLabel.setTextColor(labelTextColor);
        }
        // Only invalidateAll sets bit 0x10, so listeners and rounded corners are applied on full
        // rebinds, not on every item change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageviewRemoveFilter.setOnClickListener(mCallback122);
            this.mboundView0.setOnClickListener(mCallback121);
            ViewBindings.roundedCorners(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The icon's right margin follows the label: no gap when the label is hidden, space_8
            // otherwise.
            MarginBindings.setLayoutMarginRight(this.mboundView1, labelMarginRight);
            this.textviewFilterLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindings.setImageViewResource(this.mboundView1, imageResource);
            this.mboundView1.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.textviewFilterLabel, labelText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source id 1 comes from the root layout and id 2 from the remove icon. mItem is read at
        // click time, so the click reaches whichever item is bound then; with no item bound,
        // nothing happens.
        switch(sourceId) {
            case 1: {
                FilterChipItem Item = mItem;
                boolean itemNotNull = Item != null;
                if (itemNotNull) {
                    Item.onClick();
                }
                break;
            }
            case 2: {
                FilterChipItem Item = mItem;
                boolean itemNotNull = Item != null;
                if (itemNotNull) {
                    Item.onRemoveClicked();
                }
                break;
            }
        }
    }
    // bits 0-3: item, label, selected, value; bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
