/*
 * Concrete info-window binding whose layout is a single TextView root with no ids to map. Its one
 * binding effect is a call to ViewBindings.roundedCorners on that TextView with true, made in
 * executeBindings whenever bit 0x1 is set. Only invalidateAll sets that bit, and the constructor
 * calls it, so the call runs on the first rebind and again after each later invalidateAll.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.utils.bindings.ViewBindings;

public class ViewMapInfoWindowBindingImpl extends ViewMapInfoWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // bitmask of bindings that still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewMapInfoWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView; it is found without an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewMapInfoWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // The tag is cleared and then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means an invalidateAll that runs during this
            // method sets the bit again for the next pass, instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Skipped when the copied mask is 0, for example if executeBindings runs twice with no
        // invalidation in between.
        if ((dirtyFlags & 0x1L) != 0) {
                    ViewBindings.roundedCorners(this.mboundView0, true);
        }
    }
}
