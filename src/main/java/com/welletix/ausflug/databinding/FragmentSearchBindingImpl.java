/*
 * Binds a SearchViewModel to the search screen. The screen shows the model's observable result
 * list in a RecyclerView and hides the "latest searches" label when the search history is empty.
 * It also hands the model to the included error/loading binding as its presenter. Dirty bits are
 * 0x1 for the included binding, 0x2 for the results list, 0x4 for the view model and 0x8 for a
 * full invalidation. executeBindings clears them and reapplies only the affected views.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.RecyclerViewBindings;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root (slot 0) includes layout_error_and_loading in slot 3, and the ids
        // below map views to slots 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_and_loading"},
            new int[] {3},
            new int[] {R.layout.layout_error_and_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_search_bar_container, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.edittext_search_bar, 6);
        sViewsWithIds.put(R.id.button_clear, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: local field 0 is the included binding and field 1 is the results
        // list.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.layoutErrorAndLoading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewSearchResults.setTag(null);
        this.textviewLatestSearches.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "everything" bit and lies inside both masks tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        layoutErrorAndLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if either this binding or the included error/loading binding has
        // changes left to apply.
        if (layoutErrorAndLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id for the view model; any other id returns false.
        if (31 == variableId) {
            setViewModel((com.welletix.ausflug.redesign.main.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welletix.ausflug.redesign.main.ui.search.SearchViewModel ViewModel) {
        // Unlike the presenter binding, the view model itself is not registered for observation;
        // only its results list is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutErrorAndLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Changes of the included binding set 0x1; that bit lies outside both masks tested
                // in executeBindings.
                return onChangeLayoutErrorAndLoading((com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchResults((androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.search.SearchResultItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutErrorAndLoading(com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding LayoutErrorAndLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.search.SearchResultItem> ViewModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        int textviewLatestSearchesVisibility = 0;
        boolean viewModelSearchHistoryIsEmpty = false;
        com.welletix.ausflug.redesign.main.ui.search.SearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.search.SearchResultItem> viewModelSearchResults = null;
        java.util.ArrayList<?> viewModelSearchHistory = null;

        // 0xe is results list (0x2), view model (0x4) or all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.searchResults
                viewModelSearchResults = viewModel.getSearchResults();
            }
            // Observes the current results list as local field 1, so item changes set 0x2 and
            // rerun the setItems call.
            updateRegistration(1, viewModelSearchResults);


        // 0xc is view model or all; the search history is not observed, so label visibility is
        // recomputed only when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchHistory
                    viewModelSearchHistory = viewModel.getSearchHistory();
                }


                // A null history leaves isEmpty false, so the label stays VISIBLE; an empty list
                // gives GONE.
                if (viewModelSearchHistory != null) {
                    // read viewModel.searchHistory.isEmpty()
                    viewModelSearchHistoryIsEmpty = viewModelSearchHistory.isEmpty();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelSearchHistoryIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.searchHistory.isEmpty() ? View.GONE : View.VISIBLE
                    textviewLatestSearchesVisibility = viewModelSearchHistoryIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The included layout's presenter variable receives the search view model.
            this.layoutErrorAndLoading.setPresenter(viewModel);
            this.textviewLatestSearches.setVisibility(textviewLatestSearchesVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the current results list, which may be null when no view model is set.
            RecyclerViewBindings.setItems(this.recyclerviewSearchResults, viewModelSearchResults);
        }
        // Applies the included binding's pending changes after it has received the view model.
        executeBindingsOn(layoutErrorAndLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
