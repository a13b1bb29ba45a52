/*
 * Binds a dialog of seven checkboxes and one tappable text view to a
 * TransportationTypeSelectionPresenter, keeping each box in two-way sync with one of the
 * presenter's ObservableBoolean fields. Changes reach the screen through dirty flags: setPresenter
 * and the per-field change handlers set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and refreshes only the boxes whose bits are set. Changes from
 * the screen go the other way: one inverse listener per box writes isChecked back into the
 * matching field, and click callbacks route by id to onClickAll, onClickAnItem or onClickOK.
 * invalidateAll must run once at construction, because the 0x100 bit it sets is the only thing
 * that attaches those listeners.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements OnClickListener.Listener so that the eight click wrappers built in the constructor
 * can all call back into _internalCallbackOnClick, each passing its own source id.
 */
public class DialogTransportTypesBindingImpl extends DialogTransportTypesBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because the layout has no included layouts and no views found only by
     * id, so the views are matched by the binding tags that the constructor later clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Checkboxes at binding indexes 1 to 7 are bound by executeBindings to mAll, mRegionalGroup,
     * mS, mU, mTram, mBus and mFerry, in that order.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    /**
     * This view has no checked state to bind; its only binding is the click listener that calls
     * onClickOK.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated tree and returns an array of nine views, indexes 0 to 8,
     * which matches the nine view fields above.
     */
    public DialogTransportTypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTransportTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observable slots, 0 to 7, used by updateRegistration:
        // slot 2 holds the presenter and the other seven hold its ObservableBoolean fields.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once it has been read, which drops the binding markers from the
        // views; setRootTag then tags the root so the binding can be found again from the root
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 7);
        // Each wrapper carries a source id that _internalCallbackOnClick switches on. Id 1
        // (mCallback5) belongs to the first checkbox and calls onClickAll. Ids 2 to 7 (mCallback6
        // to mCallback11) belong to the other six checkboxes and call onClickAnItem. Id 8
        // (mCallback12) belongs to the text view and calls onClickOK.
        mCallback8 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 8);
        mCallback10 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // This must come last, after the views and callbacks exist, because the rebind it
        // schedules attaches those callbacks to the views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100, the full-refresh bit, rather than ORing it in. Every mask
     * tested in executeBindings contains 0x100, so the next pass re-reads all seven fields and
     * also re-attaches every listener. The all-ones starting value of mDirtyFlags is overwritten
     * here during construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, between a change being recorded and
     * executeBindings clearing the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 19 is accepted, the same id setPresenter reports through
     * notifyPropertyChanged. The cast throws ClassCastException if an object of another type
     * arrives under that id. Any other id returns false, which tells the caller the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter) {
        // Registers the new presenter in slot 2 so that its own change notifications reach
        // onChangePresenter. Passing a different object moves observation off the old one, and
        // passing null just stops observing.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is part of every checkbox mask in executeBindings, so a new presenter makes
            // all seven fields be re-read and re-registered against it.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the presenter variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called when an object in a registration slot reports a change. localFieldId is that slot
     * number, as passed to updateRegistration, and each case casts to the type registered there.
     * Returning true records a dirty bit and makes the base class schedule a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTram((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterMFerry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenter((com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter) object, fieldId);
            case 3 :
                return onChangePresenterMBus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePresenterMRegionalGroup((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePresenterMAll((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePresenterMU((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePresenterMS((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTram(androidx.databinding.ObservableBoolean PresenterMTram, int fieldId) {
        // Only fieldId 0 counts, which is the id ObservableBoolean.set sends through notifyChange.
        // Any other id is ignored and the box is not refreshed. The six other field handlers below
        // follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMFerry(androidx.databinding.ObservableBoolean PresenterMFerry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter, int fieldId) {
        // For the presenter itself, only a whole-object notification (fieldId 0) marks it dirty. A
        // notifyPropertyChanged for a single property of the presenter returns false and triggers
        // nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMBus(androidx.databinding.ObservableBoolean PresenterMBus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRegionalGroup(androidx.databinding.ObservableBoolean PresenterMRegionalGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAll(androidx.databinding.ObservableBoolean PresenterMAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMU(androidx.databinding.ObservableBoolean PresenterMU, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMS(androidx.databinding.ObservableBoolean PresenterMS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the requested rebind and applies only the parts whose bits are set. Example: after
     * mBus.set(true), onChangePresenterMBus leaves dirtyFlags at 0x8. Since 0x8 & 0x10c is
     * non-zero, mBus is read and mboundView6 is checked. Since 0x8 & 0x105 and the other masks are
     * zero, the remaining boxes and the listeners are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // fresh bits for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
        boolean PresenterMTramBoolean = false;
        androidx.databinding.ObservableBoolean PresenterMFerry = null;
        boolean PresenterMFerryBoolean = false;
        boolean PresenterMRegionalGroupBoolean = false;
        androidx.databinding.ObservableBoolean PresenterMBus = null;
        boolean PresenterMSBoolean = false;
        boolean PresenterMBusBoolean = false;
        androidx.databinding.ObservableBoolean PresenterMRegionalGroup = null;
        boolean PresenterMUBoolean = false;
        androidx.databinding.ObservableBoolean PresenterMAll = null;
        androidx.databinding.ObservableBoolean PresenterMU = null;
        boolean PresenterMAllBoolean = false;
        androidx.databinding.ObservableBoolean PresenterMTram = null;
        androidx.databinding.ObservableBoolean PresenterMS = null;

        // 0x1ff covers all nine bits. Each inner mask combines one field's own bit with 0x4 for
        // the presenter and 0x100 for a full refresh; for example, 0x105 = mTram 0x1 + presenter
        // 0x4 + full 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x105L) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mTram
                            PresenterMTram = Presenter.mTram;
                        }
                        // Re-registering on every read keeps slot 0 pointing at whatever
                        // ObservableBoolean the current presenter holds. If the presenter or its
                        // mTram is null, the slot is cleared and the value stays false, so the box
                        // is shown unchecked. The six blocks below do the same for their own
                        // slots.
                        updateRegistration(0, PresenterMTram);


                        if (PresenterMTram != null) {
                            // read Presenter.mTram.get()
                            PresenterMTramBoolean = PresenterMTram.get();
                        }
                }
                if ((dirtyFlags & 0x124L) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mAll
                            PresenterMAll = Presenter.mAll;
                        }
                        updateRegistration(5, PresenterMAll);


                        if (PresenterMAll != null) {
                            // read Presenter.mAll.get()
                            PresenterMAllBoolean = PresenterMAll.get();
                        }
                }
                if ((dirtyFlags & 0x106L) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mFerry
                            PresenterMFerry = Presenter.mFerry;
                        }
                        updateRegistration(1, PresenterMFerry);


                        if (PresenterMFerry != null) {
                            // read Presenter.mFerry.get()
                            PresenterMFerryBoolean = PresenterMFerry.get();
                        }
                }
                if ((dirtyFlags & 0x10cL) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mBus
                            PresenterMBus = Presenter.mBus;
                        }
                        updateRegistration(3, PresenterMBus);


                        if (PresenterMBus != null) {
                            // read Presenter.mBus.get()
                            PresenterMBusBoolean = PresenterMBus.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mS
                            PresenterMS = Presenter.mS;
                        }
                        updateRegistration(7, PresenterMS);


                        if (PresenterMS != null) {
                            // read Presenter.mS.get()
                            PresenterMSBoolean = PresenterMS.get();
                        }
                }
                if ((dirtyFlags & 0x114L) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mRegionalGroup
                            PresenterMRegionalGroup = Presenter.mRegionalGroup;
                        }
                        updateRegistration(4, PresenterMRegionalGroup);


                        if (PresenterMRegionalGroup != null) {
                            // read Presenter.mRegionalGroup.get()
                            PresenterMRegionalGroupBoolean = PresenterMRegionalGroup.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {


                        if (Presenter != null) {
                            // read Presenter.mU
                            PresenterMU = Presenter.mU;
                        }
                        updateRegistration(6, PresenterMU);


                        if (PresenterMU != null) {
                            // read Presenter.mU.get()
                            PresenterMUBoolean = PresenterMU.get();
                        }
                }
        }
        // setChecked writes only when the box differs from the value. Refreshing a box to the
        // value the user just chose therefore does not fire its inverse listener a second time.
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, PresenterMAllBoolean);
        }
        // Listeners are attached only on the 0x100 pass from invalidateAll, and setPresenter does
        // not set that bit. These listeners therefore stay in place and read mPresenter when they
        // fire, rather than holding a presenter of their own.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
            // Installs the inverse listener as the box's checked-change listener, with no extra
            // user listener. On a tap, CompoundButton toggles the box first, which fires this
            // inverse listener and updates the field, and only then calls the click listener. So
            // onClickAll and onClickAnItem already see the new value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
            this.mboundView2.setOnClickListener(mCallback6);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView2androidCheckedAttrChanged);
            this.mboundView3.setOnClickListener(mCallback7);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            this.mboundView4.setOnClickListener(mCallback8);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            this.mboundView5.setOnClickListener(mCallback9);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
            this.mboundView6.setOnClickListener(mCallback10);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            this.mboundView7.setOnClickListener(mCallback11);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            // The text view gets only the click wrapper with id 8.
            this.mboundView8.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, PresenterMRegionalGroupBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, PresenterMSBoolean);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, PresenterMUBoolean);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, PresenterMTramBoolean);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, PresenterMBusBoolean);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, PresenterMFerryBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
        // Presenter != null, for onClickAnItem()
        boolean PresenterOnClickAnItem = false;
        // Presenter != null, for onClickAll()
        boolean PresenterOnClickAll = false;
        // Presenter != null, for onClickOK()
        boolean PresenterOnClickOK = false;

        // The presenter is read once into a local before the switch, so the null check and the
        // call use the same object even if setPresenter runs in between. A click with no
        // presenter, or with an id outside 1 to 8, does nothing.
        switch(sourceId) {
            case 1: {
                // Presenter.onClickAll()
                PresenterOnClickAll = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAll) {
                    Presenter.onClickAll();
                }
                break;
            }
            // Ids 2 to 7 share one call that takes no argument, so the presenter is not told which
            // of the six boxes was tapped. Any per-box state it reads has already been written
            // into its fields by the inverse listeners.
            case 2: {
                // Presenter.onClickAnItem()
                PresenterOnClickAnItem = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAnItem) {
                    Presenter.onClickAnItem();
                }
                break;
            }
            case 3: {
                // Presenter.onClickAnItem()
                PresenterOnClickAnItem = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAnItem) {
                    Presenter.onClickAnItem();
                }
                break;
            }
            case 4: {
                // Presenter.onClickAnItem()
                PresenterOnClickAnItem = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAnItem) {
                    Presenter.onClickAnItem();
                }
                break;
            }
            case 5: {
                // Presenter.onClickAnItem()
                PresenterOnClickAnItem = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAnItem) {
                    Presenter.onClickAnItem();
                }
                break;
            }
            case 6: {
                // Presenter.onClickAnItem()
                PresenterOnClickAnItem = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAnItem) {
                    Presenter.onClickAnItem();
                }
                break;
            }
            case 7: {
                // Presenter.onClickAnItem()
                PresenterOnClickAnItem = (((Presenter) != (null))) ? (true) : (false);
                if (PresenterOnClickAnItem) {
                    Presenter.onClickAnItem();
                }
                break;
            }
            // Id 8 comes from the text view, mboundView8.
            case 8: {
                // Presenter.onClickOK
                PresenterOnClickOK = (((Presenter) != (null))) ? (true) : (false);
                // Presenter != null
                if (PresenterOnClickOK) {


                    // Presenter.onClickOK()
                    Presenter.onClickOK();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the first box's checked state into Presenter.mAll whenever it changes. If the
        // presenter or mAll is null, the new state is dropped: the box keeps what the user set and
        // nothing is recorded. Setting the field fires onChangePresenterMAll, which marks 0x20 and
        // schedules a rebind that then finds the box already matching.
        @Override
        public void onChange() {
            // Inverse of Presenter.mAll.get()
            //         is Presenter.mAll.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter.mAll
            androidx.databinding.ObservableBoolean PresenterMAll = null;
            // Presenter.mAll != null
            boolean PresenterMAllJavaLangObjectNull = false;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMAll = Presenter.mAll;

                PresenterMAllJavaLangObjectNull = (PresenterMAll) != (null);
                if (PresenterMAllJavaLangObjectNull) {




                    PresenterMAll.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the listener above, from the second box to mRegionalGroup.
        @Override
        public void onChange() {
            // Inverse of Presenter.mRegionalGroup.get()
            //         is Presenter.mRegionalGroup.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView2.isChecked();
            // localize variables for thread safety
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter.mRegionalGroup
            androidx.databinding.ObservableBoolean PresenterMRegionalGroup = null;
            // Presenter.mRegionalGroup != null
            boolean PresenterMRegionalGroupJavaLangObjectNull = false;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMRegionalGroup = Presenter.mRegionalGroup;

                PresenterMRegionalGroupJavaLangObjectNull = (PresenterMRegionalGroup) != (null);
                if (PresenterMRegionalGroupJavaLangObjectNull) {




                    PresenterMRegionalGroup.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from the third box to mS.
        @Override
        public void onChange() {
            // Inverse of Presenter.mS.get()
            //         is Presenter.mS.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView3.isChecked();
            // localize variables for thread safety
            // Presenter.mS != null
            boolean PresenterMSJavaLangObjectNull = false;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter.mS
            androidx.databinding.ObservableBoolean PresenterMS = null;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMS = Presenter.mS;

                PresenterMSJavaLangObjectNull = (PresenterMS) != (null);
                if (PresenterMSJavaLangObjectNull) {




                    PresenterMS.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from the fourth box to mU.
        @Override
        public void onChange() {
            // Inverse of Presenter.mU.get()
            //         is Presenter.mU.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView4.isChecked();
            // localize variables for thread safety
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter.mU
            androidx.databinding.ObservableBoolean PresenterMU = null;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter.mU != null
            boolean PresenterMUJavaLangObjectNull = false;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMU = Presenter.mU;

                PresenterMUJavaLangObjectNull = (PresenterMU) != (null);
                if (PresenterMUJavaLangObjectNull) {




                    PresenterMU.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from the fifth box to mTram.
        @Override
        public void onChange() {
            // Inverse of Presenter.mTram.get()
            //         is Presenter.mTram.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter.mTram != null
            boolean PresenterMTramJavaLangObjectNull = false;
            // Presenter.mTram
            androidx.databinding.ObservableBoolean PresenterMTram = null;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMTram = Presenter.mTram;

                PresenterMTramJavaLangObjectNull = (PresenterMTram) != (null);
                if (PresenterMTramJavaLangObjectNull) {




                    PresenterMTram.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from the sixth box to mBus.
        @Override
        public void onChange() {
            // Inverse of Presenter.mBus.get()
            //         is Presenter.mBus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView6.isChecked();
            // localize variables for thread safety
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter.mBus != null
            boolean PresenterMBusJavaLangObjectNull = false;
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter.mBus
            androidx.databinding.ObservableBoolean PresenterMBus = null;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMBus = Presenter.mBus;

                PresenterMBusJavaLangObjectNull = (PresenterMBus) != (null);
                if (PresenterMBusJavaLangObjectNull) {




                    PresenterMBus.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern, from the seventh box to mFerry.
        @Override
        public void onChange() {
            // Inverse of Presenter.mFerry.get()
            //         is Presenter.mFerry.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // Presenter
            com.welletix.ausflug.presenter.TransportationTypeSelectionPresenter Presenter = mPresenter;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;
            // Presenter.mFerry != null
            boolean PresenterMFerryJavaLangObjectNull = false;
            // Presenter.mFerry
            androidx.databinding.ObservableBoolean PresenterMFerry = null;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterMFerry = Presenter.mFerry;

                PresenterMFerryJavaLangObjectNull = (PresenterMFerry) != (null);
                if (PresenterMFerryJavaLangObjectNull) {




                    PresenterMFerry.set(((callbackArg_0) ? (true) : (false)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mTram
        flag 1 (0x2L): Presenter.mFerry
        flag 2 (0x4L): Presenter
        flag 3 (0x8L): Presenter.mBus
        flag 4 (0x10L): Presenter.mRegionalGroup
        flag 5 (0x20L): Presenter.mAll
        flag 6 (0x40L): Presenter.mU
        flag 7 (0x80L): Presenter.mS
        flag 8 (0x100L): null
    flag mapping end*/
}
