/*
 * Concrete binding for a tutorial page: it shows the presenter's drawable in an image view and the
 * title and text strings of the presenter's item in two text views. Unlike the tours binding, it
 * observes the presenter itself in slot 0, so a notice for any property or for mItem (field 11)
 * marks views dirty, and it also watches the item's title and text observables in slots 1 and 2.
 * executeBindings consumes the dirty bits under the lock, re-reads through presenter.mItem,
 * re-registers the observables it reaches, and pushes only the values whose masks match.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

@SuppressWarnings("unchecked")
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only the card view is found by id, in slot 4, while slots
        // 1 to 3 are the tagged views filled from the presenter.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 4);
    }
    /**
     * These views carry binding expressions but have no public handle, so their content changes
     * only through the presenter.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the image, the title, the text and the card view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots: the presenter, the title and the text, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used in executeBindings, so it forces all three views to
                // refresh.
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
        // 19: presenter
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.TutorialItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.TutorialItemPresenter Presenter) {
        // Registering before storing makes later notices from this presenter set bit 0x1; passing
        // null drops the listener on the previous presenter.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 lies in masks 0x11, 0x1b and 0x1d, so a new presenter refreshes the image and
            // both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.TutorialItemPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMItemMTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMItemMText((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.TutorialItemPresenter Presenter, int fieldId) {
        // Field id 0 is a notice that covers the whole presenter, so it dirties everything through
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: mItem
        else if (fieldId == 11) {
            synchronized(this) {
                    // Bit 0x8 is in 0x1b and 0x1d but not in 0x11: a replaced item re-reads and
                    // re-registers the title and the text, while the drawable is not read again.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMItemMTitle(de.appsfactory.mvplib.util.ObservableString PresenterMItemMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMItemMText(de.appsfactory.mvplib.util.ObservableString PresenterMItemMText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so changes reported during the view updates
        // set new bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMItemMTitleGet = null;
        java.lang.String presenterMItemMTextGet = null;
        de.appsfactory.mvplib.util.ObservableString presenterMItemMTitle = null;
        de.appsfactory.mvplib.util.ObservableString presenterMItemMText = null;
        com.welletix.ausflug.presenter.model.TutorialItem presenterMItem = null;
        android.graphics.drawable.Drawable presenterDrawable = null;
        com.welletix.ausflug.presenter.TutorialItemPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x11L) != 0) {

                    // Read only under 0x11; otherwise presenterDrawable stays null but is not
                    // applied either, since the image update uses the same mask.
                    if (presenter != null) {
                        // read presenter.drawable
                        presenterDrawable = presenter.getDrawable();
                    }
            }
            // mItem is read on every pass through this block because both text branches need it,
            // even when only one of them runs.
            if (presenter != null) {
                // read presenter.mItem
                presenterMItem = presenter.mItem;
            }


            if ((dirtyFlags & 0x1bL) != 0) {

                    // Example: the title observable reports and sets 0x2; 0x2 & 0x1b is nonzero,
                    // so the title is re-read and set, while 0x2 & 0x1d and 0x2 & 0x11 are zero,
                    // leaving the text and the image untouched.
                    if (presenterMItem != null) {
                        // read presenter.mItem.mTitle
                        presenterMItemMTitle = presenterMItem.mTitle;
                    }
                    // Re-registering slot 1 follows the current title object, so a new item's
                    // title is watched and the old one's listener is dropped; null just
                    // unregisters.
                    updateRegistration(1, presenterMItemMTitle);


                    // A missing presenter, item or observable leaves the title null.
                    if (presenterMItemMTitle != null) {
                        // read presenter.mItem.mTitle.get()
                        presenterMItemMTitleGet = presenterMItemMTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (presenterMItem != null) {
                        // read presenter.mItem.mText
                        presenterMItemMText = presenterMItem.mText;
                    }
                    updateRegistration(2, presenterMItemMText);


                    if (presenterMItemMText != null) {
                        // read presenter.mItem.mText.get()
                        presenterMItemMTextGet = presenterMItemMText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null drawable, for example when there is no presenter, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, presenterDrawable);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMItemMTitleGet);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // mText goes to the third tagged view and mTitle to the second; the slot order set in
            // the constructor decides which text view shows which string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMItemMTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mItem.mTitle
        flag 2 (0x4L): presenter.mItem.mText
        flag 3 (0x8L): presenter.mItem
        flag 4 (0x10L): null
    flag mapping end*/
}
