/*
 * Keeps the recycler view of the past-tours layout in step with a MyPastToursPresenter.
 * setPresenter and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and, if any is set, rereads
 * presenter.mItems, moves observer slot 0 onto it and hands it to the list. The constructor ends
 * with invalidateAll, so the first pass binds even before a presenter is set.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Fills the list from the presenter's mItems, observed so that added and removed tours show.
 */
public class FragmentMyPastToursBindingImpl extends FragmentMyPastToursBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view goes to slot 1 of the array that mapBindings fills; slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMyPastToursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMyPastToursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the count of observed-value slots, and it matches the single slot that
        // onFieldChange accepts.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag before setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending bits are replaced by the invalidate-all
                // bit 0x4. The 0x7 mask in executeBindings still catches that bit.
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
        // Only variable id 19 is taken; any other id returns false and leaves the binding
        // unchanged.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.MyPastToursPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.MyPastToursPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that property 19 changed, then schedules executeBindings
        // to read the new presenter's items.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                    // With one slot only k = 0 passes, so a change to the observed list sets 0x1.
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
            // The snapshot and clear happen under the same lock as the setters. A change that
            // arrives during the bind sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.MyPastToursPresenter presenter = mPresenter;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.MyTourItem> presenterMItems = null;

        // 0x7 covers all three flags, so a list change, a new presenter and invalidateAll all lead
        // to the same rebind. For example, a list change sets 0x1, and 0x1 & 0x7 = 1, so the list
        // is set again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                // read presenter.mItems
                presenterMItems = presenter.mItems;
            }
            // Moves slot 0 onto the current list, or onto null when there is no presenter. A
            // replaced presenter's old list then stops setting bit 0.
            updateRegistration(0, presenterMItems);
            // With no presenter, null is passed as the items.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerView, presenterMItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mItems
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
