/*
 * Binds the privacy detail layout to a PrivacyDetailPresenter. A progress bar's visibility follows
 * the presenter's loading flag, and the web view loads the presenter's url. The presenter, its url
 * and its loading field each sit in their own observable slot. Their change callbacks set a dirty
 * bit, and executeBindings re-reads only the affected values. A change to the loading flag does
 * not reload the page, and a url change leaves the progress bar alone.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class ActivityPrivacyDetailBindingImpl extends ActivityPrivacyDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar carries no binding tag, so mapBindings locates it by its id and places it at
     * index 3; the other views are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityPrivacyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 the presenter, 1 presenter.url, 2
        // presenter.loading.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.appBarLayout.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // The toolbar at index 3 gets no setTag(null) because it was found by id, not by tag.
        this.privacyDetailWebview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks of executeBindings, so the first pass sets visibility and
                // loads the url.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the presenter's variable id; any other id is rejected with false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.PrivacyDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.PrivacyDetailPresenter Presenter) {
        // Unlike the privacy screen, the presenter itself is registered in slot 0, so a
        // notification from it also sets 0x1 and makes url and loading be re-read.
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
                // Slots 1 and 2 are re-registered in executeBindings each time the presenter is
                // re-read, so they follow whatever url and loading objects the current presenter
                // holds.
                return onChangePresenter((com.welletix.ausflug.presenter.PrivacyDetailPresenter) object, fieldId);
            case 1 :
                return onChangePresenterUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 2 :
                return onChangePresenterLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.PrivacyDetailPresenter Presenter, int fieldId) {
        // Only notifications with field id 0 dirty the presenter; any other id returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterUrl(de.appsfactory.mvplib.util.ObservableString PresenterUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterLoading(androidx.databinding.ObservableBoolean PresenterLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during the pass queue another rebind
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterUrlGet = null;
        androidx.databinding.ObservableBoolean presenterLoading = null;
        com.welletix.ausflug.presenter.PrivacyDetailPresenter presenter = mPresenter;
        boolean presenterLoadingGet = false;
        de.appsfactory.mvplib.util.ObservableString presenterUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb covers presenter (0x1), url (0x2) and invalidate-all (0x8). For example,
            // loading.set(true) sets 0x4: 0x4 & 0xb is 0, so the url branch is skipped and the
            // page is not reloaded.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.url
                        presenterUrl = presenter.url;
                    }
                    // With a null presenter this clears slot 1, and loadUrl then receives null.
                    updateRegistration(1, presenterUrl);


                    if (presenterUrl != null) {
                        // read presenter.url.get()
                        presenterUrlGet = presenterUrl.get();
                    }
            }
            // 0xd covers presenter (0x1), loading (0x4) and invalidate-all (0x8); a url-only
            // change (0x2) leaves the progress bar untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (presenter != null) {
                        // read presenter.loading
                        presenterLoading = presenter.loading;
                    }
                    updateRegistration(2, presenterLoading);


                    if (presenterLoading != null) {
                        // read presenter.loading.get()
                        presenterLoadingGet = presenterLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.welletix.ausflug.utils.bindings.ViewBindings.setVisibility(this.mboundView2, presenterLoadingGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            de.appsfactory.mvplib.bindings.WebViewBindings.loadUrl(this.privacyDetailWebview, presenterUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenter.url
        flag 2 (0x4L): presenter.loading
        flag 3 (0x8L): null
    flag mapping end*/
}
