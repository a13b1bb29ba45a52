/*
 * Keeps one image button in step with a BaseMapPresenter, here for the TOURLISTBOUNDS entry. The
 * presenter, its mIsLoading LiveData and its mCheckCenters map are observed at local ids 2, 0 and
 * 1, and each notification sets a bit in mDirtyFlags through onFieldChange. executeBindings takes
 * and clears the bits, decides first whether loading is in progress, reads the map only when it is
 * not, and feeds the combined flag to both visibility and clickability. Clicks reach
 * _internalCallbackOnClick through the generated OnClickListener.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.presenter.BaseMapPresenter;

import de.appsfactory.mvplib.bindings.BindingConversions;

/**
 * Drives one image button from a BaseMapPresenter. It is shown and clickable only while not
 * loading and while mCheckCenters holds true for Center.TOURLISTBOUNDS. A click centers on
 * TOURLISTBOUNDS.
 */
public class ViewCenterTourlistFabBindingImpl extends ViewCenterTourlistFabBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the layout has no included layouts and no extra id'd views, so mapBindings
     * needs a single slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Built once with source id 1 and passed to setOnClick on each pass, so the listener instance
     * never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewCenterTourlistFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 asks mapBindings for one slot, which holds the button that is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCenterTourlistFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots for mIsLoading (0), mCheckCenters (1) and the presenter (2),
        // the ids onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[0]
            );
        // The layout's tag on the button is cleared and the root is tagged with this binding, so
        // binding the same root again finds it.
        this.centerTourlistFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds the button even with no presenter set,
        // which gives false and so a non-clickable button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single bit, which already
                // satisfies every 0xf test in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as soon as any bit is set, whether by a setter, invalidateAll or a change
            // notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the presenter, is accepted; for any other id the call returns false and
        // nothing is set.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.BaseMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.BaseMapPresenter Presenter) {
        // updateRegistration drops the listener on the previous presenter and listens on the new
        // one at local field 2 before the field is replaced.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        // The property notification goes out before the rebind is requested, and bit 0x4 is
        // already set so the next pass re-reads both observed values.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; an unknown local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMCheckCenters((androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.BaseMapPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        // Only field id 0 is handled here; it marks the loading bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCheckCenters(androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.BaseMapPresenter Presenter, int fieldId) {
        // Field id 0 stands for all properties, so the presenter bit 0x4 is set and everything is
        // read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // Property id 2 marks only the map bit 0x2, so the next pass re-reads mCheckCenters
            // without other changes.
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
            // Copying and zeroing inside the lock lets notifications from other threads add bits
            // for a later pass without being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.BaseMapPresenter Presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading = null;
        java.lang.Boolean PresenterMIsLoadingGetValue = null;
        boolean roPresenterMIsLoading = false;
        androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters = null;
        java.lang.Boolean CheckCentersTOURLISTBOUNDS = null;
        boolean BoolbooleanRoCheckCentersTOURLISTBOUNDS = false;

        // Every input bit plus invalidate-all falls in 0xf, so the loading value is read on any
        // change.
        if ((dirtyFlags & 0xfL) != 0) {



                if (Presenter != null) {
                    // read Presenter.mIsLoading
                    PresenterMIsLoading = Presenter.getMIsLoading();
                }
                // Re-registering each pass follows the LiveData the current presenter returns, or
                // clears the observer when there is none.
                updateLiveDataRegistration(0, PresenterMIsLoading);


                if (PresenterMIsLoading != null) {
                    // read Presenter.mIsLoading.getValue()
                    PresenterMIsLoadingGetValue = PresenterMIsLoading.getValue();
                }
            // read !Presenter.mIsLoading.getValue()
            roPresenterMIsLoading = !androidx.databinding.ViewDataBinding.safeUnbox(PresenterMIsLoadingGetValue);
            // Worked case: mIsLoading holding true gives roPresenterMIsLoading false and sets
            // 0x10; holding false, null or no presenter gives true and sets 0x20.
            if ((dirtyFlags & 0xfL) != 0) {
                if (roPresenterMIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Only the 0x20 branch reads the map, since while loading the result is forced to false
        // anyway.
        if ((dirtyFlags & 0x20L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mCheckCenters
                    PresenterMCheckCenters = Presenter.mCheckCenters;
                }
                // Observing the map at local field 1 means changing its entries triggers a new
                // pass through bit 0x2.
                updateRegistration(1, PresenterMCheckCenters);


                // A null map or missing TOURLISTBOUNDS key unboxes to false, so the button is hidden.
                if (PresenterMCheckCenters != null) {
                    // read Presenter.mCheckCenters.get(Center.TOURLISTBOUNDS)
                    CheckCentersTOURLISTBOUNDS = PresenterMCheckCenters.get(com.welletix.ausflug.presenter.BaseMapPresenter.Center.TOURLISTBOUNDS);
                }
            // read Presenter.mCheckCenters.get(Center.TOURLISTBOUNDS) ? true : false
            BoolbooleanRoCheckCentersTOURLISTBOUNDS = androidx.databinding.ViewDataBinding.safeUnbox(CheckCentersTOURLISTBOUNDS);
        }
        // Loading true gives false. Loading false with TOURLISTBOUNDS mapped to true gives true.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !Presenter.mIsLoading.getValue() ? Presenter.mCheckCenters.get(Center.TOURLISTBOUNDS) : false
                BoolbooleanRoCheckCentersTOURLISTBOUNDS = roPresenterMIsLoading ? BoolbooleanRoCheckCentersTOURLISTBOUNDS : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                androidx.databinding.ViewDataBinding.safeUnbox(BoolbooleanRoCheckCentersTOURLISTBOUNDS);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The one combined flag decides visibility here and clickability on the next line, so
            // the two never disagree.
            this.centerTourlistFab.setVisibility(BindingConversions.convertBooleanToVisibility(BoolbooleanRoCheckCentersTOURLISTBOUNDS));
            // setOnClick attaches mCallback1 and sets clickable from the flag, so clicks only
            // arrive while the flag is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.centerTourlistFab, mCallback1, BoolbooleanRoCheckCentersTOURLISTBOUNDS);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.welletix.ausflug.presenter.BaseMapPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // With no presenter the click does nothing; sourceId is not checked because only source id
        // 1 exists in this binding.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onClickCenterLocation(BaseMapPresenter.Center.TOURLISTBOUNDS);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mIsLoading
        flag 1 (0x2L): Presenter.mCheckCenters
        flag 2 (0x4L): Presenter
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): !Presenter.mIsLoading.getValue() is false
        flag 5 (0x20L): !Presenter.mIsLoading.getValue() is true
    flag mapping end*/
}
