/*
 * Keeps the back and forward buttons in step with three LiveData flags on the presenter.
 * setPresenter sets bit 3 and asks for a rebind. executeBindings reads the presenter's three
 * LiveData objects, registers each in its own observer slot, then unboxes their values into
 * visibility and enabled state. onFieldChange turns a later value change in slot k into dirty bit
 * k and a rebind. The dirty flags are read and written only under the object lock, and
 * executeBindings takes a snapshot and clears them before binding.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the back and forward buttons while the presenter's navigationVisible holds true and
 * enables each one from its own navigation flag. The three flags are LiveData, observed while a
 * lifecycle owner is set.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the root at index 0 and these views at indexes 1 to 5, matching the 6
        // slots asked for and the casts in the constructor.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_forward, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is navigationVisible, 1 is backNavigationEnabled and 2 is
        // forwardNavigationEnabled, matching the bits used in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone still passes the 0x1f test, so a full pass rereads every LiveData.
                mDirtyFlags = 0x10L;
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
        // 19 is BR.presenter. The cast throws at runtime if the object is not a
        // WebViewActivityPresenter.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.WebViewActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.WebViewActivityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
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
        com.welletix.ausflug.presenter.WebViewActivityPresenter presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterNavigationVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterBackNavigationEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterForwardNavigationEnabled = null;
        boolean navigationVisible = false;
        boolean backNavigationEnabled = false;
        boolean forwardNavigationEnabled = false;

        // 0x1f covers all five bits, so any single change rebinds all three values. For example,
        // when backNavigationEnabled posts true, onFieldChange(1, ...) sets 0x2, and this pass
        // reads all three LiveData again, leaves the other states as they were and enables the
        // back button.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (presenter != null) {
                // read presenter.navigationVisible
                presenterNavigationVisible = presenter.getNavigationVisible();
                // read presenter.backNavigationEnabled
                presenterBackNavigationEnabled = presenter.getBackNavigationEnabled();
                // read presenter.forwardNavigationEnabled
                presenterForwardNavigationEnabled = presenter.getForwardNavigationEnabled();
            }
            // Registration follows each read, so a new presenter's LiveData replaces the old one
            // in the same slot. A null presenter passes null, which drops the earlier observer so
            // the old flags no longer trigger rebinds.
            updateLiveDataRegistration(0, presenterNavigationVisible);
            updateLiveDataRegistration(1, presenterBackNavigationEnabled);
            updateLiveDataRegistration(2, presenterForwardNavigationEnabled);
            // A null LiveData or value unboxes to false: hidden and disabled.
            if (presenterNavigationVisible != null) {
                navigationVisible = androidx.databinding.ViewDataBinding.safeUnbox(presenterNavigationVisible.getValue());
            }
            if (presenterBackNavigationEnabled != null) {
                backNavigationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(presenterBackNavigationEnabled.getValue());
            }
            if (presenterForwardNavigationEnabled != null) {
                forwardNavigationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(presenterForwardNavigationEnabled.getValue());
            }
            // Both buttons take their visibility from the one navigationVisible flag, which
            // BindingConversions maps from a boolean to a visibility value.
            this.btnBack.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(navigationVisible));
            this.btnForward.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(navigationVisible));
            // Enabled state is set separately, so a button can be visible but disabled, as when
            // the back flag is false.
            this.btnBack.setEnabled(backNavigationEnabled);
            this.btnForward.setEnabled(forwardNavigationEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.navigationVisible
        flag 1 (0x2L): presenter.backNavigationEnabled
        flag 2 (0x4L): presenter.forwardNavigationEnabled
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
