/*
 * Fills a surface chart legend row from a SurfaceChartLegendItem: its color tints the icon, and
 * its distance and type name fill the two text views. Only the item object itself is observed, in
 * slot 0. setItem or a whole-object change sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings re-reads all three values whenever either bit is present.
 */
package com.welletix.ausflug.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welletix.ausflug.redesign.main.ui.elevationProfile.SurfaceChartLegendItem;

public class ListItemSurfaceChartLegendBindingImpl extends ListItemSurfaceChartLegendBinding  {

  // views for binding
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * No id-only views are mapped; slots 1 to 3 go to the base constructor as the icon and the two
   * text views.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemSurfaceChartLegendBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull android.view.View root) {
    // 4 slots: the root LinearLayout at 0, then the icon, the distance text and the type text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemSurfaceChartLegendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // One observable slot, which holds the item.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.imageviewType.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textviewDistance.setTag(null);
    this.textviewType.setTag(null);
    // Attaches this binding to the root view after the tags of the mapped views above have been
    // cleared.
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass fills all three
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Only id 11 is accepted, cast to SurfaceChartLegendItem; other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setItem((SurfaceChartLegendItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The listener moves to the new item before it is stored; the views update on the next
   * executeBindings.
   */
  @Override
  public void setItem(@Nullable SurfaceChartLegendItem Item) {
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
        return onChangeItem((SurfaceChartLegendItem) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 marks the item dirty. Distance, color and type name are plain reads, so
   * changes notified under other field ids do not reach the views until the item is set again or
   * notifies field id 0.
   */
  private boolean onChangeItem(SurfaceChartLegendItem Item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Both bits share one mask, 0x3, so any pending change refreshes all three views together.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a change during this pass triggers
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidDatabindingAdapterTextViewBindAdapterStringItemDistance = null;
    int androidDatabindingAdapterImageViewBindAdapterColorPropertyInt = 0;
    java.lang.String androidDatabindingAdapterTextViewBindAdapterStringItemTypeTitle = null;
    SurfaceChartLegendItem Item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null item the color stays 0 and both texts stay null, and these defaults are still
      // written to the views below.
      if (Item != null) {
        // read item.distance
        androidDatabindingAdapterTextViewBindAdapterStringItemDistance = Item.getDistance();
        // read item.color
        androidDatabindingAdapterImageViewBindAdapterColorPropertyInt = Item.getColor();
        // read item.typeName
        androidDatabindingAdapterTextViewBindAdapterStringItemTypeTitle = Item.getTypeName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.welletix.ausflug.utils.bindings.ImageViewBindings.setColorFilter(this.imageviewType, androidDatabindingAdapterImageViewBindAdapterColorPropertyInt);
      TextViewBindingAdapter.setText(this.textviewDistance, androidDatabindingAdapterTextViewBindAdapterStringItemDistance);
      TextViewBindingAdapter.setText(this.textviewType, androidDatabindingAdapterTextViewBindAdapterStringItemTypeTitle);
    }
  }
}
