/*
 * Concrete binding for fragment_tour_detail_map that pushes TourDetailMapPresenter state into the
 * map screen. Loading state hides the map attribution, a compass flag shows one view, the
 * presenter's overlay colour tints three icons, and the tour's duration, length and start location
 * fill text views while hiding their icons when empty. The constructor maps 17 view slots, links
 * five included bindings and schedules a first full pass. Changes to the presenter, its loading
 * LiveData and its compass ObservableBoolean set bits in mDirtyFlags through onFieldChange.
 * executeBindings then takes and clears those bits under the lock, refreshes only the views whose
 * inputs changed, and finally runs the included bindings.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTourDetailMapBindingImpl extends FragmentTourDetailMapBinding {

    /**
     * Slot plan for mapBindings: root slot 0 includes view_error_and_loading at slot 9 and
     * view_map_attribution at slot 13, and slot 1 includes the centre-location, centre-tour and
     * track-segment layouts at slots 10 to 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading", "view_map_attribution"},
            new int[] {9, 13},
            new int[] {com.welletix.ausflug.R.layout.view_error_and_loading,
                com.welletix.ausflug.R.layout.view_map_attribution});
        sIncludes.setIncludes(1, 
            new String[] {"view_center_location_fab", "view_center_tour_fab", "button_show_track_segment"},
            new int[] {10, 11, 12},
            new int[] {com.welletix.ausflug.R.layout.view_center_location_fab,
                com.welletix.ausflug.R.layout.view_center_tour_fab,
                com.welletix.ausflug.R.layout.button_show_track_segment});
        // Views found by id instead of by binding tag get fixed slots 14 to 16; together with the
        // includes this makes up the 17 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.tour_mapview, 14);
        sViewsWithIds.put(com.welletix.ausflug.R.id.poi_image_recyclerview, 15);
        sViewsWithIds.put(com.welletix.ausflug.R.id.mapview_footer, 16);
    }
    /**
     * Included bindings are kept in fields so that the presenter, lifecycle owner, invalidation
     * and pending checks can be forwarded to each one.
     */
    @Nullable
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterLocationFabBinding mboundView10;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterTourFabBinding mboundView11;
    @Nullable
    private final com.welletix.ausflug.databinding.ButtonShowTrackSegmentBinding mboundView12;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView9;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    // bit 0: presenter.mIsLoading, bit 1: presenter, bit 2: presenter.mCompassShown,
    // bit 3: presenter property 27, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the view tree once and returns the 17-slot array that
     * the private constructor reads.
     */
    public FragmentTourDetailMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTourDetailMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts observable local fields: 0 is the loading LiveData, 1 the presenter and 2
        // the compass flag. Slots 16, 15, 0, 8 and 14 fill the base class's public views.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[14]
            );
        this.mboundView10 = (com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) bindings[10];
        // setContainedBinding makes the included binding route its rebind requests through this
        // binding, so both refresh in one pass.
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (com.welletix.ausflug.databinding.ViewCenterTourFabBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.welletix.ausflug.databinding.ButtonShowTrackSegmentBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view, now that
        // the view is held in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.root.setTag(null);
        this.textView2.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it later; invalidateAll then queues the first pass over every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only the invalidate-all bit 0x10, which every
                // mask in executeBindings contains, so the next pass refreshes every view; this
                // also replaces the initial -1.
                mDirtyFlags = 0x10L;
        }
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        // The included bindings are invalidated first, so their own next pass also covers all of
        // their views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any own dirty bit is set or any of the five included bindings has work;
        // the lock guards only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 19 is handled, and it goes to setPresenter through an unchecked cast;
        // any other id returns false to tell the caller it was not handled.
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourDetailMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourDetailMapPresenter Presenter) {
        // updateRegistration on local field 1 moves the listener from the old presenter to the new
        // one, so later property changes reach onChangePresenter; a null presenter just removes
        // the listener.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners observing this binding under id 19; requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData fields such as the loading flag are observed through this owner, so without it
        // the attribution does not follow later loading changes; the owner is also passed on to
        // each included binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a bound value changed, so a rebind gets
        // scheduled; local field ids other than 0 to 2 are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.TourDetailMapPresenter) object, fieldId);
            case 2 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        // Only a whole-value change counts for the LiveData, and it marks bit 0x1.
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourDetailMapPresenter Presenter, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
        // Bit 0x4 reruns only the compass blocks, which use mask 0x16.
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
        com.welletix.ausflug.presenter.TourDetailMapPresenter presenter = mPresenter;
        java.lang.String tourDuration = null;
        java.lang.String tourLength = null;
        java.lang.String startLocationName = null;
        boolean presenterMCompassShownGet = false;
        boolean isLoading = false;
        int attributionVisibility = 0;
        int presenterOverlayTextColor = 0;
        androidx.databinding.ObservableBoolean presenterMCompassShown = null;
        com.welletix.ausflug.presenter.model.TourDetailItem mTour = null;
        boolean durationEmpty = false;
        boolean startLocationNameEmpty = false;
        boolean lengthEmpty = false;
        int durationVisibility = 0;
        int lengthVisibility = 0;
        int startLocationVisibility = 0;

        // 0x1f covers all five change bits; when none is set, only the included bindings below are
        // executed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x13 means the loading LiveData, the presenter or invalidate-all changed, so
            // the LiveData is read again from the current presenter.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.getMIsLoading();
                    }
                    // Re-registering on field 0 follows a new presenter's LiveData; with a null
                    // presenter or a null value, safeUnbox gives false, so the attribution stays
                    // VISIBLE.
                    updateLiveDataRegistration(0, presenterMIsLoading);

                    // read safeUnbox(presenter.mIsLoading.getValue())
                    isLoading = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoading != null ? presenterMIsLoading.getValue() : null);
                if((dirtyFlags & 0x13L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // the attribution is hidden while loading
                    attributionVisibility = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The overlay colour is read only when the presenter changes or on full invalidation
            // (mask 0x12); with no presenter it stays 0, and that 0 is passed as the colour
            // filter.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (presenter != null) {
                        // read presenter.overlayTextColor
                        presenterOverlayTextColor = presenter.getOverlayTextColor();
                    }
            }
            // The ObservableBoolean is re-registered on field 2 so that its changes arrive as bit
            // 0x4; a null presenter or null field leaves the flag false.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (presenter != null) {
                        // read presenter.mCompassShown
                        presenterMCompassShown = presenter.mCompassShown;
                    }
                    updateRegistration(2, presenterMCompassShown);

                    if (presenterMCompassShown != null) {
                        // read presenter.mCompassShown.get()
                        presenterMCompassShownGet = presenterMCompassShown.get();
                    }
            }
            // Duration, length and start location all come from presenter.mTour; a missing
            // presenter or tour leaves all three null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presenter != null) {
                        // read presenter.mTour
                        mTour = presenter.mTour;
                    }

                    if (mTour != null) {
                        // read presenter.mTour.duration
                        tourDuration = mTour.getDuration();
                        // read presenter.mTour.startLocationName
                        startLocationName = mTour.getStartLocationName();
                        // read presenter.mTour.length
                        tourLength = mTour.getLength();
                    }

                    // Only an empty string hides a row: a duration of "" makes durationEmpty true
                    // and its icon GONE, while a null duration leaves durationEmpty false, so the
                    // icon stays VISIBLE and the text is set to null.
                    if (tourDuration != null) {
                        durationEmpty = tourDuration.isEmpty();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(durationEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    if (startLocationName != null) {
                        startLocationNameEmpty = startLocationName.isEmpty();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(startLocationNameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    if (tourLength != null) {
                        lengthEmpty = tourLength.isEmpty();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(lengthEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    startLocationVisibility = ((startLocationNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    lengthVisibility = ((lengthEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    durationVisibility = ((durationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The presenter is handed to the five included bindings only under mask 0x12, so a change
        // to the loading, compass or property-27 bits alone does not reassign it.
        if ((dirtyFlags & 0x12L) != 0) {

            com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.mboundView3, presenterOverlayTextColor);
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.mboundView5, presenterOverlayTextColor);
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.mboundView7, presenterOverlayTextColor);
            this.mboundView9.setPresenter(presenter);
            this.mboundView10.setPresenter(presenter);
            this.mboundView11.setPresenter(presenter);
            this.mboundView12.setPresenter(presenter);
            this.mboundView13.setPresenter(presenter);
        }
        // The visibility is applied to the root view of the included attribution layout in slot
        // 13.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView13.getRoot().setVisibility(attributionVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The visibility of mboundView2 follows the compass flag as converted by
            // BindingConversions.convertBooleanToVisibility.
            this.mboundView2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMCompassShownGet));
        }
        // Each icon is paired with its text: mboundView3 and 4 show duration, 5 and 6 show length,
        // and 7 goes with textView2 for the start location.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(durationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tourDuration);
            this.mboundView5.setVisibility(lengthVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tourLength);
            this.mboundView7.setVisibility(startLocationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, startLocationName);
        }
        // The included bindings run last, after receiving the presenter above, so their views
        // reflect the presenter just assigned.
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
}
