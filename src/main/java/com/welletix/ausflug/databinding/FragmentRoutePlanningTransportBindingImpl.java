/*
 * Binds a route-planning presenter to its layout and keeps the views in step with the presenter's
 * observable state. Two boolean LiveData values pick accent or grey colors for the "earlier" and
 * "later" controls. The scroll container is shown only when the trip list is non-empty and the
 * error text is an empty string. Three views forward clicks to presenter methods through numbered
 * callbacks. Setting the presenter, or any change to an observed field, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits, re-reads only the
 * affected values, re-registers observers, pushes results to the views and finally runs the
 * included error/loading binding.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class FragmentRoutePlanningTransportBindingImpl extends FragmentRoutePlanningTransportBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Ten binding slots; the root (slot 0) includes view_error_and_loading, whose binding lands in
     * slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: the trip RecyclerView goes to slot 8 and the
     * bottom LinearLayout to slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_error_and_loading"},
            new int[] {7},
            new int[] {R.layout.view_error_and_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trip_recyclerview, 8);
        sViewsWithIds.put(R.id.tour_planning_bottom_part, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding mboundView01;
    /**
     * Each listener carries a source id that _internalCallbackOnClick dispatches on: 2 is earlier,
     * 3 is later and 1 is buy ticket.
     */
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback109;

    public FragmentRoutePlanningTransportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array, using sIncludes and
        // sViewsWithIds to decide which view or included binding goes in which slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRoutePlanningTransportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the local field ids 0 to 4 handled in
        // onFieldChange; slots 9 and 8 fill the superclass's public view fields.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.welletix.ausflug.databinding.ViewErrorAndLoadingBinding) bindings[7];
        // Registers the included binding as a child, so its pending state and rebinding are tied
        // to this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback111 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback109 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every view, including the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit, and every mask tested in executeBindings includes
                // it, so each branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if this binding or the included error/loading binding still has
            // unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for the presenter; any other id is rejected by returning false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.RoutePlanningTransportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.RoutePlanningTransportPresenter Presenter) {
        // Observes the presenter as local field 2, so property changes on it reach onFieldChange
        // case 2.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed slot to its handler; each handler sets one dirty bit
        // and returns true only for the change ids it recognises.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIsLaterClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterMIsEarlierClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.RoutePlanningTransportPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterMTripItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMIsLaterClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLaterClickable, int fieldId) {
        // Field id 0 means the observed object as a whole changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsEarlierClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsEarlierClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.RoutePlanningTransportPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMError(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTripItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryItem> PresenterMTripItems, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.RoutePlanningTransportPresenter presenter = mPresenter;
        java.lang.String presenterMErrorGetValue = null;
        boolean presenterMErrorIsEmpty = false;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripSummaryItem> presenterMTripItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLaterClickable = null;
        boolean presenterMIsLaterClickableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsEarlierClickable = null;
        int presenterMTripItemsSize = 0;
        boolean presenterMTripItemsSizeInt0 = false;
        boolean presenterMTripItemsSizeInt0PresenterMErrorIsEmpty = false;
        int presenterMTripItemsVisibility = 0;
        boolean presenterMIsEarlierClickableGetValue = false;
        int mboundView2TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5TextColor = 0;
        int mboundView3ImageTint = 0;
        int mboundView6ImageTint = 0;


        // 0x3f covers bits 0x1 to 0x20, meaning any observed value, the presenter or a full
        // invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is later-clickable (0x1), presenter (0x4) or all (0x20).
            if ((dirtyFlags & 0x25L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsLaterClickable
                        presenterMIsLaterClickable = presenter.getMIsLaterClickable();
                    }
                    // Moves observer slot 0 to the current LiveData; with a null presenter this
                    // passes null and the slot observes nothing.
                    updateLiveDataRegistration(0, presenterMIsLaterClickable);


                    if (presenterMIsLaterClickable != null) {
                        // read presenter.mIsLaterClickable.getValue()
                        presenterMIsLaterClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsLaterClickable.getValue());
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    // These bits only record, in the local copy, which branch of the color choice
                    // was taken.
                    if(presenterMIsLaterClickableGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read presenter.mIsLaterClickable.getValue() ? @color/colorAccent : @color/grey_light
                    mboundView5TextColor = presenterMIsLaterClickableGetValue ? getColorFromResource(this.mboundView5, R.color.colorAccent) : getColorFromResource(this.mboundView5, R.color.grey_light);
                    // true gives colorAccent and false gives grey_light; the text of view 2
                    // follows the later flag, as does view 5.
                    mboundView2TextColor = presenterMIsLaterClickableGetValue ? getColorFromResource(this.mboundView2, R.color.colorAccent) : getColorFromResource(this.mboundView2, R.color.grey_light);
                    mboundView6ImageTint = presenterMIsLaterClickableGetValue ? getColorFromResource(this.mboundView6, R.color.colorAccent) : getColorFromResource(this.mboundView6, R.color.grey_light);
            }


            // 0x26 is earlier-clickable (0x2), presenter (0x4) or all (0x20).
            if ((dirtyFlags & 0x26L) != 0) {

                    if (presenter != null) {
                        // read presenter.mIsEarlierClickable
                        presenterMIsEarlierClickable = presenter.getMIsEarlierClickable();
                    }
                    updateLiveDataRegistration(1, presenterMIsEarlierClickable);


                    if (presenterMIsEarlierClickable != null) {
                        // read presenter.mIsEarlierClickable.getValue()
                        presenterMIsEarlierClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterMIsEarlierClickable.getValue());
                    }
                if((dirtyFlags & 0x26L) != 0) {
                    if(presenterMIsEarlierClickableGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read presenter.mIsEarlierClickable.getValue() ? @color/colorAccent : @color/grey_light
                    mboundView4TextColor = presenterMIsEarlierClickableGetValue ? getColorFromResource(this.mboundView4, R.color.colorAccent) : getColorFromResource(this.mboundView4, R.color.grey_light);
                    mboundView3ImageTint = presenterMIsEarlierClickableGetValue ? getColorFromResource(this.mboundView3, R.color.colorAccent) : getColorFromResource(this.mboundView3, R.color.grey_light);
            }


            // 0x3c is presenter, error (0x8), trip list (0x10) or all, because visibility depends
            // on both the trip count and the error.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (presenter != null) {
                        // read presenter.mTripItems
                        presenterMTripItems = presenter.mTripItems;
                    }
                    // Observes the trip list as local field 4, so adding or removing items sets
                    // 0x10.
                    updateRegistration(4, presenterMTripItems);


                    if (presenterMTripItems != null) {
                        // read presenter.mTripItems.size()
                        presenterMTripItemsSize = presenterMTripItems.size();
                    }


                    // read presenter.mTripItems.size() > 0
                    presenterMTripItemsSizeInt0 = presenterMTripItemsSize > 0;
                if((dirtyFlags & 0x3cL) != 0) {
                    if(presenterMTripItemsSizeInt0) {
                            // 0x2000 is set only when trips exist, and it gates the error read
                            // below.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // The error is read and observed only when the list has trips, because with no trips the
        // list stays hidden whatever the error is.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (presenter != null) {
                    // read presenter.mError
                    presenterMError = presenter.getMError();
                }
                updateLiveDataRegistration(3, presenterMError);




                // For example, with 3 trips and an error value of "" the result is isEmpty true
                // and the list is VISIBLE. With a null error value, presenterMErrorIsEmpty stays
                // false and the list is GONE.
                if (presenterMError != null) {
                    // read presenter.mError.getValue()
                    presenterMErrorGetValue = presenterMError.getValue();
                }


                if (presenterMErrorGetValue != null) {
                    // read presenter.mError.getValue().isEmpty()
                    presenterMErrorIsEmpty = presenterMErrorGetValue.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3cL) != 0) {

                // read presenter.mTripItems.size() > 0 ? presenter.mError.getValue().isEmpty() : false
                presenterMTripItemsSizeInt0PresenterMErrorIsEmpty = presenterMTripItemsSizeInt0 ? presenterMErrorIsEmpty : false;
            if((dirtyFlags & 0x3cL) != 0) {
                if(presenterMTripItemsSizeInt0PresenterMErrorIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // the trip list is only shown when there are trips and no error
                presenterMTripItemsVisibility = presenterMTripItemsSizeInt0PresenterMErrorIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x24 is presenter or all; the included binding receives the presenter only when that
        // reference changes.
        if ((dirtyFlags & 0x24L) != 0) {

            // read presenter
            this.mboundView01.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.mboundView1.setVisibility(presenterMTripItemsVisibility);
        }
        // 0x20 is set only by invalidateAll, so the listeners are attached on the first pass and
        // not re-set afterwards.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback109);
            this.mboundView4.setOnClickListener(mCallback110);
            this.mboundView5.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView5.setTextColor(mboundView5TextColor);
            // setImageTintList needs API 21, so on older builds the icon tint is skipped while the
            // text color still changes.
            if(getBuildSdkInt() >= 21) {

                this.mboundView6.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView6ImageTint));
            }
        }
        if ((dirtyFlags & 0x26L) != 0) { 

            if(getBuildSdkInt() >= 21) {

                this.mboundView3.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView3ImageTint));
            }
            this.mboundView4.setTextColor(mboundView4TextColor);
        }
        // The included binding runs its own pending bindings after this one has handed it the
        // presenter.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.welletix.ausflug.presenter.RoutePlanningTransportPresenter presenter = mPresenter;
        boolean boolPresenterNull0 = false;
        com.welletix.ausflug.presenter.RoutePlanningTransportPresenter presenter1 = mPresenter;
        boolean boolPresenterNull1 = false;
        com.welletix.ausflug.presenter.RoutePlanningTransportPresenter presenter2 = mPresenter;
        boolean boolPresenterNull2 = false;


        switch(sourceId) {
            case 1: {
                // presenter == null
                boolPresenterNull0 = (presenter2) == (null);
                if (boolPresenterNull0) {
                    return;
                }
                presenter2.onBuyTicketClick();
                break;
            }
            case 2: {
                // presenter == null
                boolPresenterNull1 = (presenter1) == (null);
                if (boolPresenterNull1) {
                    return;
                }
                presenter1.onSearchEarlierClick();
                break;
            }
            case 3: {
                // presenter == null
                boolPresenterNull2 = (presenter) == (null);
                if (boolPresenterNull2) {
                    return;
                }
                presenter.onSearchLaterClick();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
