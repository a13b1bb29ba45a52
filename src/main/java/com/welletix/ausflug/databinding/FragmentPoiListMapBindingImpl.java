/*
 * Binds a map-and-list fragment layout to a PoiListMapPresenter by mapping sixteen views, four of
 * them nested include bindings, and watching eight observable members of the presenter. Change
 * notifications arrive in onFieldChange, which sets one bit per source in mDirtyFlags.
 * executeBindings later takes a snapshot of those bits, clears them, and updates only the views
 * whose masks intersect the snapshot. Bits 9 to 12 are set locally during a pass to record which
 * branch of a two-part condition was taken, so the second operand is read only when it matters.
 * Clicks on the floating button go through one callback to the presenter's onClickFloatingButton.
 */
package com.welletix.ausflug.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;
import com.welletix.ausflug.utils.bindings.ViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;
import de.appsfactory.mvplib.util.ObservableString;

/**
 * Implements the callback listener so the single click callback made in the constructor reports
 * back through _internalCallbackOnClick.
 */
public class FragmentPoiListMapBindingImpl extends FragmentPoiListMapBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Records which child layouts are included in which parent slot, so mapBindings creates nested
     * bindings for them instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all sixteen binding slots; slot 0 is the root and slot 1 the overlays
        // container, the only two parents that hold includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The root gets the error/loading view in slot 10 and the map attribution in slot 13; the
        // three arrays must stay index-aligned as tag name, slot and layout.
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading", "view_map_attribution"},
            new int[] {10, 13},
            new int[] {com.welletix.ausflug.R.layout.view_error_and_loading,
                com.welletix.ausflug.R.layout.view_map_attribution});
        // The overlays container gets the two centering buttons in slots 11 and 12.
        sIncludes.setIncludes(1, 
            new String[] {"view_center_location_fab", "view_center_pois_fab"},
            new int[] {11, 12},
            new int[] {com.welletix.ausflug.R.layout.view_center_location_fab,
                com.welletix.ausflug.R.layout.view_center_pois_fab});
        // Views located by id rather than by binding tag: the map goes to slot 14 and the image
        // list to slot 15, which the constructor passes to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapview, 14);
        sViewsWithIds.put(R.id.poi_image_recyclerview, 15);
    }
    /**
     * One bit per dependency, as listed in the flag mapping at the end of the class. It starts
     * with every bit set, and invalidateAll in the constructor replaces that with bit 8, which
     * every mask in executeBindings contains, so the first pass still updates all views.
     */
    private long mDirtyFlags = -1L;
    /**
     * The included bindings receive the presenter, the lifecycle owner, invalidation and
     * pending-binding checks from this class.
     */
    private final ViewErrorAndLoadingBinding errorAndLoading;
    private final ViewMapAttributionBinding mapAttribution;
    private final LinearLayout overlays;
    private final ViewCenterLocationFabBinding viewCenterLocationFab;
    private final ViewCenterPoisFabBinding viewCenterPoisFab;
    /**
     * Shown only while the presenter's compass flag is true.
     */
    private final View view;
    private final ImageView zielpinImageview;
    private final ImageView zueiptImageview;
    /**
     * Text and visibility both follow the presenter's message.
     */
    private final TextView zusatzinformation;
    /**
     * Shared click listener for the floating button, attached only on a full rebind.
     */
    private final View.OnClickListener mCallback24;

    public FragmentPoiListMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves all sixteen slots from the inflated view tree before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPoiListMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable local fields, matching cases 0 to 7 in onFieldChange; each cast relies
        // on the layout putting that view type in that slot.
        super(bindingComponent, root, 8
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clear the binding tags that mapBindings used to locate these views, so the views carry
        // no binding tag afterwards.
        this.floatingActionButton.setTag(null);
        this.fragmentPoiListPoiTitle.setTag(null);
        this.mapviewFooter.setTag(null);
        this.errorAndLoading = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[10];
        // Registers the include as a child, so its rebind requests are forwarded to this binding.
        setContainedBinding(this.errorAndLoading);
        this.mapAttribution = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[13];
        setContainedBinding(this.mapAttribution);
        this.overlays = (android.widget.LinearLayout) bindings[1];
        this.overlays.setTag(null);
        this.viewCenterLocationFab = (com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) bindings[11];
        setContainedBinding(this.viewCenterLocationFab);
        this.viewCenterPoisFab = (com.welletix.ausflug.databinding.ViewCenterPoisFabBinding) bindings[12];
        setContainedBinding(this.viewCenterPoisFab);
        this.view = (android.view.View) bindings[2];
        this.view.setTag(null);
        this.zielpinImageview = (android.widget.ImageView) bindings[4];
        this.zielpinImageview.setTag(null);
        this.zueiptImageview = (android.widget.ImageView) bindings[6];
        this.zueiptImageview.setTag(null);
        this.zusatzinformation = (android.widget.TextView) bindings[9];
        this.zusatzinformation.setTag(null);
        this.poiTitle1.setTag(null);
        this.root.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback24 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass; it comes after mCallback24 is
        // created because that pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is needed, because it belongs to every mask in executeBindings and so
                // forces every view and the click listener to be rebound.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated separately because their dirty flags are independent of
        // this one.
        errorAndLoading.invalidateAll();
        viewCenterLocationFab.invalidateAll();
        viewCenterPoisFab.invalidateAll();
        mapAttribution.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit here, or in any include below, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorAndLoading.hasPendingBindings()) {
            return true;
        }
        if (viewCenterLocationFab.hasPendingBindings()) {
            return true;
        }
        if (viewCenterPoisFab.hasPendingBindings()) {
            return true;
        }
        if (mapAttribution.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 19 is the presenter, the same id setPresenter reports through
            // notifyPropertyChanged; any other id returns false so the caller can tell the
            // variable does not belong to this layout.
            if (19 == variableId) {
                setPresenter((com.welletix.ausflug.presenter.PoiListMapPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(com.welletix.ausflug.presenter.PoiListMapPresenter Presenter) {
        // Slot 3 observes the presenter itself, so its property notifications reach
        // onChangePresenter; registering a new presenter drops the listener on the previous one.
        updateRegistration(3, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 3 is in every presenter-dependent mask, so the next pass re-reads and
            // re-registers all of its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the includes observe LiveData; this binding needs it for the
        // loading LiveData held in slot 1.
        super.setLifecycleOwner(lifecycleOwner);
        errorAndLoading.setLifecycleOwner(lifecycleOwner);
        viewCenterLocationFab.setLifecycleOwner(lifecycleOwner);
        viewCenterPoisFab.setLifecycleOwner(lifecycleOwner);
        mapAttribution.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a local slot to its handler, and slot n sets bit n. Returning true asks the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMHighlightedPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterMViewContext((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangePresenter((com.welletix.ausflug.presenter.PoiListMapPresenter) object, fieldId);
            case 4 :
                return onChangePresenterMSelectedPoiTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 5 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterMMessage((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangePresenterMDistanceToSelectedPoi((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMHighlightedPosition(androidx.databinding.ObservableInt PresenterMHighlightedPosition, int fieldId) {
        // Only whole-value notifications count; any other property id from this field is ignored
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMViewContext(androidx.databinding.ObservableInt PresenterMViewContext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.PoiListMapPresenter Presenter, int fieldId) {
        // A whole-presenter notification marks bit 3, which re-reads everything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMMessage(de.appsfactory.mvplib.util.ObservableString PresenterMMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDistanceToSelectedPoi(de.appsfactory.mvplib.util.ObservableString PresenterMDistanceToSelectedPoi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local below keeps its default of 0, false or null when the presenter or a field is
        // null.
        com.welletix.ausflug.presenter.PoiListMapPresenter presenter = mPresenter;
        ObservableInt presenterMHighlightedPosition = null;
        int presenterMHighlightedPositionGet = 0;
        boolean presenterMHighlightedPositionGetAtLeastZero = false;
        MutableLiveData<Boolean> presenterMIsLoading = null;
        Boolean presenterMIsLoadingGetValue = null;
        boolean presenterMIsLoadingNotTrue = false;
        ObservableString presenterMSelectedPoiTitle = null;
        String presenterMSelectedPoiTitleGet = null;
        boolean presenterMSelectedPoiTitleNotNull = false;
        int colorOverlay = 0;
        ObservableBoolean presenterMCompassShown = null;
        boolean presenterMCompassShownGet = false;
        ObservableString presenterMMessage = null;
        String presenterMMessageGet = null;
        boolean presenterMMessageGetNotEmpty = false;
        ObservableString presenterMDistanceToSelectedPoi = null;
        String presenterMDistanceToSelectedPoiGet = null;
        boolean presenterMDistanceToSelectedPoiGetNotEmpty = false;
        ObservableInt presenterMViewContext = null;
        int presenterMViewContextGet = 0;
        boolean presenterMViewContextGetEqualsZero = false;
        boolean mapviewFooterVisible = false;
        boolean floatingActionButtonVisible = false;

        // Bits 0 to 8 cover the direct dependencies; bits 9 to 12 are only ever set inside this
        // pass.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Runs for bits 0, 2, 3 or 8, so a view-context change also re-reads the highlighted
            // position, because the floating button needs both values.
            if ((dirtyFlags & 0x10dL) != 0) {
                    if (presenter != null) {
                        // read presenter.mHighlightedPosition
                        presenterMHighlightedPosition = presenter.mHighlightedPosition;
                    }
                    // Registering on every pass moves the listener to whichever field object the
                    // presenter holds now.
                    updateRegistration(0, presenterMHighlightedPosition);

                    if (presenterMHighlightedPosition != null) {
                        // read presenter.mHighlightedPosition.get()
                        presenterMHighlightedPositionGet = presenterMHighlightedPosition.get();
                    }

                    // read presenter.mHighlightedPosition.get() >= 0
                    presenterMHighlightedPositionGetAtLeastZero = (presenterMHighlightedPositionGet) >= (0);
                // Records the branch: bit 10 when the position is at least 0, otherwise bit 9. For
                // example, position -1 sets bit 9, so the view context is never read and the
                // button is hidden.
                if((dirtyFlags & 0x10dL) != 0) {
                    if(presenterMHighlightedPositionGetAtLeastZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Runs for bits 0, 1, 3 or 8, which are the inputs of the footer visibility.
            if ((dirtyFlags & 0x10bL) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLoading
                        presenterMIsLoading = presenter.getMIsLoading();
                    }
                    updateLiveDataRegistration(1, presenterMIsLoading);

                    if (presenterMIsLoading != null) {
                        // read presenter.mIsLoading.getValue()
                        presenterMIsLoadingGetValue = presenterMIsLoading.getValue();
                    }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                    presenterMIsLoadingNotTrue = !ViewDataBinding.safeUnbox(presenterMIsLoadingGetValue);
                // Bit 12 means not loading, so the highlighted position is still needed for the
                // footer; bit 11 means loading, which hides the footer without reading it. A null
                // LiveData value unboxes to false and therefore counts as not loading.
                if((dirtyFlags & 0x10bL) != 0) {
                    if(presenterMIsLoadingNotTrue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // The title text and the pin icon depend on bits 3, 4 or 8; the pin shows whenever the
            // title is non-null, even when it is empty.
            if ((dirtyFlags & 0x118L) != 0) {

                    if (presenter != null) {
                        // read presenter.mSelectedPoiTitle
                        presenterMSelectedPoiTitle = presenter.mSelectedPoiTitle;
                    }
                    updateRegistration(4, presenterMSelectedPoiTitle);

                    if (presenterMSelectedPoiTitle != null) {
                        // read presenter.mSelectedPoiTitle.get()
                        presenterMSelectedPoiTitleGet = presenterMSelectedPoiTitle.get();
                    }

                    // read presenter.mSelectedPoiTitle.get() != null
                    presenterMSelectedPoiTitleNotNull = (presenterMSelectedPoiTitleGet) != (null);
            }
            // The overlay color comes from a plain getter and is not observed, so it refreshes
            // only when the presenter itself is marked (bit 3) or on a full rebind.
            if ((dirtyFlags & 0x108L) != 0) {

                    if (presenter != null) {
                        // read presenter.overlayTextColor
                        colorOverlay = presenter.getOverlayTextColor();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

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
            if ((dirtyFlags & 0x148L) != 0) {

                    if (presenter != null) {
                        // read presenter.mMessage
                        presenterMMessage = presenter.mMessage;
                    }
                    updateRegistration(6, presenterMMessage);

                    if (presenterMMessage != null) {
                        // read presenter.mMessage.get()
                        presenterMMessageGet = presenterMMessage.get();
                    }

                    // read !android.text.TextUtils.isEmpty(presenter.mMessage.get())
                    presenterMMessageGetNotEmpty = !TextUtils.isEmpty(presenterMMessageGet);
            }
            // Only an empty string hides the distance icon.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (presenter != null) {
                        // read presenter.mDistanceToSelectedPoi
                        presenterMDistanceToSelectedPoi = presenter.mDistanceToSelectedPoi;
                    }
                    updateRegistration(7, presenterMDistanceToSelectedPoi);

                    if (presenterMDistanceToSelectedPoi != null) {
                        // read presenter.mDistanceToSelectedPoi.get()
                        presenterMDistanceToSelectedPoiGet = presenterMDistanceToSelectedPoi.get();
                    }

                    // read !presenter.mDistanceToSelectedPoi.get().isEmpty(), a null value counts as not empty
                    presenterMDistanceToSelectedPoiGetNotEmpty = !((presenterMDistanceToSelectedPoiGet != null) ? presenterMDistanceToSelectedPoiGet.isEmpty() : false);
            }
        }
        // When only the loading state changed, the position block above was skipped, yet the
        // footer still needs the position once loading is off (bit 12); this block reads it in
        // that case.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (presenter != null) {
                    // read presenter.mHighlightedPosition
                    presenterMHighlightedPosition = presenter.mHighlightedPosition;
                }
                updateRegistration(0, presenterMHighlightedPosition);

                if (presenterMHighlightedPosition != null) {
                    // read presenter.mHighlightedPosition.get()
                    presenterMHighlightedPositionGet = presenterMHighlightedPosition.get();
                }

                // read presenter.mHighlightedPosition.get() >= 0
                presenterMHighlightedPositionGetAtLeastZero = (presenterMHighlightedPositionGet) >= (0);
            if((dirtyFlags & 0x10dL) != 0) {
                if(presenterMHighlightedPositionGetAtLeastZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // For example, when loading is off and the position is 2, the footer shows; when loading
        // is on or the position is -1, it is hidden.
        if ((dirtyFlags & 0x10bL) != 0) {

                // read (!androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())) && (presenter.mHighlightedPosition.get() >= 0)
                mapviewFooterVisible = ((presenterMIsLoadingNotTrue) ? (presenterMHighlightedPositionGetAtLeastZero) : (false));
        }

        // The view context is read only when the position is at least 0 (bit 10), because the &&
        // below is false otherwise.
        if ((dirtyFlags & 0x400L) != 0) {

                if (presenter != null) {
                    // read presenter.mViewContext
                    presenterMViewContext = presenter.mViewContext;
                }
                updateRegistration(2, presenterMViewContext);

                if (presenterMViewContext != null) {
                    // read presenter.mViewContext.get()
                    presenterMViewContextGet = presenterMViewContext.get();
                }

                // read presenter.mViewContext.get() == 0
                presenterMViewContextGetEqualsZero = (presenterMViewContextGet) == (0);
        }
        // For example, position 3 with view context 0 shows the button; any other context or a
        // negative position hides it.
        if ((dirtyFlags & 0x10dL) != 0) {

                // read (presenter.mHighlightedPosition.get() >= 0) && (presenter.mViewContext.get() == 0)
                floatingActionButtonVisible = ((presenterMHighlightedPositionGetAtLeastZero) && (presenterMViewContextGetEqualsZero));
        }
        // Only a full rebind (bit 8) attaches the listener, since mCallback24 never changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.floatingActionButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x10dL) != 0) {
            this.floatingActionButton.setVisibility(BindingConversions.convertBooleanToVisibility(floatingActionButtonVisible));
        }
        if ((dirtyFlags & 0x118L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentPoiListPoiTitle, presenterMSelectedPoiTitleGet);
            this.zielpinImageview.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMSelectedPoiTitleNotNull));
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            this.mapviewFooter.setVisibility(BindingConversions.convertBooleanToVisibility(mapviewFooterVisible));
        }
        // On a presenter change, each include gets the same presenter, and both icons are tinted
        // with the overlay color.
        if ((dirtyFlags & 0x108L) != 0) {

            this.errorAndLoading.setPresenter(presenter);
            this.mapAttribution.setPresenter(presenter);
            this.viewCenterLocationFab.setPresenter(presenter);
            this.viewCenterPoisFab.setPresenter(presenter);
            ImageViewBindings.setColorFilter(this.zielpinImageview, colorOverlay);
            ImageViewBindings.setColorFilter(this.zueiptImageview, colorOverlay);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.view.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMCompassShownGet));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.zueiptImageview.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMDistanceToSelectedPoiGetNotEmpty));
            TextViewBindingAdapter.setText(this.poiTitle1, presenterMDistanceToSelectedPoiGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zusatzinformation, presenterMMessageGet);
            ViewBindings.setVisibility(this.zusatzinformation, presenterMMessageGetNotEmpty);
        }
        // The includes are flushed after receiving the presenter above, so they bind to the
        // current presenter within this same pass.
        executeBindingsOn(errorAndLoading);
        executeBindingsOn(viewCenterLocationFab);
        executeBindingsOn(viewCenterPoisFab);
        executeBindingsOn(mapAttribution);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter.onClickFloatingButton
        com.welletix.ausflug.presenter.PoiListMapPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // A click while no presenter is set does nothing; sourceId is not checked because only one
        // callback exists.
        if (presenterJavaLangObjectNull) {

            presenter.onClickFloatingButton();
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.mHighlightedPosition
        flag 1 (0x2L): presenter.mIsLoading
        flag 2 (0x4L): presenter.mViewContext
        flag 3 (0x8L): presenter
        flag 4 (0x10L): presenter.mSelectedPoiTitle
        flag 5 (0x20L): presenter.mCompassShown
        flag 6 (0x40L): presenter.mMessage
        flag 7 (0x80L): presenter.mDistanceToSelectedPoi
        flag 8 (0x100L): null
        flag 9 (0x200L): presenter.mHighlightedPosition.get() >= 0 is false
        flag 10 (0x400L): presenter.mHighlightedPosition.get() >= 0 is true
        flag 11 (0x800L): !presenter.mIsLoading.getValue() is false
        flag 12 (0x1000L): !presenter.mIsLoading.getValue() is true
    flag mapping end*/
}
