/*
 * Drives one ImageView from the presenter's loading LiveData, so the image is shown and clickable
 * only while that value is not true. setPresenter and the observer callbacks set dirty bits, and
 * requestRebind schedules executeBindings. executeBindings takes a snapshot of the bits and clears
 * them under the lock before it reads the presenter. Slot 0 watches the presenter object and slot
 * 1 watches its mIsLoading LiveData. The slot 1 registration is refreshed on every rebind, so a
 * replaced LiveData is followed.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAnimateLineBindingImpl extends ViewAnimateLineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table and no includes, so the root ImageView is the only mapped view and
        // mapBindings needs a one-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ViewAnimateLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewAnimateLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are used: 0 for the presenter and 1 for presenter.mIsLoading, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit that no variable uses. That bit still passes the 0x7 mask in
                // executeBindings and forces a full refresh.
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

    /**
     * Id 19 routes to setPresenter. Any other id returns false, so callers can tell the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourDetailMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourDetailMapPresenter Presenter) {
        // Registering before assigning moves the slot 0 observer from the old presenter to the new
        // one. A null presenter just drops the observer.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.TourDetailMapPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only id 0, the all-properties change, marks the presenter dirty. Other property ids are
     * ignored and return false.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourDetailMapPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes arrive with id 0 and set bit 0x2, so the next pass reads the value again.
     */
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterIsLoadingNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        com.welletix.ausflug.presenter.TourDetailMapPresenter presenter = mPresenter;
        boolean androidx_databinding_ViewDataBinding_safeUnbox_presenterIsLoading = false;
        java.lang.Boolean androidx_lifecycle_MutableLiveData_getValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterIsLoading = false;

        // Any of the three bits recomputes everything, because there is only one derived value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (presenter != null) {
                    // read presenter.mIsLoading
                    presenterMIsLoading = presenter.getMIsLoading();
                }
                // Runs even when presenterMIsLoading is null, so a missing presenter or LiveData
                // unregisters the previous observer.
                updateLiveDataRegistration(1, presenterMIsLoading);


                // safeUnbox turns a null value into false. A missing presenter, missing LiveData
                // or unset value therefore all count as not loading. For example, null becomes
                // false, the negation gives true, and the view is shown and clickable. TRUE
                // becomes true, the negation gives false, and the view is hidden.
                if (presenterMIsLoading != null) {
                    // read presenter.mIsLoading.getValue()
                    androidx_lifecycle_MutableLiveData_getValue = presenterMIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                androidx_databinding_ViewDataBinding_safeUnbox_presenterIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidx_lifecycle_MutableLiveData_getValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                presenterIsLoadingNot = !androidx_databinding_ViewDataBinding_safeUnbox_presenterIsLoading;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxPresenterIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(presenterIsLoadingNot);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same boolean drives both clickability and the visibility conversion, so the view
            // can never be visible yet unclickable.
            this.mboundView0.setClickable(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLoading);
            this.mboundView0.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterIsLoading));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mIsLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
