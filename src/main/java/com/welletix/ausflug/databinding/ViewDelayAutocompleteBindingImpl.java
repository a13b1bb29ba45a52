/*
 * Pushes LocationSelectionPresenter.getAutocompleteHint() into the autocomplete view's hint.
 * Setting the presenter, or a whole-object change notification from it, sets dirty bit 0x1.
 * invalidateAll sets bit 0x2. Both paths request a rebind. executeBindings later copies and clears
 * mDirtyFlags under the lock and reapplies the hint if either bit was set. The presenter is
 * watched as observable slot 0.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;

public class ViewDelayAutocompleteBindingImpl extends ViewDelayAutocompleteBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The animation view has an id but no bound expression, so it is found by id and stored at
    // index 2 of the bindings array.
    sViewsWithIds.put(R.id.animation_view, 2);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewDelayAutocompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 3-slot array: index 0 is the root FrameLayout, 1 the autocomplete view
    // and 2 the animation view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewDelayAutocompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, used for the presenter.
    super(bindingComponent, root, 1
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.welletix.ausflug.ui.views.DelayAutoCompleteTextView) bindings[1]
        );
    // Clears the tags mapBindings used to find these views, leaving the tags free for other use.
    this.autocompleteView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass so the hint is set even before any presenter exists, and in that case it
    // is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags, which is fine because bit 0x2 alone satisfies the
        // 0x3 mask in executeBindings.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only id 19 is known here, and any other id returns false so the caller can tell the variable
    // is not part of this layout.
    boolean variableSet = true;
    // 19: presenter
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
    // Moves the slot 0 change listener from the previous presenter to this one, and a null
    // presenter only unregisters.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    // The rebind is scheduled rather than run, so several setter calls collapse into one
    // executeBindings pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((com.welletix.ausflug.presenter.LocationSelectionPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(com.welletix.ausflug.presenter.LocationSelectionPresenter Presenter, int fieldId) {
    // fieldId 0 is the all-properties id, and other property ids are ignored because the hint is
    // only re-read on a whole-object change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change arriving during this pass sets fresh bits
    // and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String presenterAutocompleteHint = null;
    com.welletix.ausflug.presenter.LocationSelectionPresenter presenter = mPresenter;

    // 0x3 covers the presenter and invalidate bits, so invalidateAll's 0x2 gives 0x2 & 0x3 = 2,
    // which is nonzero, and the hint is re-read.
    if ((dirtyFlags & 0x3L) != 0) {



        if (presenter != null) {
          // read presenter.autocompleteHint
          presenterAutocompleteHint = presenter.getAutocompleteHint();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null presenter this sets a null hint, which clears any earlier one.
      this.autocompleteView.setHint(presenterAutocompleteHint);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
