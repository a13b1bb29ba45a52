/*
 * Binds the trip-search-details dialog layout to a TourTripSearchDetailsDialogPresenter, which
 * supplies a title made from a string resource plus the trip date and an observable list of
 * trip-leg items for the RecyclerView. Setting the presenter, or a change in its list, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under
 * the lock and refreshes only the views whose bits were set. Taps on the tips, close and select
 * buttons reach the presenter through three source-numbered listeners that all call
 * _internalCallbackOnClick.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class DialogTripSearchDetailsBindingImpl extends DialogTripSearchDetailsBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Created once in the constructor with source id 3, which _internalCallbackOnClick maps to the
     * select button's positive action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * The root frame and inner container have no field in the base class, so they are kept here
     * only so their tags can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogTripSearchDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indexes 0 to 7, receive the views found in the layout. Index 7 is the
        // divider, which gets its slot only through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTripSearchDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers slot 0 for the presenter and slot 1 for its trip-leg
        // list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags that mapBindings used to find the views leaves no binding markers on
        // them.
        this.closeBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.selectBtn.setTag(null);
        this.ticketTipsBtn.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it instead of
        // building a new one.
        setRootTag(root);
        // listeners
        mCallback3 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings pass sees every field assigned, including the
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone reaches every branch: each mask
                // in executeBindings (0x7, 0x5, 0x4) contains it.
                mDirtyFlags = 0x4L;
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
        // Only variable id 19, the presenter, is accepted. Any other id returns false so the
        // caller knows it was not handled.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter Presenter) {
        // Moves slot 0's listener from the old presenter to the new one, so its change
        // notifications arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. An unknown slot returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter) object, fieldId);
            case 1 :
                return onChangePresenterTripLegItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter Presenter, int fieldId) {
        // Only field id 0, a whole-object change, marks the presenter dirty. Notifications for
        // single presenter properties are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterTripLegItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripDetailsTripLegItem> PresenterTripLegItems, int fieldId) {
        // Bit 0x2 reruns only the list part of executeBindings, not the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence presenterTripDateConcatR2StringConcatJavaLangString = null;
        com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter Presenter = mPresenter;
        java.lang.String presenterTripDate = null;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripDetailsTripLegItem> presenterTripLegItems = null;

        // Example: an item added to the list gives dirty = 0x2. Then 0x2 & 0x7 is nonzero, so the
        // list is re-read, while 0x2 & 0x5 is zero, so the title is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            // With no presenter the date stays null, and String.valueOf turns it into the text
            // "null" in the title.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (Presenter != null) {
                        // read presenter.tripDate
                        presenterTripDate = Presenter.getTripDate();
                    }


                    // read (@string/planning_travel_to_tour) + (", ") + (presenter.tripDate)
                    presenterTripDateConcatR2StringConcatJavaLangString = this.titleText.getResources().getString(R.string.planning_travel_to_tour).concat(", ").concat(java.lang.String.valueOf(presenterTripDate));
            }

                if (Presenter != null) {
                    // read presenter.tripLegItems
                    presenterTripLegItems = Presenter.getTripLegItems();
                }
            // Re-registering slot 1 on every pass makes a replaced list get the listener and drops
            // the old one; null just unregisters.
            updateRegistration(1, presenterTripLegItems);
        }
        // The listeners never change, so they are attached only on the full-invalidation pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeBtn.setOnClickListener(mCallback2);
            this.selectBtn.setOnClickListener(mCallback3);
            this.ticketTipsBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list, or null when there is no presenter, goes to the mvplib binding helper.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerView, presenterTripLegItems);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenterTripDateConcatR2StringConcatJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.welletix.ausflug.presenter.dialog.TourTripSearchDetailsDialogPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source ids come from the constructor: 1 means tips, 2 means close (negative) and 3 means
        // select (positive). With no presenter the tap is dropped.
        switch (sourceId) {
            case 1: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onTicketTipsButtonClicked();
                }
                break;
            }
            case 2: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onNegativeButtonClick();
                }
                break;
            }
            case 3: {
                // presenter
                presenter = mPresenter;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPositiveButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenterTripLegItems
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no binding expression; it is listed by id only to reserve slot 7.
        sViewsWithIds.put(R.id.divider, 7);
    }
}
