/*
 * Keeps one prize row in step with a PricesItem: three TextViews show its category, description
 * and amount. Each change source, the item itself and its three ObservableString fields, owns one
 * bit in mDirtyFlags. setPresenter and the onChange handlers only set bits. executeBindings later
 * takes all set bits at once and rewrites just the views those bits touch. The four listener slots
 * 0 to 3 match the local field count of 4 passed to the base class.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.presenter.model.PricesItem;

public class ListItemPrizesRowBindingImpl extends ListItemPrizesRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Finds the four views in the inflated row (index 0 is the root LinearLayout) and hands them
     * to the private constructor.
     */
    public ListItemPrizesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemPrizesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
        );
        // Tags are cleared once the views are found, so no lookup tag is left on the shown views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, which matches every mask in executeBindings, so the first pass
        // fills all three TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because change callbacks and the binding pass may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including a new item or a field change not yet drawn, is
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the same id setPresenter reports through notifyPropertyChanged; any
        // other id is left alone and reported as not set.
        if (19 == variableId) {
            setPresenter((PricesItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PricesItem Presenter) {
        // Listens on the item in slot 1 so that its own change events reach onChangePresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration: 1 for the item and 0, 2 and 3 for
        // its category, description and amount strings. Returning true marks the change as one
        // that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMCategory((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenter((PricesItem) object, fieldId);
            case 2 :
                return onChangePresenterMDescription((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMAmount((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMCategory(de.appsfactory.mvplib.util.ObservableString PresenterMCategory, int fieldId) {
        // Only field id 0 counts; any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(PricesItem Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMDescription(de.appsfactory.mvplib.util.ObservableString PresenterMDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMAmount(de.appsfactory.mvplib.util.ObservableString PresenterMAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, and the work is done outside it. A change
        // that arrives during the pass sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterMDescriptionGet = null;
        java.lang.String presenterMCategoryGet = null;
        java.lang.String presenterMAmountGet = null;
        de.appsfactory.mvplib.util.ObservableString presenterMCategory = null;
        boolean presenterMDescriptionIsEmptyPresenterMDescriptionGetBoolean = false;
        PricesItem presenter = mPresenter;
        boolean presenterMDescriptionIsEmpty = false;
        de.appsfactory.mvplib.util.ObservableString presenterMDescription = null;
        de.appsfactory.mvplib.util.ObservableString presenterMAmount = null;

        // 0x1f is all five bits, so this skips all reads when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is the item, category or invalidateAll bit. If only mAmount changed (0x8), this
            // and the 0x16 block are skipped, and only the 0x1a block runs.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mCategory
                        presenterMCategory = presenter.mCategory;
                    }
                    // Called even when presenterMCategory is null, so the slot 0 listener always
                    // follows the item's current category object.
                    updateRegistration(0, presenterMCategory);


                    if (presenterMCategory != null) {
                        // read Presenter.mCategory.get()
                        presenterMCategoryGet = presenterMCategory.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mDescription
                        presenterMDescription = presenter.mDescription;
                    }
                    updateRegistration(2, presenterMDescription);


                    if (presenterMDescription != null) {
                        // read Presenter.mDescription.get()
                        presenterMDescriptionGet = presenterMDescription.get();
                    }


                    // A null description leaves the empty flag false, so true is passed on for the
                    // visibility of mboundView2.
                    if(presenterMDescriptionGet != null) {
                        // read Presenter.mDescription.get().isEmpty()
                        presenterMDescriptionIsEmpty = presenterMDescriptionGet.isEmpty();
                    }
                    // visible unless the description is an empty string
                    presenterMDescriptionIsEmptyPresenterMDescriptionGetBoolean = !presenterMDescriptionIsEmpty;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presenter != null) {
                        // read Presenter.mAmount
                        presenterMAmount = presenter.mAmount;
                    }
                    updateRegistration(3, presenterMAmount);


                    if (presenterMAmount != null) {
                        // read Presenter.mAmount.get()
                        presenterMAmountGet = presenterMAmount.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, presenterMCategoryGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMDescriptionGet);
            this.mboundView2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMDescriptionIsEmptyPresenterMDescriptionGetBoolean));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMAmountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mCategory
        flag 1 (0x2L): Presenter
        flag 2 (0x4L): Presenter.mDescription
        flag 3 (0x8L): Presenter.mAmount
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
