/*
 * Binds an OpeningHoursItem to the opening-hours list item. The title TextView shows the trimmed
 * title and is hidden when the title is empty, and the RecyclerView is hidden when the row list is
 * empty. setPresenter and the change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Three observables are watched, under local field ids 0 (title), 1 (presenter) and 2
 * (row items), and the title and row-list registrations are renewed on every pass, since the
 * presenter may hold different objects by then.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("ALL")
public class ListItemOpeningHoursBindingImpl extends ListItemOpeningHoursBinding {

    /**
     * With no included layouts and no views known only by id, mapBindings has only the views in
     * this layout's bound slots to collect.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Collects the bound views into an array whose slots the private constructor reads: 0 the root
     * LinearLayout, 1 the title TextView, 2 the RecyclerView.
     */
    public ListItemOpeningHoursBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemOpeningHoursBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once each view is held in a field. setRootTag then stores this binding
        // on the root, so a later bind on the same view can return it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pricesAndOpeningHoursRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all views, even before a
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the invalidate-all flag. It lies inside both masks 0xb and 0xe, so
                // the next pass rewrites both view groups.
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
        // Only variable id 19, the presenter, is accepted; any other id returns false so the
        // caller knows nothing was set.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.model.OpeningHoursItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.welletix.ausflug.presenter.model.OpeningHoursItem Presenter) {
        // Registers under local field 1 on the presenter itself, replacing any listener on the
        // previous presenter; a null presenter just drops the listener.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new presenter refreshes both the title and the
            // row-list visibility.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under the same id 19 that setVariable accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by the local field id each observable was registered under.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.model.OpeningHoursItem) object, fieldId);
            case 2 :
                return onChangePresenterMRowItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursRowItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTitle(de.appsfactory.mvplib.util.ObservableString PresenterMTitle, int fieldId) {
        // Only property id 0 counts as a change; any other id is ignored and returns false. The
        // two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.model.OpeningHoursItem Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRowItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursRowItem> PresenterMRowItems, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.presenter.model.OpeningHoursItem Presenter = mPresenter;
        java.lang.String trim = null;
        de.appsfactory.mvplib.util.ObservableString PresenterMTitle = null;
        int PresenterMTitleEmptyViewGONEViewVISIBLE = 0;
        int PresenterMRowItemsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursRowItem> PresenterMRowItems = null;
        boolean PresenterMTitleEmpty = false;
        boolean PresenterMRowItemsEmpty = false;
        java.lang.String presenterMTitleGet = null;

        // Example: a title change alone leaves 0x1. That hits 0xb but not 0xe, so only the title
        // block runs and the RecyclerView visibility is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    if (Presenter != null) {
                        // read Presenter.mTitle
                        PresenterMTitle = Presenter.mTitle;
                    }
                    // Moves the field-0 listener onto the title the presenter currently holds, or
                    // removes it when the presenter or title is null.
                    updateRegistration(0, PresenterMTitle);


                    if (PresenterMTitle != null) {
                        // read Presenter.mTitle.get()
                        presenterMTitleGet = PresenterMTitle.get();
                    }
                // A null presenter or title leaves trim null and the empty flag false, so the
                // title view shows no text yet stays VISIBLE. Emptiness is tested on the untrimmed
                // string: a title of two spaces gives text "" with VISIBLE.
                if (presenterMTitleGet != null) {
                    // read Presenter.mTitle.get().trim()
                    trim = presenterMTitleGet.trim();
                    // read Presenter.mTitle.get().isEmpty()
                    PresenterMTitleEmpty = presenterMTitleGet.isEmpty();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(PresenterMTitleEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read Presenter.mTitle.get().isEmpty() ? View.GONE : View.VISIBLE
                    PresenterMTitleEmptyViewGONEViewVISIBLE = (PresenterMTitleEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (Presenter != null) {
                        // read Presenter.mRowItems
                        PresenterMRowItems = Presenter.mRowItems;
                    }
                    // Registers field 2 on the current row list, so changes to that list come back
                    // through onFieldChange and update the visibility below.
                    updateRegistration(2, PresenterMRowItems);


                    // A null list counts as non-empty and leaves the RecyclerView VISIBLE; only a
                    // list with zero rows hides it.
                    if (PresenterMRowItems != null) {
                        // read Presenter.mRowItems.isEmpty()
                        PresenterMRowItemsEmpty = PresenterMRowItems.isEmpty();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(PresenterMRowItemsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Presenter.mRowItems.isEmpty() ? View.GONE : View.VISIBLE
                    PresenterMRowItemsEmptyViewGONEViewVISIBLE = (PresenterMRowItemsEmpty) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Text and visibility are written together whenever any title input changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, trim);
            this.mboundView1.setVisibility(PresenterMTitleEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only visibility is set here; this class does not bind the rows themselves.
            this.pricesAndOpeningHoursRecyclerView.setVisibility(PresenterMRowItemsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mTitle
        flag 1 (0x2L): Presenter
        flag 2 (0x4L): Presenter.mRowItems
        flag 3 (0x8L): null
        flag 4 (0x10L): Presenter.mTitle.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): Presenter.mTitle.get().isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): Presenter.mRowItems.isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): Presenter.mRowItems.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
