/*
 * Connects the bike route-planning layout to a RoutePlanningBikePresenter. It looks up the
 * layout's views and four nested layout bindings, watches six observable members of the presenter,
 * and copies their values into view visibilities and label texts. Each watched value owns one bit
 * of mDirtyFlags: change callbacks set bits, requestRebind schedules executeBindings, and that
 * method takes and clears the bits under a lock and refreshes only the views tied to them. The
 * presenter is also passed on to the nested bindings, and a click on the floating action button is
 * routed back to the presenter.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that mCallback93 can hand clicks to _internalCallbackOnClick
 * along with its source id.
 */
public class FragmentRoutePlanningBikeBindingImpl extends FragmentRoutePlanningBikeBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 13 entries, matching the 13 passed to mapBindings. Each setIncludes call
        // gives the parent view's index, the include tag, the slot in the bindings array and the
        // layout to inflate, so the nested bindings land at slots 8 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading"},
            new int[] {8},
            new int[] {com.welletix.ausflug.R.layout.view_error_and_loading});
        sIncludes.setIncludes(1, 
            new String[] {"view_map_attribution"},
            new int[] {9},
            new int[] {com.welletix.ausflug.R.layout.view_map_attribution});
        sIncludes.setIncludes(3, 
            new String[] {"view_center_route_fab", "view_center_location_fab"},
            new int[] {10, 11},
            new int[] {com.welletix.ausflug.R.layout.view_center_route_fab,
                com.welletix.ausflug.R.layout.view_center_location_fab});
        sViewsWithIds = new android.util.SparseIntArray();
        // footer_parent2 is looked up by id only, with no expressions bound to it, and is stored
        // at slot 12.
        sViewsWithIds.put(com.welletix.ausflug.R.id.footer_parent2, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterLocationFabBinding mboundView32;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView0;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterRouteFabBinding mboundView31;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    public FragmentRoutePlanningBikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array with views and nested
        // bindings; the private constructor then reads them back by those fixed indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRoutePlanningBikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed fields, ids 0 to 6 used by updateRegistration and
        // onFieldChange. Slots 7, 12 and 2 become the base class's public button, footer and map
        // fields.
        super(bindingComponent, root, 7
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[2]
            );
        // Each bound view's tag is cleared once the view has been found and stored; setRootTag
        // then marks the root with this binding.
        this.floatingActionButton2.setTag(null);
        this.mapview2.setTag(null);
        this.mboundView0 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[8];
        // Every nested binding is registered as contained by this one right after it is read from
        // its slot.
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
        setRootTag(root);
        // listeners
        mCallback93 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // The first pass after construction sees only bit 0x80, which makes it a full refresh and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing because 0x80 alone is enough: every test in
                // executeBindings includes 0x80, e.g. 0x80 & 0xc4 is non-zero.
                mDirtyFlags = 0x80L;
        }
        // Nested bindings are invalidated too, so a full refresh reaches the included layouts as
        // well.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit here, or pending work in any nested binding, means a rebind is still due.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the presenter variable; any other id returns false so the caller knows
        // nothing was applied.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.RoutePlanningBikePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.RoutePlanningBikePresenter Presenter) {
        // The presenter object is itself observed as field 6, so its own property changes set bit
        // 0x40 through onChangePresenter.
        updateRegistration(6, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 is in every mask in executeBindings, so a new presenter re-reads all six
            // values and re-registers their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed to every nested binding as well, so LiveData they observe follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // slot n sets bit 1 << n; e.g. slot 4, the time label, sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterMDistanceLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMFABVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMTimeLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenter((com.welletix.ausflug.presenter.RoutePlanningBikePresenter) object, fieldId);
        }
        // Unknown slots return false, which asks for no rebind.
        return false;
    }
    private boolean onChangePresenterMError(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMError, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; any other property id
        // returns false and triggers no rebind. The other onChange methods follow the same rule
        // for their own bits.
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
    private boolean onChangePresenterMDistanceLabel(de.appsfactory.mvplib.util.ObservableString PresenterMDistanceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFABVisibility(androidx.databinding.ObservableBoolean PresenterMFABVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTimeLabel(de.appsfactory.mvplib.util.ObservableString PresenterMTimeLabel, int fieldId) {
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
    private boolean onChangePresenter(com.welletix.ausflug.presenter.RoutePlanningBikePresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMDistanceLabelGet = null;
        androidx.databinding.ObservableBoolean presenterMFABVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMError = null;
        java.lang.String presenterMErrorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        boolean presenterMFABVisibilityGet = false;
        com.welletix.ausflug.presenter.RoutePlanningBikePresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterMCompassShown = null;
        java.lang.String presenterMTimeLabelGet = null;
        boolean presenterMIsLoadingValueJavaLangBooleanFalse = false;
        boolean presenterMCompassShownGet = false;
        boolean presenterMErrorValueIsEmpty = false;
        java.lang.Boolean presenterMIsLoadingValue = null;
        boolean presenterMIsLoadingValueJavaLangBooleanFalseValue = false;
        de.appsfactory.mvplib.util.ObservableString presenterMDistanceLabel = null;
        de.appsfactory.mvplib.util.ObservableString presenterMTimeLabel = null;

        // 0xff covers all eight bits. Each inner block tests its own bit together with 0x40 and
        // 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x01, so a new presenter or a full refresh re-reads
        // every value.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (presenter != null) {
                        // read presenter.mError
                        presenterMError = presenter.getMError();
                    }
                    // Registration runs even when presenterMError is null, so slot 0 always tracks
                    // the LiveData of the current presenter, or nothing if there is none.
                    updateLiveDataRegistration(0, presenterMError);


                    if (presenterMError != null) {
                        // read presenter.mError.getValue()
                        presenterMErrorValue = presenterMError.getValue();
                    }


                    // With no error value, presenterMErrorValueIsEmpty stays false; an empty
                    // string gives true.
                    if (presenterMErrorValue != null) {
                        // read presenter.mError.getValue().isEmpty()
                        presenterMErrorValueIsEmpty = presenterMErrorValue.isEmpty();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.getMIsLoading();
                    }
                    updateLiveDataRegistration(1, presenterMIsLoading);


                    // safeUnbox turns a null Boolean into false, so a missing presenter, LiveData
                    // or value gives true after the negation. For example, mIsLoading holding true
                    // yields false, while null or false yields true.
                    if (presenterMIsLoading != null) {
                        // read presenter.mIsLoading.getValue()
                        presenterMIsLoadingValue = presenterMIsLoading.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    presenterMIsLoadingValueJavaLangBooleanFalseValue = !androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()))
                    presenterMIsLoadingValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingValueJavaLangBooleanFalseValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (presenter != null) {
                        // read presenter.mDistanceLabel
                        presenterMDistanceLabel = presenter.mDistanceLabel;
                    }
                    // Slot 2 is registered even when the label is null, so observation follows
                    // whatever the current presenter holds.
                    updateRegistration(2, presenterMDistanceLabel);


                    if (presenterMDistanceLabel != null) {
                        // read presenter.mDistanceLabel.get()
                        presenterMDistanceLabelGet = presenterMDistanceLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (presenter != null) {
                        // read presenter.mFABVisibility
                        presenterMFABVisibility = presenter.mFABVisibility;
                    }
                    updateRegistration(3, presenterMFABVisibility);


                    if (presenterMFABVisibility != null) {
                        // read presenter.mFABVisibility.get()
                        presenterMFABVisibilityGet = presenterMFABVisibility.get();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, the time-label bit plus presenter and full refresh.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (presenter != null) {
                        // read presenter.mTimeLabel
                        presenterMTimeLabel = presenter.mTimeLabel;
                    }
                    updateRegistration(4, presenterMTimeLabel);


                    if (presenterMTimeLabel != null) {
                        // read presenter.mTimeLabel.get()
                        presenterMTimeLabelGet = presenterMTimeLabel.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (presenter != null) {
                        // read presenter.mCompassShown
                        presenterMCompassShown = presenter.mCompassShown;
                    }
                    updateRegistration(5, presenterMCompassShown);


                    if (presenterMCompassShown != null) {
                        // read presenter.mCompassShown.get()
                        presenterMCompassShownGet = presenterMCompassShown.get();
                    }
            }
        }
        // The listener is attached only on a full refresh, because mCallback93 is final and never
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.floatingActionButton2.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.floatingActionButton2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMFABVisibilityGet));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The map view's visibility comes from the negated loading flag computed above.
            this.mapview2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsLoadingValueJavaLangBooleanFalse));
        }
        // 0xc0 matches only a new presenter or a full refresh; every nested binding then gets the
        // same presenter object.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setPresenter(presenter);
            this.mboundView11.setPresenter(presenter);
            this.mboundView31.setPresenter(presenter);
            this.mboundView32.setPresenter(presenter);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The container's visibility follows whether the error text is empty, and a null error
            // counts as not empty here.
            this.mboundView1.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMErrorValueIsEmpty));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView4.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMCompassShownGet));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Text views 5 and 6 show the time and distance labels; each is refreshed only when
            // its own bit, 0x10 or 0x04, or a presenter-wide bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, presenterMTimeLabelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterMDistanceLabelGet);
        }
        // Nested bindings run in the same pass, so their views match the presenter just handed to
        // them.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.presenter.RoutePlanningBikePresenter presenter = mPresenter;



        // sourceId is not read, because mCallback93, created with id 1, is the only callback. A
        // click with no presenter bound does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onClickStartActiveRouting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mError
        flag 1 (0x2L): presenter.mIsLoading
        flag 2 (0x4L): presenter.mDistanceLabel
        flag 3 (0x8L): presenter.mFABVisibility
        flag 4 (0x10L): presenter.mTimeLabel
        flag 5 (0x20L): presenter.mCompassShown
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
    flag mapping end*/
}
