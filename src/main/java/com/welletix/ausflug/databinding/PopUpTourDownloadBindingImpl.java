/*
 * Keeps the pop-up's title, text and progress bar in step with three LiveData fields of a
 * PopUpTourDownloadPresenter, and routes taps on the cancel image to the presenter's
 * onCancelClick. Changes arrive through setPresenter or the onFieldChange callbacks, and each of
 * these only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and
 * clears those bits and touches only the views whose mask matches. The bit meanings are listed in
 * the flag-mapping comment at the end, and every read and write of mDirtyFlags after construction
 * is synchronized on this binding.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;

@SuppressWarnings("unused")
public class PopUpTourDownloadBindingImpl extends PopUpTourDownloadBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Both null, so mapBindings is told of no included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView textView;
    @NonNull
    private final android.widget.ImageView cancelView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10 alone.
     */
    private long mDirtyFlags = -1L;

    public PopUpTourDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped from root, and indexes 0 to 4 fill the root layout, title, text,
        // progress bar and cancel image in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopUpTourDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0 to 3, match the cases of onFieldChange. The progress bar at
        // index 3 goes to the base class because it is public there.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapping has placed it in the bindings array.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        this.cancelView = (android.widget.ImageView) bindings[4];
        this.cancelView.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns it.
        setRootTag(root);
        // listeners
        clickListener = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the cancel click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x13,
                // 0x16, 0x1a, 0x10), so all views are refreshed and the listener is reattached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including a bit set by a change that
            // arrived after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id that setPresenter also passes to notifyPropertyChanged. Any other
        // id returns false, so the caller can tell that the variable is not part of this layout.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.PopUpTourDownloadPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.PopUpTourDownloadPresenter Presenter) {
        // Registers the presenter itself as observable field 1 and drops the observer on any
        // earlier presenter, so property changes on it reach onChangePresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 matches the masks 0x13, 0x16 and 0x1a, so a new presenter makes the next
            // pass re-read all three LiveData fields and re-register on them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts to the type registered under that id. The returned boolean tells
                // the base class whether a rebind is needed.
                return onChangePresenterMDownloadProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.PopUpTourDownloadPresenter) object, fieldId);
            case 2 :
                return onChangePresenterMDownloadText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterMDownloadTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMDownloadProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterMDownloadProgress, int fieldId) {
        switch (fieldId) {
            // Only a whole-value notification marks the progress dirty; any other field id returns
            // false and is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.PopUpTourDownloadPresenter Presenter, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the presenter sets the same 0x2 bit as setPresenter, so the
            // next pass re-reads every LiveData field.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMDownloadText(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMDownloadText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterMDownloadTitle(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMDownloadTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.PopUpTourDownloadPresenter presenter = mPresenter;
        java.lang.String presenterMDownloadTitleGet = null;
        java.lang.String presenterMDownloadTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterMDownloadProgress = null;
        int presenterMDownloadProgressGetValueJavaLangInteger = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMDownloadText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMDownloadTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 covers the progress LiveData, the presenter and a full refresh. For example, a
            // progress update sets only 0x1, which passes this test but fails 0x16 and 0x1a, so
            // only the progress bar is touched.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (presenter != null) {
                        // read presenter.mDownloadProgress
                        presenterMDownloadProgress = presenter.getMDownloadProgress();
                    }
                    // Runs even with null, which drops the observer on the old LiveData when the
                    // presenter is cleared.
                    updateLiveDataRegistration(0, presenterMDownloadProgress);


                    if (presenterMDownloadProgress != null) {
                        // read presenter.mDownloadProgress.getValue()
                        presenterMDownloadProgressGetValueJavaLangInteger = ViewDataBinding.safeUnbox(presenterMDownloadProgress.getValue());
                    }
                }
            // 0x16 pairs the text LiveData with the presenter bit and the full-refresh bit.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (presenter != null) {
                        // read presenter.mDownloadText
                        presenterMDownloadText = presenter.getMDownloadText();
                    }
                    updateLiveDataRegistration(2, presenterMDownloadText);


                    if (presenterMDownloadText != null) {
                        // read presenter.mDownloadText.getValue()
                        presenterMDownloadTextGet = presenterMDownloadText.getValue();
                    }
                }
            // 0x1a pairs the title LiveData with the presenter bit and the full-refresh bit.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (presenter != null) {
                        // read presenter.mDownloadTitle
                        presenterMDownloadTitle = presenter.getMDownloadTitle();
                    }
                    updateLiveDataRegistration(3, presenterMDownloadTitle);


                    if (presenterMDownloadTitle != null) {
                        // read presenter.mDownloadTitle.getValue()
                        presenterMDownloadTitleGet = presenterMDownloadTitle.getValue();
                    }
                }
        }
        // Uses the same mask as the read above, so the title is set only from a value read in this
        // pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, presenterMDownloadTitleGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, presenterMDownloadTextGet);
        }
        // Only a full refresh reattaches the listener. Presenter changes need none, because the
        // callback reads mPresenter on each tap.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.progressBar.setProgress(presenterMDownloadProgressGetValueJavaLangInteger);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so the field cannot change between the null check and the call;
        // with no presenter the tap is ignored. sourceId is not checked because the only source is
        // the listener created with id 1.
        com.welletix.ausflug.presenter.PopUpTourDownloadPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onCancelClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.mDownloadProgress
        flag 1 (0x2L): presenter
        flag 2 (0x4L): presenter.mDownloadText
        flag 3 (0x8L): presenter.mDownloadTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
