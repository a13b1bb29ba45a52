/*
 * Drives the header views from a HeaderNoMenuPresenter. The presenter's mShadowVisibility flag
 * sets the visibility of both the gradient and the image. The presenter's image URL is loaded into
 * the image at HIGH priority, with a placeholder resource. setPresenter and the change callbacks
 * set bits in mDirtyFlags; executeBindings takes and clears them, then ORs extra bits (0x8 to
 * 0x40) into its local copy to record which branch of the presenter-null choice applies in that
 * pass. Slot 0 watches mShadowVisibility and slot 1 watches the presenter.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ViewMainHeaderBindingImpl extends ViewMainHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewMainHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewMainHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array holds the root FrameLayout at index 0, the image at 1 and the
        // gradient at 2; the three views fill the superclass fields, and the 2 is the slot count.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.gradient.setTag(null);
        this.headerBackground.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies both the 0x7 mask (visibility) and the 0x6 mask (image), so everything
            // rebinds.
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
        // 19 is the variable id mapped to presenter; other ids are reported as not set.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.HeaderNoMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.HeaderNoMenuPresenter Presenter) {
        // Slot 1 now listens to the new presenter, so its property-change callbacks reach
        // onPresenterChange through onFieldChange.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x2 matches both 0x7 and 0x6, so a new presenter refreshes the visibility and
            // reloads the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMShadowVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.HeaderNoMenuPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMShadowVisibility(androidx.databinding.ObservableBoolean MShadowVisibility, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // A shadow flag change sets only 0x1, which matches 0x7 but not 0x6, so only
                    // the visibilities update and the image is not reloaded.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.HeaderNoMenuPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-presenter change is treated like setting a new presenter.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // Property id 23 on the presenter sets only 0x1, so it refreshes the two visibilities
            // without touching the image.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.welletix.ausflug.presenter.HeaderNoMenuPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean mShadowVisibility = null;
        java.lang.String presenterImageUrl = null;
        int presenterSetImageResource = 0;
        boolean mShadowVisibilityGet = false;
        boolean presenterHasPresenter = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (presenter != null) {
                    // read presenter.mShadowVisibility
                    mShadowVisibility = presenter.mShadowVisibility;
                }
                // Re-registers slot 0 on every pass with the presenter's current
                // mShadowVisibility; a null presenter unregisters it.
                updateRegistration(0, mShadowVisibility);


                // A null presenter or a null flag object leaves the value false.
                if (mShadowVisibility != null) {
                    // read presenter.mShadowVisibility.get()
                    mShadowVisibilityGet = mShadowVisibility.get();
                }

            // The image inputs are recomputed only when the presenter changed (0x2) or on
            // invalidate-all (0x4).
            if((dirtyFlags & 0x6L) != 0) {
                // read presenter != null
                presenterHasPresenter = presenter != null;
                if(presenterHasPresenter) {
                        // With a presenter, 0x40 lets the next block read getImageUrl; without
                        // one, 0x8 and 0x20 are set and no URL is read.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }


                // read presenter != null ? @drawable/ico_empty_state_pictures : 0
                presenterSetImageResource = ((presenterHasPresenter) ? (R.drawable.ico_empty_state_pictures) : (0));
            }
        }
        // getImageUrl is called only in a pass where a non-null presenter set 0x40.
        if ((dirtyFlags & 0x40L) != 0) {

                if (presenter != null) {
                    // read presenter.imageUrl
                    presenterImageUrl = presenter.getImageUrl();
                }
        }

        // With a null presenter the URL becomes "" and the placeholder resource stays 0; with a
        // presenter it is getImageUrl() paired with ico_empty_state_pictures.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read presenter != null ? presenter.imageUrl : ""
                    presenterImageUrl = ((presenterHasPresenter) ? (presenterImageUrl) : (""));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both the gradient and the image take their visibility from the same boolean, so they
            // are shown or hidden together.
            this.gradient.setVisibility(BindingConversions.convertBooleanToVisibility(mShadowVisibilityGet));
            this.image.setVisibility(BindingConversions.convertBooleanToVisibility(mShadowVisibilityGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on presenter changes or invalidate-all, so a shadow-only change never
            // reloads the image.
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.image, presenterImageUrl, presenterSetImageResource, com.bumptech.glide.Priority.HIGH);
        }
    }
    /**
     * The all-ones start is replaced with 0x4 in the constructor; bits 3 to 6 are set only on the
     * local copy inside executeBindings, never in this field.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mShadowVisibility
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): presenter != null ? @drawable/ico_empty_state_pictures : 0
        flag 4 (0x10L): presenter != null ? @drawable/ico_empty_state_pictures : 0
        flag 5 (0x20L): presenter != null ? presenter.imageUrl : ""
        flag 6 (0x40L): presenter != null ? presenter.imageUrl : ""
    flag mapping end*/
}
