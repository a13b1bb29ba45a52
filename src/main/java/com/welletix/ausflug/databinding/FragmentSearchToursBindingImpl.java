/*
 * Binds a TourOverviewViewModel to the search-tours layout: two LiveData<Boolean> values from the
 * model drive the empty-state animation's visibility and play state, and the model itself is
 * forwarded to the included error/loading binding. Setting the presenter, or a change in an
 * observed LiveData or in the include, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The LiveData are registered again on each matching pass, so replacing the
 * presenter moves the observers to the new model's LiveData.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel;
import com.welletix.ausflug.utils.bindings.CustomViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class FragmentSearchToursBindingImpl extends FragmentSearchToursBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound views in total; the root at index 0 contains the included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include's view goes to bindings[2], and R.layout.layout_error_and_loading supplies
        // its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_and_loading"},
            new int[] {2},
            new int[] {R.layout.layout_error_and_loading});
        sViewsWithIds = new SparseIntArray();
        // recyclerView has an id but no expressions, so it is found by id and stored at
        // bindings[3].
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSearchToursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 4-slot array using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchToursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the observed slots handled in onFieldChange: the include (0)
        // and the two LiveData (1, 2).
        super(bindingComponent, root, 3
            , (LottieAnimationView) bindings[1]
            , (LayoutErrorAndLoadingBinding) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the tag the layout put on this view, which served only to locate it.
        this.emptyScreenAnimation.setTag(null);
        // Links the included binding to this one as its container, so its changes reach
        // onFieldChange slot 0.
        setContainedBinding(this.include);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-pass flag, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag mapped to "null" below and is part of every mask tested in
                // executeBindings (0x1e, 0x1a, 0x1c, 0x18), so a full invalidation runs every
                // branch.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, so a caller waiting for bindings also waits
        // for it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id changes nothing and returns false.
        boolean variableSet = true;
        // 19: presenter variable id
        if (19 == variableId) {
            setPresenter((TourOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable TourOverviewViewModel Presenter) {
        // Only the presenter's LiveData are observed, not the presenter object; if the model swaps
        // in different LiveData objects, that is seen only after setPresenter is called again.
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is part of 0x1a, 0x1c and 0x18, so both LiveData are read again and the
            // presenter is forwarded to the include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under; returning true makes the
        // binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutErrorAndLoadingBinding) object, fieldId);
            case 1 :
                return onChangePresenterMNoFavoritesVisibility((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterShouldPlayAnimation((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutErrorAndLoadingBinding Include, int fieldId) {
        // Field 0 means the whole object changed. Flag 0x1 is in no mask that executeBindings
        // tests, so this change only leads to the include's own bindings running at the end.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMNoFavoritesVisibility(MutableLiveData<java.lang.Boolean> PresenterMNoFavoritesVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterShouldPlayAnimation(LiveData<java.lang.Boolean> PresenterShouldPlayAnimation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 only lies in 0x1c, so only the animation state is written and
                        // visibility is left alone.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean presenterMNoFavoritesVisibilityGetValue = false;
        LiveData<java.lang.Boolean> presenterShouldPlayAnimation = null;
        int presenterMNoFavoritesVisibilityInt0 = 0;
        TourOverviewViewModel presenter = mPresenter;
        java.lang.Boolean presenterMNoFavoritesVisibilityGetValueJavaLangObjectNull = null;
        MutableLiveData<java.lang.Boolean> presenterMNoFavoritesVisibility = null;
        java.lang.Boolean presenterShouldPlayAnimationGetValue = null;
        boolean presenterShouldPlayAnimationInt1 = false;

        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1e covers flags 1 to 4; when only the include changed (0x1), the model is not read at
        // all.
        if ((dirtyFlags & 0x1eL) != 0) {


                if((dirtyFlags & 0x1aL) != 0) {
                    if (presenter != null) {
                        // read presenter.mNoFavoritesVisibility
                        presenterMNoFavoritesVisibility = presenter.getMNoFavoritesVisibility();
                    }
                    // Called even with null, which drops the observer on the previous LiveData in
                    // slot 1 and observes the new one.
                    updateLiveDataRegistration(1, presenterMNoFavoritesVisibility);

                    if(presenterMNoFavoritesVisibility != null) {
                        // read presenter.mNoFavoritesVisibility.getValue()
                        presenterMNoFavoritesVisibilityGetValueJavaLangObjectNull = presenterMNoFavoritesVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mNoFavoritesVisibility.getValue())
                    presenterMNoFavoritesVisibilityGetValue = ViewDataBinding.safeUnbox(presenterMNoFavoritesVisibilityGetValueJavaLangObjectNull);
                }
                if((dirtyFlags & 0x1cL) != 0) {
                        if (presenter != null) {
                            // read presenter.isShouldPlayAnimation()
                            presenterShouldPlayAnimation = presenter.isShouldPlayAnimation();
                        }
                        updateLiveDataRegistration(2, presenterShouldPlayAnimation);

                        if(presenterShouldPlayAnimation != null) {
                            // read presenter.isShouldPlayAnimation().getValue()
                            presenterShouldPlayAnimationGetValue = presenterShouldPlayAnimation.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.isShouldPlayAnimation().getValue())
                        presenterShouldPlayAnimationInt1 = ViewDataBinding.safeUnbox(presenterShouldPlayAnimationGetValue);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidx.databinding.ViewDataBinding.safeUnbox(presenter.mNoFavoritesVisibility.getValue()))
            presenterMNoFavoritesVisibilityInt0 = BindingConversions.convertBooleanToVisibility(presenterMNoFavoritesVisibilityGetValue);
            this.emptyScreenAnimation.setVisibility(presenterMNoFavoritesVisibilityInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs whenever the presenter or the animation LiveData changed, even when the boolean
            // is the same as last time.
            CustomViewBindings.setLottieAnimationState(this.emptyScreenAnimation, presenterShouldPlayAnimationInt1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a presenter change or a full pass reaches here; LiveData changes alone do not
            // touch the include.
            this.include.setPresenter(presenter);
        }
        // Runs the include's pending bindings after this binding's, so they see the presenter set
        // above in the same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): presenter.mNoFavoritesVisibility
        flag 2 (0x4L): presenter.isShouldPlayAnimation()
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
