/*
 * Connects a collapsing-header screen to a HeaderNoMenuViewModel. The view model's LiveData for
 * loading, animation playback, shadow visibility and error text drive a Lottie view's visibility
 * and play state, a top-shadow view's visibility, and an error TextView. Setters and LiveData
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, re-reads just the affected LiveData, re-registers its observers and
 * writes the results to the views. The header and toolbar includes receive the same presenter,
 * lifecycle owner and invalidation, and they are executed after this binding's own views.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBaseHeaderNoMenuNewBindingImpl extends ActivityBaseHeaderNoMenuNewBinding  {

    /**
     * Sized for the 15 binding slots. Slot 3, the collapsing toolbar, hosts two included layouts,
     * whose bindings land in slots 5 and 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(3, 
            new String[] {"view_main_header_new", "layout_toolbar"},
            new int[] {5, 6},
            new int[] {com.welletix.ausflug.R.layout.view_main_header_new,
                com.welletix.ausflug.R.layout.layout_toolbar});
        // Maps the ids of views that carry no bound expressions to slots 7 to 14, so mapBindings
        // can place them in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.coordinateor_layout, 7);
        sViewsWithIds.put(com.welletix.ausflug.R.id.app_bar_layout, 8);
        sViewsWithIds.put(com.welletix.ausflug.R.id.title, 9);
        sViewsWithIds.put(com.welletix.ausflug.R.id.subtitle, 10);
        sViewsWithIds.put(com.welletix.ausflug.R.id.tablayout, 11);
        sViewsWithIds.put(com.welletix.ausflug.R.id.top_level_nested_scroll_view1, 12);
        sViewsWithIds.put(com.welletix.ausflug.R.id.lin, 13);
        sViewsWithIds.put(com.welletix.ausflug.R.id.pager, 14);
    }
    /**
     * The TextView in slot 1 that shows the presenter's error string. It is held only here and is
     * not exposed on the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBaseHeaderNoMenuNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 15-slot array. The private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBaseHeaderNoMenuNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observable local fields, matching localFieldId cases 0 to 5
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.welletix.ausflug.databinding.ViewMainHeaderNewBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.welletix.ausflug.ui.views.WrapContentHeightViewPager) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.welletix.ausflug.databinding.LayoutToolbarBinding) bindings[6]
            , (com.welletix.ausflug.ui.views.MyNestedScrollView) bindings[12]
            );
        // Clears the tags on views that were just located during mapping. Views found only by id,
        // such as the app bar, keep their tags.
        this.animationView.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Registers the included header binding as a child of this binding. Its invalidation and
        // execution are driven from here.
        setContainedBinding(this.headerLayout);
        this.headerimageTopShadow.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the "all" bit. Every mask tested in executeBindings includes it, so the
                // next pass recomputes each expression. Plain assignment is enough because all
                // other bits are implied.
                mDirtyFlags = 0x100L;
        }
        headerLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or if either included binding
        // still has unexecuted changes.
        synchronized(this) {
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
        // 19 is the presenter variable id and 8 is the fragment manager id. Any other id returns
        // false, telling the caller that this layout has no such variable.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.HeaderNoMenuViewModel) variable);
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
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.HeaderNoMenuViewModel Presenter) {
        // The presenter itself is not registered as an observable. Only its LiveData fields are,
        // during executeBindings. Bit 0x40 is contained in every mask there, so a new presenter
        // re-reads all four LiveData values and is passed to both includes.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager FragmentManager) {
        // Only stores the value. No dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mFragmentManager = FragmentManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when an observable was registered. Each case sets one
        // dirty bit, and a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMShadowVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.welletix.ausflug.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterShouldPlayAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHeaderLayout((com.welletix.ausflug.databinding.ViewMainHeaderNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, marks bit 0x1. Any other field id is
     * ignored and returns false.
     */
    private boolean onChangePresenterMShadowVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShadowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.welletix.ausflug.databinding.LayoutToolbarBinding ToolbarLayout, int fieldId) {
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
    private boolean onChangePresenterShouldPlayAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> PresenterShouldPlayAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
    private boolean onChangeHeaderLayout(com.welletix.ausflug.databinding.ViewMainHeaderNewBinding HeaderLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterLiveDataMErrorGetValue = null;
        boolean presenterLiveDataMIsLoadingGetValueBoolean = false;
        java.lang.Boolean presenterLiveDataShouldPlayAnimationGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterLiveDataMShadowVisibility = null;
        java.lang.Boolean presenterLiveDataMShadowVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterLiveDataMIsLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterShouldPlayAnimation = null;
        boolean presenterLiveDataMShadowVisibilityGetValueBoolean = false;
        boolean presenterShouldPlayAnimationGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterLiveDataMError = null;
        com.welletix.ausflug.presenter.HeaderNoMenuViewModel presenter = mPresenter;
        java.lang.Boolean presenterLiveDataMIsLoadingGetValue = null;

        // 0x15d is all(0x100), presenter(0x40), error(0x10), animation(0x8), loading(0x4) and
        // shadow(0x1). A toolbar (0x2) or header (0x20) change alone skips every LiveData read.
        if ((dirtyFlags & 0x15dL) != 0) {


            // 0x141 combines all, presenter and shadow, so the shadow LiveData is re-read only
            // when it or the presenter changed.
            if ((dirtyFlags & 0x141L) != 0) {

                    // With a null presenter the LiveData stays null. It is still passed to the
                    // registration below, which drops any observer held in slot 0.
                    if (presenter != null) {
                        // read presenter.mShadowVisibility
                        presenterLiveDataMShadowVisibility = presenter.getMShadowVisibility();
                    }
                    // Points observer slot 0 at the current shadow LiveData, so a later value
                    // change reaches onFieldChange case 0 and sets bit 0x1.
                    updateLiveDataRegistration(0, presenterLiveDataMShadowVisibility);


                    // A missing LiveData or a null value both end as false after safeUnbox, which
                    // leaves the shadow hidden or gone according to the visibility conversion.
                    if (presenterLiveDataMShadowVisibility != null) {
                        // read presenter.mShadowVisibility.getValue()
                        presenterLiveDataMShadowVisibilityGetValue = presenterLiveDataMShadowVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mShadowVisibility.getValue())
                    presenterLiveDataMShadowVisibilityGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(presenterLiveDataMShadowVisibilityGetValue);
            }
            // 0x144 combines all, presenter and loading. The unboxed loading flag later drives the
            // animation view's visibility.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterLiveDataMIsLoading = presenter.getMIsLoading();
                    }
                    updateLiveDataRegistration(2, presenterLiveDataMIsLoading);


                    if (presenterLiveDataMIsLoading != null) {
                        // read presenter.mIsLoading.getValue()
                        presenterLiveDataMIsLoadingGetValue = presenterLiveDataMIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    presenterLiveDataMIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(presenterLiveDataMIsLoadingGetValue);
            }
            // 0x148 combines all, presenter and shouldPlayAnimation. This LiveData is read-only on
            // the presenter but is observed the same way.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (presenter != null) {
                        // read presenter.shouldPlayAnimation
                        presenterShouldPlayAnimation = presenter.isShouldPlayAnimation();
                    }
                    updateLiveDataRegistration(3, presenterShouldPlayAnimation);


                    if (presenterShouldPlayAnimation != null) {
                        // read presenter.shouldPlayAnimation.getValue()
                        presenterLiveDataShouldPlayAnimationGetValue = presenterShouldPlayAnimation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.shouldPlayAnimation.getValue())
                    presenterShouldPlayAnimationGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(presenterLiveDataShouldPlayAnimationGetValue);
            }
            // 0x150 combines all, presenter and error. The string is not unboxed, so a null value
            // reaches setText as null.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (presenter != null) {
                        // read presenter.mError
                        presenterLiveDataMError = presenter.getMError();
                    }
                    updateLiveDataRegistration(4, presenterLiveDataMError);


                    if (presenterLiveDataMError != null) {
                        // read presenter.mError.getValue()
                        presenterLiveDataMErrorGetValue = presenterLiveDataMError.getValue();
                    }
            }
        }
        // Each view is written under the same mask its value was read with. For example, a loading
        // change sets 0x4, and 0x4 & 0x144 is nonzero, so the animation view's visibility is
        // updated. Since 0x4 & 0x141 is 0, the shadow view is untouched.
        if ((dirtyFlags & 0x144L) != 0) {

            this.animationView.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterLiveDataMIsLoadingGetValueBoolean));
        }
        // The same Lottie view gets its visibility from the loading flag and its playback state
        // from the animation flag. The two are updated independently.
        if ((dirtyFlags & 0x148L) != 0) {

            com.welletix.ausflug.utils.bindings.CustomViewBindings.setLottieAnimationState(this.animationView, presenterShouldPlayAnimationGetValueBoolean);
        }
        // 0x140 fires only on a new presenter or a full invalidation. It hands the presenter to
        // both includes, which then schedule their own rebinds.
        if ((dirtyFlags & 0x140L) != 0) {

            this.headerLayout.setPresenter(presenter);
            this.toolbarLayout.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.headerimageTopShadow.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterLiveDataMShadowVisibilityGetValueBoolean));
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // Writes the error text into the otherwise unexposed TextView in slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterLiveDataMErrorGetValue);
        }
        // The includes run after this binding, so they see the presenter set just above within the
        // same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mShadowVisibility
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): presenter.mIsLoading
        flag 3 (0x8L): presenter.shouldPlayAnimation
        flag 4 (0x10L): presenter.mError
        flag 5 (0x20L): headerLayout
        flag 6 (0x40L): presenter
        flag 8 (0x100L): all
    flag mapping end*/
}
