/*
 * Connects a TourPlanningStartPresenter to the tour planning start screen. It shows or hides the
 * next-button container from the presenter's mNextButtonEnabled flag, and it sends clicks on the
 * save and next buttons back to the presenter. setPresenter and the change callbacks from the
 * observed presenter and ObservableBoolean only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views they cover. Click
 * listeners are built once in the constructor with source ids 1 and 2, and
 * _internalCallbackOnClick dispatches on that id to whichever presenter is set at click time.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

public class ActivityTourPlanningStartBindingImpl extends ActivityTourPlanningStartBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout IDs of views without binding expressions to their slot in the bindings
     * array, filling slots 4 to 9; slots 0 to 3 are the bound views that mapBindings finds without
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_cintainer, 5);
        sViewsWithIds.put(R.id.toolbar_back_button, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.toolbar_cancel_button, 8);
        sViewsWithIds.put(R.id.tour_planning_fragment_view_pager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.LinearLayout nextButtonContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener nextButtonCallback;
    @Nullable
    private final android.view.View.OnClickListener saveButtonCallback;

    public ActivityTourPlanningStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTourPlanningStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for mNextButtonEnabled and slot 1 for
        // the presenter, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been found.
        this.containerLayout.setTag(null);
        this.nextButtonContainer = (android.widget.LinearLayout) bindings[1];
        this.nextButtonContainer.setTag(null);
        this.saveButton.setTag(null);
        this.tourPlanningButtonNext.setTag(null);
        setRootTag(root);
        // listeners
        nextButtonCallback = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        saveButtonCallback = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial dirty value with the invalidate-all bit alone, so the
        // first pass runs both the visibility block and the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone makes every block in executeBindings run, because both masks there
                // (0x7 and 0x4) include it; it is also the only bit that reattaches the click
                // listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted, the same id that setPresenter reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourPlanningStartPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanningStartPresenter Presenter) {
        // Registering the new presenter in slot 1 stops observing the previous one, so the
        // previous presenter's later changes no longer mark this binding dirty.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMNextButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.TourPlanningStartPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMNextButtonEnabled(androidx.databinding.ObservableBoolean PresenterMNextButtonEnabled, int fieldId) {
        // Only a whole-object notification (BR._all) sets the bit; any other field id returns
        // false and causes no rebind, and the same rule holds in onChangePresenter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourPlanningStartPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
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
            // The flags are copied and zeroed inside the lock, so changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterMNextButtonEnabledGet = false;
        androidx.databinding.ObservableBoolean PresenterMNextButtonEnabled = null;
        com.welletix.ausflug.presenter.TourPlanningStartPresenter Presenter = mPresenter;
        int presenterMNextButtonEnabledViewVISIBLEViewGONE = 0;

        // Runs on any of the three low bits. Example: after setPresenter only 0x2 is set, and 0x2
        // & 0x7 is nonzero, so mNextButtonEnabled is re-read and re-registered; the container
        // becomes VISIBLE when it holds true and GONE otherwise.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Presenter != null) {
                    // read Presenter.mNextButtonEnabled
                    PresenterMNextButtonEnabled = Presenter.mNextButtonEnabled;
                }
                // Called even with null, so a previously observed ObservableBoolean is
                // unregistered; with no presenter or no field the value stays false and the
                // container is hidden.
                updateRegistration(0, PresenterMNextButtonEnabled);


                if (PresenterMNextButtonEnabled != null) {
                    // read Presenter.mNextButtonEnabled.get()
                    presenterMNextButtonEnabledGet = PresenterMNextButtonEnabled.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(presenterMNextButtonEnabledGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read Presenter.mNextButtonEnabled.get() ? View.VISIBLE : View.GONE
                presenterMNextButtonEnabledViewVISIBLEViewGONE = ((presenterMNextButtonEnabledGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextButtonContainer.setVisibility(presenterMNextButtonEnabledViewVISIBLEViewGONE);
        }
        // Listeners are set only on a full invalidation, not on each presenter change, because the
        // callbacks read mPresenter themselves when a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveButton.setOnClickListener(saveButtonCallback);
            this.tourPlanningButtonNext.setOnClickListener(nextButtonCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.welletix.ausflug.presenter.TourPlanningStartPresenter Presenter = mPresenter;



        switch(sourceId) {
            case 1: {
                // A click that arrives while no presenter is set is ignored, and the save case
                // does the same.
                if ((Presenter) != (null)) {

                    Presenter.onNextButtonClicked();
                }
                break;
            }
            case 2: {
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.saveTourPlan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mNextButtonEnabled
        flag 1 (0x2L): Presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): Presenter.mNextButtonEnabled.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): Presenter.mNextButtonEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
