/*
 * Shows the name of the bound LocationItem in the row's text view and keeps it current through two
 * observer slots. Slot 0 watches the item itself and is registered in setItem; slot 1 watches its
 * mName ObservableString and is registered during binding. Bits in mDirtyFlags record why a pass
 * is due: 0x1 item set or whole item changed, 0x2 name changed, 0x4 invalidateAll. executeBindings
 * clears them under the lock and, for any of the three, re-reads item.mName.get() into the text
 * view.
 */
package com.welletix.ausflug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.presenter.model.LocationItem;

public class ListItemAutocompleteBindingImpl extends ListItemAutocompleteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ListItemAutocompleteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the length of the bindings array: slot 0 the root LinearLayout, slot 1 the name text
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ListItemAutocompleteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false.
    if (11 == variableId) {
      setItem((LocationItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LocationItem Item) {
    // Registering before storing moves the slot 0 observer from the old item to the new one; with
    // null it drops the old observer.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.welletix.ausflug.presenter.model.LocationItem) object, fieldId);
      case 1 :
        return onChangeItemMName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.welletix.ausflug.presenter.model.LocationItem Item, int fieldId) {
    // Only field id 0 counts, so a notification for one specific property of the item does not
    // refresh the row, while a whole-object change does.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMName(de.appsfactory.mvplib.util.ObservableString ItemMName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      // Copy and clear under the lock, so changes arriving during this pass set fresh bits for
      // another pass.
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.presenter.model.LocationItem item = mItem;
    java.lang.String itemMNameGet = null;
    de.appsfactory.mvplib.util.ObservableString itemMName = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (item != null) {
          // read item.mName
          itemMName = item.mName;
        }
        // Re-registering on each pass keeps the slot 1 observer on whichever ObservableString the
        // item currently holds.
        updateRegistration(1, itemMName);


        if (itemMName != null) {
          // read item.mName.get()
          itemMNameGet = itemMName.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: setItem(x) sets 0x1, the 0x7 test passes and x.mName.get() becomes the text;
        // with a null item or null mName the text is set to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemMNameGet);
    }
  }
}
