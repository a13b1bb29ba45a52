package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.welletix.ausflug.R;

/**
 * For a range filter, shows the range slider stub and hands it the view model's
 * rangeFilterSettings once inflated; otherwise shows the filter rows of the list settings.
 */
public class FragmentFilterDetailBindingImpl extends FragmentFilterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_filters, 1);
        sViewsWithIds.put(R.id.textview_filter_label, 2);
        sViewsWithIds.put(R.id.textview_filter_reset, 3);
        sViewsWithIds.put(R.id.viewstub_filter_range, 4);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentFilterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.viewstubFilterRange.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean viewModelIsRangeFilter = false;
        com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings viewModelRangeFilterSettings = null;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterRowItem> viewModelCategoryListFilterItems = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.isRangeFilter()
                viewModelIsRangeFilter = viewModel.isRangeFilter();
                // read viewModel.rangeFilterSettings
                viewModelRangeFilterSettings = viewModel.getRangeFilterSettings();
                // read viewModel.getCategoryListFilterItems()
                viewModelCategoryListFilterItems = viewModel.getCategoryListFilterItems();
            }
            this.recyclerviewFilters.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!viewModelIsRangeFilter));
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerviewFilters, viewModelCategoryListFilterItems);
            // Making the stub visible inflates it; the proxy then binds the inflated layout and
            // runs this pass again, which hands it the settings.
            if (!this.viewstubFilterRange.isInflated()) {
                this.viewstubFilterRange.getViewStub().setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(viewModelIsRangeFilter));
            }
        }
        if (this.viewstubFilterRange.isInflated()) {
            this.viewstubFilterRange.getBinding().setVariable(20, viewModelRangeFilterSettings);
        }
        if (this.viewstubFilterRange.getBinding() != null) {
            executeBindingsOn(this.viewstubFilterRange.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
