/*
 * Binds a DialogTourPlanningDateErrorItem to the dialog. setPresenter sets bit 0x8, and the item's
 * three observables (the closed-POI flag, the proceed label and the loop flag) report changes
 * through onFieldChange as bits 0x1, 0x2 and 0x4. Any bit reruns one block in executeBindings that
 * rereads all three values. That block rebuilds the text, sets the label and both animations'
 * visibility, and sets the repeat count. Click listeners are made once, attached on the
 * invalidate-all pass, and routed by _internalCallbackOnClick to the item's proceed or
 * choose-another-date method.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows either the closed-POI variant (the closed date and the linked closed places before the
 * question, first animation) or the existing-tour variant (the question, second animation, looping
 * while mLoopAnimation holds), and the proceed label. The buttons call the item.
 */
public class DialogTourplanningBindingImpl extends DialogTourplanningBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so mapBindings gets 6: the root plus these five ids. bindings[1] to
        // bindings[5] must stay in this order to match the casts.
        sViewsWithIds.put(R.id.animation_view, 1);
        sViewsWithIds.put(R.id.animation_view_dialog, 2);
        sViewsWithIds.put(R.id.button_choose_another_date, 3);
        sViewsWithIds.put(R.id.button_proceed, 4);
        sViewsWithIds.put(R.id.dialog_spanned_text_view, 5);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogTourplanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTourplanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 for mShowPoisClosedDialog, 1 for mProceedButtonLabel and 2 for
        // mLoopAnimation, matching dirty bits 0x1, 0x2 and 0x4.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback1) belongs to the proceed button and 2 to the choose-another-date
        // button, as dispatched in _internalCallbackOnClick.
        mCallback2 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Comes after the listeners exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only the presenter bit, so listener attachment still waits for the 0x10 bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                    // For example, mLoopAnimation flips to true: onFieldChange(2) sets 1L << 2 =
                    // 0x4, and 0x1f matches in executeBindings. The repeat count becomes INFINITE,
                    // while 0x10 stays clear and the listeners are left alone.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem presenter = mPresenter;
        androidx.databinding.ObservableBoolean presenterMShowPoisClosedDialog = null;
        de.appsfactory.mvplib.util.ObservableString presenterMProceedButtonLabel = null;
        androidx.databinding.ObservableBoolean presenterMLoopAnimation = null;
        boolean showPoisClosedDialog = false;
        java.lang.String proceedButtonLabel = null;
        boolean loopAnimation = false;
        java.lang.CharSequence dialogText = null;

        // 0x1f covers every bit, so all bound values are reapplied together. A change of the label
        // alone (0x2) also resets the text, both visibilities and the repeat count from their
        // current values.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (presenter != null) {
                presenterMShowPoisClosedDialog = presenter.mShowPoisClosedDialog;
                presenterMProceedButtonLabel = presenter.mProceedButtonLabel;
                presenterMLoopAnimation = presenter.mLoopAnimation;
            }
            // Each call replaces the observer in its slot. With a null item all three receive
            // null, which drops the observers on the previous item's fields.
            updateRegistration(0, presenterMShowPoisClosedDialog);
            updateRegistration(1, presenterMProceedButtonLabel);
            updateRegistration(2, presenterMLoopAnimation);
            // A missing observable leaves its default: false for both flags and null for the
            // label.
            if (presenterMShowPoisClosedDialog != null) {
                showPoisClosedDialog = presenterMShowPoisClosedDialog.get();
            }
            if (presenterMProceedButtonLabel != null) {
                proceedButtonLabel = presenterMProceedButtonLabel.get();
            }
            if (presenterMLoopAnimation != null) {
                loopAnimation = presenterMLoopAnimation.get();
            }
            // TextUtils.concat keeps the spans of its CharSequence parts, so spanned pieces
            // survive the join. With a null item, dialogText stays null and the text view is
            // cleared.
            if (presenter != null) {
                // The closed date and the linked closed places exist only for the closed-POI
                // variant; the caller makes their links clickable.
                dialogText = showPoisClosedDialog
                        ? android.text.TextUtils.concat(presenter.getClosedDateString(), "\n\n", presenter.getClosedLocationsString(), "\n\n", presenter.getQuestion())
                        : presenter.getQuestion();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogSpannedTextView, dialogText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonProceed, proceedButtonLabel);
            // The two animations get the converted visibility of the flag and of its negation, so
            // they always take opposite values. With a null item, animationView gets the value for
            // false.
            this.animationView.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(showPoisClosedDialog));
            this.animationViewDialog.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(!showPoisClosedDialog));
            // ValueAnimator.INFINITE repeats the dialog animation while mLoopAnimation is true. 0
            // plays it once with no repeat.
            this.animationViewDialog.setRepeatCount(loopAnimation ? android.animation.ValueAnimator.INFINITE : 0);
        }
        // Set only when invalidateAll ran. Because the handlers read mPresenter on click,
        // replacing the item needs no new listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            // listeners
            this.buttonProceed.setOnClickListener(mCallback1);
            this.buttonChooseAnotherDate.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The local copy keeps the null check and the call on the same item, and a click
                // with no item does nothing.
                com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickProceedPlanning();
                }
                break;
            }
            case 2: {
                com.welletix.ausflug.presenter.model.DialogTourPlanningDateErrorItem presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickChooseAnotherDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mShowPoisClosedDialog
        flag 1 (0x2L): presenter.mProceedButtonLabel
        flag 2 (0x4L): presenter.mLoopAnimation
        flag 3 (0x8L): presenter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
