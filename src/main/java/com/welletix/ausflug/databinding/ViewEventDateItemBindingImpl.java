/*
 * Concrete binding for view_event_date_item with no variables and no observed fields, so its
 * binding pass does nothing but clear the dirty state. The constructor maps the root ImageView and
 * the TextView, clears the tags used to find them, and calls invalidateAll. invalidateAll sets the
 * single flag 0x1 and requests a rebind. executeBindings resets the flags to 0, after which
 * hasPendingBindings reports false.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewEventDateItemBindingImpl extends ViewEventDateItemBinding  {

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
    private final ImageView mboundView0;

    public ViewEventDateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 2 is the size of the bindings array: index 0 holds the root image view and index 1 the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewEventDateItemBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // 0 observable slots are declared, which is why onFieldChange has nothing to route.
        super(bindingComponent, root[0], 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with this binding's only flag.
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
        // Nothing is ever registered for observation, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is all a pass does here, since no view depends on any
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
