/*
 * Binds an image gallery item presenter to a PhotoView showing the image URL, a play button whose
 * visibility and clicks come from the presenter, and a caption TextView. Four local field slots
 * are observed: the presenter, the URL string, the caption string and the play visibility int.
 * Each change sets its own dirty bit, and a change to the presenter's mItem property sets 0x10.
 * executeBindings re-reads only the chains covered by the set bits, moves listeners to the current
 * objects and then updates the views. A play button click goes through mCallback92 to
 * _internalCallbackOnClick.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because every view bound here has a binding expression and is found
        // by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.github.chrisbanes.photoview.PhotoView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Created once in the constructor with source id 1, and attached to the play button only
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    /**
     * Bit meanings: 0x1 presenter, 0x2 image URL, 0x4 caption, 0x8 play visibility, 0x10 mItem,
     * 0x20 full invalidation.
     */
    private long mDirtyFlags = -1L;
    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local field slots are 0 for the presenter, 1 for the URL, 2 for the caption and
        // 3 for the play visibility.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.chrisbanes.photoview.PhotoView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that attaches the click listener, so that happens only
                // after construction or an explicit invalidateAll.
                mDirtyFlags = 0x20L;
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
        // 19: id of the "presenter" variable
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.ImageGalleryItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.ImageGalleryItemPresenter Presenter) {
        // The slot 0 listener moves from any earlier presenter to this one before the field
        // changes, so its property notifications reach onChangePresenter.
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
                return onChangePresenter((com.welletix.ausflug.presenter.ImageGalleryItemPresenter) object, fieldId);
            case 1 :
                return onChangePresenterMItemMImageUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterMItemMCaption((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 3 :
                return onChangePresenterMPlayButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.ImageGalleryItemPresenter Presenter, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: the "mItem" property changed
        else if (fieldId == 11) {
            synchronized(this) {
                    // An mItem change sets 0x10, which falls within the URL and caption masks
                    // (0x33, 0x35) but not the play visibility mask (0x29), so only the image and
                    // caption are refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMItemMImageUrl(de.appsfactory.mvplib.util.ObservableString PresenterMItemMImageUrl, int fieldId) {
        // fieldId 0 is the value-changed notice from the ObservableString, raised when its content
        // is replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMItemMCaption(de.appsfactory.mvplib.util.ObservableString PresenterMItemMCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPlayButtonVisibility(androidx.databinding.ObservableInt PresenterMPlayButtonVisibility, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.ImageGalleryItemPresenter presenter = mPresenter;
        java.lang.String presenterMItemMImageUrlGet = null;
        java.lang.String presenterMItemMCaptionGet = null;
        // If the presenter or its field is null, this stays 0, which the platform treats as
        // View.VISIBLE.
        int presenterMPlayButtonVisibilityGet = 0;
        com.welletix.ausflug.presenter.model.ImageGalleryItem presenterMItem = null;
        de.appsfactory.mvplib.util.ObservableString presenterMItemMImageUrl = null;
        de.appsfactory.mvplib.util.ObservableString presenterMItemMCaption = null;
        androidx.databinding.ObservableInt presenterMPlayButtonVisibility = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                // The mask 0x37 covers 0x1, 0x2, 0x4, 0x10 and 0x20. For example, a caption change
                // alone (0x4) still re-reads mItem, because the caption is reached through it.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (presenter != null) {
                            // read presenter.mItem
                            presenterMItem = presenter.mItem;
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (presenterMItem != null) {
                            // read presenter.mItem.mImageUrl
                            presenterMItemMImageUrl = presenterMItem.mImageUrl;
                        }
                        // Registering even a null value removes the listener from a previous URL
                        // object, so an item that was swapped out no longer triggers rebinds.
                        updateRegistration(1, presenterMItemMImageUrl);


                        if (presenterMItemMImageUrl != null) {
                            // read presenter.mItem.mImageUrl.get()
                            presenterMItemMImageUrlGet = presenterMItemMImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0x35L) != 0) {

                        if (presenterMItem != null) {
                            // read presenter.mItem.mCaption
                            presenterMItemMCaption = presenterMItem.mCaption;
                        }
                        updateRegistration(2, presenterMItemMCaption);


                        if (presenterMItemMCaption != null) {
                            // read presenter.mItem.mCaption.get()
                            presenterMItemMCaptionGet = presenterMItemMCaption.get();
                        }
                }

                // Play visibility is read straight from the presenter, not from mItem, so 0x10 is
                // left out of this mask.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (presenter != null) {
                            // read presenter.mPlayButtonVisibility
                            presenterMPlayButtonVisibility = presenter.mPlayButtonVisibility;
                        }
                        updateRegistration(3, presenterMPlayButtonVisibility);


                        if (presenterMPlayButtonVisibility != null) {
                            // read presenter.mPlayButtonVisibility.get()
                            presenterMPlayButtonVisibilityGet = presenterMPlayButtonVisibility.get();
                        }
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // With no item or no URL, null reaches the image binding adapter; the other two
            // adapter arguments are always null here.
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.mboundView1, presenterMItemMImageUrlGet, null, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only on a full rebind; the listener reads mPresenter at click time, so replacing
            // the presenter needs no new listener.
            this.mboundView2.setOnClickListener(mCallback92);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setVisibility(presenterMPlayButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // A missing caption passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, presenterMItemMCaptionGet);
        }
    }
    /**
     * sourceId is not checked because this layout has only one click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.presenter.ImageGalleryItemPresenter presenter = mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        // A click does nothing when no presenter is set.
        if (presenterJavaLangObjectNull) {

            presenter.onPlayClicked();
        }
    }
}
