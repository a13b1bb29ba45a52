/*
 * Binds a fragment's filter layout to a PoiFilterPresenter. The presenter's observable labels and
 * flags drive the text and visibility of the header, the filter rows and the lists, and four
 * clickable views pass taps back to presenter methods. Changes arrive through onFieldChange, which
 * only sets bits in mDirtyFlags. executeBindings later takes and clears those bits under the lock
 * and refreshes only the views whose masks match. An included region map binding shares this
 * binding's presenter, lifecycle owner, invalidation and pending state, and the constructor calls
 * invalidateAll so the first pass binds everything.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;
import de.appsfactory.mvplib.util.ObservableString;

public class FragmentFilterPoiBindingImpl extends FragmentFilterPoiBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Layout slots: 14 entries, with view_region_map included into the container at slot 1 and its
     * binding stored at slot 13. No extra views are looked up by id, so sViewsWithIds stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included region map layout at slot 13. This class forwards presenter,
     * lifecycle owner, invalidation, pending checks and execution to it.
     */
    @Nullable
    private final com.welletix.ausflug.databinding.ViewRegionMapBinding mboundView11;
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
    // listeners
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"view_region_map"}, new int[]{13}, new int[]{R.layout.view_region_map});
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 14-slot array (slots 0 to 13, including the
     * nested region map), which the private constructor then unpacks.
     */
    public FragmentFilterPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentFilterPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 to 12 become the superclass's named views. The count 10 is the number of
        // observables tracked, matching local field ids 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
        // Each view's tag is cleared once the view has been taken from the bindings array; the
        // same is done for every view below.
        this.ellipsizingTextView2.setTag(null);
        this.filterLand.setTag(null);
        this.filterReset.setTag(null);
        this.filterTagsRv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.welletix.ausflug.databinding.ViewRegionMapBinding) bindings[13];
        setContainedBinding(this.mboundView11);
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
        setRootTag(root);
        // listeners
        mCallback69 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        // Each callback carries a source id that _internalCallbackOnClick switches on: 1 back
        // button, 2 tag view, 3 region view, 4 reset. These ids must stay in step with that
        // switch.
        mCallback67 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback70 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback68 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings reads every presenter field and
        // attaches every click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400. That single bit is part of every mask checked in
     * executeBindings, so all views are recomputed and the listeners are attached. The region map
     * binding is invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is still set here, or if the included region map binding has
     * pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted, and it is passed to setPresenter. Any other id returns
     * false, so the caller learns the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.PoiFilterPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new presenter as observed local field 4, so its property changes reach
     * onChangePresenter, and sets bit 0x10. Every read mask in executeBindings contains 0x10, so
     * all nine child observables are re-read and re-registered against the new presenter. A null
     * presenter leaves the views with null text and false flags.
     */
    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.PoiFilterPresenter Presenter) {
        updateRegistration(4, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterMRegionFiltersLabel((ObservableString) object, fieldId);
            case 1:
                return onChangePresenterMFilterResetVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePresenterMShowFilterMainContainer((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePresenterMCategoryFiltersLabel((ObservableString) object, fieldId);
            case 4:
                return onChangePresenter((com.welletix.ausflug.presenter.PoiFilterPresenter) object, fieldId);
            case 5:
                return onChangePresenterMShowFilterBackButton((ObservableBoolean) object, fieldId);
            case 6:
                return onChangePresenterMShowFilterRegionsContainer((ObservableBoolean) object, fieldId);
            case 7:
                return onChangePresenterMFilterTitle((ObservableString) object, fieldId);
            case 8:
                return onChangePresenterMResultsCounter((ObservableString) object, fieldId);
            case 9:
                return onChangePresenterMShowFilterTagsContainer((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each single-field handler reacts only to fieldId 0, the whole-value change, and sets that
     * field's own bit (here 0x1). Any other fieldId is ignored and returns false.
     */
    private boolean onChangePresenterMRegionFiltersLabel(ObservableString PresenterMRegionFiltersLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 means the reset visibility flag changed.
     */
    private boolean onChangePresenterMFilterResetVisibility(ObservableBoolean PresenterMFilterResetVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 means the main container flag changed.
     */
    private boolean onChangePresenterMShowFilterMainContainer(ObservableBoolean PresenterMShowFilterMainContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 means the category label changed.
     */
    private boolean onChangePresenterMCategoryFiltersLabel(ObservableString PresenterMCategoryFiltersLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * For the presenter itself, fieldId 0 marks it wholly dirty (0x10, so every field is re-read).
     * fieldId 7 sets only the title bit 0x80.
     */
    private boolean onChangePresenter(com.welletix.ausflug.presenter.PoiFilterPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMShowFilterBackButton(ObservableBoolean PresenterMShowFilterBackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMShowFilterRegionsContainer(ObservableBoolean PresenterMShowFilterRegionsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Shares bit 0x80 with presenter property id 7, so either path refreshes the title text.
     */
    private boolean onChangePresenterMFilterTitle(ObservableString PresenterMFilterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMResultsCounter(ObservableString PresenterMResultsCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMShowFilterTagsContainer(ObservableBoolean PresenterMShowFilterTagsContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 to 0x200 follow local fields 0 to 9 (0x10 is the presenter), and 0x400 means
     * invalidate all. The flags are copied and zeroed under the lock, so a change that lands while
     * this runs sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.PoiFilterPresenter presenter = mPresenter;
        java.lang.String presenterMRegionFiltersLabelGet = null;
        // When a block is skipped, its locals keep their defaults (null text, false flags,
        // visibility 0). The matching view update below is skipped too, because it tests the same
        // mask.
        int presenterMRegionFiltersLabelIsEmptyViewGONEViewVISIBLE = 0;
        boolean presenterMFilterResetVisibilityGet = false;
        boolean presenterMShowFilterMainContainerGet = false;
        java.lang.String presenterMCategoryFiltersLabelGet = null;
        int presenterMCategoryFiltersLabelIsEmptyViewGONEViewVISIBLE = 0;
        boolean presenterMShowFilterBackButtonGet = false;
        boolean presenterMShowFilterRegionsContainerGet = false;
        java.lang.String presenterMFilterTitleGet = null;
        java.lang.String presenterMResultsCounterGet = null;
        boolean presenterMShowFilterTagsContainerGet = false;

        // 0x7ff covers bits 0x1 through 0x400, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs when the label changed (0x1), the presenter changed (0x10) or everything was
            // invalidated (0x400): 0x1 + 0x10 + 0x400 = 0x411.
            if ((dirtyFlags & 0x411L) != 0) {
                ObservableString presenterMRegionFiltersLabel = null;
                boolean presenterMRegionFiltersLabelIsEmpty = false;

                // read Presenter.mRegionFiltersLabel
                if (presenter != null) {
                    presenterMRegionFiltersLabel = presenter.mRegionFiltersLabel;
                }
                // Moves the listener for local field 0 onto the current label object. With a null
                // presenter the field is unregistered, so a detached label no longer marks this
                // binding dirty.
                updateRegistration(0, presenterMRegionFiltersLabel);
                if (presenterMRegionFiltersLabel != null) {
                    presenterMRegionFiltersLabelGet = presenterMRegionFiltersLabel.get();
                }

                // read Presenter.mRegionFiltersLabel.isEmpty()
                if (presenterMRegionFiltersLabelGet != null) {
                    presenterMRegionFiltersLabelIsEmpty = presenterMRegionFiltersLabelGet.isEmpty();
                }
                if ((dirtyFlags & 0x411L) != 0) {
                    if (presenterMRegionFiltersLabelIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read Presenter.mRegionFiltersLabel.isEmpty() ? View.GONE : View.VISIBLE
                presenterMRegionFiltersLabelIsEmptyViewGONEViewVISIBLE = ((presenterMRegionFiltersLabelIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // The same pattern applies to every field, with the field bit plus 0x10 and 0x400. For
            // example, 0x412 is the reset visibility (0x2) and 0x414 is the main container (0x4).
            if ((dirtyFlags & 0x412L) != 0) {
                ObservableBoolean presenterMFilterResetVisibility = null;

                // read Presenter.mFilterResetVisibility
                if (presenter != null) {
                    presenterMFilterResetVisibility = presenter.mFilterResetVisibility;
                }
                updateRegistration(1, presenterMFilterResetVisibility);
                if (presenterMFilterResetVisibility != null) {
                    presenterMFilterResetVisibilityGet = presenterMFilterResetVisibility.get();
                }
            }
            if ((dirtyFlags & 0x414L) != 0) {
                ObservableBoolean presenterMShowFilterMainContainer = null;

                // read Presenter.mShowFilterMainContainer
                if (presenter != null) {
                    presenterMShowFilterMainContainer = presenter.mShowFilterMainContainer;
                }
                updateRegistration(2, presenterMShowFilterMainContainer);
                if (presenterMShowFilterMainContainer != null) {
                    presenterMShowFilterMainContainerGet = presenterMShowFilterMainContainer.get();
                }
            }
            if ((dirtyFlags & 0x418L) != 0) {
                ObservableString presenterMCategoryFiltersLabel = null;
                boolean presenterMCategoryFiltersLabelIsEmpty = false;

                // read Presenter.mCategoryFiltersLabel
                if (presenter != null) {
                    presenterMCategoryFiltersLabel = presenter.mCategoryFiltersLabel;
                }
                updateRegistration(3, presenterMCategoryFiltersLabel);
                if (presenterMCategoryFiltersLabel != null) {
                    presenterMCategoryFiltersLabelGet = presenterMCategoryFiltersLabel.get();
                }

                // read Presenter.mCategoryFiltersLabel.isEmpty()
                if (presenterMCategoryFiltersLabelGet != null) {
                    presenterMCategoryFiltersLabelIsEmpty = presenterMCategoryFiltersLabelGet.isEmpty();
                }
                if ((dirtyFlags & 0x418L) != 0) {
                    if (presenterMCategoryFiltersLabelIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read Presenter.mCategoryFiltersLabel.isEmpty() ? View.GONE : View.VISIBLE
                presenterMCategoryFiltersLabelIsEmptyViewGONEViewVISIBLE = ((presenterMCategoryFiltersLabelIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // 0x430 is the back button bit 0x20 plus 0x10 and 0x400.
            if ((dirtyFlags & 0x430L) != 0) {
                ObservableBoolean presenterMShowFilterBackButton = null;

                // read Presenter.mShowFilterBackButton
                if (presenter != null) {
                    presenterMShowFilterBackButton = presenter.mShowFilterBackButton;
                }
                updateRegistration(5, presenterMShowFilterBackButton);
                if (presenterMShowFilterBackButton != null) {
                    presenterMShowFilterBackButtonGet = presenterMShowFilterBackButton.get();
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                ObservableBoolean presenterMShowFilterRegionsContainer = null;

                // read Presenter.mShowFilterRegionsContainer
                if (presenter != null) {
                    presenterMShowFilterRegionsContainer = presenter.mShowFilterRegionsContainer;
                }
                updateRegistration(6, presenterMShowFilterRegionsContainer);
                if (presenterMShowFilterRegionsContainer != null) {
                    presenterMShowFilterRegionsContainerGet = presenterMShowFilterRegionsContainer.get();
                }
            }
            // 0x490 is the title bit 0x80 plus 0x10 and 0x400. A presenter notifying id 7 lands
            // here too.
            if ((dirtyFlags & 0x490L) != 0) {
                ObservableString presenterMFilterTitle = null;

                // read Presenter.mFilterTitle
                if (presenter != null) {
                    presenterMFilterTitle = presenter.mFilterTitle;
                }
                updateRegistration(7, presenterMFilterTitle);
                if (presenterMFilterTitle != null) {
                    presenterMFilterTitleGet = presenterMFilterTitle.get();
                }
            }
            if ((dirtyFlags & 0x510L) != 0) {
                ObservableString presenterMResultsCounter = null;

                // read Presenter.mResultsCounter
                if (presenter != null) {
                    presenterMResultsCounter = presenter.mResultsCounter;
                }
                updateRegistration(8, presenterMResultsCounter);
                if (presenterMResultsCounter != null) {
                    presenterMResultsCounterGet = presenterMResultsCounter.get();
                }
            }
            // 0x610 is the tags container bit 0x200 plus 0x10 and 0x400.
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean presenterMShowFilterTagsContainer = null;

                // read Presenter.mShowFilterTagsContainer
                if (presenter != null) {
                    presenterMShowFilterTagsContainer = presenter.mShowFilterTagsContainer;
                }
                updateRegistration(9, presenterMShowFilterTagsContainer);
                if (presenterMShowFilterTagsContainer != null) {
                    presenterMShowFilterTagsContainerGet = presenterMShowFilterTagsContainer.get();
                }
            }
        }

        // Write phase: each view is updated only when its mask matches, using the values read
        // above. The region label's text and visibility always change together.
        if ((dirtyFlags & 0x411L) != 0) {
            TextViewBindingAdapter.setText(this.ellipsizingTextView2, presenterMRegionFiltersLabelGet);
            this.ellipsizingTextView2.setVisibility(presenterMRegionFiltersLabelIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x450L) != 0) {
            // The regions container flag, converted by BindingConversions, sets the visibility of
            // filterLand.
            this.filterLand.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMShowFilterRegionsContainerGet));
        }
        // Listeners are attached only on full invalidation. They read mPresenter at click time, so
        // swapping the presenter later needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            // read Presenter::onClickFilterReset
            this.filterReset.setOnClickListener(mCallback70);
            // read Presenter::onClickFilterBackButton
            this.mboundView2.setOnClickListener(mCallback67);
            // read Presenter::onClickFilterTag
            this.mboundView6.setOnClickListener(mCallback68);
            // read Presenter::onClickFilterRegion
            this.mboundView8.setOnClickListener(mCallback69);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.filterReset.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMFilterResetVisibilityGet));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.filterTagsRv.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMShowFilterTagsContainerGet));
        }
        // 0x410 has no field bit, so the map binding gets the presenter only on a presenter change
        // or a full invalidation.
        if ((dirtyFlags & 0x410L) != 0) {
            this.mboundView11.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x430L) != 0) {
            this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMShowFilterBackButtonGet));
        }
        if ((dirtyFlags & 0x490L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, presenterMFilterTitleGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, presenterMResultsCounterGet);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            this.mboundView5.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMShowFilterMainContainerGet));
        }
        if ((dirtyFlags & 0x418L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, presenterMCategoryFiltersLabelGet);
            this.mboundView7.setVisibility(presenterMCategoryFiltersLabelIsEmptyViewGONEViewVISIBLE);
        }

        // Runs the included map binding last, after its presenter was set above, so it binds the
        // current presenter in the same pass.
        executeBindingsOn(mboundView11);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Presenter
                com.welletix.ausflug.presenter.PoiFilterPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 1, from mboundView2.
                    presenter.onClickFilterBackButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Presenter
                com.welletix.ausflug.presenter.PoiFilterPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 2, from mboundView6.
                    presenter.onClickFilterTag();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Presenter
                com.welletix.ausflug.presenter.PoiFilterPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 3, from mboundView8.
                    presenter.onClickFilterRegion();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Presenter
                com.welletix.ausflug.presenter.PoiFilterPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // Source 4, from filterReset.
                    presenter.onClickFilterReset();
                }
                break;
            }
        }
    }
}
