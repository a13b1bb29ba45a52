/*
 * Binds an active-tour map fragment's layout to an ActiveTourMapPresenter. It holds the layout's
 * views and five nested bindings, records which presenter inputs changed as bits in mDirtyFlags,
 * and on each rebind updates only the views those bits affect. Changes arrive through setPresenter
 * or onFieldChange, which set bits under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits, reads the loading LiveData, routing-segment list and compass
 * flag, and sets view visibilities. The presenter is also passed to every nested binding, and the
 * nested bindings are invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.mapbox.mapboxsdk.maps.MapView;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class FragmentActiveTourMapBindingImpl extends FragmentActiveTourMapBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Describes where views and nested bindings land in the 12-slot array built by mapBindings:
     * slots 0 to 4 are tagged views of this layout, 5 to 9 are nested bindings, and 10 and 11 are
     * views found by resource id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The error/loading and map-attribution layouts sit directly under the root view (slot 0)
        // and take slots 5 and 9.
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading", "view_map_attribution"},
            new int[] {5, 9},
            new int[] {R.layout.view_error_and_loading, R.layout.view_map_attribution});
        // The three button layouts sit inside the view at slot 3, the FAB container, and take
        // slots 6, 7 and 8.
        sIncludes.setIncludes(3, 
            new String[] {"view_center_location_fab", "view_center_tour_fab", "button_show_track_segment"},
            new int[] {6, 7, 8},
            new int[] {R.layout.view_center_location_fab, R.layout.view_center_tour_fab, R.layout.button_show_track_segment});
        // These views have ids but no bound expressions; their slots are handed to the superclass
        // as the map view and recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.active_tour_mapview, 10);
        sViewsWithIds.put(R.id.poi_image_recyclerview1, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootOverlay;
    @NonNull
    private final android.widget.LinearLayout routingSegmentsContainer;
    @NonNull
    private final android.widget.ImageView closeSelectionButton;
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding errorAndLoadingBinding;
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mapAttributionBinding;
    @NonNull
    private final android.widget.LinearLayout fabContainer;
    private final com.welletix.ausflug.databinding.ViewCenterLocationFabBinding centerLocationFabBinding;
    private final com.welletix.ausflug.databinding.ViewCenterTourFabBinding centerTourFabBinding;
    private final com.welletix.ausflug.databinding.ButtonShowTrackSegmentBinding showTrackSegmentBinding;
    @NonNull
    private final android.view.View compassView;
    // listeners
    private final OnClickListener mCallback3;

    /**
     * Resolves every view and nested binding under root into one array, then hands the array to
     * the private constructor.
     */
    public FragmentActiveTourMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the type expected for it, so a view or binding of a different type
     * fails here with ClassCastException.
     */
    private FragmentActiveTourMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots are declared, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (MapView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.errorAndLoadingBinding = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[5];
        // Registers the nested binding as a child of this one, so it follows this binding's
        // rebinds.
        setContainedBinding(this.errorAndLoadingBinding);
        this.rootOverlay = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find the view while the array was
        // built.
        this.rootOverlay.setTag(null);
        this.mapAttributionBinding = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[9];
        setContainedBinding(this.mapAttributionBinding);
        this.routingSegmentsContainer = (android.widget.LinearLayout) bindings[1];
        this.routingSegmentsContainer.setTag(null);
        this.closeSelectionButton = (android.widget.ImageView) bindings[2];
        this.closeSelectionButton.setTag(null);
        this.fabContainer = (android.widget.LinearLayout) bindings[3];
        this.fabContainer.setTag(null);
        this.centerLocationFabBinding = (com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) bindings[6];
        setContainedBinding(this.centerLocationFabBinding);
        this.centerTourFabBinding = (com.welletix.ausflug.databinding.ViewCenterTourFabBinding) bindings[7];
        setContainedBinding(this.centerTourFabBinding);
        this.showTrackSegmentBinding = (com.welletix.ausflug.databinding.ButtonShowTrackSegmentBinding) bindings[8];
        setContainedBinding(this.showTrackSegmentBinding);
        this.compassView = (android.view.View) bindings[4];
        this.compassView.setTag(null);
        // Tags root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // The field initialiser has set every dirty bit; invalidateAll narrows that to the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks everything stale. Bit 0x10 is included in every mask tested by executeBindings, so the
     * next pass recomputes all visibilities, reattaches the click listener and rebinds each nested
     * binding, which is invalidated here too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        errorAndLoadingBinding.invalidateAll();
        centerLocationFabBinding.invalidateAll();
        centerTourFabBinding.invalidateAll();
        showTrackSegmentBinding.invalidateAll();
        mapAttributionBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or any of the five nested bindings has pending
     * work; the nested checks run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorAndLoadingBinding.hasPendingBindings()) {
            return true;
        }
        if (centerLocationFabBinding.hasPendingBindings()) {
            return true;
        }
        if (centerTourFabBinding.hasPendingBindings()) {
            return true;
        }
        if (showTrackSegmentBinding.hasPendingBindings()) {
            return true;
        }
        if (mapAttributionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 19, the presenter. Any other id returns false and changes nothing,
     * which tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.ActiveTourMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers observation on the new presenter under local id 3, dropping the old
     * registration, then sets bit 0x8 and schedules a rebind. Because 0x8 is part of every data
     * mask, a new presenter refreshes all three visibilities and is passed on to the nested
     * bindings. A null presenter is accepted and yields the default values in executeBindings.
     */
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.ActiveTourMapPresenter Presenter) {
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its presenter property changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each nested binding, so LiveData in their expressions is observed
     * under the same lifecycle as this binding's loading flag.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorAndLoadingBinding.setLifecycleOwner(lifecycleOwner);
        centerLocationFabBinding.setLifecycleOwner(lifecycleOwner);
        centerTourFabBinding.setLifecycleOwner(lifecycleOwner);
        showTrackSegmentBinding.setLifecycleOwner(lifecycleOwner);
        mapAttributionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a change on a watched object to its dirty bit: id 0 (loading LiveData) sets 0x1, id 1
     * (segment list) sets 0x2, id 2 (compass flag) sets 0x4 and id 3 (presenter) sets 0x8. An
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMRoutingSegments((androidx.databinding.ObservableArrayList<com.welletix.ausflug.logic.model.RoutingSegment>) object, fieldId);
            case 2 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenter((com.welletix.ausflug.presenter.ActiveTourMapPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        // Only a change reported with field id 0 marks the value dirty; any other field id returns
        // false and triggers no rebind. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRoutingSegments(androidx.databinding.ObservableArrayList<com.welletix.ausflug.logic.model.RoutingSegment> PresenterMRoutingSegments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.ActiveTourMapPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits in one locked step. A change signalled while this pass
        // runs therefore sets fresh bits and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with a single presenter even if setPresenter runs
        // meanwhile.
        com.welletix.ausflug.presenter.ActiveTourMapPresenter Presenter = mPresenter;
        int PresenterMRoutingSegmentsViewVISIBLEViewGONE = 0;
        int PresenterMIsLoadingViewGONEViewVISIBLE = 0;
        boolean PresenterMCompassShownBooleanTrueViewVISIBLEViewGONE = false;

        // 0x1f covers bits 0 to 4; when none of them is set, no presenter value is read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the loading LiveData, the presenter or a full rebind is dirty (0x19 = 0x10
            // | 0x8 | 0x1).
            if ((dirtyFlags & 0x19L) != 0) {
                    // read Presenter.mIsLoading
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.mIsLoading.getValue())
                    boolean PresenterMIsLoadingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue = false;
                    // read Presenter.mIsLoading.getValue()
                    java.lang.Boolean PresenterMIsLoadingGetValue = null;
                    if (Presenter != null) {
                        // read Presenter.mIsLoading
                        PresenterMIsLoading = Presenter.getMIsLoading();
                    }
                    // Moves the LiveData observation to the current object, or drops it when the
                    // presenter or its LiveData is null.
                    updateLiveDataRegistration(0, PresenterMIsLoading);


                    if (PresenterMIsLoading != null) {
                        // read Presenter.mIsLoading.getValue()
                        PresenterMIsLoadingGetValue = PresenterMIsLoading.getValue();
                    }

                    // A null presenter, LiveData or value unboxes to false. For example, a value
                    // of TRUE gives GONE, while FALSE or null gives VISIBLE.
                    PresenterMIsLoadingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(PresenterMIsLoadingGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(PresenterMIsLoadingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.mIsLoading.getValue()) ? View.GONE : View.VISIBLE
                    PresenterMIsLoadingViewGONEViewVISIBLE = (PresenterMIsLoadingViewDataBindingSafeUnboxPresenterMIsLoadingGetValue) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x1a covers a full rebind, a new presenter or a change in the segment list.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read Presenter.mRoutingSegments
                    androidx.databinding.ObservableArrayList<com.welletix.ausflug.logic.model.RoutingSegment> PresenterMRoutingSegments = null;
                    // read Presenter.mRoutingSegments.size()
                    int PresenterMRoutingSegmentsSize = 0;
                    // read Presenter.mRoutingSegments.size() == 0
                    boolean PresenterMRoutingSegmentsSize0 = false;
                    if (Presenter != null) {
                        // read Presenter.mRoutingSegments
                        PresenterMRoutingSegments = Presenter.mRoutingSegments;
                    }
                    // Observes the current list, so adding or removing segments sets bit 0x2.
                    updateRegistration(1, PresenterMRoutingSegments);


                    // A null list keeps the size at 0 and hides the container just like an empty
                    // list: size 0 gives GONE, size 2 gives VISIBLE.
                    if (PresenterMRoutingSegments != null) {
                        // read Presenter.mRoutingSegments.size()
                        PresenterMRoutingSegmentsSize = PresenterMRoutingSegments.size();
                    }


                    // read Presenter.mRoutingSegments.size() == 0
                    PresenterMRoutingSegmentsSize0 = (PresenterMRoutingSegmentsSize) == (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(PresenterMRoutingSegmentsSize0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read Presenter.mRoutingSegments.size() == 0 ? View.GONE : View.VISIBLE
                    PresenterMRoutingSegmentsViewVISIBLEViewGONE = (PresenterMRoutingSegmentsSize0) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // Mask 0x1c covers a full rebind, a new presenter or a compass change; a null
            // presenter or flag leaves the value false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read Presenter.mCompassShown
                    androidx.databinding.ObservableBoolean PresenterMCompassShown = null;
                    // read Presenter.mCompassShown.get()
                    boolean PresenterMCompassShownGet = false;
                    if (Presenter != null) {
                        // read Presenter.mCompassShown
                        PresenterMCompassShown = Presenter.mCompassShown;
                    }
                    updateRegistration(2, PresenterMCompassShown);


                    if (PresenterMCompassShown != null) {
                        // read Presenter.mCompassShown.get()
                        PresenterMCompassShownGet = PresenterMCompassShown.get();
                    }
                    PresenterMCompassShownBooleanTrueViewVISIBLEViewGONE = PresenterMCompassShownGet;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Pushed when the presenter or a full rebind is dirty (mask 0x18). This happens before
            // the nested bindings run below, so they bind the new presenter in this same pass.
            this.errorAndLoadingBinding.setPresenter(Presenter);
            this.mapAttributionBinding.setPresenter(Presenter);
            this.centerLocationFabBinding.setPresenter(Presenter);
            this.centerTourFabBinding.setPresenter(Presenter);
            this.showTrackSegmentBinding.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The map attribution is hidden while loading is true and shown otherwise.
            this.mapAttributionBinding.getRoot().setVisibility(PresenterMIsLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.routingSegmentsContainer.setVisibility(PresenterMRoutingSegmentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener does not depend on any data, so it is attached only on a full rebind
            // (0x10).
            this.closeSelectionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The compass visibility comes from BindingConversions applied to the flag read above.
            this.compassView.setVisibility(BindingConversions.convertBooleanToVisibility(PresenterMCompassShownBooleanTrueViewVISIBLEViewGONE));
        }
        // Rebinds the nested bindings last, after they received the presenter above.
        executeBindingsOn(errorAndLoadingBinding);
        executeBindingsOn(centerLocationFabBinding);
        executeBindingsOn(centerTourFabBinding);
        executeBindingsOn(showTrackSegmentBinding);
        executeBindingsOn(mapAttributionBinding);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.welletix.ausflug.presenter.ActiveTourMapPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The source id is not checked. The only callback object created here is mCallback3 (id
        // 1), which is attached only to the close-selection button.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            // A click made while no presenter is set does nothing.
            Presenter.onCloseRoutingSegmentSelectionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mIsLoading
        flag 1 (0x2L): Presenter.mRoutingSegments
        flag 2 (0x4L): Presenter.mCompassShown
        flag 3 (0x8L): Presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(Presenter.mIsLoading.getValue()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): safeUnbox(Presenter.mIsLoading.getValue()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): Presenter.mRoutingSegments.size() == 0 ? View.GONE : View.VISIBLE
        flag 8 (0x100L): Presenter.mRoutingSegments.size() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
