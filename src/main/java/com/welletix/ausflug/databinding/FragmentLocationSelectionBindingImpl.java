/*
 * Binds a location selection presenter to this layout. It drives the search history list and its
 * container, which is hidden when the list is empty, and shows or hides the current-position row
 * from a boolean, routing clicks on it to the presenter. It also passes the presenter into the
 * included autocomplete binding. Dirty bits: 0x1 presenter, 0x2 included binding, 0x4
 * current-position flag, 0x8 history list, 0x10 full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the included binding,
 * so the two stay in step.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public class FragmentLocationSelectionBindingImpl extends FragmentLocationSelectionBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A table of 6 slots whose include is declared inside the container at index 1: the
        // view_delay_autocomplete layout is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"view_delay_autocomplete"}
            , new int[] {5}
            , new int[] {R.layout.view_delay_autocomplete});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    private long mDirtyFlags = -1L;
    public FragmentLocationSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 are the LinearLayouts, 4 is the history RecyclerView and 5 is the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLocationSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local field slots are 0 for the presenter, 1 for the included binding, 2 for
        // the current-position flag and 3 for the history list.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.welletix.ausflug.databinding.ViewDelayAutocompleteBinding) bindings[5]
            );
        this.fragmentTourPlanningSearchHistoryList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the included binding as a child of this one, after the fields are assigned and
        // before the first invalidateAll.
        setContainedBinding(this.viewDelayAutocomplete);
        setRootTag(root);
        // listeners
        mCallback61 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so a full rebind here also fully rebinds
        // the autocomplete view.
        viewDelayAutocomplete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if the included binding still has work, even when this
        // binding's own bits are clear.
        if (viewDelayAutocomplete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: id of the "presenter" variable
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.LocationSelectionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.LocationSelectionPresenter Presenter) {
        // The slot 0 listener moves from any earlier presenter to this one, so its property
        // notifications set 0x1.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on, so the included binding observes with the same owner
        // as this one.
        viewDelayAutocomplete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.welletix.ausflug.presenter.LocationSelectionPresenter) object, fieldId);
            case 1 :
                return onChangeViewDelayAutocomplete((com.welletix.ausflug.databinding.ViewDelayAutocompleteBinding) object, fieldId);
            case 2 :
                return onChangePresenterMShowCurrentPositionItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePresenterMLocationSearchHistoryItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.SearchHistoryItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.LocationSelectionPresenter Presenter, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDelayAutocomplete(com.welletix.ausflug.databinding.ViewDelayAutocompleteBinding ViewDelayAutocomplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowCurrentPositionItem(androidx.databinding.ObservableBoolean PresenterMShowCurrentPositionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMLocationSearchHistoryItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.SearchHistoryItem> PresenterMLocationSearchHistoryItems, int fieldId) {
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
        com.welletix.ausflug.presenter.LocationSelectionPresenter presenter = mPresenter;
        androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.SearchHistoryItem> presenterMLocationSearchHistoryItems = null;
        androidx.databinding.ObservableBoolean presenterMShowCurrentPositionItem = null;
        boolean presenterMShowCurrentPositionItemGet = false;
        int searchHistoryVisibility = 0;

        // The mask 0x1d covers the presenter, the current-position flag, the history list and full
        // invalidation.
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (presenter != null) {
                            // read presenter.mShowCurrentPositionItem
                            presenterMShowCurrentPositionItem = presenter.mShowCurrentPositionItem;
                        }
                        // Registering the current ObservableBoolean, or null, moves the slot 2
                        // listener off any previous one.
                        updateRegistration(2, presenterMShowCurrentPositionItem);


                        if (presenterMShowCurrentPositionItem != null) {
                            // read presenter.mShowCurrentPositionItem.get()
                            presenterMShowCurrentPositionItemGet = presenterMShowCurrentPositionItem.get();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (presenter != null) {
                            // read presenter.mLocationSearchHistoryItems
                            presenterMLocationSearchHistoryItems = presenter.mLocationSearchHistoryItems;
                        }
                        updateRegistration(3, presenterMLocationSearchHistoryItems);

                        // A null list counts as size 0. For example, 3 entries give true and the
                        // container keeps visibility 0 (VISIBLE), while 0 entries or a null list
                        // give GONE.
                        boolean hasSearchHistoryItems = (presenterMLocationSearchHistoryItems != null ? presenterMLocationSearchHistoryItems.size() : 0) > 0;
                        // These bits go into the local snapshot only, not into mDirtyFlags.
                        dirtyFlags |= hasSearchHistoryItems ? 0x40L : 0x20L;
                        // the history section is hidden while there are no entries
                        if (!hasSearchHistoryItems) {
                            searchHistoryVisibility = android.view.View.GONE;
                        }
                }
        }
        // The list contents and the container's visibility are updated together, so the container
        // is never shown for an empty list.
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter is named by its class name and handed, together with the list, to the
            // library binding.
            de.appsfactory.mvplib.bindings.RecyclerViewBindings.setItemsWithClass(this.fragmentTourPlanningSearchHistoryList, presenterMLocationSearchHistoryItems, "com.welletix.ausflug.ui.adapter.LocationSearchHistoryAdapter");
            this.mboundView3.setVisibility(searchHistoryVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind; the callback reads mPresenter at click time.
            this.mboundView2.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With no presenter or flag, the value stays false and is converted to a visibility by
            // the library's boolean conversion.
            this.mboundView2.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMShowCurrentPositionItemGet));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The mask 0x11 passes the presenter on only when it is replaced or everything is
            // invalidated, not when its observable fields change.
            this.viewDelayAutocomplete.setPresenter(presenter);
        }
        // The included binding runs its own pending bindings after the parent, so it sees the
        // presenter set just above.
        executeBindingsOn(viewDelayAutocomplete);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.welletix.ausflug.presenter.LocationSelectionPresenter presenter = mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        // The click does nothing while no presenter is set.
        if (presenterJavaLangObjectNull) {

            presenter.onCurrentPositionClicked();
        }
    }
}
