/*
 * Binds the planned approach/return section to a TourPlanViewModel and a Boolean flag that chooses
 * whether the section shows the approach or the return leg. setPresenter, setIsApproach and
 * emissions from the presenter's approach or return title LiveData set bits in mDirtyFlags.
 * executeBindings then adds bits from the flag to decide which title to read and which visibility
 * method to call, and writes the root's visibility and the title text. Two click listeners,
 * attached on the full pass, forward ticket-tips and alternative-connection clicks to the
 * presenter, picking the approach or return handler from the same flag.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;

public class PartPlannedApproachReturnBindingImpl extends PartPlannedApproachReturnBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id, at index 4; indices 0 to 3 are the tagged views read
        // in the constructor.
        sViewsWithIds.put(R.id.trip_details_recycler, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * mCallback63 (source id 2) goes on mboundView3 and mCallback62 (source id 1) on
     * ticketTipsBtn.
     */
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback62;

    /**
     * Bit meanings: 0x1 return title LiveData, 0x2 approach title LiveData, 0x4 presenter, 0x8
     * isApproach, 0x10 full rebind. executeBindings adds 0x20/0x40 for the visibility choice and
     * 0x80/0x100 for the title choice, but only on its local copy.
     */
    private long mDirtyFlags = -1L;

    public PartPlannedApproachReturnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PartPlannedApproachReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the return title and 1 for the approach title.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ticketTipsBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback63 = new OnClickListener(this, 2);
        mCallback62 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside both 0x1f and 0x1c, so this bit alone drives every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 19 is the presenter and 10 the approach flag; any other id returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourPlanViewModel) variable);
        } else if (10 == variableId) {
            setIsApproach((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanViewModel Presenter) {
        // The view model is not registered for change callbacks here, so values read straight from
        // it, such as isPlannedApproachVisible, refresh only when a setter marks bits dirty.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setIsApproach(@Nullable java.lang.Boolean IsApproach) {
        this.mIsApproach = IsApproach;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the return title and slot 1 the approach title, matching the
        // updateLiveDataRegistration calls below.
        switch (localFieldId) {
            case 0:
                return onChangePresenterMReturnTitle((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangePresenterMApproachTitle((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

        private boolean onChangePresenterMReturnTitle(androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterMReturnTitle, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
            private boolean onChangePresenterMApproachTitle(androidx.lifecycle.MediatorLiveData<java.lang.String> PresenterMApproachTitle, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMReturnTitleGet = null;
        boolean presenterView8Int1IsPlannedReturnVisible = false;
        com.welletix.ausflug.presenter.TourPlanViewModel presenter = mPresenter;
        androidx.lifecycle.MediatorLiveData<java.lang.String> presenterMApproachTitleAndroidxLifecycleMediatorLiveDataJavaLangString = null;
        java.lang.String presenterMApproachTitleGet = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> presenterMReturnTitleAndroidxLifecycleMediatorLiveDataJavaLangString = null;
        boolean isApproachBoolean0 = false;
        java.lang.Boolean isApproach = mIsApproach;

        boolean presenterView8Int0IsPlannedApproachVisible = false;
        java.lang.String isApproachPresenterMApproachTitleGetPresenterMReturnTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // read safeUnbox(isApproach)
                isApproachBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(isApproach);
            // 0x1c holds only the full-rebind, presenter and flag bits: visibility comes from
            // plain presenter methods, so a title emission (0x1 or 0x2) does not recompute it.
            if((dirtyFlags & 0x1cL) != 0) {
                if(isApproachBoolean0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Each dirty pass picks one title: 0x100 for approach, 0x80 for return. Example:
                // with the flag true and only the approach title emitting, flags 0x2 pass 0x1f,
                // skip 0x1c and gain 0x100, so only mApproachTitle is read and the text is set
                // again.
                if ((dirtyFlags & 0x1fL) != 0) {
                    if(isApproachBoolean0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // 0x1e0 is the union of the four derived bits, so this block runs whenever a choice above
        // was made.
        if ((dirtyFlags & 0x1e0L) != 0) {


            // Only the chosen leg's LiveData is registered in a pass; the other slot keeps any
            // earlier registration, and an emission from it still triggers a pass that re-reads
            // the chosen title.
            if ((dirtyFlags & 0x80L) != 0) {

                    if (presenter != null) {
                        // read presenter.mReturnTitle
                        presenterMReturnTitleAndroidxLifecycleMediatorLiveDataJavaLangString = presenter.getMReturnTitle();
                    }
                    updateLiveDataRegistration(0, presenterMReturnTitleAndroidxLifecycleMediatorLiveDataJavaLangString);


                    if (presenterMReturnTitleAndroidxLifecycleMediatorLiveDataJavaLangString != null) {
                        // read presenter.mReturnTitle.getValue()
                        presenterMReturnTitleGet = presenterMReturnTitleAndroidxLifecycleMediatorLiveDataJavaLangString.getValue();
                    }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    if (presenter != null) {
                        // read presenter.isPlannedReturnVisible
                        presenterView8Int1IsPlannedReturnVisible = presenter.isPlannedReturnVisible();
                    }
            }
            if ((dirtyFlags & 0x40L) != 0) {

                    if (presenter != null) {
                        // read presenter.isPlannedApproachVisible
                        presenterView8Int0IsPlannedApproachVisible = presenter.isPlannedApproachVisible();
                    }
            }
            if ((dirtyFlags & 0x100L) != 0) {

                    if (presenter != null) {
                        // read presenter.mApproachTitle
                        presenterMApproachTitleAndroidxLifecycleMediatorLiveDataJavaLangString = presenter.getMApproachTitle();
                    }
                    updateLiveDataRegistration(1, presenterMApproachTitleAndroidxLifecycleMediatorLiveDataJavaLangString);


                    if (presenterMApproachTitleAndroidxLifecycleMediatorLiveDataJavaLangString != null) {
                        // read presenter.mApproachTitle.getValue()
                        presenterMApproachTitleGet = presenterMApproachTitleAndroidxLifecycleMediatorLiveDataJavaLangString.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // read isApproach ? presenter.mApproachTitle.getValue() : presenter.mReturnTitle.getValue()
            isApproachPresenterMApproachTitleGetPresenterMReturnTitleGet = ((isApproachBoolean0) ? (presenterMApproachTitleGet) : (presenterMReturnTitleGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The flag picks which visibility value is converted for the root layout; only that
            // one was computed in this pass.
            this.mboundView0.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(isApproachBoolean0 ? presenterView8Int0IsPlannedApproachVisible : presenterView8Int1IsPlannedReturnVisible));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isApproachPresenterMApproachTitleGetPresenterMReturnTitleGet);
        }
        // The listeners are attached only on the full-rebind bit; they read the presenter and flag
        // at click time, so later changes need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback63);
            this.ticketTipsBtn.setOnClickListener(mCallback62);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from ticketTipsBtn and 2 from mboundView3, as set up in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.welletix.ausflug.presenter.TourPlanViewModel presenter = mPresenter;


                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onTicketTipsClicked();
                }
                break;
            }
            case 2: {
            // localize variables for thread safety
            // isApproach
            java.lang.Boolean isApproach = mIsApproach;
            // presenter
            com.welletix.ausflug.presenter.TourPlanViewModel presenter = mPresenter;


            // safeUnbox(isApproach)
            boolean isApproachBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isApproach);
            // isApproach != false
            boolean isApproachBoolean1 = (isApproachBoolean) != (false);
            // A null flag unboxes to false, so the click then goes to the return handler; with no
            // presenter either branch does nothing.
            if (isApproachBoolean1) {
                boolean presenterJavaLangObjectNull = false;

                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAlternativeApproachConnectionsClicked();
                }
            } else {
                boolean presenterJavaLangObjectNull_1 = false;

                // presenter != null
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {


                    presenter.onAlternativeReturnConnectionsClicked();
                }
            }
            break;
            }
        }
    }
}
