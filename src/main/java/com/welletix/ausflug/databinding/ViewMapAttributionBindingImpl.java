/*
 * Shows the LinearLayout root only while the BaseMapPresenter's mIsLoading LiveData does not hold
 * true. Slot 0 watches the presenter and slot 1 watches the LiveData through
 * updateLiveDataRegistration. Any change sets bits in mDirtyFlags, and executeBindings takes and
 * clears them before recomputing the single visibility. A null presenter, a null LiveData or a
 * null value all count as false, so in those cases the root receives the visibility for true. For
 * example, a value of true unboxes to true, is negated to false, and the root receives the
 * visibility for false.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ViewMapAttributionBindingImpl extends ViewMapAttributionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The expand indicator is located by its id at index 1, not by a binding tag, so only the
        // root's tag is cleared below.
        sViewsWithIds.put(R.id.item_prizes_and_opening_hours_expand_indicator, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewMapAttributionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the root LinearLayout at index 0 and the indicator at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMapAttributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the slot count: slot 0 for the presenter and slot 1 for mIsLoading.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches the 0x7 mask, so the first pass computes the visibility even with no
            // presenter.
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
        // 19 is the variable id mapped to presenter; other ids return false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.BaseMapPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.BaseMapPresenter Presenter) {
        // Moves the slot 0 listener to the new presenter; null leaves it unwatched.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.BaseMapPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.BaseMapPresenter Presenter, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-presenter change marks the binding dirty; changes to single
                    // properties are ignored here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsLoading(MutableLiveData<java.lang.Boolean> MIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new LiveData value sets 0x2, which matches 0x7 and recomputes the
                    // visibility.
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
        com.welletix.ausflug.presenter.BaseMapPresenter presenter = mPresenter;
        java.lang.Boolean boxPresenterMIsLoadingGetValue = null;
        MutableLiveData<java.lang.Boolean> boxPresenterMIsLoading = null;
        boolean boxPresenterMIsLoadingGetValueUnbox = false;
        boolean presenterMIsLoadingGet = false;
        boolean boxPresenterMIsLoadingGetValueUnboxNot = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.mIsLoading
                    boxPresenterMIsLoading = presenter.getMIsLoading();
                }
                // Re-points slot 1 at the presenter's current LiveData on every pass; LiveData
                // changes reach onFieldChange only when a lifecycle owner has been set on this
                // binding.
                updateLiveDataRegistration(1, boxPresenterMIsLoading);


                if (boxPresenterMIsLoading != null) {
                    // read presenter.mIsLoading.getValue()
                    boxPresenterMIsLoadingGetValue = boxPresenterMIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                boxPresenterMIsLoadingGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(boxPresenterMIsLoadingGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue())
                boxPresenterMIsLoadingGetValueUnboxNot = !boxPresenterMIsLoadingGetValueUnbox;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(presenter.mIsLoading.getValue()))
                presenterMIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(boxPresenterMIsLoadingGetValueUnboxNot));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The root's visibility comes from !isLoading through convertBooleanToVisibility.
            this.mboundView0.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMIsLoadingGet));
        }
    }
    /**
     * The all-ones start value is replaced with 0x4 by the invalidateAll call in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.mIsLoading
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
