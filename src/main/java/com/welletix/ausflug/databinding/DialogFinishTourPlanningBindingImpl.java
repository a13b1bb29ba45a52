/*
 * Binds the finish-tour-planning dialog to a TourPlanningFinishDialogPresenter. executeBindings
 * applies the presenter's observable int to the ticket button's visibility and, on a full
 * invalidation, installs two click listeners. setPresenter, or a change in that int, sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers the current observable in slot 0, and sets the visibility. Clicks return through
 * _internalCallbackOnClick: source id 1 calls onFinishClick and id 2 calls onTicketClick on
 * whatever presenter is set at that moment.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the ticket button with the presenter's mVisibilityBuyTicket and passes the clicks of both
 * buttons to the presenter.
 */
public class DialogFinishTourPlanningBindingImpl extends DialogFinishTourPlanningBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // After the root at slot 0, the buy-ticket button takes slot 1, the finish button slot 2
        // and the title slot 3, so mapBindings gets an array size of 4.
        sViewsWithIds.put(R.id.button_buy_ticket, 1);
        sViewsWithIds.put(R.id.button_finish, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Source id 1; executeBindings puts it on buttonFinish.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2; executeBindings puts it on buttonBuyTicket.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogFinishTourPlanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFinishTourPlanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches presenter.mVisibilityBuyTicket, which matches the bound
        // of 1 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first pass sees bit 0x4 and installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies in both masks in executeBindings, 0x7 and
                // 0x4, so a full pass sets the visibility and the listeners.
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
        // Only id 19 is accepted and cast to the presenter type; any other id returns false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies in the 0x7 mask only, so a new presenter updates the visibility but
            // leaves the listeners in place.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 19 before the rebind is scheduled.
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
        com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter presenter = mPresenter;
        androidx.databinding.ObservableInt presenterMVisibilityBuyTicket = null;
        int presenterMVisibilityBuyTicketGet = 0;

        // Example: the presenter changes mVisibilityBuyTicket, so onFieldChange sets 0x1. 0x1 &
        // 0x7 is nonzero and the visibility is set again; 0x1 & 0x4 is zero, so the listeners are
        // left as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null presenter the observable stays null and the value stays 0, which is
            // View.VISIBLE, so the ticket button shows.
            if (presenter != null) {
                // read presenter.mVisibilityBuyTicket
                presenterMVisibilityBuyTicket = presenter.mVisibilityBuyTicket;
            }
            // Registering on every pass moves the listener to the current presenter's observable
            // and drops the old one.
            updateRegistration(0, presenterMVisibilityBuyTicket);
            if (presenterMVisibilityBuyTicket != null) {
                presenterMVisibilityBuyTicketGet = presenterMVisibilityBuyTicket.get();
            }
            // The int goes straight to setVisibility, so it has to be one of View's visibility
            // constants.
            this.buttonBuyTicket.setVisibility(presenterMVisibilityBuyTicketGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // listeners
            this.buttonFinish.setOnClickListener(mCallback1);
            this.buttonBuyTicket.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the ones given to mCallback1 and mCallback2 in the constructor.
        switch(sourceId) {
            case 1: {
                // mPresenter is read at click time, so the current presenter handles the click and
                // a null presenter makes it a no-op.
                com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onFinishClick();
                }
                break;
            }
            case 2: {
                com.welletix.ausflug.presenter.TourPlanningFinishDialogPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onTicketClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mVisibilityBuyTicket
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
