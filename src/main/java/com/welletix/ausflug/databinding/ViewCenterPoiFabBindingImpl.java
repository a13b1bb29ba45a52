/*
 * Shows one image button only while the presenter is not loading and its mCheckCenters map holds
 * true for Center.POI, and asks the presenter to center on POI when the button is clicked.
 * setPresenter and three observed slots (the loading LiveData, the check map and the presenter
 * itself) set bits in mDirtyFlags. The base binding then calls executeBindings, which takes and
 * clears those bits under the lock, recomputes one boolean and applies it to the button. The click
 * listener built in the constructor calls back into _internalCallbackOnClick, which reads the
 * presenter current at click time.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.presenter.BaseMapPresenter;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ViewCenterPoiFabBindingImpl extends ViewCenterPoiFabBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no extra id-mapped views, so
     * mapBindings finds only the root button.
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
     * Built once with callback id 1 and this binding as listener, it forwards clicks to
     * _internalCallbackOnClick and is attached by setOnClick in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewCenterPoiFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the local field count: slot 0 is the loading LiveData, slot 1 the check map and
     * slot 2 the presenter, matching the cases in onFieldChange.
     */
    private ViewCenterPoiFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[0]
            );
        // Clears the layout tag left on the button after mapping, then tags the root with this
        // binding.
        this.centerPoiFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, since bit 0x8 alone lies inside the 0xf mask and forces a full
     * recompute; it also replaces the all-ones initial value of mDirtyFlags during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 19 is accepted; the cast throws ClassCastException for anything but a
     * PoiDetailMapPresenter, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.PoiDetailMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new presenter in slot 2, marks bit 0x4, fires property 19 and schedules a
     * rebind; a null presenter is allowed and makes executeBindings compute false.
     */
    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.PoiDetailMapPresenter Presenter) {
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Routes a change by slot; returning true asks for a rebind, false drops the notification.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMCheckCenters((androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.PoiDetailMapPresenter) object, fieldId);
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
     * A whole-presenter change (field id 0) sets the presenter bit and property id 2 sets bit 0x2;
     * both lie inside 0xf, so both cause the same full recompute.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.PoiDetailMapPresenter Presenter, int fieldId) {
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
     * Snapshots and clears the bits under the lock, so a change during the pass sets fresh bits
     * for another pass. Example: not loading and POI mapped to true gives notLoading true, bit
     * 0x20, lookup true and result true; while loading the map is skipped and the result is false;
     * a null presenter, LiveData or value unboxes to false, and a missing POI entry gives false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.PoiDetailMapPresenter Presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading = null;
        java.lang.Boolean PresenterMIsLoadingGetValue = null;
        boolean roPresenterMIsLoading = false;
        androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters = null;
        java.lang.Boolean CheckCentersPOI = null;
        boolean BoolbooleanRoCheckCentersPOI = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if (Presenter != null) {
                    // read Presenter.mIsLoading
                    PresenterMIsLoading = Presenter.getMIsLoading();
                }
                // Re-registers slot 0 on the LiveData just read, so later value changes reach
                // onFieldChange case 0.
                updateLiveDataRegistration(0, PresenterMIsLoading);


                if (PresenterMIsLoading != null) {
                    // read Presenter.mIsLoading.getValue()
                    PresenterMIsLoadingGetValue = PresenterMIsLoading.getValue();
                }
            // read !Presenter.mIsLoading.getValue()
            roPresenterMIsLoading = !androidx.databinding.ViewDataBinding.safeUnbox(PresenterMIsLoadingGetValue);
            // Records the branch the ternary below takes: 0x20 when not loading, so the map is
            // read, and 0x10 when loading, so it is not.
            if ((dirtyFlags & 0xfL) != 0) {
                if (roPresenterMIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Reached only when not loading; while loading, slot 1 is not re-registered and the POI
        // lookup is skipped.
        if ((dirtyFlags & 0x20L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mCheckCenters
                    PresenterMCheckCenters = Presenter.mCheckCenters;
                }
                updateRegistration(1, PresenterMCheckCenters);


                if (PresenterMCheckCenters != null) {
                    // read Presenter.mCheckCenters.get(Center.POI)
                    CheckCentersPOI = PresenterMCheckCenters.get(com.welletix.ausflug.presenter.BaseMapPresenter.Center.POI);
                }
            // read Presenter.mCheckCenters.get(Center.POI) ? true : false
            BoolbooleanRoCheckCentersPOI = androidx.databinding.ViewDataBinding.safeUnbox(CheckCentersPOI);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // read !Presenter.mIsLoading.getValue() ? Presenter.mCheckCenters.get(Center.POI) : false
                BoolbooleanRoCheckCentersPOI = roPresenterMIsLoading ? BoolbooleanRoCheckCentersPOI : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                androidx.databinding.ViewDataBinding.safeUnbox(BoolbooleanRoCheckCentersPOI);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.centerPoiFab.setVisibility(BindingConversions.convertBooleanToVisibility(BoolbooleanRoCheckCentersPOI));
            // One boolean drives both visibility and clickability, with mCallback1 passed as the
            // listener.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.centerPoiFab, mCallback1, BoolbooleanRoCheckCentersPOI);
        }
    }
    /**
     * sourceId is not checked because mCallback1 (id 1) is the only callback; when no presenter is
     * set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.welletix.ausflug.presenter.PoiDetailMapPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {


            Presenter.onClickCenterLocation(BaseMapPresenter.Center.POI);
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
