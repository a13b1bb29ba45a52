/*
 * Fills a bottom-sheet layout from a BottomSheetView. The view's model supplies a legend image
 * resource and a text resource, and a separate image calls close() on that view when clicked. The
 * BottomSheetView is not observed, so model changes appear only after setView or invalidateAll
 * triggers executeBindings. Clicks go through one listener object that forwards to
 * _internalCallbackOnClick.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewBottomSheetBindingImpl extends ViewBottomSheetBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public ViewBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: root at 0, legend image at 1, text at 2 and close image at 3. They
        // are found by tag because there is no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView12.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the one-time listener setup. It also lies within 0x3, so the first
                // pass binds the text and image as well.
                mDirtyFlags = 0x2L;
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
        if (30 == variableId) {
            setView((com.welletix.ausflug.ui.views.BottomSheetView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no updateRegistration call, so the view is held but not observed.
     */
    public void setView(@Nullable com.welletix.ausflug.ui.views.BottomSheetView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
        com.welletix.ausflug.ui.views.BottomSheetView view = mView;
        com.welletix.ausflug.networking.models.pixelpoint.Modality viewModel = null;
        // These zero defaults are used when view or its model is null, and they are still passed
        // on as resource ids.
        int viewModelText = 0;
        int viewModelSegmentLegendRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (view != null) {
                    // read view.model
                    viewModel = view.getModel();
                }


                if (viewModel != null) {
                    // read view.model.text
                    viewModelText = viewModel.getText();
                    // read view.model.segmentLegendRes
                    viewModelSegmentLegendRes = viewModel.getSegmentLegendRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageViewResource(this.frameLayout, viewModelSegmentLegendRes);
            // setText(int) treats the value as a string resource id, not as a number to display.
            this.textView12.setText(viewModelText);
        }
        // The listener is attached only on passes carrying bit 0x2, which only invalidateAll sets,
        // because the listener never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView3.setOnClickListener(mCallback66);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view
        com.welletix.ausflug.ui.views.BottomSheetView view = mView;
        // view != null
        boolean viewJavaLangObjectNull = false;



        // mView is read at click time, so the click reaches whichever view is current and does
        // nothing when none is set.
        viewJavaLangObjectNull = (view) != (null);
        if (viewJavaLangObjectNull) {




            view.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
