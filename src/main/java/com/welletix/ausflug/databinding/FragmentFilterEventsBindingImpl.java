/*
 * Connects the views of the event filter screen to an EventFilterPresenter. The presenter's
 * observable strings and booleans drive texts and visibilities, and eight click listeners route
 * taps back to presenter methods. Each observable the layout reads owns one bit in mDirtyFlags.
 * onFieldChange sets that bit when the observable reports a change, and executeBindings takes and
 * clears the bits, then re-reads and re-applies only the values whose masks intersect them. Bit
 * 0x4 (presenter replaced) and bit 0x8000 (full invalidation) are part of every mask, and an
 * included region map binding receives the same presenter, lifecycle owner and invalidation.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.BR;

/**
 * Acts as the Listener for every OnClickListener it creates, so every tap on a bound view arrives
 * in _internalCallbackOnClick together with the source id that listener was built with.
 */
public class FragmentFilterEventsBindingImpl extends FragmentFilterEventsBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout. Its binding takes a slot in the same bindings array as
     * the plain views, so it can be cast and stored like them in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 22 matches the array size passed to mapBindings in the public constructor,
        // where indices 0 to 21 all end up in fields or in the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Places the region map layout inside the view at binding index 1 (mboundView1) and puts
        // its binding object at index 21, the value later cast to ViewRegionMapBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_region_map"},
            new int[] {21},
            new int[] {com.welletix.ausflug.R.layout.view_region_map});
        // Null because each view kept here is found through its binding index, not through a
        // separate view id lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Clickable container whose listener (source id 4) calls onClickFilterDate.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Shows the mDatesFiltersLabel text and becomes GONE when that text is the empty string.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Clickable row whose listener (source id 5) calls onClickDateFilterFrom; mboundView15
     * displays mDatesFilterFromLabel.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Clickable row whose listener (source id 6) calls onClickDateFilterTo; mboundView17 displays
     * mDatesFilterToLabel.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Image whose visibility follows mShowFilterBackButton and whose listener (source id 1) calls
     * onClickFilterBackButton.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Binding of the included region map. It is linked with setContainedBinding, receives the
     * presenter whenever bit 0x4 or 0x8000 is dirty, and is executed at the end of each pass.
     */
    @Nullable
    private final com.welletix.ausflug.databinding.ViewRegionMapBinding mboundView21;
    /**
     * Shows mFilterTitle; mboundView4 below shows mResultsCounter, and mboundView5 has its
     * visibility driven by mShowFilterMainContainer.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Clickable container whose listener (source id 2) calls onClickFilterTag; mboundView7 shows
     * the category label.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clickable container whose listener (source id 3) calls onClickFilterRegion; mboundView9
     * shows the region label.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field holds one listener bound to this object with a fixed source id. The
     * number in a field's name differs from that id, so the id passed in the constructor, not the
     * name, decides which presenter method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings walks the inflated tree under root and fills a 22-entry array with the tagged
     * views and the included binding; the private constructor then casts these entries into
     * fields.
     */
    public FragmentFilterEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentFilterEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observable slots, matching localFieldId values 0 to 14 in
        // onFieldChange. The views at indices 18, 13, 19, 20 and 12 go to the superclass, which
        // exposes them as dateFilterReset, filterDatesContainer, filterLandBrandenburgRv,
        // filterReset and filterTagsRv.
        super(bindingComponent, root, 15
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Each view's tag is cleared once it has been found, removing the binding markers
        // mapBindings located it by.
        this.dateFilterReset.setTag(null);
        this.filterDatesContainer.setTag(null);
        this.filterLandBrandenburgRv.setTag(null);
        this.filterReset.setTag(null);
        this.filterTagsRv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Index 21 holds a binding object rather than a view, so it gets no setTag call.
        this.mboundView21 = (com.welletix.ausflug.databinding.ViewRegionMapBinding) bindings[21];
        // Links the included binding to this one as its container before executeBindings first
        // hands it the presenter.
        setContainedBinding(this.mboundView21);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks root as belonging to this binding so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        // Source ids 1 to 8 must each have a case in _internalCallbackOnClick, because a listener
        // whose id is missing from that switch does nothing when clicked.
        mCallback13 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 6);
        mCallback19 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with just bit 0x8000, so the first executeBindings
        // reads every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8000. Since every mask in executeBindings contains that bit, the
     * next pass refreshes all values and listeners, and the included binding is invalidated
     * alongside.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        mboundView21.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations can fold
        // into one pass.
        requestRebind();
    }

    /**
     * Returns false only when this binding has no dirty bits and the included region map also has
     * no pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 22, the same id setPresenter announces. Any other id returns false
     * and changes nothing, and a value of the wrong type for id 22 fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.EventFilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which every value mask contains, so replacing the presenter re-reads all bound
     * fields on the next pass. Passing null makes every text null and every boolean false.
     */
    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.EventFilterPresenter Presenter) {
        // Registers the presenter in observable slot 2 so its property notifications reach
        // onChangePresenter; updateRegistration also drops the listener from any presenter held
        // there before.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 22 changed, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the included region map so both bindings observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observable slot localFieldId to the handler that sets that slot's dirty
     * bit. The slot numbers match the updateRegistration calls in setPresenter and
     * executeBindings. Returning true requests a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMRegionFiltersLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMCategoryFiltersLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.EventFilterPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMDatesFiltersLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMShowFilterBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMShowFilterRegionsContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterMFilterTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 7 :
                return onChangePresenterMShowFilterTagsContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePresenterMFilterResetVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePresenterMDatesFilterFromLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 10 :
                return onChangePresenterMShowFilterMainContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePresenterMDateFilterResetVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePresenterMShowFilterDatesContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePresenterMDatesFilterToLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 14 :
                return onChangePresenterMResultsCounter((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored, since the
     * label is read as one value. Each single-observable handler below follows this pattern with
     * its own bit.
     */
    private boolean onChangePresenterMRegionFiltersLabel(de.appsfactory.mvplib.util.ObservableString PresenterMRegionFiltersLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMCategoryFiltersLabel(de.appsfactory.mvplib.util.ObservableString PresenterMCategoryFiltersLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks bit 0x4 and so every value. A notification with field id 7 marks
     * only 0x40, the bit the title text depends on, and any other field id is ignored.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.EventFilterPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDatesFiltersLabel(de.appsfactory.mvplib.util.ObservableString PresenterMDatesFiltersLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The boolean handlers use the same whole-object test; bits 0x10 to 0x1000 here drive
     * visibilities rather than texts.
     */
    private boolean onChangePresenterMShowFilterBackButton(androidx.databinding.ObservableBoolean PresenterMShowFilterBackButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowFilterRegionsContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterRegionsContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFilterTitle(de.appsfactory.mvplib.util.ObservableString PresenterMFilterTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowFilterTagsContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterTagsContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFilterResetVisibility(androidx.databinding.ObservableBoolean PresenterMFilterResetVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDatesFilterFromLabel(de.appsfactory.mvplib.util.ObservableString PresenterMDatesFilterFromLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowFilterMainContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterMainContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDateFilterResetVisibility(androidx.databinding.ObservableBoolean PresenterMDateFilterResetVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowFilterDatesContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterDatesContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDatesFilterToLabel(de.appsfactory.mvplib.util.ObservableString PresenterMDatesFilterToLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The results counter owns bit 0x4000, the highest per-field bit; 0x8000 above it marks full
     * invalidation only.
     */
    private boolean onChangePresenterMResultsCounter(de.appsfactory.mvplib.util.ObservableString PresenterMResultsCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads the presenter fields whose masks intersect the dirty
     * bits and re-registers each observable in its slot, then writes the computed values to views
     * under the same masks. Every value is therefore read before any view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving mid-pass sets new bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPresenter once keeps the whole pass on one presenter even if setPresenter runs
        // concurrently.
        com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
        de.appsfactory.mvplib.util.ObservableString PresenterMRegionFiltersLabel = null;
        java.lang.String PresenterMRegionFiltersLabelGet = null;
        boolean PresenterMRegionFiltersLabelEmpty = false;
        int PresenterMRegionFiltersLabelVisibility = 0;
        de.appsfactory.mvplib.util.ObservableString PresenterMCategoryFiltersLabel = null;
        java.lang.String PresenterMCategoryFiltersLabelGet = null;
        boolean PresenterMCategoryFiltersLabelEmpty = false;
        int PresenterMCategoryFiltersLabelVisibility = 0;
        de.appsfactory.mvplib.util.ObservableString PresenterMDatesFiltersLabel = null;
        java.lang.String PresenterMDatesFiltersLabelGet = null;
        boolean PresenterMDatesFiltersLabelEmpty = false;
        int PresenterMDatesFiltersLabelVisibility = 0;
        androidx.databinding.ObservableBoolean PresenterMShowFilterBackButton = null;
        boolean PresenterMShowFilterBackButtonGet = false;
        androidx.databinding.ObservableBoolean PresenterMShowFilterRegionsContainer = null;
        boolean PresenterMShowFilterRegionsContainerGet = false;
        de.appsfactory.mvplib.util.ObservableString PresenterMFilterTitle = null;
        java.lang.String PresenterMFilterTitleGet = null;
        androidx.databinding.ObservableBoolean PresenterMShowFilterTagsContainer = null;
        boolean PresenterMShowFilterTagsContainerGet = false;
        androidx.databinding.ObservableBoolean PresenterMFilterResetVisibility = null;
        boolean PresenterMFilterResetVisibilityGet = false;
        de.appsfactory.mvplib.util.ObservableString PresenterMDatesFilterFromLabel = null;
        java.lang.String PresenterMDatesFilterFromLabelGet = null;
        androidx.databinding.ObservableBoolean PresenterMShowFilterMainContainer = null;
        boolean PresenterMShowFilterMainContainerGet = false;
        androidx.databinding.ObservableBoolean PresenterMDateFilterResetVisibility = null;
        boolean PresenterMDateFilterResetVisibilityGet = false;
        androidx.databinding.ObservableBoolean PresenterMShowFilterDatesContainer = null;
        boolean PresenterMShowFilterDatesContainerGet = false;
        de.appsfactory.mvplib.util.ObservableString PresenterMDatesFilterToLabel = null;
        java.lang.String PresenterMDatesFilterToLabelGet = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMResultsCounter = null;
        java.lang.String PresenterMResultsCounterGet = null;

        // 0xffff covers bits 0 to 15. When none of them is set, no presenter field is read and all
        // locals keep their null or false defaults.
        if ((dirtyFlags & 0xffffL) != 0) {
                // 0x8005 is the region label's own bit 0x1 plus the presenter bit 0x4 plus the
                // invalidation bit 0x8000; each mask below is built from its field's bit in the
                // same way.
                if ((dirtyFlags & 0x8005L) != 0) {
                    if (Presenter != null) {
                        PresenterMRegionFiltersLabel = Presenter.mRegionFiltersLabel;
                    }
                    // Called even when the observable is null, so that slot 0 stops listening to a
                    // previous presenter's label.
                    updateRegistration(0, PresenterMRegionFiltersLabel);


                    if (PresenterMRegionFiltersLabel != null) {
                        PresenterMRegionFiltersLabelGet = PresenterMRegionFiltersLabel.get();
                    }


                    // A null label counts as non-empty. For example, "" gives true and the label
                    // view turns GONE, while null gives false and the view stays VISIBLE with no
                    // text.
                    PresenterMRegionFiltersLabelEmpty = (PresenterMRegionFiltersLabelGet) != null ? (PresenterMRegionFiltersLabelGet).isEmpty() : false;
                    if ((dirtyFlags & 0x8005L) != 0) {
                        if (PresenterMRegionFiltersLabelEmpty) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // GONE also removes the label from layout, so an empty label leaves no gap.
                    PresenterMRegionFiltersLabelVisibility = (PresenterMRegionFiltersLabelEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // The category label repeats the read, register and empty-check steps with slot 1
                // and bit 0x2, giving mask 0x8006.
                if ((dirtyFlags & 0x8006L) != 0) {
                    if (Presenter != null) {
                        PresenterMCategoryFiltersLabel = Presenter.mCategoryFiltersLabel;
                    }
                    updateRegistration(1, PresenterMCategoryFiltersLabel);


                    if (PresenterMCategoryFiltersLabel != null) {
                        PresenterMCategoryFiltersLabelGet = PresenterMCategoryFiltersLabel.get();
                    }


                    PresenterMCategoryFiltersLabelEmpty = (PresenterMCategoryFiltersLabelGet) != null ? (PresenterMCategoryFiltersLabelGet).isEmpty() : false;
                    if ((dirtyFlags & 0x8006L) != 0) {
                        if (PresenterMCategoryFiltersLabelEmpty) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    PresenterMCategoryFiltersLabelVisibility = (PresenterMCategoryFiltersLabelEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // The dates summary label uses slot 3 and bit 0x8, so 0x800c is 0x8 plus 0x4 plus
                // 0x8000.
                if ((dirtyFlags & 0x800cL) != 0) {
                    if (Presenter != null) {
                        PresenterMDatesFiltersLabel = Presenter.mDatesFiltersLabel;
                    }
                    updateRegistration(3, PresenterMDatesFiltersLabel);


                    if (PresenterMDatesFiltersLabel != null) {
                        PresenterMDatesFiltersLabelGet = PresenterMDatesFiltersLabel.get();
                    }


                    PresenterMDatesFiltersLabelEmpty = (PresenterMDatesFiltersLabelGet) != null ? (PresenterMDatesFiltersLabelGet).isEmpty() : false;
                    if ((dirtyFlags & 0x800cL) != 0) {
                        if (PresenterMDatesFiltersLabelEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    PresenterMDatesFiltersLabelVisibility = (PresenterMDatesFiltersLabelEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            // Each boolean and plain-text field from here on follows one shape. It reads the
            // observable if a presenter exists, re-registers it in its slot, then reads the
            // current value, keeping false or null when the observable is absent.
            if ((dirtyFlags & 0x8014L) != 0) {
                    // read Presenter.mShowFilterBackButton
                    if (Presenter != null) {
                        PresenterMShowFilterBackButton = Presenter.mShowFilterBackButton;
                    }
                    updateRegistration(4, PresenterMShowFilterBackButton);
                    // read Presenter.mShowFilterBackButton.get()
                    if (PresenterMShowFilterBackButton != null) {
                        PresenterMShowFilterBackButtonGet = PresenterMShowFilterBackButton.get();
                    }
            }
            if ((dirtyFlags & 0x8024L) != 0) {
                    // read Presenter.mShowFilterRegionsContainer
                    if (Presenter != null) {
                        PresenterMShowFilterRegionsContainer = Presenter.mShowFilterRegionsContainer;
                    }
                    updateRegistration(5, PresenterMShowFilterRegionsContainer);
                    // read Presenter.mShowFilterRegionsContainer.get()
                    if (PresenterMShowFilterRegionsContainer != null) {
                        PresenterMShowFilterRegionsContainerGet = PresenterMShowFilterRegionsContainer.get();
                    }
            }
            // Mask 0x8044 contains 0x40, the bit onChangePresenter also sets for field id 7, so
            // that notification alone re-reads the title.
            if ((dirtyFlags & 0x8044L) != 0) {
                    // read Presenter.mFilterTitle
                    if (Presenter != null) {
                        PresenterMFilterTitle = Presenter.mFilterTitle;
                    }
                    updateRegistration(6, PresenterMFilterTitle);
                    // read Presenter.mFilterTitle.get()
                    if (PresenterMFilterTitle != null) {
                        PresenterMFilterTitleGet = PresenterMFilterTitle.get();
                    }
            }
            if ((dirtyFlags & 0x8084L) != 0) {
                    // read Presenter.mShowFilterTagsContainer
                    if (Presenter != null) {
                        PresenterMShowFilterTagsContainer = Presenter.mShowFilterTagsContainer;
                    }
                    updateRegistration(7, PresenterMShowFilterTagsContainer);
                    // read Presenter.mShowFilterTagsContainer.get()
                    if (PresenterMShowFilterTagsContainer != null) {
                        PresenterMShowFilterTagsContainerGet = PresenterMShowFilterTagsContainer.get();
                    }
            }
            if ((dirtyFlags & 0x8104L) != 0) {
                    // read Presenter.mFilterResetVisibility
                    if (Presenter != null) {
                        PresenterMFilterResetVisibility = Presenter.mFilterResetVisibility;
                    }
                    updateRegistration(8, PresenterMFilterResetVisibility);
                    // read Presenter.mFilterResetVisibility.get()
                    if (PresenterMFilterResetVisibility != null) {
                        PresenterMFilterResetVisibilityGet = PresenterMFilterResetVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x8204L) != 0) {
                    // read Presenter.mDatesFilterFromLabel
                    if (Presenter != null) {
                        PresenterMDatesFilterFromLabel = Presenter.mDatesFilterFromLabel;
                    }
                    updateRegistration(9, PresenterMDatesFilterFromLabel);
                    // read Presenter.mDatesFilterFromLabel.get()
                    if (PresenterMDatesFilterFromLabel != null) {
                        PresenterMDatesFilterFromLabelGet = PresenterMDatesFilterFromLabel.get();
                    }
            }
            if ((dirtyFlags & 0x8404L) != 0) {
                    // read Presenter.mShowFilterMainContainer
                    if (Presenter != null) {
                        PresenterMShowFilterMainContainer = Presenter.mShowFilterMainContainer;
                    }
                    updateRegistration(10, PresenterMShowFilterMainContainer);
                    // read Presenter.mShowFilterMainContainer.get()
                    if (PresenterMShowFilterMainContainer != null) {
                        PresenterMShowFilterMainContainerGet = PresenterMShowFilterMainContainer.get();
                    }
            }
            if ((dirtyFlags & 0x8804L) != 0) {
                    // read Presenter.mDateFilterResetVisibility
                    if (Presenter != null) {
                        PresenterMDateFilterResetVisibility = Presenter.mDateFilterResetVisibility;
                    }
                    updateRegistration(11, PresenterMDateFilterResetVisibility);
                    // read Presenter.mDateFilterResetVisibility.get()
                    if (PresenterMDateFilterResetVisibility != null) {
                        PresenterMDateFilterResetVisibilityGet = PresenterMDateFilterResetVisibility.get();
                    }
            }
            // 0x9004 is the dates container bit 0x1000 plus 0x4 plus 0x8000; 0xa004 and 0xc004
            // below follow the same sum for bits 0x2000 and 0x4000.
            if ((dirtyFlags & 0x9004L) != 0) {
                    // read Presenter.mShowFilterDatesContainer
                    if (Presenter != null) {
                        PresenterMShowFilterDatesContainer = Presenter.mShowFilterDatesContainer;
                    }
                    updateRegistration(12, PresenterMShowFilterDatesContainer);
                    // read Presenter.mShowFilterDatesContainer.get()
                    if (PresenterMShowFilterDatesContainer != null) {
                        PresenterMShowFilterDatesContainerGet = PresenterMShowFilterDatesContainer.get();
                    }
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                    // read Presenter.mDatesFilterToLabel
                    if (Presenter != null) {
                        PresenterMDatesFilterToLabel = Presenter.mDatesFilterToLabel;
                    }
                    updateRegistration(13, PresenterMDatesFilterToLabel);
                    // read Presenter.mDatesFilterToLabel.get()
                    if (PresenterMDatesFilterToLabel != null) {
                        PresenterMDatesFilterToLabelGet = PresenterMDatesFilterToLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    // read Presenter.mResultsCounter
                    if (Presenter != null) {
                        PresenterMResultsCounter = Presenter.mResultsCounter;
                    }
                    updateRegistration(14, PresenterMResultsCounter);
                    // read Presenter.mResultsCounter.get()
                    if (PresenterMResultsCounter != null) {
                        PresenterMResultsCounterGet = PresenterMResultsCounter.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation. They never need replacing, because
        // each listener looks up mPresenter at click time.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.dateFilterReset.setOnClickListener(mCallback17);
            this.filterReset.setOnClickListener(mCallback18);
            this.mboundView10.setOnClickListener(mCallback19);
            this.mboundView14.setOnClickListener(mCallback20);
            this.mboundView16.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback16);
            this.mboundView6.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback15);
        }
        // From here each view is written under the same mask used to read its value, so a view is
        // touched only when its own source or the presenter changed.
        if ((dirtyFlags & 0x8804L) != 0) {
            // Presenter booleans pass through convertBooleanToVisibility, whereas the three label
            // views use the GONE or VISIBLE value computed above.
            this.dateFilterReset.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMDateFilterResetVisibilityGet));
        }
        if ((dirtyFlags & 0x9004L) != 0) {
            this.filterDatesContainer.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMShowFilterDatesContainerGet));
        }
        if ((dirtyFlags & 0x8024L) != 0) {
            this.filterLandBrandenburgRv.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMShowFilterRegionsContainerGet));
        }
        if ((dirtyFlags & 0x8104L) != 0) {
            this.filterReset.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMFilterResetVisibilityGet));
        }
        if ((dirtyFlags & 0x8084L) != 0) {
            this.filterTagsRv.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMShowFilterTagsContainerGet));
        }
        if ((dirtyFlags & 0x800cL) != 0) {
            // Text and visibility share mask 0x800c, so both always come from the same label
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, PresenterMDatesFiltersLabelGet);
            this.mboundView11.setVisibility(PresenterMDatesFiltersLabelVisibility);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
                // The region map gets the current presenter whenever bit 0x4 or 0x8000 is set, and
                // it binds that presenter's fields itself.
                mboundView21.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x8204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, PresenterMDatesFilterFromLabelGet);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, PresenterMDatesFilterToLabelGet);
        }
        if ((dirtyFlags & 0x8014L) != 0) {
            this.mboundView2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMShowFilterBackButtonGet));
        }
        if ((dirtyFlags & 0x8044L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, PresenterMFilterTitleGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, PresenterMResultsCounterGet);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            this.mboundView5.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(PresenterMShowFilterMainContainerGet));
        }
        if ((dirtyFlags & 0x8006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, PresenterMCategoryFiltersLabelGet);
            this.mboundView7.setVisibility(PresenterMCategoryFiltersLabelVisibility);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, PresenterMRegionFiltersLabelGet);
            this.mboundView9.setVisibility(PresenterMRegionFiltersLabelVisibility);
        }
        // Runs the included binding's pending work last, after it has received the current
        // presenter.
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches a click by the source id each listener got in the constructor: 1 back, 2 tag
        // filter, 3 region filter, 4 date filter, 5 from date, 6 to date, 7 date reset, 8 full
        // reset. Each case copies mPresenter to a local and checks it for null before calling. A
        // click with no presenter does nothing, and a concurrent setPresenter(null) cannot clear
        // the reference between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from the image mboundView2 through the listener with id 1.
                    Presenter.onClickFilterBackButton();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from the row mboundView16 through the listener with id 6.
                    Presenter.onClickDateFilterTo();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from the container mboundView10 through the listener with id 4.
                    Presenter.onClickFilterDate();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from dateFilterReset through the listener with id 7; that view's
                    // visibility follows mDateFilterResetVisibility.
                    Presenter.onClickDateFilterReset();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from the row mboundView14 through the listener with id 5.
                    Presenter.onClickDateFilterFrom();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from filterReset through the listener with id 8; that view's
                    // visibility follows mFilterResetVisibility.
                    Presenter.onClickFilterReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from the container mboundView8 through the listener with id 3.
                    Presenter.onClickFilterRegion();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Presenter
                com.welletix.ausflug.presenter.EventFilterPresenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    // Reached from the container mboundView6 through the listener with id 2.
                    Presenter.onClickFilterTag();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mRegionFiltersLabel
        flag 1 (0x2L): Presenter.mCategoryFiltersLabel
        flag 2 (0x4L): Presenter
        flag 3 (0x8L): Presenter.mDatesFiltersLabel
        flag 4 (0x10L): Presenter.mShowFilterBackButton
        flag 5 (0x20L): Presenter.mShowFilterRegionsContainer
        flag 6 (0x40L): Presenter.mFilterTitle
        flag 7 (0x80L): Presenter.mShowFilterTagsContainer
        flag 8 (0x100L): Presenter.mFilterResetVisibility
        flag 9 (0x200L): Presenter.mDatesFilterFromLabel
        flag 10 (0x400L): Presenter.mShowFilterMainContainer
        flag 11 (0x800L): Presenter.mDateFilterResetVisibility
        flag 12 (0x1000L): Presenter.mShowFilterDatesContainer
        flag 13 (0x2000L): Presenter.mDatesFilterToLabel
        flag 14 (0x4000L): Presenter.mResultsCounter
        flag 15 (0x8000L): null
        flag 16 (0x10000L): Presenter.mRegionFiltersLabel.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 17 (0x20000L): Presenter.mRegionFiltersLabel.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 18 (0x40000L): Presenter.mCategoryFiltersLabel.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 19 (0x80000L): Presenter.mCategoryFiltersLabel.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 20 (0x100000L): Presenter.mDatesFiltersLabel.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
        flag 21 (0x200000L): Presenter.mDatesFiltersLabel.get().empty ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
