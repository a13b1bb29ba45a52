/*
 * Keeps the around-me fragment's views in step with an ActiveTourAroundMePresenter. The
 * presenter's observable fields (highlighted position, selected POI title, compass flag and
 * distance text) each sit in a registration slot, and their change notifications set bits in
 * mDirtyFlags. executeBindings then re-reads only the values whose bits are set and applies them
 * to the views. Three included layouts (error/loading, map attribution and center-location FAB)
 * receive the same presenter, lifecycle owner and invalidation, and are executed after this
 * binding's own views. Floating-button taps go through one callback to
 * presenter.onClickFloatingButton.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class FragmentActiveTourAroundMeBindingImpl extends FragmentActiveTourAroundMeBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes two layouts bound into slots 9 and 11. The linear layout at
        // index 1 includes the FAB layout in slot 10. There are 14 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading", "view_map_attribution"},
            new int[] {9, 11},
            new int[] {R.layout.view_error_and_loading, R.layout.view_map_attribution});
        sIncludes.setIncludes(1, 
            new String[] {"view_center_location_fab"},
            new int[] {10},
            new int[] {R.layout.view_center_location_fab});
        sViewsWithIds = new android.util.SparseIntArray();
        // The map and the image list have no expressions; they are listed by id only to get slots
        // 12 and 13.
        sViewsWithIds.put(R.id.mapview, 12);
        sViewsWithIds.put(R.id.poi_image_recyclerview_around_me, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This icon is tinted with the presenter's overlay colour and hidden when the selected POI
     * title is empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * This icon is tinted the same way and hidden when the distance text is empty.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public FragmentActiveTourAroundMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 14 matches the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentActiveTourAroundMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 highlighted position, 1 presenter, 2 title, 3 compass flag, 4
        // distance.
        super(bindingComponent, root, 5
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        this.floatingActionButton.setTag(null);
        this.fragmentPoiListPoiTitle.setTag(null);
        this.mapviewFooter.setTag(null);
        this.mboundView0 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[9];
        // Registering the included binding as contained ties its rebinding to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[11];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) bindings[10];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.poiTitle1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is inside every mask that executeBindings tests (0x23, 0x26, 0x22, 0x2a,
            // 0x32 and 0x20), so the next pass refreshes everything. The included bindings are
            // invalidated as well.
            mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if this binding or any of its three included bindings still has
        // dirty bits.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.ActiveTourAroundMePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.ActiveTourAroundMePresenter Presenter) {
        // Slot 1 now listens to the new presenter and no longer to the old one.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the included layouts use the same lifecycle owner as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateRegistration in executeBindings or
        // setPresenter.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMHighlightedPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.ActiveTourAroundMePresenter) object, fieldId);
            case 2 :
                return onChangePresenterMSelectedPoiTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMDistanceToSelectedPoi((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMHighlightedPosition(androidx.databinding.ObservableInt PresenterMHighlightedPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.ActiveTourAroundMePresenter Presenter, int fieldId) {
        // A whole-presenter change sets 0x2. Every mask except 0x20 contains 0x2, so all
        // presenter-dependent values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMSelectedPoiTitle(de.appsfactory.mvplib.util.ObservableString PresenterMSelectedPoiTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDistanceToSelectedPoi(de.appsfactory.mvplib.util.ObservableString PresenterMDistanceToSelectedPoi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Zeroing under the lock makes a notification that arrives during binding schedule
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String presenterMSelectedPoiTitleGet = null;
        int presenterMHighlightedPositionGet = 0;
        int presenterOverlayTextColor = 0;
        java.lang.String presenterMDistanceToSelectedPoiGet = null;
        androidx.databinding.ObservableInt PresenterMHighlightedPosition = null;
        androidx.databinding.ObservableBoolean PresenterMCompassShown = null;
        boolean presenterMHighlightedPositionInt0Int1 = false;
        com.welletix.ausflug.presenter.ActiveTourAroundMePresenter Presenter = mPresenter;
        de.appsfactory.mvplib.util.ObservableString PresenterMDistanceToSelectedPoi = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMSelectedPoiTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterMCompassShown = false;
        boolean presenterMSelectedPoiTitleNotEmpty = false;
        boolean presenterMDistanceToSelectedPoiNotEmpty = false;

        // Example: the highlighted position changes to -1. Slot 0 sets 0x1, so only the 0x23
        // branches run, and -1 >= 0 is false, so false goes to the FAB and footer visibility.
        if ((dirtyFlags & 0x23L) != 0) {

                if (Presenter != null) {
                    // read presenter.mHighlightedPosition
                    PresenterMHighlightedPosition = Presenter.mHighlightedPosition;
                }
            // Re-registering on each pass makes a replaced ObservableInt get the listener. Null
            // clears slot 0.
            updateRegistration(0, PresenterMHighlightedPosition);


                // Without a presenter or field the position stays 0, and 0 >= 0 gives true.
                if (PresenterMHighlightedPosition != null) {
                    // read presenter.mHighlightedPosition.get()
                    presenterMHighlightedPositionGet = PresenterMHighlightedPosition.get();
                }


                // read presenter.mHighlightedPosition.get() >= 0
                presenterMHighlightedPositionInt0Int1 = (presenterMHighlightedPositionGet) >= (0);
        }
        if ((dirtyFlags & 0x26L) != 0) {

                if (Presenter != null) {
                    // read presenter.mSelectedPoiTitle
                    PresenterMSelectedPoiTitle = Presenter.mSelectedPoiTitle;
                }
            updateRegistration(2, PresenterMSelectedPoiTitle);


                // The title stays null without a presenter or field; the null check keeps isEmpty
                // from being called on it.
                if (PresenterMSelectedPoiTitle != null) {
                    // read presenter.mSelectedPoiTitle.get()
                    presenterMSelectedPoiTitleGet = PresenterMSelectedPoiTitle.get();
                }


                // read !presenter.mSelectedPoiTitle.get().isEmpty(); a null title counts as not empty
                presenterMSelectedPoiTitleNotEmpty = !(presenterMSelectedPoiTitleGet != null ? presenterMSelectedPoiTitleGet.isEmpty() : false);
        }
        // The overlay colour is a plain getter with no slot of its own. It is refreshed only on a
        // presenter change or a full invalidation, and defaults to 0 when there is no presenter.
        if ((dirtyFlags & 0x22L) != 0) {

                if (Presenter != null) {
                    // read presenter.overlayTextColor
                    presenterOverlayTextColor = Presenter.getOverlayTextColor();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

                if (Presenter != null) {
                    // read presenter.mCompassShown
                    PresenterMCompassShown = Presenter.mCompassShown;
                }
            updateRegistration(3, PresenterMCompassShown);


                // A missing ObservableBoolean leaves the compass flag false.
                if (PresenterMCompassShown != null) {
                    // read presenter.mCompassShown.get()
                    androidxDatabindingViewDataBindingSafeUnboxPresenterMCompassShown = PresenterMCompassShown.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (Presenter != null) {
                    // read presenter.mDistanceToSelectedPoi
                    PresenterMDistanceToSelectedPoi = Presenter.mDistanceToSelectedPoi;
                }
            // Slot 4 follows the distance field so its changes set 0x10.
            updateRegistration(4, PresenterMDistanceToSelectedPoi);


                if (PresenterMDistanceToSelectedPoi != null) {
                    // read presenter.mDistanceToSelectedPoi.get()
                    presenterMDistanceToSelectedPoiGet = PresenterMDistanceToSelectedPoi.get();
                }


                // read !presenter.mDistanceToSelectedPoi.get().isEmpty(); a null distance counts as not empty
                presenterMDistanceToSelectedPoiNotEmpty = !(presenterMDistanceToSelectedPoiGet != null ? presenterMDistanceToSelectedPoiGet.isEmpty() : false);
        }
        // The click listener never changes, so it is attached only on the full pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.floatingActionButton.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // One boolean drives both the FAB and the footer, so they are always shown or hidden
            // together.
            this.floatingActionButton.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMHighlightedPositionInt0Int1));
            this.mapviewFooter.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMHighlightedPositionInt0Int1));
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentPoiListPoiTitle, presenterMSelectedPoiTitleGet);
            this.mboundView4.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMSelectedPoiTitleNotEmpty));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The included layouts receive the presenter only when it changes or on a full pass.
            this.mboundView0.setPresenter(Presenter);
            this.mboundView02.setPresenter(Presenter);
            this.mboundView11.setPresenter(Presenter);
            // Both icons get the same tint, which is 0 when there is no presenter.
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.mboundView4, presenterOverlayTextColor);
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.mboundView6, presenterOverlayTextColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterMCompassShown));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView6.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMDistanceToSelectedPoiNotEmpty));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poiTitle1, presenterMDistanceToSelectedPoiGet);
        }
        // The included bindings run after this binding's views, so they see the presenter that was
        // just handed to them.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView02);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.welletix.ausflug.presenter.ActiveTourAroundMePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the tap is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.onClickFloatingButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mHighlightedPosition
        flag 1 (0x2L): presenter
        flag 2 (0x4L): presenter.mSelectedPoiTitle
        flag 3 (0x8L): presenter.mCompassShown
        flag 4 (0x10L): presenter.mDistanceToSelectedPoi
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
    @Nullable
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView0;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mboundView02;
    @Nullable
    private final com.welletix.ausflug.databinding.ViewCenterLocationFabBinding mboundView11;
    /**
     * This view's visibility follows the presenter's compass flag.
     */
    @NonNull
    private final android.view.View mboundView2;
}
