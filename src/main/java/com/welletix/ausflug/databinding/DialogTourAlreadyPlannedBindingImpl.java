/*
 * Binds a TourAlreadyPlannedDialogItem to the dialog. setPresenter stores the item and sets dirty
 * bit 0x2. executeBindings then reads the item's observable title, registers it in observer slot 0
 * and copies its text into the title view. Later title changes arrive through onFieldChange as bit
 * 0x1 and rerun only that title step. The two click listeners are created once, attached on the
 * invalidate-all pass, and forwarded by _internalCallbackOnClick to the item's positive or
 * negative callback.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the item's title and runs its positive or negative callback on the matching button.
 */
public class DialogTourAlreadyPlannedBindingImpl extends DialogTourAlreadyPlannedBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so mapBindings gets 5: the root plus these four ids, cast below in
        // this order.
        sViewsWithIds.put(R.id.button_negative, 1);
        sViewsWithIds.put(R.id.button_positive, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogTourAlreadyPlannedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTourAlreadyPlannedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for presenter.title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1
        // (mCallback1) runs the positive callback and 2 runs the negative one.
        mCallback2 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Must come after both listeners exist, since the invalidate-all pass it schedules
        // attaches mCallback1 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 19, the same id setPresenter notifies, is taken. Any other id returns false and
        // changes nothing.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Adds the presenter bit without touching the invalidate-all bit, so a rebind
            // refreshes the title alone unless invalidateAll is also pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 1) {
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
        com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem presenter = mPresenter;
        de.appsfactory.mvplib.util.ObservableString presenterTitle = null;
        java.lang.String presenterTitleGet = null;

        // 0x7 covers the title, presenter and invalidate-all bits, so any of them rereads the
        // title. For example, a new item sets 0x2: the title is read and registered, but 0x4 is
        // clear and the listeners stay as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                // read presenter.title
                presenterTitle = presenter.getTitle();
            }
            // Runs even when presenterTitle is null, so switching to a null item or a null title
            // drops the observer on the previous ObservableString.
            updateRegistration(0, presenterTitle);
            if (presenterTitle != null) {
                presenterTitleGet = presenterTitle.get();
            }
            // A null item or a null title sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, presenterTitleGet);
        }
        // Runs only on the first bind or after invalidateAll. Because the handlers read mPresenter
        // at click time, a later setPresenter needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {
            // listeners
            this.buttonPositive.setOnClickListener(mCallback1);
            this.buttonNegative.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read once into a local so the null check and the call use the same item.
                com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem presenter = mPresenter;
                // With no item set, the click is ignored.
                if (presenter != null) {
                    presenter.getOnPositiveClick().invoke();
                }
                break;
            }
            case 2: {
                com.welletix.ausflug.presenter.model.TourAlreadyPlannedDialogItem presenter = mPresenter;
                if (presenter != null) {
                    presenter.getOnNegativeClick().invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.title
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
