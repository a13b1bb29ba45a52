/*
 * Binds an event-detail map screen to an EventDetailMapPresenter. It shows or hides two centering
 * buttons, a routing button and a view tied to mCompassShown, and it sets the footer text. Clicks
 * on the three buttons go back to the presenter. Each watched presenter value owns one bit in
 * mDirtyFlags: change callbacks set bits, and executeBindings snapshots them and rewrites only the
 * views whose mask matches. Bit 0x40 stands for everything and is set by invalidateAll. Two
 * included layouts get the same presenter and lifecycle owner and are rebound after this binding.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.presenter.BaseMapPresenter;

/**
 * Implementing the callback Listener lets one _internalCallbackOnClick serve all three click
 * listeners, which are told apart by source id.
 */
public class FragmentEventDetailMapBindingImpl extends FragmentEventDetailMapBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Ten view slots are used. Slot 0, the root, holds the two included layouts, which land at
     * slots 6 and 7 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading", "view_map_attribution"},
            new int[] {6, 7},
            new int[] {com.welletix.ausflug.R.layout.view_error_and_loading, com.welletix.ausflug.R.layout.view_map_attribution});
        // Views that have an id but no binding expression are found by id and placed at slot 8
        // (the map) and slot 9 (the map footer).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.event_mapview, 8);
        sViewsWithIds.put(com.welletix.ausflug.R.id.mapview_footer, 9);
    }
    // views
    @NonNull
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView0;
    @NonNull
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mboundView01;
    /**
     * The slot 1 view, whose visibility follows mCompassShown.
     */
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentEventDetailMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 10-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch, matching cases 0 to 5
        // in onFieldChange. The root layout is bindings[0].
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The tags that marked bound views in the layout are cleared now that the views have been
        // found.
        this.centerLocationFab.setTag(null);
        this.centerPoiFab.setTag(null);
        this.floatingActionButton.setTag(null);
        this.footer.setTag(null);
        this.mboundView0 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[6];
        // This marks the included binding as owned by this one, so it is rebound as part of this
        // binding's passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so the first pass binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any single bits. 0x40 alone matches every
                // mask in executeBindings (0x4d, 0x4a, 0x58, 0x68, 0x48).
                mDirtyFlags = 0x40L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the presenter, is accepted. Any other id returns false so the
        // caller knows nothing was applied.
        if (22 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.EventDetailMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.EventDetailMapPresenter Presenter) {
        // The presenter is watched as observable field 3, so its property changes arrive in
        // onChangePresenter. Passing null drops the watch on the previous presenter.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Bit 0x8 is part of every presenter-dependent mask, so every view fed by the presenter is
        // re-read on the next pass.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layouts observe LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler sets that field's dirty bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMFooter((com.welletix.ausflug.ui.views.ObservableSpannableString) object, fieldId);
            case 2 :
                return onChangePresenterMCheckCenters((androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenter((com.welletix.ausflug.presenter.EventDetailMapPresenter) object, fieldId);
            case 4 :
                return onChangePresenterMRoutingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        // Field id 0 signals that the value itself changed; only that case marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFooter(com.welletix.ausflug.ui.views.ObservableSpannableString PresenterMFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCheckCenters(androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.EventDetailMapPresenter Presenter, int fieldId) {
        // A change to the whole presenter (id 0) marks bit 0x8, which re-reads everything it
        // feeds. Property id 2 marks only the check-centers bit 0x4, and property id 8 marks only
        // the footer bit 0x2, since those values are read as fields on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRoutingVisible(androidx.databinding.ObservableBoolean PresenterMRoutingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets a fresh bit for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading = null;
        java.lang.Boolean PresenterMIsLoadingGetValue = null;
        boolean userLocationBtnEnabled = false;
        boolean PresenterMRoutingVisibleGet = false;
        androidx.databinding.ObservableArrayMap<com.welletix.ausflug.presenter.BaseMapPresenter.Center, java.lang.Boolean> PresenterMCheckCenters = null;
        com.welletix.ausflug.ui.views.ObservableSpannableString PresenterMFooter = null;
        boolean notLoading = false;
        boolean eventBtnEnabled = false;
        com.welletix.ausflug.presenter.EventDetailMapPresenter Presenter = mPresenter;
        boolean MCompassShownGet = false;
        androidx.databinding.ObservableBoolean PresenterMRoutingVisible = null;
        androidx.databinding.ObservableBoolean PresenterMCompassShown = null;
        java.lang.Boolean PresenterMCheckCentersGetEvent = null;
        android.text.Spanned PresenterMFooterGet = null;
        java.lang.Boolean PresenterMCheckCentersGetUserLocation = null;
        boolean eventCentered = false;
        boolean userLocationCentered = false;

        // 0x7f covers the six field bits plus 0x40. Each block below reads only the values its
        // views need.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x4d = 0x40 | 0x8 | 0x4 | 0x1, meaning invalidation, presenter, check-centers or
            // loading state. Check-centers is included because button visibility combines
            // notLoading with the map entries.
            if ((dirtyFlags & 0x4dL) != 0) {

                if (Presenter != null) {
                    // read Presenter.getMIsLoading()
                    PresenterMIsLoading = Presenter.getMIsLoading();
                }
                // Registering again on each pass makes field 0 track whatever LiveData the
                // presenter returns now.
                updateLiveDataRegistration(0, PresenterMIsLoading);


                if (PresenterMIsLoading != null) {
                    // read Presenter.getMIsLoading().getValue()
                    PresenterMIsLoadingGetValue = PresenterMIsLoading.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(Presenter.getMIsLoading().getValue())
                notLoading = !androidx.databinding.ViewDataBinding.safeUnbox(PresenterMIsLoadingGetValue);
                // A null LiveData or a null value unboxes to false, which makes notLoading true.
                // If the value is true, bits 0x80 and 0x200 are set, the 0x500 block is skipped
                // and both center buttons end up hidden. If the value is false, bits 0x100 and
                // 0x400 are set and both map entries are read. These high bits exist only in the
                // local copy, never in mDirtyFlags.
                if(notLoading) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x4a = 0x40 | 0x8 | 0x2, which drives the footer text.
            if ((dirtyFlags & 0x4aL) != 0) {

                if (Presenter != null) {
                    // read Presenter.mFooter
                    PresenterMFooter = Presenter.mFooter;
                }
                updateRegistration(1, PresenterMFooter);


                if (PresenterMFooter != null) {
                    // read Presenter.mFooter.get()
                    PresenterMFooterGet = PresenterMFooter.get();
                }
            }
            // 0x58 = 0x40 | 0x10 | 0x8, which drives the routing button's visibility.
            if ((dirtyFlags & 0x58L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mRoutingVisible
                    PresenterMRoutingVisible = Presenter.mRoutingVisible;
                }
                updateRegistration(4, PresenterMRoutingVisible);


                if (PresenterMRoutingVisible != null) {
                    // read Presenter.mRoutingVisible.get()
                    PresenterMRoutingVisibleGet = PresenterMRoutingVisible.get();
                }
            }
            // 0x68 = 0x40 | 0x20 | 0x8, which drives the mCompassShown view's visibility.
            if ((dirtyFlags & 0x68L) != 0) {

                if (Presenter != null) {
                    // read Presenter.mCompassShown
                    PresenterMCompassShown = Presenter.mCompassShown;
                }
                updateRegistration(5, PresenterMCompassShown);


                if (PresenterMCompassShown != null) {
                    // read Presenter.mCompassShown.get()
                    MCompassShownGet = PresenterMCompassShown.get();
                }
            }
        }
        // This block runs only when notLoading came out true in this pass. The map is watched as
        // field 2, so changes to its entries set bit 0x4.
        if ((dirtyFlags & 0x500L) != 0) {



                if (Presenter != null) {
                    // read Presenter.mCheckCenters
                    PresenterMCheckCenters = Presenter.mCheckCenters;
                }
                updateRegistration(2, PresenterMCheckCenters);

            if ((dirtyFlags & 0x400L) != 0) {

                    if (PresenterMCheckCenters != null) {
                        // read Presenter.mCheckCenters[BaseMapPresenter.Center.EVENT]
                        PresenterMCheckCentersGetEvent = PresenterMCheckCenters.get(BaseMapPresenter.Center.EVENT);
                    }


                    // A missing EVENT key returns null, which unboxes to false and hides the event
                    // button.
                    eventCentered = androidx.databinding.ViewDataBinding.safeUnbox(PresenterMCheckCentersGetEvent);
            }
            if ((dirtyFlags & 0x100L) != 0) {

                    if (PresenterMCheckCenters != null) {
                        // read Presenter.mCheckCenters[BaseMapPresenter.Center.USERLOCATION]
                        PresenterMCheckCentersGetUserLocation = PresenterMCheckCenters.get(BaseMapPresenter.Center.USERLOCATION);
                    }


                    userLocationCentered = androidx.databinding.ViewDataBinding.safeUnbox(PresenterMCheckCentersGetUserLocation);
            }
        }
        // Example: when not loading, with EVENT mapped to true and USERLOCATION absent,
        // eventBtnEnabled is true and userLocationBtnEnabled is false.
        if ((dirtyFlags & 0x4dL) != 0) {

                // the center buttons are only shown while not loading
                userLocationBtnEnabled = notLoading ? userLocationCentered : false;
                eventBtnEnabled = notLoading ? eventCentered : false;
        }
        // The listener objects never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.centerLocationFab.setOnClickListener(mCallback22);
            this.centerPoiFab.setOnClickListener(mCallback23);
            this.floatingActionButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            this.centerLocationFab.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(userLocationBtnEnabled));
            this.centerPoiFab.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(eventBtnEnabled));
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.floatingActionButton.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMRoutingVisibleGet));
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // A null presenter or footer leaves PresenterMFooterGet null, and that null is passed
            // as the footer text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, PresenterMFooterGet);
        }
        // The included layouts take the presenter itself, so they are updated only when the
        // presenter reference changes or on full invalidation.
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView0.setPresenter(Presenter);
            this.mboundView01.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(MCompassShownGet));
        }
        // The included bindings' pending work runs after this binding's, inside the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks that arrive while no presenter is set do nothing. Case 2 comes from centerPoiFab
        // and centers on the event.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventDetailMapPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClickCenterLocation(BaseMapPresenter.Center.EVENT);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Presenter != null
                boolean PresenterOnClickFloatingButtonJavaLangObjectNull = false;
                // Presenter
                com.welletix.ausflug.presenter.EventDetailMapPresenter Presenter = mPresenter;



                PresenterOnClickFloatingButtonJavaLangObjectNull = (Presenter) != (null);
                if (PresenterOnClickFloatingButtonJavaLangObjectNull) {




                    Presenter.onClickFloatingButton();
                }
                break;
            }
            // Case 1 comes from centerLocationFab.
            case 1: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventDetailMapPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClickCenterLocation(BaseMapPresenter.Center.USERLOCATION);
                }
                break;
            }
        }
    }
}
