/*
 * Binds the events fragment's layout to an EventsPresenter, whose only use here is to be passed to
 * the included error-and-loading layout. Bit 0x1 marks a new or changed presenter and bit 0x2 a
 * full invalidation. executeBindings forwards the presenter when either bit is set, then runs the
 * included binding. The RecyclerView is only found by id and receives no bound values.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEventsBindingImpl extends FragmentEventsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: 0 is the root RelativeLayout, 1 is the included layout, and 2 is
        // the RecyclerView found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading"},
            new int[] {1},
            new int[] {com.welletix.ausflug.R.layout.view_error_and_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.recyclerView2, 2);
    }
    // views
    @NonNull
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        // Slot 0 is the root layout; its tag is cleared like that of any bound view.
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass hands the presenter to the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own satisfies the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the presenter; any other id is rejected with false.
        if (22 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.EventsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.EventsPresenter Presenter) {
        // The presenter is watched as field 0, so a notification for it with field id 0 sets bit
        // 0x1 again.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.EventsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.EventsPresenter Presenter, int fieldId) {
        // Only field id 0, meaning the whole object changed, counts here. Single-property changes
        // are ignored because no view in this binding reads them.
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
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change made during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.EventsPresenter Presenter = mPresenter;

        // 0x3 covers a new presenter (0x1) and full invalidation (0x2). A null presenter is
        // forwarded as well.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setPresenter(Presenter);
        }
        // The included binding runs its own pending work even when this pass forwarded nothing.
        executeBindingsOn(mboundView0);
    }
}
