/*
 * Connects the feet route-planning fragment layout to a RoutePlanningFeetPresenter. It caches the
 * layout's views and four included-layout bindings, observes seven values reached through the
 * presenter, and pushes them into view visibility and text. Each observed change sets one bit in
 * mDirtyFlags through onFieldChange and asks for a rebind. executeBindings then takes and clears
 * those bits under a lock, re-reads only the values whose bits are set, re-registers their
 * observers and updates the matching views. The included bindings get the same presenter and
 * lifecycle owner and are executed at the end of each pass, while a floating action button click
 * reaches presenter.onClickStartActiveRouting through a numbered callback.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class FragmentRoutePlanningFeetBindingImpl extends FragmentRoutePlanningFeetBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Maps parent slots to included layouts out of 13 slots in total, the same count later passed
     * to mapBindings: slot 0 (root) includes the error/loading layout into slot 8, slot 1 includes
     * the map attribution into slot 9, and slot 3 includes the two center FAB layouts into slots
     * 10 and 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading"},
            new int[] {8},
            new int[] {R.layout.view_error_and_loading});
        sIncludes.setIncludes(1, 
            new String[] {"view_map_attribution"},
            new int[] {9},
            new int[] {R.layout.view_map_attribution});
        sIncludes.setIncludes(3, 
            new String[] {"view_center_route_fab", "view_center_location_fab"},
            new int[] {10, 11},
            new int[] {R.layout.view_center_route_fab,
                R.layout.view_center_location_fab});
        // footer_parent1 has an id but no bound expression, so it is only given slot 12, which the
        // constructor hands to the superclass as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer_parent1, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Container at slot 1 that holds the map attribution include; its visibility follows whether
     * the presenter's error value is empty.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Included error/loading binding from slot 8; it receives the presenter whenever flag 0x88 is
     * dirty.
     */
    @Nullable
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView0;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mboundView11;
    /**
     * Container at slot 3 that holds both center FAB includes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterRouteFabBinding mboundView31;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterLocationFabBinding mboundView32;
    /**
     * Visibility follows presenter.mCompassShown (flag 0x40).
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shows presenter.mTimeLabel (flag 0x20).
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows presenter.mDistanceLabel (flag 0x2).
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback95;

    /**
     * mapBindings walks the view tree and fills a 13-entry array indexed by slot number, including
     * the included bindings, and the private constructor then casts each entry by slot.
     */
    public FragmentRoutePlanningFeetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRoutePlanningFeetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of locally observed fields, matching localFieldIds 0 to 6 in
        // onFieldChange; slots 7, 12 and 2 are the FAB, footer and map view exposed by the
        // superclass.
        super(bindingComponent, root, 7
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[2]
            );
        // Clears the tag that was used to find the view during mapping.
        this.floatingActionButton1.setTag(null);
        this.mapview1.setTag(null);
        this.mboundView0 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[8];
        // Registers the included binding as a child of this one so its rebinds are tied to this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[9];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.welletix.ausflug.databinding.ViewCenterRouteFabBinding) bindings[10];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) bindings[11];
        setContainedBinding(this.mboundView32);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback95 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Must follow the creation of mCallback95, because the first pass that this schedules
        // attaches that listener to the FAB under flag 0x80.
        invalidateAll();
    }

    /**
     * Assigns only flag 0x80 rather than OR-ing it in. Every section mask in executeBindings
     * (0x89, 0x8a, 0x8c, 0x98, 0xa8, 0xc8, 0x88) contains 0x80, so this single bit forces a full
     * pass; the four included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, checked under the lock, or if any
     * included binding has pending bindings; it returns on the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 19, the presenter, is accepted. Any other id returns false so the caller
     * knows this layout lacks that variable, and a wrong object type for id 19 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.RoutePlanningFeetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 3 observes the presenter object itself. Bit 0x8 is part of every section mask, so a new
     * presenter re-reads all six values and re-registers their observers;
     * notifyPropertyChanged(19) tells this binding's own listeners that the presenter property
     * changed.
     */
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.RoutePlanningFeetPresenter Presenter) {
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);

    }

    /**
     * localFieldId is the registration slot used by updateRegistration and
     * updateLiveDataRegistration in executeBindings, and each slot maps to one dirty bit (slot n
     * sets 1 << n); an unknown slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMDistanceLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMFABVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenter((com.welletix.ausflug.presenter.RoutePlanningFeetPresenter) object, fieldId);
            case 4 :
                return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePresenterMTimeLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole observed value changed, marks the bit and returns true to
     * request a rebind; other field ids are ignored. For example, a new mIsLoading value sets 0x1,
     * and the next pass runs only the 0x89 section and the map view update.
     */
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMDistanceLabel(de.appsfactory.mvplib.util.ObservableString PresenterMDistanceLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMFABVisibility(androidx.databinding.ObservableBoolean PresenterMFABVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported by the presenter itself sets the same 0x8 bit as setPresenter, so every
     * presenter-derived value is refreshed.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.RoutePlanningFeetPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMError(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMTimeLabel(de.appsfactory.mvplib.util.ObservableString PresenterMTimeLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterMFABVisibilityGet = false;
        java.lang.String presenterMTimeLabelGet = null;
        java.lang.String presenterMDistanceLabelGet = null;
        boolean presenterMErrorGetValueIsEmpty = false;
        boolean presenterMIsLoadingGetValueViewDataBindingSafeUnboxMIsLoadingGetValue = false;
        boolean presenterMCompassShownGet = false;
        com.welletix.ausflug.presenter.RoutePlanningFeetPresenter presenter = mPresenter;
        java.lang.Boolean presenterMIsLoadingGetValue = null;
        java.lang.String presenterMErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMError = null;
        de.appsfactory.mvplib.util.ObservableString presenterMDistanceLabel = null;
        androidx.databinding.ObservableBoolean presenterMFABVisibility = null;
        de.appsfactory.mvplib.util.ObservableString presenterMTimeLabel = null;
        androidx.databinding.ObservableBoolean presenterMCompassShown = null;

        // 0xff covers flags 0 to 7, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x89 is mIsLoading (0x1), the presenter (0x8) or full invalidation (0x80).
            if ((dirtyFlags & 0x89L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.getMIsLoading();
                    }
                    // Keeps slot 0 observing whichever LiveData the current presenter returns,
                    // including none when the presenter is null.
                    updateLiveDataRegistration(0, presenterMIsLoading);


                    if (presenterMIsLoading != null) {
                        // read presenter.mIsLoading.getValue()
                        presenterMIsLoadingGetValue = presenterMIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    presenterMIsLoadingGetValueViewDataBindingSafeUnboxMIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    presenterMIsLoadingGetValueViewDataBindingSafeUnboxMIsLoadingGetValue = !presenterMIsLoadingGetValueViewDataBindingSafeUnboxMIsLoadingGetValue;
            }
            // 0x8a is mDistanceLabel (0x2), the presenter or full invalidation.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (presenter != null) {
                        // read presenter.mDistanceLabel
                        presenterMDistanceLabel = presenter.mDistanceLabel;
                    }
                    updateRegistration(1, presenterMDistanceLabel);


                    if (presenterMDistanceLabel != null) {
                        // read presenter.mDistanceLabel.get()
                        presenterMDistanceLabelGet = presenterMDistanceLabel.get();
                    }
            }
            // 0x8c is mFABVisibility (0x4), the presenter or full invalidation.
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (presenter != null) {
                        // read presenter.mFABVisibility
                        presenterMFABVisibility = presenter.mFABVisibility;
                    }
                    updateRegistration(2, presenterMFABVisibility);


                    if (presenterMFABVisibility != null) {
                        // read presenter.mFABVisibility.get()
                        presenterMFABVisibilityGet = presenterMFABVisibility.get();
                    }
            }
            // 0x98 is mError (0x10), the presenter or full invalidation.
            if ((dirtyFlags & 0x98L) != 0) {

                    if (presenter != null) {
                        // read presenter.mError
                        presenterMError = presenter.getMError();
                    }
                    updateLiveDataRegistration(4, presenterMError);


                    if (presenterMError != null) {
                        // read presenter.mError.getValue()
                        presenterMErrorGetValue = presenterMError.getValue();
                    }


                    // A null error value leaves isEmpty false, the same result as a non-empty
                    // message; only an empty string yields true.
                    if (presenterMErrorGetValue != null) {
                        // read presenter.mError.getValue().isEmpty()
                        presenterMErrorGetValueIsEmpty = presenterMErrorGetValue.isEmpty();
                    }
            }
            // 0xa8 is mTimeLabel (0x20), the presenter or full invalidation.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (presenter != null) {
                        // read presenter.mTimeLabel
                        presenterMTimeLabel = presenter.mTimeLabel;
                    }
                    updateRegistration(5, presenterMTimeLabel);


                    if (presenterMTimeLabel != null) {
                        // read presenter.mTimeLabel.get()
                        presenterMTimeLabelGet = presenterMTimeLabel.get();
                    }
            }
            // 0xc8 is mCompassShown (0x40), the presenter or full invalidation.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (presenter != null) {
                        // read presenter.mCompassShown
                        presenterMCompassShown = presenter.mCompassShown;
                    }
                    updateRegistration(6, presenterMCompassShown);


                    if (presenterMCompassShown != null) {
                        // read presenter.mCompassShown.get()
                        presenterMCompassShownGet = presenterMCompassShown.get();
                    }
            }
        }
        // Only invalidateAll sets 0x80, so the click listener is attached on the first pass and
        // again on each full invalidation, never on ordinary value changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.floatingActionButton1.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            this.floatingActionButton1.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMFABVisibilityGet));
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mapview1.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsLoadingGetValueViewDataBindingSafeUnboxMIsLoadingGetValue));
        }
        // 0x88 fires only when the presenter is replaced or on full invalidation, so the included
        // bindings always hold the same presenter as this one.
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView0.setPresenter(presenter);
            this.mboundView11.setPresenter(presenter);
            this.mboundView31.setPresenter(presenter);
            this.mboundView32.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.mboundView1.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMErrorGetValueIsEmpty));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView4.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMCompassShownGet));
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterMTimeLabelGet);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterMDistanceLabelGet);
        }
        // The children run after this binding has given them the presenter, so they bind against
        // it in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
    }
    /**
     * sourceId is not checked because the only callback is created with id 1. A click before a
     * presenter is set does nothing instead of throwing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.presenter.RoutePlanningFeetPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClickStartActiveRouting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): presenter.mIsLoading
        flag 1 (0x2L): presenter.mDistanceLabel
        flag 2 (0x4L): presenter.mFABVisibility
        flag 3 (0x8L): presenter
        flag 4 (0x10L): presenter.mError
        flag 5 (0x20L): presenter.mTimeLabel
        flag 6 (0x40L): presenter.mCompassShown
        flag 7 (0x80L): null
    flag mapping end*/
}
