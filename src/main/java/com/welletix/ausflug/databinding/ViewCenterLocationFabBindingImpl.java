/*
 * Controls a center-on-user-location ImageButton from a BaseMapPresenter. The button is shown and
 * clickable only when the presenter is not loading and its mCheckCenters map holds true for
 * USERLOCATION. Three observed slots track the mIsLoading LiveData, the mCheckCenters map and the
 * presenter itself, and their callbacks set the dirty bits that executeBindings reads. The map is
 * read only when the loading test passes, like a short-circuit conditional. Clicks forward to
 * presenter.onClickCenterLocation with USERLOCATION.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCenterLocationFabBindingImpl extends ViewCenterLocationFabBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback89;

    public ViewCenterLocationFabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is a single slot because the ImageButton is itself the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCenterLocationFabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are used: 0 for mIsLoading, 1 for mCheckCenters and 2 for the
        // presenter, matching the onFieldChange switch.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[0]
            );
        this.centerLocationFab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside the variable bits but inside 0xf, so it forces every expression
                // to be recomputed.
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

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.BaseMapPresenter Presenter) {
        // Slot 2 moves its observer to the new presenter before the field is replaced.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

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
     * Id 0, the all-properties change, dirties the presenter. Property id 2 sets bit 0x2, the same
     * bit the map's own changes set, so the map is read again.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterIsLoadingNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        com.welletix.ausflug.presenter.BaseMapPresenter presenter = mPresenter;
        androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> presenterMCheckCenters = null;
        boolean androidx_databinding_ViewDataBinding_safeUnbox_presenterIsLoading = false;
        boolean androidx_databinding_ViewDataBinding_safeUnbox_presenterMCheckCentersGetJavaLangObjectCenterUSERLOCATION = false;
        java.lang.Boolean androidx_lifecycle_MutableLiveData_getValue = null;
        java.lang.Boolean presenterMCheckCentersGetJavaLangObjectCenterUSERLOCATION = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (presenter != null) {
                    // read presenter.mIsLoading
                    presenterMIsLoading = presenter.getMIsLoading();
                }
                updateLiveDataRegistration(0, presenterMIsLoading);


                if (presenterMIsLoading != null) {
                    // read presenter.mIsLoading.getValue()
                    androidx_lifecycle_MutableLiveData_getValue = presenterMIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                androidx_databinding_ViewDataBinding_safeUnbox_presenterIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidx_lifecycle_MutableLiveData_getValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                presenterIsLoadingNot = !androidx_databinding_ViewDataBinding_safeUnbox_presenterIsLoading;
                // This test repeats the outer one and always holds here. It records which branch
                // of the later conditional is live: 0x20 when not loading and 0x10 when loading.
                if((dirtyFlags & 0xfL) != 0) {
                    if(presenterIsLoadingNot) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Only the not-loading bit enters this block. While loading, the map is neither read nor
        // re-registered, and the previous map registration stays in place.
        if ((dirtyFlags & 0x20L) != 0) {



                if (presenter != null) {
                    // read presenter.mCheckCenters
                    presenterMCheckCenters = presenter.mCheckCenters;
                }
                updateRegistration(1, presenterMCheckCenters);


                // With a null map or no USERLOCATION key, the value stays null and safeUnbox turns
                // it into false.
                if (presenterMCheckCenters != null) {
                    // read presenter.mCheckCenters.get(com.welletix.ausflug.presenter.BaseMapPresenter.Center.USERLOCATION)
                    presenterMCheckCentersGetJavaLangObjectCenterUSERLOCATION = presenterMCheckCenters.get(com.welletix.ausflug.presenter.BaseMapPresenter.Center.USERLOCATION);
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mCheckCenters.get(com.welletix.ausflug.presenter.BaseMapPresenter.Center.USERLOCATION))
                androidx_databinding_ViewDataBinding_safeUnbox_presenterMCheckCentersGetJavaLangObjectCenterUSERLOCATION = androidx.databinding.ViewDataBinding.safeUnbox(presenterMCheckCentersGetJavaLangObjectCenterUSERLOCATION);
        }
        boolean mboundViewJavaLangBooleanTRUE = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // For example, if loading is null, not-loading is true, and a USERLOCATION value
                // of TRUE gives true, so the button is shown and clickable. A missing key gives
                // false and the button is hidden. If loading is TRUE, the result is false without
                // the map being consulted.
                mboundViewJavaLangBooleanTRUE = androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(presenterIsLoadingNot) ? androidx_databinding_ViewDataBinding_safeUnbox_presenterMCheckCentersGetJavaLangObjectCenterUSERLOCATION : false);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.centerLocationFab.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(mboundViewJavaLangBooleanTRUE));
            // The same boolean sets both visibility and clickability, and the listener object
            // passed is always mCallback89.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.centerLocationFab, mCallback89, mboundViewJavaLangBooleanTRUE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.welletix.ausflug.presenter.BaseMapPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read at click time, so the click reaches the current presenter and does
        // nothing when none is set.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {





                presenter.onClickCenterLocation(com.welletix.ausflug.presenter.BaseMapPresenter.Center.USERLOCATION);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mIsLoading
        flag 1 (0x2L): presenter.mCheckCenters
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
        flag 4 (0x10L): !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()) is false
        flag 5 (0x20L): !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()) is true
    flag mapping end*/
}
