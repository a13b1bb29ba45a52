/*
 * Drives an error-and-loading view from an ErrorLoadingPresenter. The loading LiveData sets the
 * animation view's visibility, isShouldPlayAnimation sets its Lottie play state, and the error
 * LiveData sets the TextView's text. Three observable slots are tracked: 0 for the presenter, 1
 * for mError and 2 for mIsLoading. Each change sets its own dirty bit, and invalidateAll sets
 * 0x10. executeBindings masks each bit together with the presenter bit 0x1 and the invalidate bit
 * 0x10, so only the affected views are touched.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewErrorAndLoadingBindingImpl extends ViewErrorAndLoadingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both are null because every bound view is found by its tag and no view is located by id
    // alone.
    sViewsWithIds = null;
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ViewErrorAndLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three entries: 0 is the root ConstraintLayout, 1 the animation view and 2
    // the error TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewErrorAndLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local slots, one for the presenter and one for each of its two LiveData fields.
    super(bindingComponent, root, 3
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
    this.animationView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 appears in all three masks (0x19, 0x13 and 0x15), so this one bit refreshes every
        // bound view.
        mDirtyFlags = 0x10L;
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
    // 19: presenter
    if (19 == variableId) {
      setPresenter((com.welletix.ausflug.presenter.ErrorLoadingPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.welletix.ausflug.presenter.ErrorLoadingPresenter Presenter) {
    // Re-points slot 0's listener at the new presenter, and the old one stops triggering rebinds.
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
    // The slot number decides which handler interprets the change and which dirty bit it sets.
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((com.welletix.ausflug.presenter.ErrorLoadingPresenter) object, fieldId);
      case 1 :
        return onChangePresenterMError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangePresenterMIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(com.welletix.ausflug.presenter.ErrorLoadingPresenter Presenter, int fieldId) {
    // fieldId 0 means every property changed, so the presenter bit is set and every mask picks it
    // up.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 24: shouldPlayAnimation
    else if (fieldId == 24) {
      // Only mask 0x19 includes 0x8, so a shouldPlayAnimation notification updates the Lottie
      // state and leaves visibility and error text alone.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMError(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMError, int fieldId) {
    // A LiveData value change arrives with fieldId 0, and it marks only the error text as dirty.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterMIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsLoading, int fieldId) {
    // A loading change sets 0x4, and since 0x4 & 0x15 is nonzero while 0x4 & 0x19 and 0x4 & 0x13
    // are zero, only visibility is rebound.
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
    // Snapshotting and clearing under the lock lets changes made during this pass schedule a fresh
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean presenterShouldPlayAnimation = false;
    boolean presenterMIsLoadingGetValue = false;
    java.lang.Boolean presenterMIsLoadingValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMIsLoading = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> presenterMError = null;
    com.welletix.ausflug.presenter.ErrorLoadingPresenter presenter = mPresenter;
    java.lang.String presenterMErrorGetValue = null;

    // 0x1f is the union of all five bits, so no values are read when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (presenter != null) {
                    // read presenter.shouldPlayAnimation
                    presenterShouldPlayAnimation = presenter.isShouldPlayAnimation();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                if (presenter != null) {
                    // read presenter.mError
                    presenterMError = presenter.getMError();
                }
                // Observes whichever mError LiveData the presenter currently holds and drops the
                // previous one, though LiveData is only observed once a LifecycleOwner is set on
                // the binding.
                updateLiveDataRegistration(1, presenterMError);


                // A null LiveData or a null presenter leaves the text null.
                if (presenterMError != null) {
                    // read presenter.mError.getValue()
                    presenterMErrorGetValue = presenterMError.getValue();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                if (presenter != null) {
                    // read presenter.mIsLoading
                    presenterMIsLoading = presenter.getMIsLoading();
                }
                // Slot 2 is re-registered on every pass that touches loading, so a presenter swap
                // moves the observer to the new LiveData.
                updateLiveDataRegistration(2, presenterMIsLoading);


                if (presenterMIsLoading != null) {
                    // read presenter.mIsLoading.getValue()
                    presenterMIsLoadingValue = presenterMIsLoading.getValue();
                }
                // Guards the unboxing: a null loading value counts as false rather than throwing.
                if (presenterMIsLoadingValue != null) {
                    presenterMIsLoadingGetValue = presenterMIsLoadingValue;
                }
        }
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // Visibility comes from the loading flag through BindingConversions, so a missing presenter
      // maps to the false case.
      this.animationView.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterMIsLoadingGetValue));
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // Passes the shouldPlayAnimation flag to CustomViewBindings, which decides the Lottie
      // animation's state.
      com.welletix.ausflug.utils.bindings.CustomViewBindings.setLottieAnimationState(this.animationView, presenterShouldPlayAnimation);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      // TextViewBindingAdapter.setText skips the update when the text is unchanged, so repeated
      // passes do not reset the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, presenterMErrorGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): presenter.mError
      flag 2 (0x4L): presenter.mIsLoading
      flag 3 (0x8L): presenter.shouldPlayAnimation
      flag 4 (0x10L): null
    flag mapping end*/
}
