/*
 * Binds the floating-action-button part of a layout to an AToolbarButtonPresenter. Six LiveData
 * values from the presenter drive the button's icon and visibility, a coach-mark image, its title
 * and description, and textView15. Setting the presenter, or an emission from any observed
 * LiveData, sets a bit in mDirtyFlags, and requestRebind later runs executeBindings. That pass
 * takes and clears the bits, re-reads only the values whose bits are set, and pushes them onto the
 * views. The two click listeners are created once in the constructor and attached only on the full
 * pass after invalidateAll. Clicks come back through _internalCallbackOnClick, which forwards them
 * to the presenter when one is set.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets both click listeners built in the constructor route
 * to one switch on their source id.
 */
public class PartFloatingButtonBindingImpl extends PartFloatingButtonBinding implements OnClickListener.Listener {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with these ids are found by id rather than by binding tag and stored at indices 6
        // to 11 of the bindings array, which is why the constructor reads them from those slots;
        // indices 0 to 5 hold the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.floatingActionButton2, 6);
        sViewsWithIds.put(R.id.horizontalFabBarrierTop, 7);
        sViewsWithIds.put(R.id.horizontalFabBarrierBottom, 8);
        sViewsWithIds.put(R.id.verticalFabBarrierStart, 9);
        sViewsWithIds.put(R.id.verticalFabBarrierEnd, 10);
        sViewsWithIds.put(R.id.fakeGuideline, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mCallback65 (source id 2) goes on the floating action button and mCallback64 (source id 1)
     * on textView15; both are final and never rebuilt.
     */
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback64;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x80. Bit
     * meanings: 0x1 FAB visibility LiveData, 0x2 presenter, 0x4 coach-mark text visibility, 0x8
     * coach-mark description, 0x10 coach-mark animation flag, 0x20 FAB drawable id, 0x40
     * coach-mark title, 0x80 full rebind.
     */
    private long mDirtyFlags = -1L;

    public PartFloatingButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 12-slot array (indices 0 to 11) with the views
        // found by tag or by the ids above; the private constructor then casts each slot into the
        // base class's field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PartFloatingButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.coachMarkImageView.setTag(null);
        this.coachMarkerDesc.setTag(null);
        this.coachMarkerTitle.setTag(null);
        this.floatingActionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView15.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback65 = new OnClickListener(this, 2);
        mCallback64 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every view and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x80 is part of every mask tested in
            // executeBindings, so this bit alone forces every branch to run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x80, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 19 is accepted and routed to setPresenter; any other id returns false,
        // telling the caller this layout has no such variable.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.AToolbarButtonPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter) {
        // Slot 1 observes the presenter object itself, so a change notification on it reaches
        // onChangePresenter and sets bit 0x2 again.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x2 is in every per-value mask, so a new presenter forces all six LiveData to be
            // fetched and registered again from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration; each case casts the object to what that slot holds.
        // Returning true asks the framework to rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangePresenterMFABVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangePresenter((com.welletix.ausflug.presenter.AToolbarButtonPresenter) object, fieldId);
            case 2:
                return onChangePresenterMShowCoachMarkAnimationText((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangePresenterMCoachMarkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangePresenterMShowCoachMarkAnimation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangePresenterMFABDrawableId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangePresenterMCoachMarkTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

        /**
         * Each of these seven handlers treats only field id 0 as a change and ORs in its slot's
         * own bit; any other field id returns false and schedules nothing.
         */
        private boolean onChangePresenterMFABVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMFABVisibility, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
private boolean onChangePresenter(com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
            private boolean onChangePresenterMShowCoachMarkAnimationText(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShowCoachMarkAnimationText, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
            private boolean onChangePresenterMCoachMarkText(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMCoachMarkText, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
            private boolean onChangePresenterMShowCoachMarkAnimation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShowCoachMarkAnimation, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
            /**
             * Bit 0x20 makes the next pass reload the icon through DBRegioApp.getDrawableFromRes.
             */
            private boolean onChangePresenterMFABDrawableId(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterMFABDrawableId, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
            private boolean onChangePresenterMCoachMarkTitle(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMCoachMarkTitle, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets a fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMCoachMarkTextGet = null;
        boolean presenterMShowCoachMarkAnimationTextBoolean0 = false;
        java.lang.String presenterMCoachMarkTitleGet = null;
        boolean presenterMFABVisibilityBoolean0 = false;
        android.graphics.drawable.Drawable presenterBindingAdapterGetDrawableromResPresenterMFABDrawableIdInt0 = null;
        boolean presenterMShowCoachMarkAnimationBoolean0 = false;
        java.lang.Integer presenterMFABDrawableIdGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterMFABDrawableIdAndroidxLifecycleMutableLiveDataJavaLangInteger = null;
        java.lang.Boolean presenterMFABVisibilityGet = null;
        // Every read in this pass goes through this one snapshot of mPresenter.
        com.welletix.ausflug.presenter.AToolbarButtonPresenter presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMCoachMarkTitleAndroidxLifecycleMutableLiveDataJavaLangString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMFABVisibilityAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMShowCoachMarkAnimationAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        java.lang.Boolean presenterMShowCoachMarkAnimationGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMShowCoachMarkAnimationTextAndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        java.lang.Boolean presenterMShowCoachMarkAnimationTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMCoachMarkTextAndroidxLifecycleMutableLiveDataJavaLangString = null;

        // 0xff covers every input bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only mFABVisibility emits, the flags are 0x1; 0x1 & 0x83 is nonzero, so
            // this block runs, while 0x1 & 0x86 and the other masks are zero, so only the FAB's
            // visibility is recomputed and set.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (presenter != null) {
                        // read presenter.mFABVisibility
                        presenterMFABVisibilityAndroidxLifecycleMutableLiveDataJavaLangBoolean = presenter.getMFABVisibility();
                    }
                    // Registering even a null LiveData points slot 0 at the current presenter's
                    // LiveData, or clears it when there is none. After that, a replaced
                    // presenter's LiveData no longer marks this slot dirty.
                    updateLiveDataRegistration(0, presenterMFABVisibilityAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                    if (presenterMFABVisibilityAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                        // read presenter.mFABVisibility.getValue()
                        presenterMFABVisibilityGet = presenterMFABVisibilityAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                    }


                    // read safeUnbox(presenter.mFABVisibility.getValue())
                    presenterMFABVisibilityBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(presenterMFABVisibilityGet);
            }
            if ((dirtyFlags & 0x86L) != 0) {

                    if (presenter != null) {
                        // read presenter.mShowCoachMarkAnimationText
                        presenterMShowCoachMarkAnimationTextAndroidxLifecycleMutableLiveDataJavaLangBoolean = presenter.getMShowCoachMarkAnimationText();
                    }
                    // This one flag later drives the visibility of the description, the title and
                    // textView15 together.
                    updateLiveDataRegistration(2, presenterMShowCoachMarkAnimationTextAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                    if (presenterMShowCoachMarkAnimationTextAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                        // read presenter.mShowCoachMarkAnimationText.getValue()
                        presenterMShowCoachMarkAnimationTextGet = presenterMShowCoachMarkAnimationTextAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                    }


                    // read safeUnbox(presenter.mShowCoachMarkAnimationText.getValue())
                    presenterMShowCoachMarkAnimationTextBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(presenterMShowCoachMarkAnimationTextGet);
            }
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (presenter != null) {
                        // read presenter.mCoachMarkText
                        presenterMCoachMarkTextAndroidxLifecycleMutableLiveDataJavaLangString = presenter.getMCoachMarkText();
                    }
                    // Text values are not unboxed; a null here reaches setText unchanged.
                    updateLiveDataRegistration(3, presenterMCoachMarkTextAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (presenterMCoachMarkTextAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read presenter.mCoachMarkText.getValue()
                        presenterMCoachMarkTextGet = presenterMCoachMarkTextAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (presenter != null) {
                        // read presenter.mShowCoachMarkAnimation
                        presenterMShowCoachMarkAnimationAndroidxLifecycleMutableLiveDataJavaLangBoolean = presenter.getMShowCoachMarkAnimation();
                    }
                    // The animation flag feeds both the image's visibility and scaleAnimate below,
                    // so both are applied again whenever bit 0x10 or 0x2 is set.
                    updateLiveDataRegistration(4, presenterMShowCoachMarkAnimationAndroidxLifecycleMutableLiveDataJavaLangBoolean);


                    if (presenterMShowCoachMarkAnimationAndroidxLifecycleMutableLiveDataJavaLangBoolean != null) {
                        // read presenter.mShowCoachMarkAnimation.getValue()
                        presenterMShowCoachMarkAnimationGet = presenterMShowCoachMarkAnimationAndroidxLifecycleMutableLiveDataJavaLangBoolean.getValue();
                    }


                    // read safeUnbox(presenter.mShowCoachMarkAnimation.getValue())
                    presenterMShowCoachMarkAnimationBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(presenterMShowCoachMarkAnimationGet);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (presenter != null) {
                        // read presenter.mFABDrawableId
                        presenterMFABDrawableIdAndroidxLifecycleMutableLiveDataJavaLangInteger = presenter.getMFABDrawableId();
                    }
                    updateLiveDataRegistration(5, presenterMFABDrawableIdAndroidxLifecycleMutableLiveDataJavaLangInteger);


                    if (presenterMFABDrawableIdAndroidxLifecycleMutableLiveDataJavaLangInteger != null) {
                        // read presenter.mFABDrawableId.getValue()
                        presenterMFABDrawableIdGet = presenterMFABDrawableIdAndroidxLifecycleMutableLiveDataJavaLangInteger.getValue();
                    }


                    // read safeUnbox(presenter.mFABDrawableId.getValue())
                    int presenterMFABDrawableIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(presenterMFABDrawableIdGet);


                    // read DBRegioApp.getDrawableFromRes(safeUnbox(presenter.mFABDrawableId.getValue()))
                    presenterBindingAdapterGetDrawableromResPresenterMFABDrawableIdInt0 = DBRegioApp.getDrawableFromRes(presenterMFABDrawableIdInt0);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (presenter != null) {
                        // read presenter.mCoachMarkTitle
                        presenterMCoachMarkTitleAndroidxLifecycleMutableLiveDataJavaLangString = presenter.getMCoachMarkTitle();
                    }
                    updateLiveDataRegistration(6, presenterMCoachMarkTitleAndroidxLifecycleMutableLiveDataJavaLangString);


                    if (presenterMCoachMarkTitleAndroidxLifecycleMutableLiveDataJavaLangString != null) {
                        // read presenter.mCoachMarkTitle.getValue()
                        presenterMCoachMarkTitleGet = presenterMCoachMarkTitleAndroidxLifecycleMutableLiveDataJavaLangString.getValue();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask as its read block, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x92L) != 0) {

            this.coachMarkImageView.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMShowCoachMarkAnimationBoolean0));
            com.welletix.ausflug.utils.bindings.ViewBindings.scaleAnimate(this.coachMarkImageView, presenterMShowCoachMarkAnimationBoolean0);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coachMarkerDesc, presenterMCoachMarkTextGet);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // One flag sets the visibility of the description, the title and textView15, so the
            // three show or hide as a group.
            this.coachMarkerDesc.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMShowCoachMarkAnimationTextBoolean0));
            this.coachMarkerTitle.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMShowCoachMarkAnimationTextBoolean0));
            this.textView15.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMShowCoachMarkAnimationTextBoolean0));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coachMarkerTitle, presenterMCoachMarkTitleGet);
        }
        // Only the full-rebind bit attaches the listeners; a new presenter needs no reattachment
        // because the callbacks read mPresenter when the click happens.
        if ((dirtyFlags & 0x80L) != 0) {

            this.floatingActionButton.setOnClickListener(mCallback65);
            this.textView15.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.floatingActionButton, presenterBindingAdapterGetDrawableromResPresenterMFABDrawableIdInt0);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The FAB goes through the app's ViewBindings.setVisibility helper, while the
            // coach-mark views use BindingConversions.convertBooleanToVisibility.
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.floatingActionButton, presenterMFABVisibilityBoolean0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to OnClickListener in the constructor: 1 is textView15 and 2 is
        // the floating action button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.welletix.ausflug.presenter.AToolbarButtonPresenter presenter = mPresenter;


                // mPresenter is read once so the null check and the call use the same reference;
                // with no presenter the click does nothing.
                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.hideCoachMarkAnimation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.welletix.ausflug.presenter.AToolbarButtonPresenter presenter = mPresenter;


                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClickFloatingButton();
                }
                break;
            }
        }
    }
}
