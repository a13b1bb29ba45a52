/*
 * Shows one page indicator as an ImageView whose drawable is ico_page_indicator_red when the
 * item's mHighlighted is true, and ico_page_indicator_white otherwise. setItem stores the item and
 * sets bit 0x2. The item itself is not observed, only its ObservableBoolean mHighlighted, which is
 * registered under local field 0 on each executeBindings. Every dirty bit here (0x1 highlight, 0x2
 * item, 0x4 invalidate) falls in the single mask 0x7, so any change reloads the drawable.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

@SuppressWarnings("ALL")
public class ListItemPageIndicatorBindingImpl extends ListItemPageIndicatorBinding {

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
    private final android.widget.ImageView mboundView0;

    /**
     * Only one view is bound: slot 0 is the root ImageView itself.
     */
    public ListItemPageIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemPageIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass sets a drawable even with no item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and lies inside mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Accepts only variable id 11, the item; any other id returns false.
        if (11 == variableId) {
            setItem((com.welletix.ausflug.presenter.model.PageableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.welletix.ausflug.presenter.model.PageableItem Item) {
        // Unlike the opening-hours bindings, this setter registers no listener on the item itself;
        // only this call signals that the item was replaced.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies under the same id 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the highlight flag, is ever registered, so any other id falls
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMHighlighted((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMHighlighted(androidx.databinding.ObservableBoolean ItemMHighlighted, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a toggle during the pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.PageableItem Item = mItem;
        androidx.databinding.ObservableBoolean ItemMHighlighted = null;
        boolean ItemMHighlightedGet = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableMboundView0ContextComWelletixAusflugRDrawableIco_page_indicator_redMboundView0ContextComWelletixAusflugRDrawableIco_page_indicator_white = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (Item != null) {
                    // read Item.mHighlighted
                    ItemMHighlighted = Item.mHighlighted;
                }
                // Moves the field-0 listener to the current item's flag, or removes it when the
                // item or flag is null.
                updateRegistration(0, ItemMHighlighted);


                // A null item or flag leaves the value false, so the white drawable is shown.
                if (ItemMHighlighted != null) {
                    // read Item.mHighlighted.get()
                    ItemMHighlightedGet = ItemMHighlighted.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(ItemMHighlightedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Item.mHighlighted.get() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_white)
                androidxAppcompatContentResResourcesGetDrawableMboundView0ContextComWelletixAusflugRDrawableIco_page_indicator_redMboundView0ContextComWelletixAusflugRDrawableIco_page_indicator_white = ((ItemMHighlightedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_red)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_white)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable is loaded through AppCompatResources with the view's own context on
            // each pass, so a toggle from false to true swaps white for red.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView0, androidxAppcompatContentResResourcesGetDrawableMboundView0ContextComWelletixAusflugRDrawableIco_page_indicator_redMboundView0ContextComWelletixAusflugRDrawableIco_page_indicator_white);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item.mHighlighted
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
        flag 3 (0x8L): Item.mHighlighted.get() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_white)
        flag 4 (0x10L): Item.mHighlighted.get() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ico_page_indicator_white)
    flag mapping end*/
}
