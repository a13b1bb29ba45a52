/*
 * Binds a TutorialViewModel presenter to the tutorial layout. setPresenter sets a dirty bit and
 * asks for a rebind, and executeBindings later takes and clears the bits under the object lock and
 * writes the text. The shared OnClickListener forwards a click to _internalCallbackOnClick with
 * source id 1. Only the presenter bit or the invalidate-all bit can ever be set, since no
 * observable field is registered.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the view model's close label on textView and passes its clicks to onClickSkipButton. The
 * pager and the page indicator are filled by TutorialActivity.
 */
public class ActivityTutorialBindingImpl extends ActivityTutorialBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 of the bindings array is the root and the three id views fill slots 1 to 3,
        // which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery_indicator, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones start value with the invalidate-all bit alone, so
        // the first executeBindings both writes the text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 19 is BR.presenter. Any other id returns false, so a caller can tell the variable does
        // not belong to this layout.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.activities.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.ui.activities.tutorial.TutorialViewModel Presenter) {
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
        com.welletix.ausflug.ui.activities.tutorial.TutorialViewModel presenter = mPresenter;
        java.lang.String presenterCloseString = null;

        // Mask 0x3 covers the presenter and invalidate-all bits. For example, setPresenter alone
        // leaves 0x1, so the text is rewritten from the new presenter, and a null presenter writes
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter.closeString
                presenterCloseString = presenter.getCloseString();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, presenterCloseString);
        }
        // The listener is attached only on an invalidate-all pass. It need not change with the
        // presenter, because the callback reads mPresenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // listeners
            this.textView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the field at click time lets a presenter set after binding take effect
                // without reattaching the listener.
                com.welletix.ausflug.ui.activities.tutorial.TutorialViewModel presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickSkipButton();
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
