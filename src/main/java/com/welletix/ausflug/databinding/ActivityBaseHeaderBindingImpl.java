/*
 * Concrete binding for activity_base_header that maps the inflated view tree onto the base class
 * fields and writes HeaderPresenter state into the header image, the pager and the toolbar.
 * Pending work is kept as bits in mDirtyFlags: setPresenter and the observable change callbacks
 * set bits, requestRebind schedules executeBindings, and executeBindings reads and clears the bits
 * under a lock and updates only the views whose inputs changed. The presenter's
 * mSwipePagingEnabled and mHeaderDrawable observables are registered again on each matching pass,
 * so later changes to them mark the binding dirty.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

public class ActivityBaseHeaderBindingImpl extends ActivityBaseHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills an array of 11 slots: indexes 0 to 4 come from tagged views and the
        // include, and indexes 5 to 10 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar include inside view index 1, the collapsing toolbar, is stored at index 4 as
        // its own ToolbarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.welletix.ausflug.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.header_title, 7);
        sViewsWithIds.put(R.id.header_subtitle, 8);
        sViewsWithIds.put(R.id.tablayout, 9);
        sViewsWithIds.put(R.id.activity_animation_view, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Collects the views into the array first, then hands the array to the private constructor.
     */
    public ActivityBaseHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBaseHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable slots handled in onFieldChange: toolbarLayout (0),
        // mSwipePagingEnabled (1), mHeaderDrawable (2) and the presenter (3).
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.welletix.ausflug.ui.views.CustomViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.welletix.ausflug.databinding.ToolbarBinding) bindings[4]
            );
        // Removes the binding tags from the views found by tag, now that they are held in fields.
        this.collapsingToolbar.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        // Makes the toolbar binding part of this one, so its changes and lifecycle follow this
        // binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which every mask in executeBindings contains (0x1e, 0x1a, 0x1c
                // and 0x18), so every update step runs; for example 0x10 & 0x1c is not 0.
                mDirtyFlags = 0x10L;
        }
        // The toolbar binding is invalidated too, so that it also rebinds fully.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work in the included toolbar binding, not only in this one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.presenter is accepted; any other variable id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.welletix.ausflug.presenter.HeaderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Watches the presenter in slot 3, so a change notification for all of its properties sets
     * flag 0x8 through onChangePresenter.
     */
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.HeaderPresenter Presenter) {
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the toolbar binding as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration; an id outside 0 to 3 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.welletix.ausflug.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangePresenterMSwipePagingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterMHeaderDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangePresenter((com.welletix.ausflug.presenter.HeaderPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.welletix.ausflug.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // Each of these handlers reacts only to BR._all; a notification for a single property id
        // returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSwipePagingEnabled(androidx.databinding.ObservableBoolean PresenterMSwipePagingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMHeaderDrawable(androidx.databinding.ObservableInt PresenterMHeaderDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.HeaderPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updating sets fresh flags for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int presenterMHeaderDrawableGet = 0;
        boolean presenterMSwipePagingEnabledGet = false;
        com.welletix.ausflug.presenter.HeaderPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterMSwipePagingEnabled = null;
        androidx.databinding.ObservableInt presenterMHeaderDrawable = null;

        // 0x1e covers flags 1 to 4: the swipe observable, the drawable observable, the presenter
        // and invalidate-all.
        if ((dirtyFlags & 0x1eL) != 0) {

            // 0x1a covers flags 1, 3 and 4: the swipe observable changed, the presenter was
            // replaced, or all were invalidated.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (presenter != null) {
                    // read presenter.mSwipePagingEnabled
                    presenterMSwipePagingEnabled = presenter.mSwipePagingEnabled;
                }
                // Registering null when there is no presenter drops any listener on the previous
                // observable in slot 1.
                updateRegistration(1, presenterMSwipePagingEnabled);

                if (presenterMSwipePagingEnabled != null) {
                    // read presenter.mSwipePagingEnabled.get()
                    presenterMSwipePagingEnabledGet = presenterMSwipePagingEnabled.get();
                }
            }
            // 0x1c covers flags 2, 3 and 4, the same rule as above but for the header drawable
            // observable.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (presenter != null) {
                    // read presenter.mHeaderDrawable
                    presenterMHeaderDrawable = presenter.mHeaderDrawable;
                }
                updateRegistration(2, presenterMHeaderDrawable);

                if (presenterMHeaderDrawable != null) {
                    // read presenter.mHeaderDrawable.get()
                    presenterMHeaderDrawableGet = presenterMHeaderDrawable.get();
                }
            }
        }
        // Without a presenter or an observable, the resource id passed here is 0.
        if ((dirtyFlags & 0x1cL) != 0) {
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageViewResource(this.image, presenterMHeaderDrawableGet);
        }
        // Without a presenter, swipe paging is set to false.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.pager.setSwipePagingEnabled(presenterMSwipePagingEnabledGet);
        }
        // 0x18 covers flags 3 and 4, so the toolbar gets the presenter only when it is replaced or
        // when everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarLayout.setPresenter(presenter);
        }
        // Runs the toolbar's pending bindings after the presenter has been passed down to it.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): presenter.mSwipePagingEnabled
        flag 2 (0x4L): presenter.mHeaderDrawable
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
