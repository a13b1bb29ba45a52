/*
 * Wires the dialog's two buttons to MyPlannedToursPresenter through two shared OnClickListener
 * objects, each carrying a source id that _internalCallbackOnClick switches on. setPresenter
 * stores the presenter and sets dirty bit 0, but no bound expression reads it. executeBindings
 * therefore acts only on the invalidate-all bit, where it attaches the listeners. The dirty flags
 * are read, set and cleared under the object lock.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * The confirm button cancels the planned tour through the presenter, the decline button keeps it.
 * With no presenter set, the clicks do nothing.
 */
public class DialogCancelPlannedTourBindingImpl extends DialogCancelPlannedTourBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root and indexes 1 to 4 are these views, so mapBindings needs 5 slots and
        // the constructor casts in that order.
        sViewsWithIds.put(R.id.animation_view_dialog, 1);
        sViewsWithIds.put(R.id.button_no, 2);
        sViewsWithIds.put(R.id.button_yes, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogCancelPlannedTourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCancelPlannedTourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 is the yes button
        // and 2 is the no button.
        mCallback2 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, which executeBindings needs in order to attach the listeners;
                // the first pass runs with it.
                mDirtyFlags = 0x2L;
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
        // 19 is BR.presenter; any other id returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.MyPlannedToursPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.MyPlannedToursPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setPresenter alone the flags are 0x1, so this test fails and nothing
        // is rebound. That is enough, because the callbacks fetch mPresenter themselves.
        if ((dirtyFlags & 0x2L) != 0) {
            // listeners
            this.buttonYes.setOnClickListener(mCallback1);
            this.buttonNo.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is copied to a local once, so the one null check covers the call even
                // if the presenter is replaced in the meantime.
                com.welletix.ausflug.presenter.MyPlannedToursPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onConfirmationDialogCancelTour();
                }
                break;
            }
            case 2: {
                // Same read as case 1. An unknown source id matches no case and is ignored.
                com.welletix.ausflug.presenter.MyPlannedToursPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onConfirmationDialogDoNotCancelTour();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
