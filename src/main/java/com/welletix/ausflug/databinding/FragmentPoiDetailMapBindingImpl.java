/*
 * Implements the map screen binding: it locates the layout's views and four included sub-layouts,
 * observes the presenter and two of its observable fields, and pushes their values into the footer
 * text, the floating button, the view at index 2 and the nested bindings. Each change path
 * (setPresenter, onFieldChange, invalidateAll) sets bits in mDirtyFlags and requests a rebind;
 * executeBindings later snapshots the bits and updates only the views whose mask matches. Bit 0x1
 * is the footer, 0x2 the compass flag, 0x4 the presenter itself, 0x8 the centre fab binding, 0x10
 * the presenter's mPoi-related property and 0x20 a full refresh.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class FragmentPoiDetailMapBindingImpl extends FragmentPoiDetailMapBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Describes which sub-layouts are included and at which indices of the 11-slot bindings array
     * their bindings land; mapBindings reads it when the view is wrapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root at index 0 includes view_error_and_loading and view_map_attribution, whose
        // bindings are stored at indices 5 and 8.
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading", "view_map_attribution"},
            new int[] {5, 8},
            new int[] {R.layout.view_error_and_loading, R.layout.view_map_attribution});
        // The LinearLayout at index 1 includes both fab layouts, stored at indices 6 and 7; index
        // 6 becomes the public centerFab.
        sIncludes.setIncludes(1, 
            new String[] {"view_center_location_fab", "view_center_poi_fab"},
            new int[] {6, 7},
            new int[] {R.layout.view_center_location_fab, R.layout.view_center_poi_fab});
        // These two views are found by id rather than by binding tag, landing in slots 9 and 10,
        // which is why neither has its tag cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poi_mapview, 9);
        sViewsWithIds.put(R.id.mapview_footer, 10);
    }
    @NonNull
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView0;
    @NonNull
    private final com.welletix.ausflug.databinding.ViewMapAttributionBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.welletix.ausflug.databinding.ViewCenterPoiFabBinding mboundView11;
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Single reusable click listener that forwards to _internalCallbackOnClick with source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20, so
     * the first executeBindings runs as a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPoiDetailMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 11-element array indexed as declared
        // above; the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPoiDetailMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 footer, 1 compass flag, 2 presenter, 3 centre fab binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers the included binding as a child so changes it reports come back through
        // onFieldChange.
        setContainedBinding(this.centerFab);
        // Clears the binding tags the layout used for lookup, so the views keep no lookup tag
        // after mapping.
        this.floatingActionButton.setTag(null);
        this.footer.setTag(null);
        this.mboundView0 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.welletix.ausflug.databinding.ViewMapAttributionBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.welletix.ausflug.databinding.ViewCenterPoiFabBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.root.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback57 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; every field must already be assigned because
        // invalidateAll touches the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: pending partial bits are replaced by the
                // full-refresh bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, then a single rebind is requested for this
        // binding.
        mboundView0.invalidateAll();
        centerFab.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, then each included binding is asked, so
            // pending work anywhere in the tree yields true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (centerFab.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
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
        // Only the id that setPresenter also announces is accepted; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.PoiDetailMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.PoiDetailMapPresenter Presenter) {
        // Moves slot 2 observation from the old presenter to the new one; with null the slot is
        // simply unregistered.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 dirties every presenter-derived view; for example, a new presenter sets 0x4,
            // so the next pass re-reads footer, compass flag and mPoi and hands the presenter to
            // all four included bindings, but leaves the click listener alone because 0x20 is
            // clear.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to each included binding so their lifecycle-aware observers
        // follow this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        centerFab.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration or setContainedBinding; an
        // unknown slot returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMFooter((com.welletix.ausflug.ui.views.ObservableSpannableString) object, fieldId);
            case 1 :
                return onChangePresenterMCompassShown((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.PoiDetailMapPresenter) object, fieldId);
            case 3 :
                return onChangeCenterFab((com.welletix.ausflug.databinding.ViewCenterLocationFabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMFooter(com.welletix.ausflug.ui.views.ObservableSpannableString PresenterMFooter, int fieldId) {
        // Field id 0 means the whole observable changed; only then is the footer bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCompassShown(androidx.databinding.ObservableBoolean PresenterMCompassShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.PoiDetailMapPresenter Presenter, int fieldId) {
        // A whole-presenter change dirties everything presenter-derived, while property id 6 sets
        // only the footer bit and id 16 only bit 0x10; a notification for 16 therefore makes the
        // next pass recompute just the floating button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCenterFab(com.welletix.ausflug.databinding.ViewCenterLocationFabBinding CenterFab, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.ui.views.ObservableSpannableString mPresenterMFooter = null;
        androidx.databinding.ObservableBoolean mPresenterMCompassShown = null;
        boolean mPresenterMCompassShownGet = false;
        com.welletix.ausflug.presenter.PoiDetailMapPresenter presenter = mPresenter;
        android.text.Spanned androidxDatabindingViewDataBindingSafeUnboxMPresenterMFooter = null;
        boolean mPresenterMPoiJavaLangObjectNull = false;
        Object mPresenterMPoi = null;

        // 0x37 covers every bit that needs a presenter value read; a pass dirtied only by 0x8
        // skips all the reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mFooter
                        mPresenterMFooter = presenter.mFooter;
                    }
                    // Re-points slot 0 at the current footer observable, or unregisters it when
                    // the presenter or its field is null, so later footer changes raise bit 0x1.
                    updateRegistration(0, mPresenterMFooter);


                    // With no footer observable the text stays null, and the footer view is given
                    // null text below.
                    if (mPresenterMFooter != null) {
                        // read Presenter.mFooter.get()
                        androidxDatabindingViewDataBindingSafeUnboxMPresenterMFooter = mPresenterMFooter.get();
                    }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mCompassShown
                        mPresenterMCompassShown = presenter.mCompassShown;
                    }
                    // Same re-registration for the compass observable in slot 1; a null presenter
                    // or field leaves the flag false.
                    updateRegistration(1, mPresenterMCompassShown);


                    if (mPresenterMCompassShown != null) {
                        // read Presenter.mCompassShown.get()
                        mPresenterMCompassShownGet = mPresenterMCompassShown.get();
                    }
            }
            // mPoi is a plain field and is not observed; it is re-read only on presenter change,
            // on property 16 or on a full refresh.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mPoi
                        mPresenterMPoi = presenter.mPoi;
                    }


                    // read (Presenter.mPoi) != (null)
                    mPresenterMPoiJavaLangObjectNull = (mPresenterMPoi) != (null);
            }
        }
        // The included bindings receive the presenter only on presenter change or full refresh,
        // and the executeBindingsOn calls at the end apply it in this same pass.
        if ((dirtyFlags & 0x24L) != 0) {

            this.centerFab.setPresenter(presenter);
            this.mboundView0.setPresenter(presenter);
            this.mboundView01.setPresenter(presenter);
            this.mboundView11.setPresenter(presenter);
        }
        // The click listener is attached only on full refresh, since it looks up mPresenter at
        // click time and needs no rebinding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.floatingActionButton.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Visibility follows whether mPoi is non-null, passed through the library's
            // boolean-to-visibility conversion.
            this.floatingActionButton.setVisibility(BindingConversions.convertBooleanToVisibility(mPresenterMPoiJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, androidxDatabindingViewDataBindingSafeUnboxMPresenterMFooter);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(mPresenterMCompassShownGet));
        }
        // Included bindings run after this binding's own updates, in a fixed order.
        executeBindingsOn(mboundView0);
        executeBindingsOn(centerFab);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.presenter.PoiDetailMapPresenter presenter = mPresenter;



        // The presenter is read when the click happens; with none set the click is ignored, and
        // sourceId is not consulted because this binding has one callback.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onClickFloatingButton();
        }
    }
}
