/*
 * Binds a FiltersViewModel to one RecyclerView by passing the view model's category filter items
 * to RecyclerViewBindings.setItems. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind, and executeBindings later reads those bits and pushes the list. mDirtyFlags is
 * shared state guarded by this instance's lock: writers OR bits in, and executeBindings copies the
 * value and clears it in one step. No observable is registered, so a different list from the view
 * model reaches the RecyclerView only after the next setViewModel or invalidateAll.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Fills the list with the view model's category filter rows.
 */
public class RecyclerviewFilterDetailsBindingImpl extends RecyclerviewFilterDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes index 1 of the bindings array and the root takes index 0, which
        // is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.recyclerview_filters, 1);
    }
    @NonNull
    private final android.view.View mboundView0;

    public RecyclerviewFilterDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerviewFilterDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, which matches onFieldChange returning false for every
        // slot.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag that was used to find the root while mapping, so setRootTag can then
        // store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment loses nothing, because executeBindings tests the 0x3 mask and
                // does the same full push for either bit.
                mDirtyFlags = 0x2L;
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
        // 31 is the id of the view model variable, and any other id returns false. A value that is
        // not a FiltersViewModel throws ClassCastException.
        if (31 == variableId) {
            setViewModel((com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the pending pass is sure to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterRowItem> viewModelCategoryListFilterItems = null;

        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the list is pushed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCategoryListFilterItems()
                viewModelCategoryListFilterItems = viewModel.getCategoryListFilterItems();
            }
            // With a null view model this passes a null list.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerviewFilters, viewModelCategoryListFilterItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
