/*
 * Drives the error-and-loading layout from an ErrorLoadingViewModel. The presenter's error
 * LiveData sets the error text, and its loading LiveData both shows or hides the Lottie animation
 * and sets its animation state. setPresenter, invalidateAll and LiveData changes arriving through
 * onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under the lock, re-reads what they call for and writes the views. Bit 0 is the
 * error, bit 1 the loading flag, bit 2 a new presenter and bit 3 a full invalidation.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutErrorAndLoadingBindingImpl extends LayoutErrorAndLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three views carry binding tags and are found that way.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * The root layout and error text view are kept private to this class, so outside code can
     * reach only animationView through the binding.
     */
    @NonNull
    private final android.widget.TextView errorTextView;

    public LayoutErrorAndLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the animation view, 2 the error text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutErrorAndLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: 0 for the error LiveData and 1 for the loading
        // LiveData.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.animationView.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.errorTextView = (android.widget.TextView) bindings[2];
        this.errorTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone is enough, since both masks used in executeBindings (0xd and 0xe)
                // include 0x8.
                mDirtyFlags = 0x8L;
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
        // Only variable id 19 is accepted, the id setPresenter passes to notifyPropertyChanged;
        // any other id returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.ErrorLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.ErrorLoadingViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 2 is in both masks, so a new presenter, or null, re-reads both LiveData objects
            // and moves both observer registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMError(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMError, int fieldId) {
        // Only fieldId 0 counts as a change; the loading handler below keeps the same rule for bit
        // 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a change that lands during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.ErrorLoadingViewModel presenter = mPresenter;
        java.lang.String presenterMErrorGetValue = null;
        java.lang.Boolean presenterMIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue = false;
        boolean presenterMIsLoadingBoolean0 = false;
        int boolean0AndroidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0, 2 and 3: the error changed, the presenter was replaced, or the
                // binding was fully invalidated.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (presenter != null) {
                        // read presenter.mError
                        presenterMError = presenter.getMError();
                    }
                    // A null presenterMError drops the observer on slot 0; otherwise the error
                    // LiveData is observed while a lifecycle owner is set.
                    updateLiveDataRegistration(0, presenterMError);


                    if (presenterMError != null) {
                        // read presenter.mError.getValue()
                        presenterMErrorGetValue = presenterMError.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.getMIsLoading();
                    }
                    updateLiveDataRegistration(1, presenterMIsLoading);


                    // If the presenter, its loading LiveData or its value is null, the Boolean
                    // stays null and safeUnbox turns it into false, so that case counts as not
                    // loading.
                    if (presenterMIsLoading != null) {
                        // read presenter.mIsLoading.getValue()
                        presenterMIsLoadingGetValue = presenterMIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    presenterMIsLoadingBoolean0 = !androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue;

                    // Trace: loading true gives presenterMIsLoadingBoolean0 false and
                    // View.VISIBLE; loading false or null gives true and View.GONE.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(presenterMIsLoadingBoolean0) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()) ? View.GONE : View.VISIBLE
                        boolean0AndroidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValueViewGONEViewVISIBLE = ((presenterMIsLoadingBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Visibility and animation state are written together from the same unboxed flag, so the
        // animation state is false whenever the view is GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.animationView.setVisibility(boolean0AndroidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValueViewGONEViewVISIBLE);
            com.welletix.ausflug.utils.bindings.CustomViewBindings.setLottieAnimationState(this.animationView, androidxDatabindingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // presenterMErrorGetValue is null when there is no presenter or no error value, and
            // that null goes straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, presenterMErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mError
        flag 1 (0x2L): presenter.mIsLoading
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
