/*
 * Drives the ticket tip screen from a TourPlanningTicketTipPresenter. A loading LiveData toggles
 * the empty-screen animation, an items list feeds the RecyclerView, and a mock switch is shown
 * only while mockSwitchVisible is true and loading is false. The switch is two-way:
 * executeBindings pushes the mockSwitch LiveData value into the switch, and
 * mockSwitchCheckedAttrChanged writes the switch state back into that LiveData when the user
 * toggles it. The presenter and its four observables sit in slots 0 to 4. A change in any of them
 * only sets a bit in mDirtyFlags, and executeBindings reads and clears those bits and refreshes
 * only the views tied to them.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

public class ActivityTourPlanningTicketTipBindingImpl extends ActivityTourPlanningTicketTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 13 are views looked up by ID; slots 0 to 4 are the bound views.
        sViewsWithIds.put(R.id.coordinateor_layout, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.headerImage, 8);
        sViewsWithIds.put(R.id.headerimage_top_shadow, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_cintainer, 11);
        sViewsWithIds.put(R.id.toolbar_title, 12);
        sViewsWithIds.put(R.id.toolbar_close_button, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.TextView mockSwitchLabel;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView itemsList;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mockSwitchCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.getMockSwitch().getValue()
            boolean presenterMockSwitchGetValue = mockSwitch.isChecked();
            // presenter
            com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter presenter = mPresenter;
            // presenter.getMockSwitch() != null
            boolean presenterMockSwitchJavaLangObjectNull = false;
            // presenter.getMockSwitch()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMockSwitch1 = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterMockSwitch1 = presenter.getMockSwitch();

                presenterMockSwitchJavaLangObjectNull = (presenterMockSwitch1) != (null);
                if (presenterMockSwitchJavaLangObjectNull) {




                    presenterMockSwitch1.setValue((((presenterMockSwitchGetValue) ? (true) : (false))));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityTourPlanningTicketTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTourPlanningTicketTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 mIsLoading, 1 mockSwitch, 2 presenter, 3 mockSwitchVisible and
        // 4 items; these numbers must match onFieldChange and the registration calls in
        // executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.Switch) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.emptyScreenAnimation.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mockSwitchLabel = (android.widget.TextView) bindings[2];
        this.mockSwitchLabel.setTag(null);
        this.itemsList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.itemsList.setTag(null);
        this.mockSwitch.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, so the first pass runs every block and
        // attaches the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x20, so this one bit refreshes all
                // views; it is also the only bit that attaches the inverse listener at the end.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the id that setPresenter announces, is accepted; any other id
        // returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter Presenter) {
        // Slot 2 tracks the presenter object. Bit 0x4 is part of the masks 0x25, 0x26, 0x2d and
        // 0x34, so a new presenter re-reads all four observables.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets dirty bit 1 << n; for example, slot 3 (mockSwitchVisible) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMockSwitch((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMockSwitchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePresenterItems((androidx.databinding.ObservableArrayList<de.appsfactory.mvplib.presenter.MVPRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
        // As in each handler below, only BR._all sets the bit; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMockSwitch(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMockSwitch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMockSwitchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMockSwitchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterItems(androidx.databinding.ObservableArrayList<de.appsfactory.mvplib.presenter.MVPRecyclerItem> PresenterItems, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are copied and zeroed under the lock, so changes that arrive during the pass
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter Presenter1 = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading1 = null;
        java.lang.Boolean presenterMIsLoadingGetValue = null;
        boolean safeUnbox = false;
        boolean presenterMockSwitchGetValueBooleanValue = false;
        boolean safeUnbox1 = false;
        boolean notSafeUnbox = false;
        boolean mockSwitchVisibleAndNotLoading = false;
        androidx.databinding.ObservableArrayList presenterItems = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 means invalidate-all, presenter or mIsLoading. The registration runs even with
            // null, so an old LiveData stops being observed, and a null LiveData or a null value
            // unboxes to false.
            if ((dirtyFlags & 0x25L) != 0) {
                if (Presenter1 != null) {
                    // read presenter.getMIsLoading()
                    presenterMIsLoading1 = Presenter1.getMIsLoading();
                }
                updateLiveDataRegistration(0, presenterMIsLoading1);
                if (presenterMIsLoading1 != null) {
                    // read presenter.getMIsLoading().getValue()
                    presenterMIsLoadingGetValue = presenterMIsLoading1.getValue();
                }

                // read safeUnbox(presenter.getMIsLoading().getValue())
                safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingGetValue);
            }
            // 0x26 means invalidate-all, presenter or mockSwitch; the value read here goes to
            // setChecked below.
            if ((dirtyFlags & 0x26L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterGetMockSwitch1 = null;
                if (Presenter1 != null) {
                    // read presenter.getMockSwitch()
                    presenterGetMockSwitch1 = Presenter1.getMockSwitch();
                }
                // Like the other LiveData slots, slot 1 delivers updates only while the binding
                // has a lifecycle owner set.
                updateLiveDataRegistration(1, presenterGetMockSwitch1);

                // read safeUnbox(presenter.getMockSwitch().getValue())
                presenterMockSwitchGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterGetMockSwitch1 != null ? presenterGetMockSwitch1.getValue() : null);
            }
            // 0x2d adds mIsLoading (0x1) to invalidate-all, presenter and mockSwitchVisible,
            // because the switch's visibility depends on both values.
            if ((dirtyFlags & 0x2dL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMockSwitchVisible1 = null;
                if (Presenter1 != null) {
                    // read presenter.getMockSwitchVisible()
                    presenterMockSwitchVisible1 = Presenter1.getMockSwitchVisible();
                }
                updateLiveDataRegistration(3, presenterMockSwitchVisible1);

                // read safeUnbox(presenter.getMockSwitchVisible().getValue())
                safeUnbox1 = androidx.databinding.ViewDataBinding.safeUnbox(presenterMockSwitchVisible1 != null ? presenterMockSwitchVisible1.getValue() : null);
            if((dirtyFlags & 0x2dL) != 0) {
                // Example: visible true sets 0x80, so the loading state is read below; visible
                // false or null sets 0x40, and notSafeUnbox stays false.
                if(safeUnbox1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            }
            // 0x34 means invalidate-all, presenter or items; the ObservableArrayList is registered
            // in slot 4, so list changes set 0x10.
            if ((dirtyFlags & 0x34L) != 0) {
                if (Presenter1 != null) {
                    // read presenter.getItems()
                    presenterItems = Presenter1.getItems();
                }
                updateRegistration(4, presenterItems);
            }
        }
        // the loading state only matters for the mock switch once it is visible
        if ((dirtyFlags & 0x80L) != 0) {
            // Re-reads mIsLoading because the 0x25 block is skipped when only mockSwitchVisible
            // changed. With dirty 0x8 and visible true, this is the only place safeUnbox gets its
            // real value.
            if (Presenter1 != null) {
                // read presenter.getMIsLoading()
                presenterMIsLoading1 = Presenter1.getMIsLoading();
            }
            updateLiveDataRegistration(0, presenterMIsLoading1);
            if (presenterMIsLoading1 != null) {
                // read presenter.getMIsLoading().getValue()
                presenterMIsLoadingGetValue = presenterMIsLoading1.getValue();
            }

            // read safeUnbox(presenter.getMIsLoading().getValue())
            safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLoadingGetValue);
            // notSafeUnbox is true only when the loading value is false or null.
            notSafeUnbox = !safeUnbox;
        }
        // Example: visible true with loading false gives true and shows the label and switch;
        // visible true with loading true, or visible false, gives false.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read safeUnbox(presenter.getMockSwitchVisible().getValue()) ? !safeUnbox(presenter.getMIsLoading().getValue()) : false
            mockSwitchVisibleAndNotLoading = ((safeUnbox1) ? (notSafeUnbox) : (false));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The animation's visibility follows the loading value directly, and a null value
            // counts as false.
            this.emptyScreenAnimation.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(safeUnbox));
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            this.mockSwitchLabel.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(mockSwitchVisibleAndNotLoading));
            this.mockSwitch.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(mockSwitchVisibleAndNotLoading));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.itemsList, presenterItems);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Pushes the LiveData value into the switch; a null value unchecks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mockSwitch, presenterMockSwitchGetValueBooleanValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Passing null for the check-change listener leaves only the inverse listener, so a
            // user toggle reaches the presenter through mockSwitchCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mockSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, mockSwitchCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mIsLoading
        flag 1 (0x2L): presenter.mockSwitch
        flag 2 (0x4L): presenter
        flag 3 (0x8L): presenter.mockSwitchVisible
        flag 4 (0x10L): presenter.items
        flag 5 (0x20L): null
        flag 6 (0x40L): presenter.mockSwitchVisible.getValue() ? !presenter.mIsLoading.getValue() : false
        flag 7 (0x80L): presenter.mockSwitchVisible.getValue() ? !presenter.mIsLoading.getValue() : false
    flag mapping end*/
}
