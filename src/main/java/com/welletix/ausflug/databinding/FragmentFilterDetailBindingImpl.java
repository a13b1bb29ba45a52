/*
 * Maps the filter detail layout, wires the included list binding and the range stub to this
 * binding, and on each pass decides from the view model which of the two is visible. setViewModel,
 * invalidateAll and a change of the included binding set bits in mDirtyFlags and request a rebind;
 * executeBindings takes those bits, reads isRangeFilter and rangeFilterSettings once, pushes the
 * model into the list, toggles visibilities and forwards the settings to the inflated stub. Child
 * bindings are executed at the end of the same pass, so the list and the range layout apply their
 * changes along with the parent.
 */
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
 * rangeFilterSettings once inflated; otherwise shows the included list of filter rows, which gets
 * the view model too.
 */
public class FragmentFilterDetailBindingImpl extends FragmentFilterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the included list's root, handed to bind below as a nested binding; 2 and 3
        // are the texts and 4 the stub, giving 5 slots with the root at 0.
        sViewsWithIds.put(R.id.filter_list, 1);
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
        // A local field count of 1 reserves slot 0 for the included list, matching flag 0x1 in the
        // mapping below.
        super(bindingComponent, root, 1
            , (com.welletix.ausflug.databinding.RecyclerviewFilterDetailsBinding) bind(bindingComponent, (View) bindings[1], R.layout.recyclerview_filter_details)
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one so its rebind requests run through this binding's
        // pass.
        setContainedBinding(this.filterList);
        // Lets the proxy reach this binding when the stub inflates.
        this.viewstubFilterRange.setContainingBinding(this);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first pass; the view model is still null then,
        // so the list gets the visibility for true and the stub the one for false until a model
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included rows are invalidated too, otherwise a full refresh would leave their
        // bindings stale.
        filterList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list counts as pending here, since this binding executes
        // it.
        if (filterList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id setViewModel notifies with; any other id is refused with false so a caller
        // can tell the layout lacks that variable.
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
            // Only bit 0x2 is set; the pass then reads the model's current state, so setting the
            // same object again still refreshes the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe the lifecycle-aware values it
        // binds.
        filterList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                    // Slot 0, the included list, is the only slot here and gives bit 1L << 0 =
                    // 0x1; returning true asks for a rebind.
                    mDirtyFlags |= 1L << localFieldId;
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
        // Values start as for a missing model: not a range filter and no settings.
        com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel viewModel = mViewModel;
        boolean viewModelIsRangeFilter = false;
        com.welletix.ausflug.redesign.main.ui.filters.RangeFilterSettings viewModelRangeFilterSettings = null;

        // 0x7 covers all three bits, so a list change, a new model or a full invalidation each
        // runs this block.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isRangeFilter()
                viewModelIsRangeFilter = viewModel.isRangeFilter();
                // read viewModel.rangeFilterSettings
                viewModelRangeFilterSettings = viewModel.getRangeFilterSettings();
            }
            this.filterList.setViewModel(viewModel);
            // Example: a range filter gives isRangeFilter true, so the list gets the visibility
            // for false while the stub gets the one for true; with no model both flip the other
            // way.
            this.filterList.getRoot().setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!viewModelIsRangeFilter));
            // Making the stub visible inflates it; the proxy then binds the inflated layout and
            // runs this pass again, which hands it the settings.
            if (!this.viewstubFilterRange.isInflated()) {
                this.viewstubFilterRange.getViewStub().setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(viewModelIsRangeFilter));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same mask is checked again because the stub may have inflated during the
            // visibility change above; the settings go to its binding, null when there is no
            // model.
            if (this.viewstubFilterRange.isInflated()) {
                this.viewstubFilterRange.getBinding().setVariable(20, viewModelRangeFilterSettings);
            }
        }
        // Child bindings run last, after they received their inputs; the range binding exists only
        // once the stub has inflated.
        if (this.viewstubFilterRange.getBinding() != null) {
            executeBindingsOn(this.viewstubFilterRange.getBinding());
        }
        executeBindingsOn(filterList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
