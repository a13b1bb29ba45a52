/*
 * Binds the privacy screen's layout to a PrivacyViewModel: two text views show the model's title
 * and text LiveData, and three buttons forward clicks to the model. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and refreshes only the views whose inputs changed. The click listeners are
 * attached only on a full invalidation. They resolve the presenter at click time through
 * _internalCallbackOnClick.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null, so mapBindings fills the six slots without any included layouts or id
     * lookups.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback77;

    public ActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array; the private constructor reads indexes 0 to 5 from
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, used by updateLiveDataRegistration as slot 0
        // (title) and slot 1 (text), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.buttonLink.setTag(null);
        this.buttonNo.setTag(null);
        this.buttonYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Runs after every view field is assigned. The callbacks and invalidateAll follow, so the
        // first binding pass sees fully built fields.
        setRootTag(root);
        // listeners
        mCallback78 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback79 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x8 is contained in every mask used by
                // executeBindings, so the next pass re-reads both texts and also attaches the
                // click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by a LiveData change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the presenter's variable id; any other id returns false so the caller knows this
        // layout does not declare that variable.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel Presenter) {
        this.mPresenter = Presenter;
        // The presenter itself is not registered for changes: only replacing it (bit 0x4) or a
        // change in its title or text LiveData causes a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so a title change sets
        // 0x1 and a text change sets 0x2; unknown slots return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterMText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMTitle, int fieldId) {
        // Only notifications with field id 0 mark the title dirty; any other id returns false.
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
    private boolean onChangePresenterMText(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A change that arrives while views are being updated sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMTitle= null;
        java.lang.String PresenterMTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMText= null;
        java.lang.String PresenterMTextGetValue = null;
        com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel presenter = mPresenter;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title (0x1), presenter (0x4) and invalidate-all (0x8). For example, a
            // text-only change sets 0x2: 0x2 & 0xd is 0, so the title is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.mTitle
                        PresenterMTitle = presenter.getMTitle();
                    }
                    // Runs even when the presenter is null, so slot 0 then observes nothing and an
                    // old presenter's title stops triggering rebinds.
                    updateLiveDataRegistration(0, PresenterMTitle);


                    if (PresenterMTitle != null) {
                        // read presenter.mTitle.getValue()
                        PresenterMTitleGetValue = PresenterMTitle.getValue();
                    }
            }
            // 0xe is text (0x2), presenter (0x4) and invalidate-all (0x8), mirroring the title
            // branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presenter != null) {
                        // read presenter.mText
                        PresenterMText = presenter.getMText();
                    }
                    updateLiveDataRegistration(1, PresenterMText);


                    if (PresenterMText != null) {
                        // read presenter.mText.getValue()
                        PresenterMTextGetValue = PresenterMText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonLink.setOnClickListener(mCallback77);
            this.buttonNo.setOnClickListener(mCallback79);
            this.buttonYes.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null presenter or an unset LiveData value passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, PresenterMTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, PresenterMTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter is read at click time, so a click before a presenter is set, or after it is
        // set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // presenter.onClickOpenLink()
                com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickOpenLink();
                }
                break;
            }
            case 2: {
                // presenter.onClickYesButton()
                com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickYesButton();
                }
                break;
            }
            case 3: {
                // presenter.onClickNoButton()
                com.welletix.ausflug.ui.activities.privacy.PrivacyViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickNoButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mTitle
        flag 1 (0x2L): presenter.mText
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
