/*
 * Binds one content line of a ticket tip, a LinearLayout with one TextView, to a
 * TicketTipContentItem's text. Slot 0 watches the content item and slot 1 its text observable,
 * with dirty bits 0x1 and 0x2, and 0x4 marks a full rebind. The single view depends on both
 * observables, so executeBindings uses one mask, 0x7, and any set bit re-reads content.text and
 * writes it to the text view. No click handling is set up here.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemTicketTipContentBindingImpl extends ListItemTicketTipContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bits: 0x1 content, 0x2 content.text, 0x4 full rebind; the constructor's invalidateAll
     * replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTicketTipContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTicketTipContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 the content item, 1 its text.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Only variable id 3 is taken and routed to setContent; any other id returns false so the
        // caller can tell it was not bound.
        if (3 == variableId) {
            setContent((com.welletix.ausflug.presenter.model.TicketTipContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.welletix.ausflug.presenter.model.TicketTipContentItem Content) {
        // Re-registering slot 0 moves notifications from the previous item to this one; null drops
        // the watch.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the content item and slot 1 events from its text, each setting
        // its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.welletix.ausflug.presenter.model.TicketTipContentItem) object, fieldId);
            case 1 :
                return onChangeContentText((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.welletix.ausflug.presenter.model.TicketTipContentItem Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentText(de.appsfactory.mvplib.util.ObservableString ContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.welletix.ausflug.presenter.model.TicketTipContentItem Content = mContent;
        java.lang.String contentTextGet = null;
        de.appsfactory.mvplib.util.ObservableString ContentText = null;

        // 0x7 covers every bit. Example: when the text observable changes, onChangeContentText
        // sets 0x2, 0x2 & 0x7 is nonzero, and the new value is read and shown.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Content != null) {
                    // read content.text
                    ContentText = Content.text;
                }
            // Re-pointing slot 1 on each pass keeps it on the current item's text, or clears it
            // when the content or its text is null.
            updateRegistration(1, ContentText);


                if (ContentText != null) {
                    // read content.text.get()
                    contentTextGet = ContentText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null content or null text gives a null string, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentTextGet);
        }
    }
}
