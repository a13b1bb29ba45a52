/*
 * Binds an OpeningHoursRowItem to a row view: one TextView shows the row's title and the other its
 * interval, both read from ObservableString fields of the presenter. Change callbacks on the
 * presenter (local field 1), its title (0) and its interval (2) set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and rewrites only the text views
 * whose inputs changed. It re-registers the title and interval observables on every pass.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("ALL")
public class ListItemOpeningHoursRowBindingImpl extends ListItemOpeningHoursRowBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Fills a three-slot array: 0 the root LinearLayout, 1 the title TextView, 2 the interval
     * TextView.
     */
    public ListItemOpeningHoursRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemOpeningHoursRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass writes both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xb and 0xe, so an invalidate rewrites both the title and
                // the interval.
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
        // Accepts only variable id 19, the presenter; other ids return false.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.model.OpeningHoursRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.model.OpeningHoursRowItem Presenter) {
        // Listens to the presenter under local field 1, replacing the listener on any earlier
        // presenter.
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
        // Dispatches by the local field id used at registration; a true result asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.model.OpeningHoursRowItem) object, fieldId);
            case 2 :
                return onChangePresenterMInterval((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTitle(de.appsfactory.mvplib.util.ObservableString PresenterMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.model.OpeningHoursRowItem Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMInterval(de.appsfactory.mvplib.util.ObservableString PresenterMInterval, int fieldId) {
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
        // Flags are read and reset under the lock, so changes made during the pass schedule a new
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.OpeningHoursRowItem Presenter = mPresenter;
        java.lang.String PresenterMInterval = null;
        java.lang.String PresenterMTitle = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMTitleJavaLangObjectNull = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMInterval1 = null;

        // Example: an interval change alone sets 0x4. 0x4 & 0xb is 0, so the title is skipped,
        // while 0x4 & 0xe is 0x4, so only the interval text is written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mTitle
                        PresenterMTitleJavaLangObjectNull = Presenter.mTitle;
                    }
                    // Moves the field-0 listener to the presenter's current title, or removes it
                    // when the presenter or title is null.
                    updateRegistration(0, PresenterMTitleJavaLangObjectNull);


                    if (PresenterMTitleJavaLangObjectNull != null) {
                        // read Presenter.mTitle.get()
                        PresenterMTitle = PresenterMTitleJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mInterval
                        PresenterMInterval1 = Presenter.mInterval;
                    }
                    // Moves the field-2 listener to the current interval observable in the same
                    // way.
                    updateRegistration(2, PresenterMInterval1);


                    if (PresenterMInterval1 != null) {
                        // read Presenter.mInterval.get()
                        PresenterMInterval = PresenterMInterval1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null presenter or title passes null text to the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, PresenterMTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Written apart from the title, so an interval change does not touch the title view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, PresenterMInterval);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mTitle
        flag 1 (0x2L): Presenter
        flag 2 (0x4L): Presenter.mInterval
        flag 3 (0x8L): null
    flag mapping end*/
}
