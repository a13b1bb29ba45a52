/*
 * Binds the views of a tour filter screen to a TourFilterPresenter and passes clicks on them back
 * to it. Each observable field of the presenter is watched under a local id from 0 to 13 that owns
 * one bit of mDirtyFlags, and bit 0x4000 stands for a full refresh. A change notification sets the
 * matching bit through onFieldChange, and requestRebind schedules executeBindings, which takes and
 * clears the bits, re-reads only the observables whose masks match, and writes texts and
 * visibilities into the views. Clicks on six views go through numbered callback objects into
 * _internalCallbackOnClick, which calls a presenter method for each. The included region map
 * binding gets the same presenter, lifecycle owner and invalidation, and is executed at the end of
 * each pass.
 */
package com.welletix.ausflug.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so that each numbered click callback created in the
 * constructor calls back into this object with its source id.
 */
@SuppressWarnings("unchecked")
public class FragmentFilterTourBindingImpl extends FragmentFilterTourBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Describes 20 view slots. The entry for slot 1 says that the LinearLayout at index 1 hosts
     * the view_region_map layout, and that layout's binding is placed at index 19 of the bindings
     * array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings collects views only through their binding tags and the include
     * entry above.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"view_region_map"},
            new int[] {19},
            new int[] { com.welletix.ausflug.R.layout.view_region_map});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Parent of the included region map layout, as slot 1 of sIncludes declares.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
        @NonNull
    private final android.widget.RelativeLayout mboundView10;
        /**
         * Binding of the included view_region_map layout. It is taken from slot 19, not slot 11;
         * slot 11 holds ellipsizingTextView2.
         */
        @NonNull
    private final com.welletix.ausflug.databinding.ViewRegionMapBinding mboundView11;
        @NonNull
    private final android.widget.RelativeLayout mboundView12;
        @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 20-slot array with views and the included
     * binding. The private constructor then casts those entries into fields.
     */
    public FragmentFilterTourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFilterTourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 14 is the number of observable local fields this binding tracks, ids 0 to 13: the same
        // ids onFieldChange switches on and updateRegistration is called with in setPresenter and
        // executeBindings.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Each view's tag is cleared once the view has been collected from the bindings array.
        this.ellipsizingTextView2.setTag(null);
        this.filterLandBrandenburgRv.setTag(null);
        this.filterLandSort.setTag(null);
        this.filterReset.setTag(null);
        this.filterTagsRv.setTag(null);
        this.filterTypeRv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 19 holds the included layout's binding. setContainedBinding ties it to this binding
        // as a child.
        this.mboundView11 = (com.welletix.ausflug.databinding.ViewRegionMapBinding) bindings[19];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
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
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback104 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback105 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 5);
        // Each callback carries a source id that matches the suffix of its field name,
        // mCallback101 carrying 1 through mCallback106 carrying 6. _internalCallbackOnClick
        // switches on that id, so changing a number here changes which presenter method a view
        // triggers.
        mCallback101 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback106 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 6);
        mCallback102 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        // Until this call mDirtyFlags holds its initial -1L, with every bit set. invalidateAll
        // replaces that value with 0x4000 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourFilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourFilterPresenter Presenter) {
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the new value under id 22 to observers of this binding, then schedules the
        // rebind that applies bit 0x4.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMRegionFiltersLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenterMCategoryFiltersLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.TourFilterPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMShowFilterBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMShowFilterRegionsContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMFilterTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 6 :
                return onChangePresenterMShowFilterTagsContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePresenterMTypeFiltersLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 8 :
                return onChangePresenterMFilterResetVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePresenterMShowFilterMainContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePresenterMShowFilterSortContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePresenterMShowFilterTourTypesContainer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePresenterMSortLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 13 :
                return onChangePresenterMResultsCounter((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1, local id 0. Only a notification with com.welletix.ausflug.BR._all marks it; any
     * other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangePresenterMRegionFiltersLabel(de.appsfactory.mvplib.util.ObservableString PresenterMRegionFiltersLabel, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, local id 1, which leads to the text and visibility of mboundView9.
     */
    private boolean onChangePresenterMCategoryFiltersLabel(de.appsfactory.mvplib.util.ObservableString PresenterMCategoryFiltersLabel, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications on the presenter object itself. com.welletix.ausflug.BR._all sets 0x4,
     * which refreshes every view bound to the presenter. Field id 7 sets 0x20, the same bit as
     * mFilterTitle, so only the title text is re-read.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourFilterPresenter Presenter, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, local id 3; it controls the visibility of the back button view mboundView2.
     */
    private boolean onChangePresenterMShowFilterBackButton(androidx.databinding.ObservableBoolean PresenterMShowFilterBackButton, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10, local id 4; it controls the visibility of filterLandBrandenburgRv.
     */
    private boolean onChangePresenterMShowFilterRegionsContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterRegionsContainer, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, local id 5; it sets the text of mboundView3. onChangePresenter also sets this bit
     * for field id 7.
     */
    private boolean onChangePresenterMFilterTitle(de.appsfactory.mvplib.util.ObservableString PresenterMFilterTitle, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, local id 6; it controls the visibility of filterTagsRv.
     */
    private boolean onChangePresenterMShowFilterTagsContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterTagsContainer, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, local id 7; it sets the text and the visibility of mboundView7.
     */
    private boolean onChangePresenterMTypeFiltersLabel(de.appsfactory.mvplib.util.ObservableString PresenterMTypeFiltersLabel, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100, local id 8; it controls the visibility of filterReset.
     */
    private boolean onChangePresenterMFilterResetVisibility(androidx.databinding.ObservableBoolean PresenterMFilterResetVisibility, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, local id 9; it controls the visibility of mboundView5.
     */
    private boolean onChangePresenterMShowFilterMainContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterMainContainer, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, local id 10; it controls the visibility of filterLandSort.
     */
    private boolean onChangePresenterMShowFilterSortContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterSortContainer, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800, local id 11; it controls the visibility of filterTypeRv.
     */
    private boolean onChangePresenterMShowFilterTourTypesContainer(androidx.databinding.ObservableBoolean PresenterMShowFilterTourTypesContainer, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000, local id 12; it sets the text and the visibility of mboundView13.
     */
    private boolean onChangePresenterMSortLabel(de.appsfactory.mvplib.util.ObservableString PresenterMSortLabel, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000, local id 13; it sets the text of mboundView4 only, with no visibility rule.
     */
    private boolean onChangePresenterMResultsCounter(de.appsfactory.mvplib.util.ObservableString PresenterMResultsCounter, int fieldId) {
        if (fieldId == com.welletix.ausflug.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A notification that arrives while the
        // views are being updated sets a fresh bit in mDirtyFlags and is kept for a later pass
        // rather than wiped by this reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, false or 0. Those defaults are what the views receive when the
        // presenter or one of its observables is null.
        java.lang.String PresenterMRegionFiltersLabelGet = null;
        androidx.databinding.ObservableBoolean PresenterMShowFilterBackButton = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMCategoryFiltersLabel = null;
        androidx.databinding.ObservableBoolean PresenterMShowFilterRegionsContainer = null;
        // mPresenter is read once, so the whole pass works on a single presenter even if
        // setPresenter runs meanwhile.
        com.welletix.ausflug.presenter.TourFilterPresenter Presenter = mPresenter;
        de.appsfactory.mvplib.util.ObservableString PresenterMRegionFiltersLabel = null;
        java.lang.String PresenterMTypeFiltersLabelGet = null;
        androidx.databinding.ObservableBoolean PresenterMShowFilterTagsContainer = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMTypeFiltersLabel = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMFilterTitle = null;
        java.lang.String PresenterMFilterTitleGet = null;
        java.lang.String PresenterMSortLabelGet = null;
        boolean PresenterMShowFilterBackButtonGet = false;
        int PresenterMRegionFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean PresenterMShowFilterMainContainer = null;
        boolean PresenterMShowFilterMainContainerGet = false;
        int PresenterMTypeFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String PresenterMCategoryFiltersLabelGet = null;
        java.lang.String PresenterMResultsCounterGet = null;
        boolean presenterMShowFilterRegionsContainerGet = false;
        androidx.databinding.ObservableBoolean PresenterMShowFilterSortContainer = null;
        boolean PresenterMShowFilterSortContainerGet = false;
        androidx.databinding.ObservableBoolean PresenterMFilterResetVisibility = null;
        int PresenterMSortLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        boolean PresenterMShowFilterTagsContainerGet = false;
        androidx.databinding.ObservableBoolean PresenterMShowFilterTourTypesContainer = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMSortLabel = null;
        int PresenterMCategoryFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = 0;
        de.appsfactory.mvplib.util.ObservableString PresenterMResultsCounter = null;
        boolean PresenterMShowFilterTourTypesContainerGet = false;
        boolean PresenterMCategoryFiltersLabelGetJavaLangStringIsEmpty = false;
        boolean PresenterMRegionFiltersLabelGetJavaLangStringIsEmpty = false;
        boolean PresenterMTypeFiltersLabelGetJavaLangStringIsEmpty = false;
        boolean PresenterMFilterResetVisibilityGet = false;
        boolean PresenterMSortLabelGetJavaLangStringIsEmpty = false;

        // 0x7fff covers bits 0x1 through 0x4000. When none of them is set, the reading phase is
        // skipped and the locals keep their defaults.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Mask 0x4005 is full refresh 0x4000 plus presenter 0x4 plus this label's 0x1. For
            // example, if only mRegionFiltersLabel fired, dirtyFlags is 0x1: 0x1 & 0x4005 is 0x1,
            // so this block runs, while 0x1 & 0x4014 is 0, so the regions container block is
            // skipped.
            if ((dirtyFlags & 0x4005L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mRegionFiltersLabel
                        PresenterMRegionFiltersLabel = Presenter.mRegionFiltersLabel;
                    }
                    // Points local id 0 at the current observable, or at null when there is no
                    // presenter. This keeps the listener in step with the presenter, so a label
                    // from a replaced presenter stops marking this binding dirty.
                    updateRegistration(0, PresenterMRegionFiltersLabel);


                    // When the observable is null the text stays null. The isEmpty test below then
                    // yields false, so the label stays visible with no text; only an empty string
                    // hides it.
                    if (PresenterMRegionFiltersLabel != null) {
                        // read Presenter.mRegionFiltersLabel.get()
                        PresenterMRegionFiltersLabelGet = PresenterMRegionFiltersLabel.get();
                    }


                    // read Presenter.mRegionFiltersLabel.get().isEmpty()
                    PresenterMRegionFiltersLabelGetJavaLangStringIsEmpty = PresenterMRegionFiltersLabelGet != null ? PresenterMRegionFiltersLabelGet.isEmpty() : false;
                if((dirtyFlags & 0x4005L) != 0) {
                    // Worked case: a label of "" gives isEmpty true and visibility 8, hiding
                    // ellipsizingTextView2, while "abc" gives false and visibility 0.
                    if(PresenterMRegionFiltersLabelGetJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read Presenter.mRegionFiltersLabel.get().isEmpty() ? View.GONE : View.VISIBLE
                    PresenterMRegionFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = (PresenterMRegionFiltersLabelGetJavaLangStringIsEmpty) ? (8) : (0);
            }
            // Same pattern for mCategoryFiltersLabel under mask 0x4006 and local id 1. The
            // resulting text and its empty-means-hidden visibility go to mboundView9.
            if ((dirtyFlags & 0x4006L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mCategoryFiltersLabel
                        PresenterMCategoryFiltersLabel = Presenter.mCategoryFiltersLabel;
                    }
                    updateRegistration(1, PresenterMCategoryFiltersLabel);


                    if (PresenterMCategoryFiltersLabel != null) {
                        // read Presenter.mCategoryFiltersLabel.get()
                        PresenterMCategoryFiltersLabelGet = PresenterMCategoryFiltersLabel.get();
                    }


                    // read Presenter.mCategoryFiltersLabel.get().isEmpty()
                    PresenterMCategoryFiltersLabelGetJavaLangStringIsEmpty = PresenterMCategoryFiltersLabelGet != null ? PresenterMCategoryFiltersLabelGet.isEmpty() : false;
                if((dirtyFlags & 0x4006L) != 0) {
                    if(PresenterMCategoryFiltersLabelGetJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read Presenter.mCategoryFiltersLabel.get().isEmpty() ? View.GONE : View.VISIBLE
                    PresenterMCategoryFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = (PresenterMCategoryFiltersLabelGetJavaLangStringIsEmpty) ? (8) : (0);
            }
            // Mask 0x400c is 0x4000 + 0x8 + 0x4. A null presenter or a null observable leaves the
            // flag false, which is passed to ViewBindings.setVisibility for the back button.
            if ((dirtyFlags & 0x400cL) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mShowFilterBackButton
                        PresenterMShowFilterBackButton = Presenter.mShowFilterBackButton;
                    }
                    updateRegistration(3, PresenterMShowFilterBackButton);


                    if (PresenterMShowFilterBackButton != null) {
                        // read Presenter.mShowFilterBackButton.get()
                        PresenterMShowFilterBackButtonGet = PresenterMShowFilterBackButton.get();
                    }
            }
            // Mask 0x4014 with local id 4. The boolean read here is written to
            // filterLandBrandenburgRv through ViewBindings.setVisibility.
            if ((dirtyFlags & 0x4014L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mShowFilterRegionsContainer
                        PresenterMShowFilterRegionsContainer = Presenter.mShowFilterRegionsContainer;
                    }
                    updateRegistration(4, PresenterMShowFilterRegionsContainer);


                    if (PresenterMShowFilterRegionsContainer != null) {
                        // read Presenter.mShowFilterRegionsContainer.get()
                        presenterMShowFilterRegionsContainerGet = PresenterMShowFilterRegionsContainer.get();
                    }
            }
            // Mask 0x4024 with local id 5. It is also entered when the presenter reports field id
            // 7, because onChangePresenter sets the same 0x20 bit.
            if ((dirtyFlags & 0x4024L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mFilterTitle
                        PresenterMFilterTitle = Presenter.mFilterTitle;
                    }
                    updateRegistration(5, PresenterMFilterTitle);


                    if (PresenterMFilterTitle != null) {
                        // read Presenter.mFilterTitle.get()
                        PresenterMFilterTitleGet = PresenterMFilterTitle.get();
                    }
            }
            // Mask 0x4044 with local id 6, feeding the visibility of filterTagsRv.
            if ((dirtyFlags & 0x4044L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mShowFilterTagsContainer
                        PresenterMShowFilterTagsContainer = Presenter.mShowFilterTagsContainer;
                    }
                    updateRegistration(6, PresenterMShowFilterTagsContainer);


                    if (PresenterMShowFilterTagsContainer != null) {
                        // read Presenter.mShowFilterTagsContainer.get()
                        PresenterMShowFilterTagsContainerGet = PresenterMShowFilterTagsContainer.get();
                    }
            }
            // Mask 0x4084 with local id 7. The text and the empty-means-hidden visibility go to
            // mboundView7, following the same null and empty rules as the region label.
            if ((dirtyFlags & 0x4084L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mTypeFiltersLabel
                        PresenterMTypeFiltersLabel = Presenter.mTypeFiltersLabel;
                    }
                    updateRegistration(7, PresenterMTypeFiltersLabel);


                    if (PresenterMTypeFiltersLabel != null) {
                        // read Presenter.mTypeFiltersLabel.get()
                        PresenterMTypeFiltersLabelGet = PresenterMTypeFiltersLabel.get();
                    }


                    // read Presenter.mTypeFiltersLabel.get().isEmpty()
                    PresenterMTypeFiltersLabelGetJavaLangStringIsEmpty = PresenterMTypeFiltersLabelGet != null ? PresenterMTypeFiltersLabelGet.isEmpty() : false;
                if((dirtyFlags & 0x4084L) != 0) {
                    if(PresenterMTypeFiltersLabelGetJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read Presenter.mTypeFiltersLabel.get().isEmpty() ? View.GONE : View.VISIBLE
                    PresenterMTypeFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = (PresenterMTypeFiltersLabelGetJavaLangStringIsEmpty) ? (8) : (0);
            }
            // Mask 0x4104 with local id 8, feeding the visibility of the reset button filterReset.
            if ((dirtyFlags & 0x4104L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mFilterResetVisibility
                        PresenterMFilterResetVisibility = Presenter.mFilterResetVisibility;
                    }
                    updateRegistration(8, PresenterMFilterResetVisibility);


                    if (PresenterMFilterResetVisibility != null) {
                        // read Presenter.mFilterResetVisibility.get()
                        PresenterMFilterResetVisibilityGet = PresenterMFilterResetVisibility.get();
                    }
            }
            // Mask 0x4204 with local id 9, feeding the visibility of mboundView5.
            if ((dirtyFlags & 0x4204L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mShowFilterMainContainer
                        PresenterMShowFilterMainContainer = Presenter.mShowFilterMainContainer;
                    }
                    updateRegistration(9, PresenterMShowFilterMainContainer);


                    if (PresenterMShowFilterMainContainer != null) {
                        // read Presenter.mShowFilterMainContainer.get()
                        PresenterMShowFilterMainContainerGet = PresenterMShowFilterMainContainer.get();
                    }
            }
            // Mask 0x4404 with local id 10, feeding the visibility of filterLandSort.
            if ((dirtyFlags & 0x4404L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mShowFilterSortContainer
                        PresenterMShowFilterSortContainer = Presenter.mShowFilterSortContainer;
                    }
                    updateRegistration(10, PresenterMShowFilterSortContainer);


                    if (PresenterMShowFilterSortContainer != null) {
                        // read Presenter.mShowFilterSortContainer.get()
                        PresenterMShowFilterSortContainerGet = PresenterMShowFilterSortContainer.get();
                    }
            }
            // Mask 0x4804 with local id 11, feeding the visibility of filterTypeRv.
            if ((dirtyFlags & 0x4804L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mShowFilterTourTypesContainer
                        PresenterMShowFilterTourTypesContainer = Presenter.mShowFilterTourTypesContainer;
                    }
                    updateRegistration(11, PresenterMShowFilterTourTypesContainer);


                    if (PresenterMShowFilterTourTypesContainer != null) {
                        // read Presenter.mShowFilterTourTypesContainer.get()
                        PresenterMShowFilterTourTypesContainerGet = PresenterMShowFilterTourTypesContainer.get();
                    }
            }
            // Mask 0x5004 with local id 12. The text and the empty-means-hidden visibility go to
            // mboundView13.
            if ((dirtyFlags & 0x5004L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mSortLabel
                        PresenterMSortLabel = Presenter.mSortLabel;
                    }
                    updateRegistration(12, PresenterMSortLabel);


                    if (PresenterMSortLabel != null) {
                        // read Presenter.mSortLabel.get()
                        PresenterMSortLabelGet = PresenterMSortLabel.get();
                    }


                    // read Presenter.mSortLabel.get().isEmpty()
                    PresenterMSortLabelGetJavaLangStringIsEmpty = PresenterMSortLabelGet != null ? PresenterMSortLabelGet.isEmpty() : false;
                if((dirtyFlags & 0x5004L) != 0) {
                    if(PresenterMSortLabelGetJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read Presenter.mSortLabel.get().isEmpty() ? View.GONE : View.VISIBLE
                    PresenterMSortLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE = (PresenterMSortLabelGetJavaLangStringIsEmpty) ? (8) : (0);
            }
            // Mask 0x6004 with local id 13. Only the text of mboundView4 is set from it, so an
            // empty or null counter still leaves that view's visibility unchanged.
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mResultsCounter
                        PresenterMResultsCounter = Presenter.mResultsCounter;
                    }
                    updateRegistration(13, PresenterMResultsCounter);


                    if (PresenterMResultsCounter != null) {
                        // read Presenter.mResultsCounter.get()
                        PresenterMResultsCounterGet = PresenterMResultsCounter.get();
                    }
            }
        }
        // Writing phase. A view whose bits are clear in dirtyFlags is not touched and keeps
        // whatever it showed after an earlier pass.
        if ((dirtyFlags & 0x4005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ellipsizingTextView2, PresenterMRegionFiltersLabelGet);
            this.ellipsizingTextView2.setVisibility(PresenterMRegionFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.filterLandBrandenburgRv, presenterMShowFilterRegionsContainerGet);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.filterLandSort, PresenterMShowFilterSortContainerGet);
        }
        // Only bit 0x4000, set by invalidateAll, re-attaches the six click listeners. They do not
        // depend on the presenter, because each callback reads mPresenter at click time.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.filterReset.setOnClickListener(mCallback106);
            this.mboundView10.setOnClickListener(mCallback104);
            this.mboundView12.setOnClickListener(mCallback105);
            this.mboundView2.setOnClickListener(mCallback101);
            this.mboundView6.setOnClickListener(mCallback102);
            this.mboundView8.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.filterReset, PresenterMFilterResetVisibilityGet);
        }
        if ((dirtyFlags & 0x4044L) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.filterTagsRv, PresenterMShowFilterTagsContainerGet);
        }
        if ((dirtyFlags & 0x4804L) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.filterTypeRv, PresenterMShowFilterTourTypesContainerGet);
        }
        // Mask 0x4004 hands the presenter, possibly null, to the included region map binding
        // whenever the presenter changes or a full refresh is pending.
        if ((dirtyFlags & 0x4004L) != 0) {
            this.mboundView11.setPresenter(Presenter);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, PresenterMSortLabelGet);
            this.mboundView13.setVisibility(PresenterMSortLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.mboundView2, PresenterMShowFilterBackButtonGet);
        }
        if ((dirtyFlags & 0x4024L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, PresenterMFilterTitleGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, PresenterMResultsCounterGet);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.mboundView5, PresenterMShowFilterMainContainerGet);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, PresenterMTypeFiltersLabelGet);
            this.mboundView7.setVisibility(PresenterMTypeFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, PresenterMCategoryFiltersLabelGet);
            this.mboundView9.setVisibility(PresenterMCategoryFiltersLabelGetJavaLangStringIsEmptyViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after this binding's views are set, so the
        // region map applies the presenter handed to it just above within the same pass.
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean PresenterJavaLangObjectNull = false;
        // localize variables for thread safety
        // Presenter != null
        boolean PresenterJavaLangObjectNull1 = false;
        // Presenter
        com.welletix.ausflug.presenter.TourFilterPresenter Presenter = null;



        switch(sourceId) {
            // Id 4 comes from mCallback104, attached to mboundView10.
            case 4: {
                // Presenter
                Presenter = mPresenter;
                // Presenter != null
                PresenterJavaLangObjectNull1 = (Presenter) != (null);
                if (PresenterJavaLangObjectNull1) {




                    Presenter.onClickFilterRegion();
                }
                break;
            }
            // Id 5 comes from mCallback105, attached to mboundView12.
            case 5: {
                // Presenter
                Presenter = mPresenter;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClickFilterSort();
                }
                break;
            }
            // Id 1 comes from mCallback101, attached to the image view mboundView2, whose
            // visibility follows mShowFilterBackButton.
            case 1: {
                // Presenter
                Presenter = mPresenter;
                // Presenter != null
                PresenterJavaLangObjectNull1 = (Presenter) != (null);
                if (PresenterJavaLangObjectNull1) {




                    Presenter.onClickFilterBackButton();
                }
                break;
            }
            // Id 6 comes from mCallback106, attached to filterReset, whose visibility follows
            // mFilterResetVisibility.
            case 6: {
                // Presenter
                Presenter = mPresenter;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClickFilterReset();
                }
                break;
            }
            // Id 2 comes from mCallback102, attached to mboundView6.
            case 2: {
                // Presenter
                Presenter = mPresenter;
                // Presenter != null
                PresenterJavaLangObjectNull1 = (Presenter) != (null);
                if (PresenterJavaLangObjectNull1) {




                    Presenter.onClickFilterTourType();
                }
                break;
            }
            // Id 3 comes from mCallback103, attached to mboundView8.
            case 3: {
                // Presenter
                Presenter = mPresenter;
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClickFilterTag();
                }
                break;
            }
        }
    }
}
