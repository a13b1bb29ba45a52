/*
 * Maps the custom dialog layout's six id-tagged views into the fields of DialogCustomBinding and
 * keeps the binding lifecycle running with one dirty bit. The constructor collects the views
 * through mapBindings, tags the root and calls invalidateAll, which sets that bit and asks for a
 * rebind. executeBindings then only clears the bits, because no view takes a bound value and
 * setVariable accepts no variable.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Nothing to bind: CustomAlertDialog sets texts and listeners on the views.
 */
public class DialogCustomBindingImpl extends DialogCustomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
        // the ids take slots 1 to 6 and the array size passed below is 7. If the layout's ids
        // change, these slots and the casts in the private constructor must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttons_container, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.negative_btn, 3);
        sViewsWithIds.put(R.id.neutral_btn, 4);
        sViewsWithIds.put(R.id.positive_btn, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    @NonNull
    private final android.view.View mboundView0;

    public DialogCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root sits in slot 0. Clearing its tag removes the tag the layout put there, and
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs. hasPendingBindings reports true
        // until executeBindings clears the flags.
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
        // Returns false for every id, so callers learn that this layout declares no variable.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll and
        // hasPendingBindings use, so an invalidate from another thread cannot land between the
        // read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
