/*
 * Implements the header-without-menu binding: it locates every view of the layout, watches the
 * presenter and its observable fields, and pushes their values into the views. Setters and change
 * callbacks only OR bits into mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the values whose bits are set,
 * writes them to the views, and then runs the two included bindings. The presenter is also handed
 * down to the header and toolbar bindings, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach into those children as well.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ActivityBaseHeaderNoMenuBindingImpl extends ActivityBaseHeaderNoMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots cover every view the constructor reads. Slot 3, the collapsing toolbar,
        // holds the two included layouts in slots 5 and 6, and views found by id fill slots 7 to
        // 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"view_main_header", "toolbar"},
            new int[] {5, 6},
            new int[] {R.layout.view_main_header, R.layout.toolbar});
        // Maps view ids to slots of the bindings array; slots 0 to 4 are not in this map and are
        // found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinateor_layout, 7);
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
        sViewsWithIds.put(R.id.top_level_nested_scroll_view1, 12);
        sViewsWithIds.put(R.id.lin, 13);
        sViewsWithIds.put(R.id.pager, 14);
    }
    /**
     * The error text view from slot 1 has no public field, so it is kept here; it shows the value
     * of presenter.mError.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBaseHeaderNoMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 15-slot array that the private constructor
        // then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBaseHeaderNoMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 reserves local observable slots 0 to 5, which matches the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.welletix.ausflug.databinding.ViewMainHeaderBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.welletix.ausflug.ui.views.WrapContentHeightViewPager) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.welletix.ausflug.databinding.ToolbarBinding) bindings[6]
            , (com.welletix.ausflug.ui.views.MyNestedScrollView) bindings[12]
            );
        // Views that were found by tag have their tags cleared once they are mapped.
        this.animationView.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Registers the included header binding as a child of this one; toolbarLayout is
        // registered the same way below.
        setContainedBinding(this.headerLayout);
        this.headerimageTopShadow.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.toolbarLayout);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // Starts from a full refresh, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the invalidate-all
                // bit 0x100. Every mask tested in executeBindings contains that bit, so the next
                // pass re-reads everything.
                mDirtyFlags = 0x100L;
        }
        // The children keep their own dirty flags, so they must be invalidated separately.
        headerLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed here; otherwise the answer depends on whether
            // either included binding has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 19 and 8 are recognised; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.HeaderNoMenuPresenter) variable);
        }
        else if (8 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.HeaderNoMenuPresenter Presenter) {
        // Slot 3 makes this binding listen to the presenter object itself, and its property
        // changes then arrive in onChangePresenter. Passing a different presenter moves that
        // registration to the new object.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in every mask of executeBindings, so a new presenter makes all
            // presenter-derived values be read again. For example, a clean binding given a
            // presenter has mDirtyFlags 0x8, and 0x8 AND each of 0x19d, 0x109, 0x10c, 0x188, 0x118
            // and 0x108 is non-zero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager FragmentManager) {
        // Only stores the value: no dirty bit is set and no rebind is requested, since no view
        // bound here reads it.
        this.mFragmentManager = FragmentManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both included bindings, so LiveData observed there follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given earlier to updateRegistration or
        // updateLiveDataRegistration. Each case marks the dirty bit for that source and returns
        // true only when it set one.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMShadowVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.welletix.ausflug.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenter((com.welletix.ausflug.presenter.HeaderNoMenuPresenter) object, fieldId);
            case 4 :
                return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHeaderLayout((com.welletix.ausflug.databinding.ViewMainHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMShadowVisibility(androidx.databinding.ObservableBoolean PresenterMShadowVisibility, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id is ignored and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.welletix.ausflug.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change, two presenter property ids are mapped. Id 24 marks bit 0x80,
     * the isShouldPlayAnimation bit, and id 23 marks bit 0x1, the same bit as mShadowVisibility,
     * so each reruns the matching block of executeBindings.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.HeaderNoMenuPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMError(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, like the toolbar's 0x2, appears in no mask of executeBindings; the header is
     * refreshed by executeBindingsOn at the end of each pass instead.
     */
    private boolean onChangeHeaderLayout(com.welletix.ausflug.databinding.ViewMainHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue = false;
        boolean presenterMShadowVisibilityGet = false;
        java.lang.String presenterMErrorValue = null;
        com.welletix.ausflug.presenter.HeaderNoMenuPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterMShadowVisibility = null;
        boolean presenterIsShouldPlayAnimation = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        java.lang.Boolean presenterMIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMError = null;

        // 0x19d combines every bit that needs a presenter read: invalidate-all,
        // isShouldPlayAnimation, mError, presenter, mIsLoading and mShadowVisibility.
        if ((dirtyFlags & 0x19dL) != 0) {


                if ((dirtyFlags & 0x109L) != 0) {

                        // With a null presenter the locals keep their defaults, so the shadow view
                        // gets the visibility for false and the error text is set to null.
                        if (presenter != null) {
                            // read presenter.mShadowVisibility
                            presenterMShadowVisibility = presenter.mShadowVisibility;
                        }
                        // Registering even a null value drops the listener on a previous
                        // presenter's field, so an old object stops triggering rebinds.
                        updateRegistration(0, presenterMShadowVisibility);


                        if (presenterMShadowVisibility != null) {
                            // read presenter.mShadowVisibility.get()
                            presenterMShadowVisibilityGet = presenterMShadowVisibility.get();
                        }
                }
                // For example, a new mIsLoading value marks 0x4. Since 0x4 AND 0x19d and 0x4 AND
                // 0x10c are non-zero and the other masks give 0, only this read and the visibility
                // write for animationView run.
                if ((dirtyFlags & 0x10cL) != 0) {

                        if (presenter != null) {
                            // read presenter.mIsLoading
                            presenterMIsLoading = presenter.getMIsLoading();
                        }
                        updateLiveDataRegistration(2, presenterMIsLoading);


                        if (presenterMIsLoading != null) {
                            // read presenter.mIsLoading.getValue()
                            presenterMIsLoadingGetValue = presenterMIsLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingGetValue);
                }
                // This value has no registration of its own. It is refreshed only when the
                // presenter reports property 24, or when the presenter or everything is
                // invalidated.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (presenter != null) {
                            // read presenter.isShouldPlayAnimation
                            presenterIsShouldPlayAnimation = presenter.isShouldPlayAnimation();
                        }
                }
                if ((dirtyFlags & 0x118L) != 0) {

                        if (presenter != null) {
                            // read presenter.mError
                            presenterMError = presenter.getMError();
                        }
                        updateLiveDataRegistration(4, presenterMError);


                        if (presenterMError != null) {
                            // read presenter.mError.getValue()
                            presenterMErrorValue = presenterMError.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            this.animationView.setVisibility(BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue));
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.welletix.ausflug.utils.bindings.CustomViewBindings.setLottieAnimationState(this.animationView, presenterIsShouldPlayAnimation);
        }
        // The presenter is passed down only on a new presenter or full invalidation, not when one
        // of its fields changes.
        if ((dirtyFlags & 0x108L) != 0) {

            this.headerLayout.setPresenter(presenter);
            this.toolbarLayout.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.headerimageTopShadow.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMShadowVisibilityGet));
        }
        if ((dirtyFlags & 0x118L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterMErrorValue);
        }
        // Runs the children's pending bindings after the presenter was handed to them above, so
        // they bind against the current one.
        executeBindingsOn(headerLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): presenter.mShadowVisibility
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): presenter.mIsLoading
        flag 3 (0x8L): presenter
        flag 4 (0x10L): presenter.mError
        flag 5 (0x20L): headerLayout
        flag 7 (0x80L): presenter.isShouldPlayAnimation
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
