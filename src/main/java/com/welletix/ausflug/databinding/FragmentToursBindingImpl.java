/*
 * Concrete binding for the tours screen: it locates the layout's views once, watches the
 * observables reached through the presenter and the filters view model, and copies their values
 * into the views on the next rebind. Changes are recorded as bits in mDirtyFlags, set by the two
 * setters, by onFieldChange when a registered observable reports, or by invalidateAll.
 * executeBindings takes and clears those bits under the lock, re-reads only the properties whose
 * masks match, re-registers listeners on the objects it has just read, and applies the results to
 * the views. The included error and loading binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

@SuppressWarnings("unchecked")
public class FragmentToursBindingImpl extends FragmentToursBinding  {

    /**
     * Describes the include at slot 4 inside root slot 0, so mapBindings builds a nested
     * LayoutErrorAndLoadingBinding there; 9 is the size of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_and_loading"},
            new int[] {4},
            new int[] {R.layout.layout_error_and_loading});
        // Views without binding expressions are found by id and placed in fixed slots 5 to 8,
        // while the tagged views with expressions take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_list_sort, 5);
        // info banner container
        sViewsWithIds.put(2131296701, 6);
        sViewsWithIds.put(R.id.recyclerView_tours, 7);
        sViewsWithIds.put(R.id.center_guideline, 8);
    }
    /**
     * The root ConstraintLayout in slot 0; it is kept so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentToursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 9 slots indexed as in sIncludes and
        // sViewsWithIds; the private constructor then hands those slots out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentToursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, ids 0 to 4, matching the cases in
        // onFieldChange; the slot indexes cast below must agree with the maps in the static block.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views have been captured into fields, the tags used to locate them are cleared.
        this.emptyScreenAnimation.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewFilters.setTag(null);
        this.textviewListItemsNumber.setTag(null);
        // Marks root as belonging to this binding, which is what bind and
        // DataBindingUtil.getBinding look up later.
        setRootTag(root);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x80 instead of OR-ing is enough, because every mask tested in
                // executeBindings contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while this binding has unconsumed bits, or when the included binding
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so a caller that sets variables
        // generically can tell which ones were accepted.
        boolean variableSet = true;
        // 19: presenter
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel) variable);
        }
        // 5: filtersViewModel
        else if (5 == variableId) {
            setFiltersViewModel((com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel Presenter) {
        // No listener is registered on the presenter object itself; only the observables read from
        // it in executeBindings are watched, so replacing the presenter is noticed only through
        // this setter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 lies in masks 0xa4, 0xa8, 0xb0 and 0xa0, so a new presenter refreshes the
            // animation state, the count text, the empty-screen visibility and the included
            // layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setFiltersViewModel(@Nullable com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel FiltersViewModel) {
        this.mFiltersViewModel = FiltersViewModel;
        synchronized(this) {
            // Bit 0x40 reaches only mask 0xc2, so a new filters view model refreshes just the
            // filter list.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData in slots 2 and 4 is observed through this owner, and the included binding
        // needs the same owner for its own observers.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration or
        // updateLiveDataRegistration; each case turns a report from that slot into one dirty bit,
        // and a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding) object, fieldId);
            case 1 :
                return onChangeFiltersViewModelShowToursFilters((androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem>) object, fieldId);
            case 2 :
                return onChangePresenterShouldPlayAnimation((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterToursNumber((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 4 :
                return onChangePresenterMNoFavoritesVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.welletix.ausflug.databinding.LayoutErrorAndLoadingBinding Include, int fieldId) {
        // Only field id 0 counts as a change here and in the handlers below; any other id returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings; the included layout is
                    // refreshed by the executeBindingsOn call at the end of that method instead.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFiltersViewModelShowToursFilters(androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem> FiltersViewModelShowToursFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterShouldPlayAnimation(androidx.lifecycle.LiveData<java.lang.Boolean> PresenterShouldPlayAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterToursNumber(de.appsfactory.mvplib.util.ObservableString PresenterToursNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMNoFavoritesVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMNoFavoritesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the LiveData posts true, so this sets 0x10; in executeBindings,
                    // 0x10 & 0xb0 is nonzero and View.VISIBLE is applied, while 0x10 & 0xa4 and
                    // 0x10 & 0xa8 are zero, so the animation state and the count text stay as they
                    // are.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a change reported while the views are being
        // updated sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local keeps its default when its flag is clear, but it is applied to a view only under
        // the same mask that computes it, so defaults are never written over current values.
        boolean presenterShouldPlayAnimationBoolean = false;
        int presenterMNoFavoritesVisibilityViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.redesign.main.ui.filters.FilterItem> filtersViewModelShowToursFilters = null;
        com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel presenter = mPresenter;
        de.appsfactory.mvplib.util.ObservableString presenterToursNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterShouldPlayAnimation = null;
        com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel filtersViewModel = mFiltersViewModel;
        java.lang.String presenterToursNumberGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMNoFavoritesVisibility = null;
        java.lang.Boolean presenterShouldPlayAnimationGetValue = null;
        java.lang.Boolean presenterMNoFavoritesVisibilityGetValue = null;

        // 0xbc is the union of the three presenter-derived masks, so a change that touches only
        // the filters skips every presenter read.
        if ((dirtyFlags & 0xbcL) != 0) {


            if ((dirtyFlags & 0xa4L) != 0) {

                    // A null presenter leaves the LiveData null, which drops the slot 2
                    // registration and, after unboxing, yields false.
                    if (presenter != null) {
                        // read presenter.shouldPlayAnimation
                        presenterShouldPlayAnimation = presenter.isShouldPlayAnimation();
                    }
                    // Re-registering after each read moves the listener to the current LiveData
                    // when the presenter or its field has been replaced.
                    updateLiveDataRegistration(2, presenterShouldPlayAnimation);

                    // read ViewDataBinding.safeUnbox(presenter.shouldPlayAnimation.getValue())
                    presenterShouldPlayAnimationGetValue = (presenterShouldPlayAnimation != null) ? presenterShouldPlayAnimation.getValue() : null;

                    // read ViewDataBinding.safeUnbox(presenter.shouldPlayAnimation.getValue())
                    presenterShouldPlayAnimationBoolean = ViewDataBinding.safeUnbox(presenterShouldPlayAnimationGetValue);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (presenter != null) {
                        // read presenter.toursNumber
                        presenterToursNumber = presenter.getToursNumber();
                    }
                    // Registered through the plain observable path rather than the LiveData path,
                    // and a null value removes the previous listener.
                    updateRegistration(3, presenterToursNumber);

                    // read presenter.toursNumber.get()
                    presenterToursNumberGet = (presenterToursNumber != null) ? presenterToursNumber.get() : null;
            }

            if ((dirtyFlags & 0xb0L) != 0) {
                // A null presenter, a null LiveData or a null value all unbox to false and
                // therefore give View.GONE.
                if (presenter != null) {
                    // read presenter.mNoFavoritesVisibility
                    presenterMNoFavoritesVisibility = presenter.getMNoFavoritesVisibility();
                }
                updateLiveDataRegistration(4, presenterMNoFavoritesVisibility);


                if ((dirtyFlags & 0xb0L) != 0) {

                        // read ViewDataBinding.safeUnbox(presenter.mNoFavoritesVisibility.getValue())
                        presenterMNoFavoritesVisibilityGetValue = (presenterMNoFavoritesVisibility != null) ? presenterMNoFavoritesVisibility.getValue() : null;

                        // read ViewDataBinding.safeUnbox(presenter.mNoFavoritesVisibility.getValue())
                        boolean presenterMNoFavoritesVisibilityGetValue_ = ViewDataBinding.safeUnbox(presenterMNoFavoritesVisibilityGetValue);
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(presenterMNoFavoritesVisibilityGetValue_) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read presenter.mNoFavoritesVisibility.getValue() ? View.VISIBLE : View.GONE
                        presenterMNoFavoritesVisibilityViewGONEViewVISIBLE = ((presenterMNoFavoritesVisibilityGetValue_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // 0xc2 covers the filter list observable, a new filters view model and a full invalidate.
        if ((dirtyFlags & 0xc2L) != 0) {



                if (filtersViewModel != null) {
                    // read filtersViewModel.showToursFilters
                    filtersViewModelShowToursFilters = filtersViewModel.showToursFilters();
                }
            // Registering a new list or null drops the listener on the previous list, so only the
            // current list triggers rebinds.
            updateRegistration(1, filtersViewModelShowToursFilters);
        }
        // Visibility and animation state both target emptyScreenAnimation but sit under separate
        // masks, so a change to one does not reapply the other.
        if ((dirtyFlags & 0xb0L) != 0) {
            this.emptyScreenAnimation.setVisibility(presenterMNoFavoritesVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Receives false whenever the presenter, its LiveData or that LiveData's value is
            // null.
            com.welletix.ausflug.utils.bindings.CustomViewBindings.setLottieAnimationState(this.emptyScreenAnimation, presenterShouldPlayAnimationBoolean);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Sent only on bit 0x20 or 0x80; changes to observables inside the presenter do not
            // send it again.
            this.include.setPresenter(presenter);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Receives null when there is no filters view model or when it returned no list.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerviewFilters, filtersViewModelShowToursFilters);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // The text is null when there is no presenter or no count observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewListItemsNumber, presenterToursNumberGet);
        }
        // Runs the included binding's pending work in the same pass, after this binding's own
        // views are updated.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): filtersViewModel.showToursFilters
        flag 2 (0x4L): presenter.shouldPlayAnimation
        flag 3 (0x8L): presenter.toursNumber
        flag 4 (0x10L): presenter.mNoFavoritesVisibility
        flag 5 (0x20L): presenter
        flag 6 (0x40L): filtersViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): presenter.mNoFavoritesVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): presenter.mNoFavoritesVisibility.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
