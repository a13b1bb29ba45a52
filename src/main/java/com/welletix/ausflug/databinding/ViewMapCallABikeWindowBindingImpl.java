/*
 * Concrete binding for the view_map_call_a_bike_window layout. It finds the root and twelve
 * id-bearing views, hands the twelve to the base class, and keeps a dirty bitmask that the
 * library's rebind cycle reads. The layout has no variables or expressions, so setVariable stores
 * nothing and executeBindings only clears the mask. Construction ends with invalidateAll, which
 * sets bit 0x1 and schedules a rebind. Once that executeBindings has run, hasPendingBindings
 * reports false until invalidateAll is called again.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public class ViewMapCallABikeWindowBindingImpl extends ViewMapCallABikeWindowBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, where slot 0 is the root. For
        // example, R.id.address lands in bindings[6], which the constructor passes as the address
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card1, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.barrier1, 4);
        sViewsWithIds.put(R.id.icon_address, 5);
        sViewsWithIds.put(R.id.address, 6);
        sViewsWithIds.put(R.id.barrier2, 7);
        sViewsWithIds.put(R.id.icon_number, 8);
        sViewsWithIds.put(R.id.number, 9);
        sViewsWithIds.put(R.id.barrier3, 10);
        sViewsWithIds.put(R.id.plan_button, 11);
        sViewsWithIds.put(R.id.nav_button, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bitmask of bindings that still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewMapCallABikeWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 13 covers the root plus the twelve mapped ids. mapBindings walks root once and
        // fills the array before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewMapCallABikeWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After its tag is cleared, setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; it replaces the all-ones start value.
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
        // With no variables in this layout, nothing is stored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll is the whole rebind, because no view
        // depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
