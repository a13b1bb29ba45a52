/*
 * Keeps a RecyclerView's items in step with the filter items list held by a filters view model.
 * Three dirty bits drive it: 0x1 means the list reported a change, 0x2 means the view model was
 * replaced, and 0x4 means everything was invalidated. executeBindings takes a snapshot of the
 * bits, re-reads the list whenever any bit is set, moves the change listener onto that list and
 * pushes it into the RecyclerView. Only the list is observed, so changes to other view model
 * properties trigger nothing here.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public class FragmentFilterListBindingImpl extends FragmentFilterListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 2 to 4 in the bindings array,
        // so mapBindings can find them for the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_filter, 2);
        sViewsWithIds.put(R.id.textview_filter_reset, 3);
        sViewsWithIds.put(R.id.view_separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The start value -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4
     * straight away.
     */
    private long mDirtyFlags = -1L;
    public FragmentFilterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 5 slots: 0 is the root layout, 1 is the RecyclerView, and 2 to 4
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFilterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field slot is enough, because slot 0 holds the filter items list.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags left by layout mapping stops these views from being taken for binding
        // roots later.
        this.mboundView0.setTag(null);
        this.recyclerviewFilters.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already falls inside the 0x7
                // mask that rebinds everything.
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
        // 31: id of the "viewModel" variable
        if (31 == variableId) {
            setViewModel((com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel) variable);
        }
        else {
            // Any other id returns false, so a generic setVariable caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the dirty bit is set here, with no updateRegistration, because the view model
            // itself is not observed; its list is registered later in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem> ViewModelFilterItems, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after marking 0x1 tells the base class a rebind is needed, so
                    // the list is pushed again on the next frame.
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem> viewModelFilterItems = null;
        com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.filterItems
                    viewModelFilterItems = viewModel.getFilterItems();
                }
                // When the view model is null, registering null removes the listener from the
                // previous list, so an old list can no longer mark this binding dirty.
                updateRegistration(0, viewModelFilterItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null list is passed through unchanged when there is no view model.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerviewFilters, viewModelFilterItems);
        }
    }
}
