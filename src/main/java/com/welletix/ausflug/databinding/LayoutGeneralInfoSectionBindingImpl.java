/*
 * Binds a TourDetailInfoViewModel to the general info section through four LiveData values: the
 * title, the tour item, the description line limit and the expand label. Each LiveData sits in its
 * own observer slot, 0 to 3, and onFieldChange turns a change in slot k into dirty bit k (0x1 to
 * 0x8). Setting the view model adds 0x10, and invalidateAll sets 0x20. executeBindings rereads all
 * four values when any of these six bits is set, but attaches the click callback only on
 * invalidate-all. A click on the expand label arrives as source id 1 and calls onMoreClick on
 * whichever view model is set at click time.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welletix.ausflug.R;

/**
 * Shows the general info title, the tour's categories, length, duration, region and description,
 * the description limited to the view model's line count, and the expand label whose clicks toggle
 * that limit.
 */
public class LayoutGeneralInfoSectionBindingImpl extends LayoutGeneralInfoSectionBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of the TextViews that the superclass constructor takes;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.button_expand_description, 1);
        sViewsWithIds.put(R.id.textview_categories, 2);
        sViewsWithIds.put(R.id.textview_description, 3);
        sViewsWithIds.put(R.id.textview_info_title, 4);
        sViewsWithIds.put(R.id.textview_tour_duration, 5);
        sViewsWithIds.put(R.id.textview_tour_length, 6);
        sViewsWithIds.put(R.id.textview_tour_location, 7);
    }
    @NonNull
    private final android.view.View mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutGeneralInfoSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutGeneralInfoSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed-value slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first pass, which carries the invalidate-all bit,
        // can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set. It lies in both the 0x3f and 0x20 masks, so the next pass
                // resets every text and reattaches the click listener.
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
        // Id 19 is the only variable accepted; it expects a TourDetailInfoViewModel.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x10 is inside 0x3f but not 0x20, so a new view model rereads its values without
            // reattaching the listener. The callback reads mPresenter itself on each click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        // Notifies property 19 before the rebind, as the other bindings do for their presenter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets dirty bit k; any change of an observed value rebinds.
        if (localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                    // k runs from 0 to 3. For example, a change of the description line limit
                    // (slot 2) sets 1L << 2 = 0x4.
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
        com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMGeneralInfoTitle = null;
        androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.TourDetailItem> presenterMTour = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterMDescriptionMaxLines = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMDescriptionLabel = null;
        com.welletix.ausflug.presenter.model.TourDetailItem tour = null;
        java.lang.Integer descriptionMaxLines = null;

        // Any set bit repaints all seven texts, not only the one whose source changed. For
        // example, a new tour sets 0x2; 0x2 & 0x3f is non-zero, so the title and the label are set
        // again too.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (presenter != null) {
                presenterMGeneralInfoTitle = presenter.getMGeneralInfoTitle();
                presenterMTour = presenter.getMTour();
                presenterMDescriptionMaxLines = presenter.getMDescriptionMaxLines();
                presenterMDescriptionLabel = presenter.getMDescriptionLabel();
            }
            // The slot numbers must match the flag mapping, since onFieldChange turns slot k into
            // bit k. Registering also drops the observer from any LiveData that was in that slot
            // before.
            updateLiveDataRegistration(0, presenterMGeneralInfoTitle);
            updateLiveDataRegistration(1, presenterMTour);
            updateLiveDataRegistration(2, presenterMDescriptionMaxLines);
            updateLiveDataRegistration(3, presenterMDescriptionLabel);
            if (presenterMTour != null) {
                // getValue can be null before the LiveData is first set; the tour texts are then
                // set to null.
                tour = presenterMTour.getValue();
            }
            if (presenterMDescriptionMaxLines != null) {
                descriptionMaxLines = presenterMDescriptionMaxLines.getValue();
            }
            // A missing view model or LiveData, or a null value, sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewInfoTitle, presenterMGeneralInfoTitle != null ? presenterMGeneralInfoTitle.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonExpandDescription, presenterMDescriptionLabel != null ? presenterMDescriptionLabel.getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewCategories, tour != null ? tour.getCategories() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTourLength, tour != null ? tour.getLength() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTourDuration, tour != null ? tour.getDuration() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTourLocation, tour != null ? tour.getRegionName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDescription, tour != null ? tour.getDescription() : null);
            // A missing limit leaves the view's own line limit in place.
            if (descriptionMaxLines != null) {
                this.textviewDescription.setMaxLines(descriptionMaxLines);
            }
        }
        // Only on invalidate-all, so the listener is set once after construction and again after
        // any later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // listeners
            this.buttonExpandDescription.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the only id mCallback1 sends; other ids do nothing.
        switch(sourceId) {
            case 1: {
                com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoViewModel presenter = mPresenter;
                // A click while no view model is set is ignored.
                if (presenter != null) {
                    presenter.onMoreClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.mGeneralInfoTitle
        flag 1 (0x2L): presenter.mTour
        flag 2 (0x4L): presenter.mDescriptionMaxLines
        flag 3 (0x8L): presenter.mDescriptionLabel
        flag 4 (0x10L): presenter
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
