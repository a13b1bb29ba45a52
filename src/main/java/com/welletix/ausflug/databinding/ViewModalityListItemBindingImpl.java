/*
 * Concrete list-item binding that turns a Modality and a length string into view updates. Each
 * setter stores its value, sets its own bit in mDirtyFlags (0x1 for modality, 0x2 for length),
 * notifies listeners and requests a rebind; invalidateAll sets 0x4 instead. executeBindings then
 * takes a snapshot of the mask, clears it, and updates only the views whose inputs changed.
 * Modality drives the colour strip, icon and name, length drives the length text, and
 * invalidateAll refreshes all of them.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.networking.models.pixelpoint.Modality;

public class ViewModalityListItemBindingImpl extends ViewModalityListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bitmask of bindings that still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewModalityListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views. With no id map, mapBindings locates the four bound
        // views by the tags the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewModalityListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The mapping tags are cleared once each view is held in a field.
        this.modalityColors.setTag(null);
        this.modalityIcon.setTag(null);
        this.modalityName.setTag(null);
        this.trackLength.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is separate from both setter bits, and the masks 0x5 and 0x6 below both
                // include it, so a full invalidation refreshes every view.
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
        // Ids 15 and 14 are the same ids that the setters pass to notifyPropertyChanged. Any other
        // id stores nothing and returns false, and a value of the wrong type for a known id fails
        // its cast.
        boolean variableSet = true;
        switch (variableId) {
            case 15 :
                setModality((Modality) variable);
                break;
            case 14 :
                setLength((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModality(@Nullable Modality Modality) {
        this.mModality = Modality;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses, so the change cannot
            // fall between that method's read and its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setLength(@Nullable String Length) {
        this.mLength = Length;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        // requestRebind defers the work. Setting both properties back to back therefore leads to a
        // single executeBindings with mask 0x3.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that runs meanwhile has already
        // set its bit again, so its value is applied in this pass or the next one.
        com.welletix.ausflug.networking.models.pixelpoint.Modality modality = mModality;
        java.lang.String length = mLength;
        boolean modalityNotNull = false;
        int modalitySegmentListRes = 0;
        int modalityText = 0;
        int modalitySegmentColor = 0;

        // Example: after only setLength, the mask is 0x2, and 0x2 & 0x5 is 0. Modality is then not
        // read, and its three views keep their current state.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read modality != null
                    modalityNotNull = (modality) != (null);
                // If modality is null, the three resource values stay 0.
                if (modalityNotNull) {




                    modalitySegmentListRes = modality.getSegmentListRes();

                    modalityText = modality.getText();

                    modalitySegmentColor = modality.getSegmentColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.welletix.ausflug.utils.bindings.ColorResBinding.setBackgroundRes(this.modalityColors, modalitySegmentColor);
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageViewResource(this.modalityIcon, modalitySegmentListRes);
            this.modalityName.setText(modalityText);
        }
        // 0x6 matches either setLength (0x2) or invalidateAll (0x4). After only setModality the
        // mask is 0x1, so trackLength is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackLength, length);
        }
    }
}
