/*
 * Keeps a tour POI image row in sync with its MapPOIImageItem. It observes the item itself plus
 * its caption, alpha, URL and category-name observables, each in its own slot. A change sets one
 * bit in mDirtyFlags (0x1 item, 0x2 caption, 0x4 alpha, 0x8 URL, 0x10 category name, 0x20 full
 * refresh) and requests a rebind. executeBindings drains the bits and updates only views whose
 * mask matches, with the poi id and URL together deciding which of the three image views show.
 * Frame clicks pass through _internalCallbackOnClick to the current item.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.presenter.model.MapPOIImageItem;

public class ListItemMapTourPoiImageBindingImpl extends ListItemMapTourPoiImageBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  /**
   * This is the only click listener, with id 1. It calls back into _internalCallbackOnClick on
   * this binding.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback87;

  // state
  private long mDirtyFlags = -1L;

  public ListItemMapTourPoiImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects six views: index 0 is the frame, 1 to 3 are image views, and 4 and 5 are text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ListItemMapTourPoiImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 observable slots: 0 is the item, 1 the caption, 2 the alpha, 3 the URL and 4 the category
    // name.
    super(bindingComponent, root, 5
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.poiImageFrame.setTag(null);
    setRootTag(root);
    // listeners
    mCallback87 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones starting flags with 0x20, so the first pass binds every view and
    // attaches the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is contained in every mask tested in executeBindings (0x29, 0x21, 0x23, 0x25, 0x31
        // and 0x20), so all views refresh.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending while any bit is set. executeBindings zeroes the flags at the start of each
        // pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 matches the id passed to notifyPropertyChanged in setItem. Any other id returns false
    // without binding anything.
    if (11 == variableId) {
      setItem((MapPOIImageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable MapPOIImageItem Item) {
    // Observes the item in slot 0. A change notification from the item itself, not only a new
    // setItem call, re-reads the poi id and every field.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // 0x1 is in every field mask, so a new item refreshes all views. Only the click listener,
      // which needs 0x20, is left alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration. Unknown slots return false and
    // schedule nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.welletix.ausflug.presenter.model.MapPOIImageItem) object, fieldId);
      case 1 :
        return onChangeItemMCaption((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
      case 2 :
        return onChangeItemMAlpha((androidx.databinding.ObservableFloat) object, fieldId);
      case 3 :
        return onChangeItemMUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
      case 4 :
        return onChangeItemMCategoryName((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.welletix.ausflug.presenter.model.MapPOIImageItem Item, int fieldId) {
    // Only fieldId 0 marks the item dirty. Other property ids leave the flags alone and return
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMCaption(de.appsfactory.mvplib.util.ObservableString ItemMCaption, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMAlpha(androidx.databinding.ObservableFloat Item_MAlpha, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMUrl(de.appsfactory.mvplib.util.ObservableString ItemMUrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemMCategoryName(de.appsfactory.mvplib.util.ObservableString ItemMCategoryName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock keeps changes that land during this pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.presenter.model.MapPOIImageItem item = mItem;
    androidx.databinding.ObservableFloat itemMAlpha = null;
    float itemMAlphaFloat = 0f;
    de.appsfactory.mvplib.util.ObservableString itemMCaption = null;
    java.lang.String itemMCaptionJavaLangObjectNull = null;
    de.appsfactory.mvplib.util.ObservableString itemMCategoryName = null;
    java.lang.String itemMCategoryNameGet = null;
    int itemMUrlEmptyViewGoneViewVisible = 0;
    boolean itemMUrlJavaLangObjectNull = false;
    int itemPoiIdLongNegative1BooleanViewGoneViewVisibleItemPoiIdLongNegative1 = 0;
    int itemPoiIdLongNegative1ItemMUrlEmptyViewVisibleViewGone = 0;
    boolean itemPoiIdLongNegative1 = false;
    long itemPoiId = 0;
    boolean itemMUrlEmpty = false;
    de.appsfactory.mvplib.util.ObservableString itemMUrl = null;
    java.lang.String itemMUrlJavaLangObjectNull2 = null;

    if ((dirtyFlags & 0x3fL) != 0) {


      // 0x29 fires on a URL change, a new item or a full refresh. Poi id and URL are read together
      // because both drive the image visibilities below.
      if ((dirtyFlags & 0x29L) != 0) {
        if (item != null) {
          // read item.poiId
          itemPoiId = item.getPoiId();
          // read item.mUrl
          itemMUrl = item.mUrl;
        }
        // read (item.poiId) == (-1L)
        itemPoiIdLongNegative1 = (itemPoiId) == (-1L);
        if ((dirtyFlags & 0x29L) != 0) {
          if (itemPoiIdLongNegative1) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        // Slot 3 follows the current URL observable. With no item it is cleared and the URL text
        // becomes null.
        updateRegistration(3, itemMUrl);


        // read item.mUrl!=null ? item.mUrl.get() : null
        itemMUrlJavaLangObjectNull2 = itemMUrl != null ? itemMUrl.get() : null;
        // read (item.mUrl!=null ? item.mUrl.get() : null) == null
        itemMUrlJavaLangObjectNull = itemMUrlJavaLangObjectNull2 == null;
        // read (item.mUrl!=null ? item.mUrl.get() : null).isEmpty()
        itemMUrlEmpty = itemMUrlJavaLangObjectNull ? false : itemMUrlJavaLangObjectNull2.isEmpty();
        // A null URL skips the isEmpty call and counts as not empty. Only "" makes itemMUrlEmpty
        // true, which hides the photo view.
        if ((dirtyFlags & 0x29L) != 0) {
          if (itemMUrlEmpty) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }


        // read (item.mUrl!=null ? item.mUrl.get() : null).isEmpty() ? View.GONE : View.VISIBLE
        itemMUrlEmptyViewGoneViewVisible = ((itemMUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // Every bit of 0x21 is also in 0x29, so itemPoiIdLongNegative1 has already been recomputed
      // whenever this block runs.
      if ((dirtyFlags & 0x21L) != 0) {


        // read (item.poiId) == (-1L) ? View.GONE : View.VISIBLE
        itemPoiIdLongNegative1BooleanViewGoneViewVisibleItemPoiIdLongNegative1 = ((itemPoiIdLongNegative1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // 0x23 covers a caption change, a new item or a full refresh. A null caption observable
      // yields null text.
      if ((dirtyFlags & 0x23L) != 0) {


        // read item.mCaption
        itemMCaption = item != null ? item.mCaption : null;

        // read item.mCaption
        updateRegistration(1, itemMCaption);


        // read item.mCaption!=null ? item.mCaption.get() : null
        itemMCaptionJavaLangObjectNull = itemMCaption != null ? itemMCaption.get() : null;
      }
      // With no item or no alpha observable, the frame alpha falls back to 0f.
      if ((dirtyFlags & 0x25L) != 0) {


        // read item.mAlpha
        itemMAlpha = item != null ? item.mAlpha : null;

        // read item.mAlpha
        updateRegistration(2, itemMAlpha);


        // read item.mAlpha.get()
        itemMAlphaFloat = itemMAlpha != null ? itemMAlpha.get() : 0f;
      }
      // The category name follows slot 4 the same way and is re-read only when a 0x31 bit is set.
      if ((dirtyFlags & 0x31L) != 0) {


        // read item.mCategoryName
        itemMCategoryName = item != null ? item.mCategoryName : null;

        // read item.mCategoryName
        updateRegistration(4, itemMCategoryName);


        // read item.mCategoryName!=null ? item.mCategoryName.get() : null
        itemMCategoryNameGet = itemMCategoryName != null ? itemMCategoryName.get() : null;
      }
    }
    // Shares the 0x29 mask with the block above, so it uses poi id and URL values read in the same
    // pass.
    if ((dirtyFlags & 0x29L) != 0) {
      // the placeholder icon is shown only for a missing poi (-1) without an image url
      boolean itemPoiIdLongNegative1ItemMUrlEmpty = itemPoiIdLongNegative1 && itemMUrlEmpty;
      if (itemPoiIdLongNegative1ItemMUrlEmpty) {
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x100L;
      }
      itemPoiIdLongNegative1ItemMUrlEmptyViewVisibleViewGone = ((itemPoiIdLongNegative1ItemMUrlEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: poiId -1 with URL "" shows view 1 and hides views 2 and 3. poiId 7 with "p.jpg"
    // shows views 2 and 3 and hides view 1. A null URL never shows view 1.
    if ((dirtyFlags & 0x29L) != 0) {

      this.mboundView1.setVisibility(itemPoiIdLongNegative1ItemMUrlEmptyViewVisibleViewGone);
      this.mboundView3.setVisibility(itemMUrlEmptyViewGoneViewVisible);
      // The placeholder id is passed on every call, even when a URL is present.
      com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.mboundView3, itemMUrlJavaLangObjectNull2, com.welletix.ausflug.R.drawable.ico_empty_state_pictures, null);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      // Poi id -1 hides view 2. Any other id shows it, including 0 when no item is bound.
      this.mboundView2.setVisibility(itemPoiIdLongNegative1BooleanViewGoneViewVisibleItemPoiIdLongNegative1);
    }
    if ((dirtyFlags & 0x23L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemMCaptionJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMCategoryNameGet);
    }
    if ((dirtyFlags & 0x25L) != 0) {

      // View.setAlpha needs API 11 or later.
      if (getBuildSdkInt() >= 11) { 
        this.poiImageFrame.setAlpha(itemMAlphaFloat);
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Set only on a full refresh, because the listener object never changes after construction.
      this.poiImageFrame.setOnClickListener(mCallback87);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.welletix.ausflug.presenter.model.MapPOIImageItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // sourceId is not consulted. A click while no item is bound does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {




      item.onItemClick();
    }
  }
}
