/*
 * Binds the activity_base_menu layout to an AToolbarButtonPresenter. The presenter's
 * selected-index and selected-item LiveData drive the pager, and the presenter is handed on to the
 * toolbar and floating-button includes. Unlike the header binding, the presenter object itself is
 * registered as an observable, so its own change notifications also trigger a rebind. As
 * elsewhere, setters and change callbacks set bits in mDirtyFlags. executeBindings then consumes
 * those bits, re-reads only the affected LiveData, writes to the pager and executes the two
 * includes last.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBaseMenuBindingImpl extends ActivityBaseMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root FrameLayout in slot 0 includes the floating-button layout at slot 4,
        // and the LinearLayout in slot 1 includes the toolbar at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_floating_button"},
            new int[] {4},
            new int[] {com.welletix.ausflug.R.layout.part_floating_button});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.welletix.ausflug.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The tab layout has no bound expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(com.welletix.ausflug.R.id.tablayout, 5);
    }
    /**
     * The root container from slot 0. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityBaseMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBaseMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
            , (com.welletix.ausflug.databinding.PartFloatingButtonBinding) bindings[4]
            , (com.welletix.ausflug.ui.views.BlockableViewPager) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.welletix.ausflug.databinding.ToolbarBinding) bindings[3]
            );
        setContainedBinding(this.fabLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pager.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts with the "all" bit set, so the first pass sets the pager position and the
        // presenter on both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "all" bit, and every mask in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        fabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either include still needs to execute.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (fabLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the presenter, is accepted. Any other id returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.AToolbarButtonPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter) {
        // Registers the presenter in observer slot 2 before storing it. A property change the
        // presenter reports with fieldId 0 then sets bit 0x4, the same bit as replacing the
        // presenter.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Every mask used for reading in executeBindings contains 0x4, so a new presenter
            // re-reads both LiveData values and is passed to the includes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observer slot to a handler. Slot 0 is the toolbar, 1 the selected index, 2 the
        // presenter, 3 the selected item and 4 the floating button. Any unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.welletix.ausflug.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangePresenterMSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.AToolbarButtonPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMSelectedItem((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.ViewPagerItem>) object, fieldId);
            case 4 :
                return onChangeFabLayout((com.welletix.ausflug.databinding.PartFloatingButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.welletix.ausflug.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterMSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0) marks the presenter dirty. Notifications for
     * specific properties are ignored here.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSelectedItem(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.ViewPagerItem> PresenterMSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFabLayout(com.welletix.ausflug.databinding.PartFloatingButtonBinding FabLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        fabLayout.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0. With no presenter, no LiveData or a null value, the pager is asked to
        // select index 0.
        int presenterLiveDataMSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxPresenterLiveDataMSelectedIndexGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.ViewPagerItem> presenterLiveDataMSelectedItem = null;
        com.welletix.ausflug.presenter.model.ViewPagerItem presenterLiveDataMSelectedItemGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterLiveDataMSelectedIndex = null;
        java.lang.Integer presenterLiveDataMSelectedIndexGetValue = null;
        com.welletix.ausflug.presenter.AToolbarButtonPresenter presenter = mPresenter;

        // 0x2e combines all(0x20), selected item(0x8), presenter(0x4) and selected index(0x2).
        // Changes to the includes alone (0x1, 0x10) skip these reads.
        if ((dirtyFlags & 0x2eL) != 0) {


            // 0x26 combines all, presenter and selected index. Observer slot 1 is re-pointed at
            // the current LiveData, or released when none exists.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (presenter != null) {
                        // read presenter.mSelectedIndex
                        presenterLiveDataMSelectedIndex = presenter.getMSelectedIndex();
                    }
                    updateLiveDataRegistration(1, presenterLiveDataMSelectedIndex);


                    if (presenterLiveDataMSelectedIndex != null) {
                        // read presenter.mSelectedIndex.getValue()
                        presenterLiveDataMSelectedIndexGetValue = presenterLiveDataMSelectedIndex.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mSelectedIndex.getValue())
                    presenterLiveDataMSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxPresenterLiveDataMSelectedIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterLiveDataMSelectedIndexGetValue);
            }
            // 0x2c combines all, presenter and selected item. The item is passed on unboxed and
            // may be null.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (presenter != null) {
                        // read presenter.mSelectedItem
                        presenterLiveDataMSelectedItem = presenter.getMSelectedItem();
                    }
                    updateLiveDataRegistration(3, presenterLiveDataMSelectedItem);


                    if (presenterLiveDataMSelectedItem != null) {
                        // read presenter.mSelectedItem.getValue()
                        presenterLiveDataMSelectedItemGetValue = presenterLiveDataMSelectedItem.getValue();
                    }
            }
        }
        // 0x24 is true only for a full invalidation or a new presenter. Both includes receive the
        // same presenter.
        if ((dirtyFlags & 0x24L) != 0) {

            this.fabLayout.setPresenter(presenter);
            this.toolbarLayout.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // For example, an index change alone sets 0x2: 0x2 & 0x26 is nonzero, so the pager
            // index is set, while 0x2 & 0x2c is 0, so the selected item is left alone.
            de.appsfactory.mvplib.bindings.ViewPagerBindings.setSelecteIndex(this.pager, presenterLiveDataMSelectedIndexAndroidxDatabindingViewDataBindingSafeUnboxPresenterLiveDataMSelectedIndexGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Applies the selected item to the same pager under its own mask, independently of the
            // index write above.
            de.appsfactory.mvplib.bindings.ViewPagerBindings.setSelectedItem(this.pager, presenterLiveDataMSelectedItemGetValue);
        }
        // The includes are executed after the presenter has been handed to them in this pass.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(fabLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): presenter.mSelectedIndex
        flag 2 (0x4L): presenter
        flag 3 (0x8L): presenter.mSelectedItem
        flag 4 (0x10L): fabLayout
        flag 5 (0x20L): all
    flag mapping end*/
}
