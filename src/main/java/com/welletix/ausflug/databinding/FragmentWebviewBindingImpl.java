/*
 * Keeps the fragment_webview views in step with a WebViewPresenter: the url LiveData is pushed
 * into the WebView, and the loading LiveData into the visibility of the progress bar. setPresenter
 * and the change callbacks each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 0x1 stands
 * for the presenter itself, 0x2 for its url, 0x4 for its loading flag and 0x8 for a full
 * invalidation, which the constructor triggers so that the first pass binds everything.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only refresh_layout is found by its id, at slot 3; the constructor reads slots 0 to 2 as
        // the root ConstraintLayout, the WebView and the ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the views of the inflated layout, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed (the presenter, its url LiveData and its loading
        // LiveData), matching the three cases of onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the views held in fields, now that the lookup is done.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first executeBindings updates both the WebView and the
        // progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x8 alone matches both masks, 0xb
            // and 0xd, in executeBindings.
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
        // 19 is the id this binding maps to the presenter; any other id is reported back as not
        // set.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.WebViewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.WebViewPresenter Presenter) {
        // Registers the new presenter as local field 0, so its change notifications reach case 0
        // of onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 19, the same id that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.WebViewPresenter) object, fieldId);
            case 1 :
                return onChangePresenterUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.WebViewPresenter Presenter, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterUrl(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterUrl, int fieldId) {
        // A url change sets bit 0x2, which matches only the 0xb mask, so only the WebView is
        // reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterLoading, int fieldId) {
        // Bit 0x4 matches only the 0xd mask, so a change in loading touches just the progress bar.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterUrlGetValue = null;
        java.lang.Boolean presenterLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterLoading = null;
        com.welletix.ausflug.presenter.WebViewPresenter presenter = mPresenter;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingGetValue = false;
        java.lang.String presenterUrlGetValueString = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers the presenter (0x1), the url (0x2) and a full invalidation (0x8). For
            // example, flags of 0x2 give 0x2 & 0xb = 0x2, so the url branch runs, while 0x2 & 0xd
            // = 0 skips the loading branch.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.url
                        presenterUrl = presenter.getUrl();
                    }
                    // Called even with a null LiveData, so that after the presenter is changed or
                    // cleared, slot 1 follows the current url LiveData rather than the old one.
                    updateLiveDataRegistration(1, presenterUrl);


                    if (presenterUrl != null) {
                        // read presenter.url.getValue()
                        presenterUrlGetValue = presenterUrl.getValue();
                    }


                    presenterUrlGetValueString = presenterUrlGetValue;
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.loading
                        presenterLoading = presenter.getLoading();
                    }
                    // Slot 2 tracks the loading LiveData in the same way that slot 1 tracks the
                    // url.
                    updateLiveDataRegistration(2, presenterLoading);


                    // A null presenter, a null LiveData or a null value leaves
                    // presenterLoadingGetValue null, which safeUnbox turns into false.
                    if (presenterLoading != null) {
                        // read presenter.loading.getValue()
                        presenterLoadingGetValue = presenterLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterLoadingGetValue);
            }
        }
        // Views are written outside the lock using the values computed above; the same masks
        // decide which views are touched.
        if ((dirtyFlags & 0xdL) != 0) {

            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxPresenterLoadingGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no presenter, the WebView is passed a null url.
            de.appsfactory.mvplib.bindings.WebViewBindings.loadUrl(this.webview, presenterUrlGetValueString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
