/*
 * Binds activity_navigate_along_route, whose root FrameLayout holds a NavigationView and includes
 * view_error_and_loading as a child binding. The presenter is observed through local field 0:
 * setting it, or a change notified on it with field id 0, sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings then passes the presenter to the included binding and executes that binding
 * in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * included binding.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.NavigateAlongRouteSegmentPresenter;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;

public class ActivityNavigateAlongRouteBindingImpl extends ActivityNavigateAlongRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: the include sits in the root's group (index 0) and its binding lands
        // in slot 1, leaving slot 2 for navigationView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading"},
            new int[] {1},
            new int[] {R.layout.view_error_and_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationView, 2);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ViewErrorAndLoadingBinding mboundView01;
    private long mDirtyFlags = -1L;

    public ActivityNavigateAlongRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNavigateAlongRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NavigationView) bindings[2]
            );
        this.mboundView01 = (ViewErrorAndLoadingBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((NavigateAlongRouteSegmentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable NavigateAlongRouteSegmentPresenter Presenter) {
        // Swaps the observed object in field 0: the old presenter stops being watched, and changes
        // on the new one reach onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches, so listeners on this binding learn that the
        // presenter changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((NavigateAlongRouteSegmentPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(NavigateAlongRouteSegmentPresenter Presenter, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; any other field id returns false and leaves
        // the flags unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigateAlongRouteSegmentPresenter presenter = mPresenter;
        // Mask 0x3 covers both bits. After setPresenter(p) the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and p is passed on; after invalidateAll they are 0x2, and the current presenter
        // is passed again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setPresenter(presenter);
        }
        // Runs outside the check, so the include's own pending changes are applied even when this
        // binding's flags were clear.
        executeBindingsOn(mboundView01);
    }
}
