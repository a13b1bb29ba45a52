/*
 * Connects the route-planning screen to a RoutePlanningPresenter. The presenter's four
 * MutableLiveData strings for the start and end lines are shown in four TextViews, and each view
 * is hidden when its string is empty. Two clicks are forwarded to presenter methods. setPresenter
 * and onFieldChange set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. The included toolbar binding
 * gets the same presenter and lifecycle owner, its pending state counts as pending here, and bit
 * 0x40 marks a full refresh, the only case that attaches click listeners.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so the two OnClickListener instances built in the constructor
 * can route clicks back to _internalCallbackOnClick with their source ids 1 and 2.
 */
public class ActivityRoutePlanningBindingImpl extends ActivityRoutePlanningBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 15 binding slots. Slot 1, the LinearLayout kept as mboundView1, holds the
        // included toolbar layout, whose binding lands in slot 8 and becomes toolbarLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {com.welletix.ausflug.R.layout.toolbar});
        // Views found only by id, with no expressions of their own, are placed in slots 9 to 14 so
        // the constructor can cast them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.textView10, 9);
        sViewsWithIds.put(com.welletix.ausflug.R.id.start_input, 10);
        sViewsWithIds.put(com.welletix.ausflug.R.id.end_input, 11);
        sViewsWithIds.put(com.welletix.ausflug.R.id.textView11, 12);
        sViewsWithIds.put(com.welletix.ausflug.R.id.tablayout, 13);
        sViewsWithIds.put(com.welletix.ausflug.R.id.pager, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0, 1 and 7 are not handed to the base constructor, so they are kept here; the image in
     * slot 7 receives the start/end switch listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final View.OnClickListener mCallback45;
    /**
     * mCallback45 serves the refresh view with source id 1, and mCallback46 serves the image in
     * slot 7 with source id 2; both are built once and attached in executeBindings.
     */
    private final View.OnClickListener mCallback46;

    public ActivityRoutePlanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRoutePlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching ids 0 to 5 in onFieldChange. The
        // views are passed in the order the base constructor declares its fields, so each array
        // index must line up with that order.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.welletix.ausflug.ui.views.BlockableViewPager) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.welletix.ausflug.databinding.ToolbarBinding) bindings[8]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate each view
        // this binding writes to.
        this.endFirstLine.setTag(null);
        this.endSecondLine.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.refresh.setTag(null);
        this.startFirstLine.setTag(null);
        this.startSecondLine.setTag(null);
        // Registers the toolbar binding as a child, so its rebinds are driven from this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // listeners
        mCallback45 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh, so the first executeBindings attaches the listeners and
        // reads every presenter value; the all-ones initial mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. This loses no work,
                // because 0x40 is part of every mask tested in executeBindings and every view is
                // updated anyway.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar is invalidated too, since executeBindingsOn only runs what the
        // toolbar itself marks as pending.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because this binding's
        // executeBindings is what flushes it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the "presenter" variable
        if (19 == variableId) {
            // The cast throws ClassCastException if id 19 comes with another type; null is
            // accepted and clears the presenter.
            setPresenter((com.welletix.ausflug.presenter.RoutePlanningPresenter) variable);
        }
        else {
            // Any other id is not handled by this binding and is reported as unset.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.RoutePlanningPresenter Presenter) {
        // Observes the presenter as local field 2, replacing the observation of any earlier
        // presenter, so its property changes reach onChangePresenter.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in every mask tested in executeBindings except the lone 0x40. A new
            // presenter therefore refreshes all four text views and the toolbar's presenter, but
            // it does not re-attach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows the same lifecycle
        // as this screen.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are registration slots. Ids 0, 3, 4 and 5 are the LiveData registered in
        // executeBindings, 1 is the toolbar and 2 is the presenter.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMStartFirstLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.welletix.ausflug.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.RoutePlanningPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMEndSecondLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterMStartSecondLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePresenterMEndFirstLine((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids are ignored and do not schedule a rebind.
        return false;
    }
    private boolean onChangePresenterMStartFirstLine(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMStartFirstLine, int fieldId) {
        // Only fieldId 0, a change to the object as a whole, marks a bit; returning true tells the
        // caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.welletix.ausflug.databinding.ToolbarBinding ToolbarLayout, int fieldId) {
        // Bit 0x2 is not tested by any mask in executeBindings. It only keeps mDirtyFlags non-zero
        // so hasPendingBindings reports work, while the toolbar itself is flushed by
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.RoutePlanningPresenter Presenter, int fieldId) {
        // A property change on the presenter marks 0x4, the same bit setPresenter sets, so every
        // presenter-derived view is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMEndSecondLine(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMEndSecondLine, int fieldId) {
        // Bit 0x8 is picked up only by the end-second-line mask 0x4c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMStartSecondLine(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMStartSecondLine, int fieldId) {
        // Bit 0x10 is picked up only by the start-second-line mask 0x54.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMEndFirstLine(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMEndFirstLine, int fieldId) {
        // Bit 0x20 is picked up only by the end-first-line mask 0x64.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPresenter once keeps every view in this pass tied to the same presenter, even
        // if setPresenter runs at the same time.
        com.welletix.ausflug.presenter.RoutePlanningPresenter Presenter = mPresenter;
        java.lang.String presenterMStartFirstLineGetValue = null;
        java.lang.String presenterMEndSecondLineGetValue = null;
        java.lang.String presenterMStartSecondLineGetValue = null;
        java.lang.String presenterMEndFirstLineGetValue = null;
        // These default to 0, which is View.VISIBLE.
        int presenterMStartFirstLineVisibility = 0;
        int presenterMEndSecondLineVisibility = 0;
        int presenterMStartSecondLineVisibility = 0;
        int presenterMEndFirstLineVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMStartFirstLine = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMEndSecondLine = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMStartSecondLine = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMEndFirstLine = null;

        // 0x7d combines 0x40, the presenter bit 0x4 and the four LiveData bits 0x1, 0x8, 0x10 and
        // 0x20. When only 0x2 is set, nothing is read and only the toolbar is flushed.
        if ((dirtyFlags & 0x7dL) != 0) {

            // 0x45 covers a full refresh (0x40), the presenter (0x4) or start-first-line (0x1);
            // the same mask later decides whether startFirstLine is written.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (Presenter != null) {
                        // read presenter.mStartFirstLine
                        PresenterMStartFirstLine = Presenter.getMStartFirstLine();
                    }
                // Re-registers local field 0 on the current LiveData, so after a presenter swap
                // the old LiveData no longer drives this field. With no presenter, null is
                // registered.
                updateLiveDataRegistration(0, PresenterMStartFirstLine);

                if (PresenterMStartFirstLine != null) {
                    // read presenter.mStartFirstLine.getValue()
                    presenterMStartFirstLineGetValue = PresenterMStartFirstLine.getValue();
                }

                    // read presenter.mStartFirstLine.getValue().isEmpty()
                    boolean presenterMStartFirstLineGetValueEmpty = false;
                    // A null value counts as not empty. With no presenter the view therefore stays
                    // visible and setText receives null. Only "" yields View.GONE, while a string
                    // such as "A" stays VISIBLE.
                    if (presenterMStartFirstLineGetValue != null) {
                        presenterMStartFirstLineGetValueEmpty = presenterMStartFirstLineGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        if(presenterMStartFirstLineGetValueEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                // an empty line is hidden
                presenterMStartFirstLineVisibility = presenterMStartFirstLineGetValueEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x4c covers 0x40, 0x4 or the end-second-line bit 0x8, and the LiveData is observed
            // as local field 3.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (Presenter != null) {
                        // read presenter.mEndSecondLine
                        PresenterMEndSecondLine = Presenter.getMEndSecondLine();
                    }
                updateLiveDataRegistration(3, PresenterMEndSecondLine);

                if (PresenterMEndSecondLine != null) {
                    // read presenter.mEndSecondLine.getValue()
                    presenterMEndSecondLineGetValue = PresenterMEndSecondLine.getValue();
                }

                    // read presenter.mEndSecondLine.getValue().isEmpty()
                    boolean presenterMEndSecondLineGetValueEmpty = false;
                    if (presenterMEndSecondLineGetValue != null) {
                        presenterMEndSecondLineGetValueEmpty = presenterMEndSecondLineGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x4cL) != 0) {
                        if(presenterMEndSecondLineGetValueEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                presenterMEndSecondLineVisibility = presenterMEndSecondLineGetValueEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x54 covers 0x40, 0x4 or the start-second-line bit 0x10, and the LiveData is
            // observed as local field 4.
            if ((dirtyFlags & 0x54L) != 0) {
                    if (Presenter != null) {
                        // read presenter.mStartSecondLine
                        PresenterMStartSecondLine = Presenter.getMStartSecondLine();
                    }
                updateLiveDataRegistration(4, PresenterMStartSecondLine);

                if (PresenterMStartSecondLine != null) {
                    // read presenter.mStartSecondLine.getValue()
                    presenterMStartSecondLineGetValue = PresenterMStartSecondLine.getValue();
                }

                    // read presenter.mStartSecondLine.getValue().isEmpty()
                    boolean presenterMStartSecondLineGetValueEmpty = false;
                    if (presenterMStartSecondLineGetValue != null) {
                        presenterMStartSecondLineGetValueEmpty = presenterMStartSecondLineGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x54L) != 0) {
                        if(presenterMStartSecondLineGetValueEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                presenterMStartSecondLineVisibility = presenterMStartSecondLineGetValueEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x64 covers 0x40, 0x4 or the end-first-line bit 0x20, and the LiveData is observed
            // as local field 5.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (Presenter != null) {
                        // read presenter.mEndFirstLine
                        PresenterMEndFirstLine = Presenter.getMEndFirstLine();
                    }
                updateLiveDataRegistration(5, PresenterMEndFirstLine);

                if (PresenterMEndFirstLine != null) {
                    // read presenter.mEndFirstLine.getValue()
                    presenterMEndFirstLineGetValue = PresenterMEndFirstLine.getValue();
                }

                    // read presenter.mEndFirstLine.getValue().isEmpty()
                    boolean presenterMEndFirstLineGetValueEmpty = false;
                    if (presenterMEndFirstLineGetValue != null) {
                        presenterMEndFirstLineGetValueEmpty = presenterMEndFirstLineGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x64L) != 0) {
                        if(presenterMEndFirstLineGetValueEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                presenterMEndFirstLineVisibility = presenterMEndFirstLineGetValueEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Each view is written under the same mask that computed its value, so a value left null
        // because its block was skipped is never applied.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endFirstLine, presenterMEndFirstLineGetValue);
            this.endFirstLine.setVisibility(presenterMEndFirstLineVisibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endSecondLine, presenterMEndSecondLineGetValue);
            this.endSecondLine.setVisibility(presenterMEndSecondLineVisibility);
        }
        // Listeners are attached only on a full refresh, which the constructor ensures through
        // invalidateAll. They keep working after a presenter swap because the callbacks read
        // mPresenter at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView7.setOnClickListener(mCallback46);
            this.refresh.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startFirstLine, presenterMStartFirstLineGetValue);
            this.startFirstLine.setVisibility(presenterMStartFirstLineVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startSecondLine, presenterMStartSecondLineGetValue);
            this.startSecondLine.setVisibility(presenterMStartSecondLineVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The toolbar binding gets the presenter whenever it changes and on every full
            // refresh.
            this.toolbarLayout.setPresenter(Presenter);
        }
        // Runs the toolbar's pending bindings now, after its presenter is set, so both layouts
        // reach the same state in one pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the OnClickListener instances in the constructor: 1 is
        // the refresh view and 2 is the image in slot 7.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.welletix.ausflug.presenter.RoutePlanningPresenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                // With no presenter set, the click is ignored.
                if (PresenterJavaLangObjectNull) {

                    Presenter.onClickRefreshCurrentLocation();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.welletix.ausflug.presenter.RoutePlanningPresenter Presenter = mPresenter;
                boolean PresenterJavaLangObjectNull = false;

                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    Presenter.switchStartEndLocation();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
