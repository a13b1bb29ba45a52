/*
 * Pushes a TourPlanningTrainTripDetailPresenter's state into the trip-detail views and sends their
 * clicks back to it. Setting a presenter, or a change in one of its observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits, re-reads only the
 * presenter fields tied to them and writes the results into the views. Four click callbacks,
 * attached on a full invalidation, route through _internalCallbackOnClick. That method reads the
 * current presenter at click time.
 */
package com.welletix.ausflug.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;

public class ActivityTourPlanningTripDetailBindingImpl extends ActivityTourPlanningTripDetailBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views found by id to slots 7 to 11 of the bindings array. Slots 0 to 6 hold
     * the views that carry expressions or listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_cintainer, 8);
        sViewsWithIds.put(R.id.toolbar_back_button, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.toolbar_cancel_button, 11);
    }

    /**
     * Bound views with no public field: the root LinearLayout, an inner LinearLayout and two
     * TextViews. mboundView3 and mboundView5 get click listeners, and mboundView5 also gets its
     * text color and background from the presenter.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    /**
     * Each callback calls back into this object with its own source id: mCallback73 uses 1,
     * mCallback74 uses 2, mCallback75 uses 3 and mCallback76 uses 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    /**
     * Bit 0x1 means the visibility flag changed, 0x2 the presenter, 0x4 the label and 0x8 the leg
     * list. 0x10 means everything, including the listeners. Access is synchronized on this because
     * change notifications and rebinds can arrive from different calls.
     */
    private long mDirtyFlags = -1L;

    public ActivityTourPlanningTripDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array that mapBindings fills, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTourPlanningTripDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration and onFieldChange: 0 for
        // the visibility flag, 1 for the presenter, 2 for the label and 3 for the leg items. The
        // bindings indices must match the slots fixed by the layout and sViewsWithIds.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags that were used to find these views in the tree, so the views no longer
        // carry them.
        this.activityAnimationView.setTag(null);
        this.fragmentTourPlanningTrips.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tourPlanningButtonNext.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback74 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback76 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback75 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings, which also attaches the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x10 alone passes every mask in executeBindings. For
            // example, 0x10 & 0x13 is 0x10, so every value is re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the same id that setPresenter passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (19 == variableId) {
            // A value that is not a TourPlanningTrainTripDetailPresenter makes this cast throw
            // ClassCastException.
            setPresenter((com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter Presenter) {
        // Registers the new presenter in slot 1 in place of the previous one, so its whole-object
        // notifications reach onFieldChange case 1.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        // Marks the presenter bit, tells observers of this binding that the presenter changed,
        // then schedules a rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which dirty bit to set. An unknown slot returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangePresenterMIsNextButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangePresenter((com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter) object, fieldId);
            case 2:
                return onChangePresenterMNextButtonLabel((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 3:
                return onChangePresenterMTripMLegItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterMIsNextButtonVisible(androidx.databinding.ObservableBoolean PresenterMIsNextButtonVisible, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bit. A notification for a specific
        // property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMNextButtonLabel(de.appsfactory.mvplib.util.ObservableString PresenterMNextButtonLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMTripMLegItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.TripDetailsTripLegItem> PresenterMTripMLegItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible = false;
        int mboundView5TextColor = 0;
        java.lang.String presenterMNextButtonLabelGet = null;
        androidx.databinding.ObservableBoolean presenterMIsNextButtonVisible = null;
        android.graphics.drawable.Drawable viewButtonRedJavaLangObjectNull = null;
        com.welletix.ausflug.presenter.model.TripDetailItem presenterMTrip = null;
        androidx.databinding.ObservableArrayList presenterMTripMLegItems = null;
        // The presenter is read once, so every expression in this pass uses the same instance even
        // if setPresenter runs meanwhile.
        com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter presenter_me = mPresenter;
        de.appsfactory.mvplib.util.ObservableString presenterMNextButtonLabel = null;

        // 0x1f covers all five change bits. The nested masks below each combine the presenter bit
        // 0x2 and the full bit 0x10 with one observable's own bit.
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x13 is the visibility bit, the presenter bit and the full bit.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (presenter_me != null) {
                        // read presenter.mIsNextButtonVisible
                        presenterMIsNextButtonVisible = presenter_me.mIsNextButtonVisible;
                    }
                    // Re-registers slot 0 on the current ObservableBoolean. Passing null when
                    // there is no presenter drops the old registration.
                    updateRegistration(0, presenterMIsNextButtonVisible);


                    // A missing presenter or flag leaves the value false. The button is then
                    // styled as hidden: colorPrimary text, the button_red background and a false
                    // visibility.
                    if (presenterMIsNextButtonVisible != null) {
                        // read presenter.mIsNextButtonVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible = presenterMIsNextButtonVisible.get();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible ? @color/colorAccent : @color/colorPrimary
                    mboundView5TextColor = androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible ? getColorFromResource(mboundView5, R.color.colorAccent) : getColorFromResource(mboundView5, R.color.colorPrimary);
                    // read androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible ? @com.welletix.ausflug:drawable/button_background_dark : @com.welletix.ausflug:drawable/button_red
                    viewButtonRedJavaLangObjectNull = androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.button_background_dark) : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.button_red);

            }
            // 0x1a is the leg-items bit 0x8, the presenter bit and the full bit. The leg list is
            // reached through presenter.mTrip, and a null at either step leaves it null.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (presenter_me != null) {
                        // read presenter.mTrip
                        presenterMTrip = presenter_me.mTrip;
                    }


                    if (presenterMTrip != null) {
                        // read presenter.mTrip.mLegItems
                        presenterMTripMLegItems = presenterMTrip.mLegItems;
                    }
                    // Watches the leg list in slot 3, so a whole-list change sets 0x8 and re-runs
                    // setItems.
                    updateRegistration(3, presenterMTripMLegItems);
            }
            // 0x16 is the label bit 0x4, the presenter bit and the full bit. For example, a label
            // change alone gives flags 0x4: 0x4 & 0x16 is nonzero, so the label is re-read, while
            // 0x4 & 0x13 is 0, so the colors are skipped.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (presenter_me != null) {
                        // read presenter.mNextButtonLabel
                        presenterMNextButtonLabel = presenter_me.mNextButtonLabel;
                    }
                    updateRegistration(2, presenterMNextButtonLabel);


                    if (presenterMNextButtonLabel != null) {
                        // read presenter.mNextButtonLabel.get()
                        presenterMNextButtonLabelGet = presenterMNextButtonLabel.get();
                    }
            }
        }
        // Listeners are set only when the full bit is present, which only invalidateAll sets. They
        // need no refresh on a presenter change because each callback looks up mPresenter when
        // clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.activityAnimationView.setOnClickListener(mCallback73);
            this.mboundView3.setOnClickListener(mCallback74);
            this.mboundView5.setOnClickListener(mCallback75);
            this.tourPlanningButtonNext.setOnClickListener(mCallback76);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the possibly null leg list to the RecyclerView binding adapter.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.fragmentTourPlanningTrips, presenterMTripMLegItems);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewButtonRedJavaLangObjectNull);
            this.mboundView5.setTextColor(mboundView5TextColor);
            // The same boolean that picks the colors for mboundView5 also drives the next button's
            // visibility through convertBooleanToVisibility.
            this.tourPlanningButtonNext.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(androidxDatabindingViewDataBindingSafeUnboxPresenterMIsNextButtonVisible));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Sets the label text, which is null when no presenter or label exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tourPlanningButtonNext, presenterMNextButtonLabelGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mPresenter at click time and does nothing if it is null. Cases 1 and 2
        // both call onTicketTipClicked, case 3 calls onSaveButtonClick and case 4 calls
        // onNextButtonClicked.
        switch(sourceId) {
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onTicketTipClicked()
                    presenter.onTicketTipClicked();
                }


                break;
            }
            case 4: {
                // presenter
                com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onNextButtonClicked()
                    presenter.onNextButtonClicked();
                }


                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onSaveButtonClick()
                    presenter.onSaveButtonClick();
                }


                break;
            }
            case 1: {
                // presenter
                com.welletix.ausflug.presenter.TourPlanningTrainTripDetailPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onTicketTipClicked()
                    presenter.onTicketTipClicked();
                }


                break;
            }
        }
    }
}
