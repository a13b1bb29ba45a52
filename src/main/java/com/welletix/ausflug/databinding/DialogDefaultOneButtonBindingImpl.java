/*
 * Binds the one-button dialog to a DefaultOneButtonDialogPresenter. executeBindings copies the
 * presenter's two observable strings into the message and button views and, on a full
 * invalidation, installs one click listener. Calling setPresenter, or changing either observed
 * string, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock, re-registers the current observables in slots 0 and 1, and pushes their values
 * to the views. Clicks come back through _internalCallbackOnClick with source id 1 and reach the
 * presenter only if one is set at click time.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the presenter's message and button label, both ObservableStrings, and passes button clicks
 * to onButtonClicked.
 */
public class DialogDefaultOneButtonBindingImpl extends DialogDefaultOneButtonBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // button takes slot 1 and message slot 2, after the root at 0, so mapBindings gets an
        // array size of 3.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.message, 2);
    }
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Created once in the constructor with source id 1. It calls back into
     * _internalCallbackOnClick, so the button does not need rebinding when the presenter changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogDefaultOneButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDefaultOneButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds presenter.mMessage and slot 1 holds
        // presenter.mButtonLabel. This matches updateRegistration in executeBindings and the bound
        // checked in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the first executeBindings sees bit 0x8 and
        // installs that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. It falls inside both masks in executeBindings,
                // 0xf and 0x8, so a full pass rebinds both the texts and the listener.
                mDirtyFlags = 0x8L;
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
        // Only id 19 is accepted, and the value is cast to the presenter type, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xf mask, so a new presenter rebinds both texts. It does not
            // reinstall the listener, which reads mPresenter on every click anyway.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of id 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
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
        com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter presenter = mPresenter;
        de.appsfactory.mvplib.util.ObservableString presenterMMessage = null;
        de.appsfactory.mvplib.util.ObservableString presenterMButtonLabel = null;
        java.lang.String presenterMMessageGet = null;
        java.lang.String presenterMButtonLabelGet = null;

        // Example: a change in mButtonLabel sets 0x2 through onFieldChange. 0x2 & 0xf is nonzero,
        // so both texts are read again; 0x2 & 0x8 is zero, so the listener is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null presenter both observables stay null. The registrations below then drop
            // any earlier ones, and both TextViews receive null.
            if (presenter != null) {
                // read presenter.mMessage
                presenterMMessage = presenter.mMessage;
                // read presenter.mButtonLabel
                presenterMButtonLabel = presenter.mButtonLabel;
            }
            // Registering again on every pass moves the listeners to the current presenter's
            // observables, so the strings of a replaced presenter no longer trigger onFieldChange.
            updateRegistration(0, presenterMMessage);
            updateRegistration(1, presenterMButtonLabel);
            if (presenterMMessage != null) {
                presenterMMessageGet = presenterMMessage.get();
            }
            if (presenterMButtonLabel != null) {
                presenterMButtonLabelGet = presenterMButtonLabel.get();
            }
            // Each text is set only after its string has been read from the observable; a null
            // observable leaves the text as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, presenterMMessageGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, presenterMButtonLabelGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // listeners
            this.button.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter is read when the click happens, not when the listener was made. The current
        // presenter therefore handles the click, and with no presenter the click has no effect.
        switch(sourceId) {
            case 1: {
                com.welletix.ausflug.presenter.DefaultOneButtonDialogPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mMessage
        flag 1 (0x2L): presenter.mButtonLabel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
