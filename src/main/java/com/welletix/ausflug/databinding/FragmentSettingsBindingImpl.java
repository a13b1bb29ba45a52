/*
 * Binds a SettingsPresenter to a settings screen: a text view shows the presenter's app id, one
 * switch shows the only-Wi-Fi flag and forwards clicks, and a second switch shows the tracking
 * flag and forwards checked changes. The presenter and its three observable fields are registered
 * as observed slots 0 to 3. A change in any of them sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings reads only the fields whose own bit or the presenter bit is set.
 * User input flows the other way through two listener objects, which call back into this class and
 * reach whatever presenter is current at that moment.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welletix.ausflug.generated.callback.OnCheckedChangeListener;
import com.welletix.ausflug.generated.callback.OnClickListener;
import com.welletix.ausflug.presenter.SettingsPresenter;

import de.appsfactory.mvplib.util.ObservableString;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views; the four views are all found by
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final SwitchCompat mboundView2;
    @NonNull
    private final SwitchCompat mboundView3;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback23;
    private final View.OnClickListener mCallback22;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the text view and the two switches, at bindings[0] to bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match the observed slots in onFieldChange: the presenter and its
        // three observables.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnCheckedChangeListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1f, 0x13, 0x15, 0x19,
                // 0x10), so a full invalidation reads every field and attaches the listeners.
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
        // 19: presenter variable id
        if (19 == variableId) {
            setPresenter((SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable SettingsPresenter Presenter) {
        // Registering first drops the observer on any previous presenter; the new one is observed,
        // so a whole-object change in it re-reads all three fields.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 lies in 0x13, 0x15 and 0x19, so all three values are read again; it is not in
            // 0x10, so the listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((SettingsPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMTrackingOn((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterMAppId((ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMOnlyWifi((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(SettingsPresenter Presenter, int fieldId) {
        // Only a whole-object change (field 0) counts; a change reported for a single property
        // returns false and triggers no rebind.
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
    private boolean onChangePresenterMTrackingOn(ObservableBoolean PresenterMTrackingOn, int fieldId) {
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
    private boolean onChangePresenterMAppId(ObservableString PresenterMAppId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMOnlyWifi(ObservableBoolean PresenterMOnlyWifi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String presenterMAppIdGet = null;
        ObservableString presenterMAppId = null;
        boolean presenterMTrackingOnGet = false;
        ObservableBoolean presenterMTrackingOn = null;
        ObservableBoolean presenterMOnlyWifi = null;
        boolean presenterMOnlyWifiGet = false;
        SettingsPresenter presenter = mPresenter;

        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x13 means presenter, tracking flag or full pass; for example, after mTrackingOn
                // changes only 0x2 is set, so only this block and the tracking switch update run.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (presenter != null) {
                            // read presenter.mTrackingOn
                            presenterMTrackingOn = presenter.mTrackingOn;
                        }
                        // Re-registering on each pass moves the observer to the current field, or
                        // clears it when the field is null.
                        updateRegistration(1, presenterMTrackingOn);

                        // With no presenter or no field, the value stays false and the switch is
                        // shown unchecked; a missing app id leaves the text null.
                        if(presenterMTrackingOn != null) {
                            // read presenter.mTrackingOn.get()
                            presenterMTrackingOnGet = presenterMTrackingOn.get();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (presenter != null) {
                            // read presenter.mAppId
                            presenterMAppId = presenter.mAppId;
                        }
                        updateRegistration(2, presenterMAppId);

                        if(presenterMAppId != null) {
                            // read presenter.mAppId.get()
                            presenterMAppIdGet = presenterMAppId.get();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (presenter != null) {
                            // read presenter.mOnlyWifi
                            presenterMOnlyWifi = presenter.mOnlyWifi;
                        }
                        updateRegistration(3, presenterMOnlyWifi);

                        if(presenterMOnlyWifi != null) {
                            // read presenter.mOnlyWifi.get()
                            presenterMOnlyWifiGet = presenterMOnlyWifi.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, presenterMAppIdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setChecked changes the switch only when its state differs, so a rebind with an
            // unchanged value fires no listener.
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, presenterMOnlyWifiGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full pass; they read mPresenter when they fire, so
            // a new presenter needs no new listeners. The only-Wi-Fi switch reacts to clicks, so
            // setting its checked state here does not call the presenter.
            this.mboundView2.setOnClickListener(mCallback22);
            // Passing a null InverseBindingListener means no two-way binding: the new state
            // reaches the presenter only through onTrackingToggled in mCallback23.
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, mCallback23, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // This runs after mCallback23 is attached, so when the presenter's tracking value
            // differs from what the switch shows, onTrackingToggled is called with that value.
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, presenterMTrackingOnGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter
        SettingsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the toggle is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // callbackArg_1 is the switch's new checked state.
            presenter.onTrackingToggled(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        SettingsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, the click is ignored.
        if (presenterJavaLangObjectNull) {


            // The switch toggles itself before the click listener runs, so the view passed here
            // already shows the state after the tap.
            presenter.onClickWifiOnly(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mTrackingOn
        flag 2 (0x4L): presenter.mAppId
        flag 3 (0x8L): presenter.mOnlyWifi
        flag 4 (0x10L): null
    flag mapping end*/
}
