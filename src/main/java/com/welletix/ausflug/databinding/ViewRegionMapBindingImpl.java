/*
 * Keeps the region map in step with an AFilterBasicPresenter: touch listeners for five regions,
 * the container's visibility and each region's selected overlay. Three observable slots are
 * registered: the presenter's visibility map (slot 0), the presenter itself (slot 1) and its
 * container flag (slot 2). Each change ORs a bit into mDirtyFlags, with 0x8 standing for a full
 * invalidate. executeBindings snapshots and clears those bits under the lock. It then recomputes
 * only the groups whose masks meet them: 0xa for listeners, 0xb for overlays, 0xe for the
 * container. setPresenter and invalidateAll call requestRebind to schedule that pass.
 */
package com.welletix.ausflug.databinding;

import com.welletix.ausflug.utils.enums.FilterLand;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.presenter.AFilterBasicPresenter;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class ViewRegionMapBindingImpl extends ViewRegionMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background layer is looked up by id; 11 is its slot in the bindings array,
        // where the constructor reads it.
        sViewsWithIds.put(R.id.background_layer, 11);
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;

    public ViewRegionMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array; the constructor reads every index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewRegionMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0, 1 and 2 in onFieldChange. The
        // overlays are not in field order: Meckpom 6, Brandenburg 7, Sachsen 8, Sachsen-Anhalt 9,
        // Hamburg 10.
        super(bindingComponent, root, 3
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            );
        // Indices 1 to 5 are the touchable region images; executeBindings gives them the listeners
        // for Brandenburg, Meckpom, Sachsen, Sachsen-Anhalt and Hamburg, in that order.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.regionMap.setTag(null);
        this.regionsfilterMapSelectedBrandenburg.setTag(null);
        this.regionsfilterMapSelectedHamburg.setTag(null);
        this.regionsfilterMapSelectedMeckpom.setTag(null);
        this.regionsfilterMapSelectedSachsen.setTag(null);
        this.regionsfilterMapSelectedSachsenAnhalt.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x8, which every mask in executeBindings
        // includes, so the first pass sets every view.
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
            // True while any bit still awaits executeBindings; reading under the lock pairs with
            // the locked writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the binding id of "presenter"
        if (22 == variableId) {
            setPresenter((AFilterBasicPresenter) variable);
        }
        else {
            // Other ids are reported as not handled so the caller can tell the variable belongs
            // elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable AFilterBasicPresenter presenter) {
        // Moves the slot-1 listener from any previous presenter to this one, so a replaced
        // presenter can no longer mark this binding dirty.
        updateRegistration(1, presenter);
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x2 lies in 0xa, 0xb and 0xe, so a new presenter recomputes listeners, overlays and
            // container alike.
            mDirtyFlags |= 0x2L;
        }
        // 22 is the presenter's binding id, as noted in setVariable.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the slot the object was registered in; each cast matches what
        // executeBindings or setPresenter registered there.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMShowFilterRegionsVisibility((ObservableArrayMap<FilterLand, Boolean>) object, fieldId);
            case 1 :
                return onChangePresenter((AFilterBasicPresenter) object, fieldId);
            case 2 :
                return onChangePresenterMShowFilterRegionsContainer((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangePresenterMShowFilterRegionsVisibility(ObservableArrayMap<FilterLand, Boolean> presenterMShowFilterRegionsVisibility, int fieldId) {
        // Only field id 0 marks bit 0x1, which among the group masks only 0xb tests; other ids
        // return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(AFilterBasicPresenter presenter, int fieldId) {
        // Field id 0 marks 0x2, so every group is recomputed; notifications for a single property
        // of the presenter are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowFilterRegionsContainer(ObservableBoolean presenterMShowFilterRegionsContainer, int fieldId) {
        // Among the group masks only 0xe tests bit 0x4, so a container change updates just the
        // region container's visibility.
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
        // Snapshot and clear in one locked step: a change arriving while this pass runs sets fresh
        // bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same presenter reference.
        AFilterBasicPresenter presenter = mPresenter;
        ObservableArrayMap<FilterLand, Boolean> presenterMShowFilterRegionsVisibility = null;
        ObservableBoolean presenterMShowFilterRegionsContainer = null;
        Boolean presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALT = null;
        Boolean presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURG = null;
        Boolean presenterMShowFilterRegionsVisibilityGetLAND_SACHSEN = null;
        Boolean presenterMShowFilterRegionsVisibilityGetLAND_HAMBURG = null;
        Boolean presenterMShowFilterRegionsVisibilityGetLAND_MECKPOM = null;
        boolean presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALTJavaLangBooleanFalse = false;
        boolean presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURGJavaLangBooleanFalse = false;
        boolean presenterMShowFilterRegionsVisibilityGetLAND_SACHSENJavaLangBooleanFalse = false;
        boolean presenterMShowFilterRegionsVisibilityGetLAND_HAMBURGJavaLangBooleanFalse = false;
        boolean presenterMShowFilterRegionsVisibilityGetLAND_MECKPOMJavaLangBooleanFalse = false;
        int presenterMapSelectedSachsenAnhaltVisibilityInt0 = 0;
        int presenterMapSelectedBrandenburgVisibilityInt0 = 0;
        int presenterMapSelectedSachsenVisibilityInt0 = 0;
        int presenterMapSelectedHamburgVisibilityInt0 = 0;
        int presenterMapSelectedMeckpomVisibilityInt0 = 0;
        boolean presenterMShowFilterRegionsContainerGet = false;
        View.OnTouchListener presenterGetOnTouchListenerLAND_SACHSENandroidViewViewOnTouchListener = null;
        View.OnTouchListener presenterGetOnTouchListenerLAND_MECKPOMandroidViewViewOnTouchListener = null;
        View.OnTouchListener presenterGetOnTouchListenerLAND_SACHSENANHALTandroidViewViewOnTouchListener = null;
        View.OnTouchListener presenterGetOnTouchListenerLAND_HAMBURGandroidViewViewOnTouchListener = null;
        View.OnTouchListener presenterGetOnTouchListenerLAND_BRANDENBURGandroidViewViewOnTouchListener = null;

        // 0xf covers all four source bits; with none set, nothing is computed and nothing below is
        // applied.
        if ((dirtyFlags & 0xfL) != 0) {

            // Presenter or full invalidate. With a null presenter the listeners stay null and are
            // still handed to the views below.
            if ((dirtyFlags & 0xaL) != 0) {

                if (presenter != null) {
                    presenterGetOnTouchListenerLAND_SACHSENandroidViewViewOnTouchListener = presenter.getOnTouchListener(FilterLand.LAND_SACHSEN);
                    presenterGetOnTouchListenerLAND_MECKPOMandroidViewViewOnTouchListener = presenter.getOnTouchListener(FilterLand.LAND_MECKPOM);
                    presenterGetOnTouchListenerLAND_SACHSENANHALTandroidViewViewOnTouchListener = presenter.getOnTouchListener(FilterLand.LAND_SACHSEN_ANHALT);
                    presenterGetOnTouchListenerLAND_HAMBURGandroidViewViewOnTouchListener = presenter.getOnTouchListener(FilterLand.LAND_HAMBURG);
                    presenterGetOnTouchListenerLAND_BRANDENBURGandroidViewViewOnTouchListener = presenter.getOnTouchListener(FilterLand.LAND_BRANDENBURG);
                }
            }

            // Adds the visibility-map bit to 0xa, since overlays depend on both the presenter and
            // its map.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (presenter != null) {
                        // read presenter.mShowFilterRegionsVisibility
                        presenterMShowFilterRegionsVisibility = presenter.mShowFilterRegionsVisibility;
                    }
                    // Registering even a null map drops slot 0's listener from a map the previous
                    // presenter supplied.
                    updateRegistration(0, presenterMShowFilterRegionsVisibility);


                    if (presenterMShowFilterRegionsVisibility != null) {
                        presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALT = presenterMShowFilterRegionsVisibility.get(FilterLand.LAND_SACHSEN_ANHALT);
                        presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURG = presenterMShowFilterRegionsVisibility.get(FilterLand.LAND_BRANDENBURG);
                        presenterMShowFilterRegionsVisibilityGetLAND_SACHSEN = presenterMShowFilterRegionsVisibility.get(FilterLand.LAND_SACHSEN);
                        presenterMShowFilterRegionsVisibilityGetLAND_HAMBURG = presenterMShowFilterRegionsVisibility.get(FilterLand.LAND_HAMBURG);
                        presenterMShowFilterRegionsVisibilityGetLAND_MECKPOM = presenterMShowFilterRegionsVisibility.get(FilterLand.LAND_MECKPOM);
                    }


                    // safeUnbox turns a missing or null entry into false, so a region absent from
                    // the map, or a null map, counts as not selected.
                    presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALTJavaLangBooleanFalse = ViewDataBinding.safeUnbox(presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALT);
                    presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURGJavaLangBooleanFalse = ViewDataBinding.safeUnbox(presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURG);
                    presenterMShowFilterRegionsVisibilityGetLAND_SACHSENJavaLangBooleanFalse = ViewDataBinding.safeUnbox(presenterMShowFilterRegionsVisibilityGetLAND_SACHSEN);
                    presenterMShowFilterRegionsVisibilityGetLAND_HAMBURGJavaLangBooleanFalse = ViewDataBinding.safeUnbox(presenterMShowFilterRegionsVisibilityGetLAND_HAMBURG);
                    presenterMShowFilterRegionsVisibilityGetLAND_MECKPOMJavaLangBooleanFalse = ViewDataBinding.safeUnbox(presenterMShowFilterRegionsVisibilityGetLAND_MECKPOM);
                if((dirtyFlags & 0xbL) != 0) {
                    if(presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALTJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURGJavaLangBooleanFalse) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(presenterMShowFilterRegionsVisibilityGetLAND_SACHSENJavaLangBooleanFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(presenterMShowFilterRegionsVisibilityGetLAND_HAMBURGJavaLangBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(presenterMShowFilterRegionsVisibilityGetLAND_MECKPOMJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // Selected regions become VISIBLE, others INVISIBLE, which keeps their space
                    // in the layout. Example: a map holding only LAND_HAMBURG=true shows the
                    // Hamburg overlay and hides the other four.
                    presenterMapSelectedSachsenAnhaltVisibilityInt0 = ((presenterMShowFilterRegionsVisibilityGetLAND_SACHSENANHALTJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
                    presenterMapSelectedBrandenburgVisibilityInt0 = ((presenterMShowFilterRegionsVisibilityGetLAND_BRANDENBURGJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
                    presenterMapSelectedSachsenVisibilityInt0 = ((presenterMShowFilterRegionsVisibilityGetLAND_SACHSENJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
                    presenterMapSelectedHamburgVisibilityInt0 = ((presenterMShowFilterRegionsVisibilityGetLAND_HAMBURGJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
                    presenterMapSelectedMeckpomVisibilityInt0 = ((presenterMShowFilterRegionsVisibilityGetLAND_MECKPOMJavaLangBooleanFalse) ? (View.VISIBLE) : (View.INVISIBLE));
            }


            // Container bit, presenter bit or full invalidate; a null presenter or null container
            // leaves the value false.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (presenter != null) {
                        // read presenter.mShowFilterRegionsContainer
                        presenterMShowFilterRegionsContainer = presenter.mShowFilterRegionsContainer;
                    }
                    // Re-registering slot 2 follows the presenter's current container, so toggling
                    // it later reaches onChangePresenterMShowFilterRegionsContainer.
                    updateRegistration(2, presenterMShowFilterRegionsContainer);


                    if (presenterMShowFilterRegionsContainer != null) {
                        // read presenter.mShowFilterRegionsContainer.get()
                        presenterMShowFilterRegionsContainerGet = presenterMShowFilterRegionsContainer.get();
                    }
            }
        }
        // Views are set only when a bit in their mask was dirty. Example: after only the container
        // flips, the snapshot is 0x4; 0x4 & 0xa and 0x4 & 0xb are 0, so only the container's
        // visibility is set.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindings.set(this.mboundView1, presenterGetOnTouchListenerLAND_BRANDENBURGandroidViewViewOnTouchListener);
            ImageViewBindings.set(this.mboundView2, presenterGetOnTouchListenerLAND_MECKPOMandroidViewViewOnTouchListener);
            ImageViewBindings.set(this.mboundView3, presenterGetOnTouchListenerLAND_SACHSENandroidViewViewOnTouchListener);
            ImageViewBindings.set(this.mboundView4, presenterGetOnTouchListenerLAND_SACHSENANHALTandroidViewViewOnTouchListener);
            ImageViewBindings.set(this.mboundView5, presenterGetOnTouchListenerLAND_HAMBURGandroidViewViewOnTouchListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // False, including the case with no presenter or no container, goes through the same
            // conversion as true.
            this.regionMap.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMShowFilterRegionsContainerGet));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // These values were computed in the 0xb block above, so they are set only when that
            // block ran.
            this.regionsfilterMapSelectedBrandenburg.setVisibility(presenterMapSelectedBrandenburgVisibilityInt0);
            this.regionsfilterMapSelectedHamburg.setVisibility(presenterMapSelectedHamburgVisibilityInt0);
            this.regionsfilterMapSelectedMeckpom.setVisibility(presenterMapSelectedMeckpomVisibilityInt0);
            this.regionsfilterMapSelectedSachsen.setVisibility(presenterMapSelectedSachsenVisibilityInt0);
            this.regionsfilterMapSelectedSachsenAnhalt.setVisibility(presenterMapSelectedSachsenAnhaltVisibilityInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mShowFilterRegionsVisibility
        flag 1 (0x2L): presenter
        flag 2 (0x3L): presenter.mShowFilterRegionsContainer
        flag 3 (0x8L): null
        flag 4 (0x10L): LAND_MECKPOM hidden
        flag 5 (0x20L): LAND_MECKPOM shown
        flag 6 (0x40L): LAND_SACHSEN hidden
        flag 7 (0x80L): LAND_SACHSEN shown
        flag 8 (0x100L): LAND_SACHSEN_ANHALT hidden
        flag 9 (0x200L): LAND_SACHSEN_ANHALT shown
        flag 10 (0x400L): LAND_HAMBURG hidden
        flag 11 (0x800L): LAND_HAMBURG shown
        flag 12 (0x1000L): LAND_BRANDENBURG hidden
        flag 13 (0x2000L): LAND_BRANDENBURG shown
    flag mapping end*/
}
