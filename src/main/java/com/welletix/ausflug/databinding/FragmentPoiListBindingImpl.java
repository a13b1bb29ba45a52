/*
 * Connects the POI list screen's layout to its presenter and filters view model. The root layout,
 * a filters RecyclerView and an included error/loading layout are looked up once from a six-slot
 * bindings array. Setters and list-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, re-reads showPOIsFilters, watches that list as
 * observed field 0, passes the presenter to the included binding and pushes the list into the
 * RecyclerView.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.RecyclerViewBindings;

public class FragmentPoiListBindingImpl extends FragmentPoiListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 is the filters RecyclerView, 2 is the included layout's
        // binding, and 3 to 5 are the views with IDs listed below.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_and_loading"},
            new int[] {2},
            new int[] {R.layout.layout_error_and_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_list_items_number, 3);
        sViewsWithIds.put(R.id.center_guideline, 4);
        sViewsWithIds.put(R.id.fragment_poi_list_recycler_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding mboundView01;

    public FragmentPoiListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPoiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for the showPOIsFilters list.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.recyclerviewFilters.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the
                // full-refresh bit 0x8, which both masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's pending work counts too, because it is executed from this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: presenter, 5: filtersViewModel
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.fragments.poi_list.PoiListFragmentViewModel) variable);
        }
        else if (5 == variableId) {
            setFiltersViewModel((com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel) variable);
        }
        else {
            // Unknown IDs return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.ui.fragments.poi_list.PoiListFragmentViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so setting the presenter re-pushes it to the
            // included layout but does not re-read the filter list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFiltersViewModel(@Nullable com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel FiltersViewModel) {
        this.mFiltersViewModel = FiltersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered by updateRegistration(0, ...) in executeBindings.
                return onChangeFiltersViewModelShowPOIsFilters((androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFiltersViewModelShowPOIsFilters(androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem> FiltersViewModelShowPOIsFilters, int fieldId) {
        // 0: any property of the observed list changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a change that arrives while
            // bindings run sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.ui.fragments.poi_list.PoiListFragmentViewModel presenter = mPresenter;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem> filtersViewModelShowPOIsFilters = null;
        com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel filtersViewModel = mFiltersViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after setFiltersViewModel the flags are 0x4, and
        // 0x4 & 0xd = 0x4, so the list is re-read; 0x4 & 0xa = 0, so the presenter is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (filtersViewModel != null) {
                    // read filtersViewModel.showPOIsFilters
                    filtersViewModelShowPOIsFilters = filtersViewModel.showPOIsFilters();
                }
                // With a null view model this registers null, which stops watching the list
                // observed before.
                updateRegistration(0, filtersViewModelShowPOIsFilters);
        }
        // 0xa is 0x2 | 0x8, meaning the presenter changed or a full refresh was requested.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView01.setPresenter(presenter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RecyclerViewBindings.setItems(this.recyclerviewFilters, filtersViewModelShowPOIsFilters);
        }
        // Runs the included binding's pending work now, in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filtersViewModel.showPOIsFilters
        flag 1 (0x2L): presenter
        flag 2 (0x4L): filtersViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
