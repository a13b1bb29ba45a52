/*
 * Shows one image button only while the BaseMapPresenter is not loading and its mCheckCenters map
 * holds true for Center.POIBOUNDS, and requests a POIBOUNDS centering on click. setPresenter and
 * three observed slots (the loading LiveData, the check map and the presenter) set bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, recomputes one boolean
 * and applies it to both the button's visibility and its clickability. Clicks travel from
 * mCallback1 back to _internalCallbackOnClick, which reads the presenter at click time.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.presenter.BaseMapPresenter;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ViewCenterPoisFabBindingImpl extends ViewCenterPoisFabBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings maps just the root button into the bindings array.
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
     * Carries callback id 1 and routes clicks to _internalCallbackOnClick; executeBindings hands
     * it to setOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewCenterPoisFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCenterPoisFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for mIsLoading, 1 for mCheckCenters, 2 for the presenter;
        // onFieldChange dispatches on these same ids.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[0]
            );
        // Clears the layout tag on the button, then tags the root with this binding.
        this.centerPoisFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Called last, once mCallback1 exists, so the first bind already has a listener to attach.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to 0x8 outright, replacing its all-ones starting value; bit 0x8 falls
     * inside the 0xf mask, so every expression is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * A rebind is pending while any bit remains; only executeBindings clears them.
     */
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
     * Only id 19 maps to setPresenter; a value that is not a BaseMapPresenter throws
     * ClassCastException, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.BaseMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the presenter in slot 2 before storing it, sets bit 0x4, notifies property 19 and
     * requests a rebind; passing null unbinds, and the button's boolean becomes false.
     */
    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.BaseMapPresenter Presenter) {
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Dispatches by slot to a handler that sets the matching dirty bit; a true return triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts for the map; that bit forces a full recompute, so the POIBOUNDS entry
     * is read again.
     */
    private boolean onChangePresenterMCheckCenters(androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets the presenter bit, property id 2 sets the map bit 0x2, and any other
     * property returns false without marking anything.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.BaseMapPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes mDirtyFlags atomically, then works on the local copy. Example: mIsLoading
     * holds false, so notLoading is true and bit 0x20 is set; mCheckCenters maps POIBOUNDS to
     * true, so the result is true. With mIsLoading true, the map is never read and the result is
     * false. A null presenter, LiveData, value or map entry unboxes to false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.BaseMapPresenter Presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading = null;
        java.lang.Boolean PresenterMIsLoadingGetValue = null;
        boolean roPresenterMIsLoading = false;
        androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters = null;
        java.lang.Boolean CheckCentersPOIBOUNDS = null;
        boolean BoolbooleanRoCheckCentersPOIBOUNDS = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if (Presenter != null) {
                    // read Presenter.mIsLoading
                    PresenterMIsLoading = Presenter.getMIsLoading();
                }
                // Observes the LiveData just read in slot 0, so its updates reach onFieldChange
                // case 0.
                updateLiveDataRegistration(0, PresenterMIsLoading);


                if (PresenterMIsLoading != null) {
                    // read Presenter.mIsLoading.getValue()
                    PresenterMIsLoadingGetValue = PresenterMIsLoading.getValue();
                }
            // read !Presenter.mIsLoading.getValue()
            roPresenterMIsLoading = !androidx.databinding.ViewDataBinding.safeUnbox(PresenterMIsLoadingGetValue);
            // Bit 0x20 selects the map lookup below; bit 0x10 records the loading case, where the
            // lookup is skipped.
            if ((dirtyFlags & 0xfL) != 0) {
                if (roPresenterMIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Only when not loading: re-observes the map in slot 1 and reads the POIBOUNDS entry.
        if ((dirtyFlags & 0x20L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mCheckCenters
                    PresenterMCheckCenters = Presenter.mCheckCenters;
                }
                updateRegistration(1, PresenterMCheckCenters);


                if (PresenterMCheckCenters != null) {
                    // read Presenter.mCheckCenters.get(Center.POIBOUNDS)
                    CheckCentersPOIBOUNDS = PresenterMCheckCenters.get(com.welletix.ausflug.presenter.BaseMapPresenter.Center.POIBOUNDS);
                }
            // read Presenter.mCheckCenters.get(Center.POIBOUNDS) ? true : false
            BoolbooleanRoCheckCentersPOIBOUNDS = androidx.databinding.ViewDataBinding.safeUnbox(CheckCentersPOIBOUNDS);
        }
        // The loading state overrides the map: while loading, the result is false whatever
        // POIBOUNDS holds.
        if ((dirtyFlags & 0xfL) != 0) {

                // read !Presenter.mIsLoading.getValue() ? Presenter.mCheckCenters.get(Center.POIBOUNDS) : false
                BoolbooleanRoCheckCentersPOIBOUNDS = roPresenterMIsLoading ? BoolbooleanRoCheckCentersPOIBOUNDS : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                androidx.databinding.ViewDataBinding.safeUnbox(BoolbooleanRoCheckCentersPOIBOUNDS);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.centerPoisFab.setVisibility(BindingConversions.convertBooleanToVisibility(BoolbooleanRoCheckCentersPOIBOUNDS));
            // Passes the same boolean as clickability, so the button is clickable only when
            // visible by this rule.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.centerPoisFab, mCallback1, BoolbooleanRoCheckCentersPOIBOUNDS);
        }
    }
    /**
     * The presenter is read at click time, not at bind time; with none set the click is dropped,
     * and sourceId needs no check because only callback 1 exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.welletix.ausflug.presenter.BaseMapPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onClickCenterLocation(BaseMapPresenter.Center.POIBOUNDS);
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
