package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Fills the list from the presenter's mItems and shows the empty text with its mNoToursVisibility;
 * the list is shown while the empty text is not.
 */
public class FragmentMyPastToursBindingImpl extends FragmentMyPastToursBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.textview_no_tours, 2);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentMyPastToursBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyPastToursBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.MyPastToursPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.MyPastToursPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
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
        com.welletix.ausflug.presenter.MyPastToursPresenter presenter = mPresenter;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.MyTourItem> presenterMItems = null;
        androidx.databinding.ObservableInt presenterMNoToursVisibility = null;
        int presenterMNoToursVisibilityGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if (presenter != null) {
                // read presenter.mItems
                presenterMItems = presenter.mItems;
                // read presenter.mNoToursVisibility
                presenterMNoToursVisibility = presenter.mNoToursVisibility;
            }
            updateRegistration(0, presenterMItems);
            updateRegistration(1, presenterMNoToursVisibility);
            if (presenterMNoToursVisibility != null) {
                presenterMNoToursVisibilityGet = presenterMNoToursVisibility.get();
            }
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItems(this.recyclerView, presenterMItems);
            this.textviewNoTours.setVisibility(presenterMNoToursVisibilityGet);
            this.recyclerView.setVisibility(presenterMNoToursVisibilityGet == android.view.View.VISIBLE ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mItems
        flag 1 (0x2L): presenter.mNoToursVisibility
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
