/*
 * Binds a CallABikeViewModel's four MutableLiveData strings to the title, subtitle, address and
 * bike-number text views. setViewModel stores the model and sets bit 0x10. Each LiveData occupies
 * observer slot 0 to 3, and its updates come through onFieldChange as bits 0x1 to 0x8. Any set bit
 * reruns one block that rereads all four values. Ten views go to the base class, six of which this
 * class never touches, and no listeners are set here.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the view model's title, subtitle, address and bike number, all LiveData observed while a
 * lifecycle owner is set. The buttons are wired by CallABikeFragment.
 */
public class FragmentCallABikeBindingImpl extends FragmentCallABikeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the 11 passed to mapBindings is the root plus these ten ids.
        // bindings[1] to bindings[10] reach the base constructor in this order, the last two cast
        // to plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 1);
        sViewsWithIds.put(R.id.button_to_call_abike_app, 2);
        sViewsWithIds.put(R.id.button_to_navigation, 3);
        sViewsWithIds.put(R.id.textview_address, 4);
        sViewsWithIds.put(R.id.textview_address_distance, 5);
        sViewsWithIds.put(R.id.textview_bike_number, 6);
        sViewsWithIds.put(R.id.textview_sub_title, 7);
        sViewsWithIds.put(R.id.textview_title, 8);
        sViewsWithIds.put(R.id.view_address_divider, 9);
        sViewsWithIds.put(R.id.view_bike_number_divider, 10);
    }
    @NonNull
    private final android.view.View mboundView0;

    public FragmentCallABikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCallABikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, one for each LiveData.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 alone in place of the all-ones start value, so hasPendingBindings is true
        // until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 31, the id setViewModel notifies, is accepted. Any other id returns false.
        if (31 == variableId) {
            setViewModel((com.welletix.ausflug.redesign.main.ui.bikeSection.CallABikeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welletix.ausflug.redesign.main.ui.bikeSection.CallABikeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model dirty, so the rebind then fetches the new model's four LiveData
            // objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                    // For example, a new address value arrives on slot 2, giving 1L << 2 = 0x4.
                    // 0x3f then matches in executeBindings and all four texts are set again.
                    mDirtyFlags |= 1L << localFieldId;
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
        com.welletix.ausflug.redesign.main.ui.bikeSection.CallABikeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBikeNr = null;

        // 0x3f is all six bits, so any LiveData update, a new model or invalidateAll reapplies
        // every text.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelAddress = viewModel.getAddress();
                viewModelBikeNr = viewModel.getBikeNr();
            }
            // Each call moves slot k to the current LiveData. With a null model all four receive
            // null, which stops observing the old model's data.
            updateLiveDataRegistration(0, viewModelTitle);
            updateLiveDataRegistration(1, viewModelSubtitle);
            updateLiveDataRegistration(2, viewModelAddress);
            updateLiveDataRegistration(3, viewModelBikeNr);
            // A null LiveData or a null value both clear the view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, viewModelTitle != null ? viewModelTitle.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSubTitle, viewModelSubtitle != null ? viewModelSubtitle.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewAddress, viewModelAddress != null ? viewModelAddress.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewBikeNumber, viewModelBikeNr != null ? viewModelBikeNr.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.address
        flag 3 (0x8L): viewModel.bikeNr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
