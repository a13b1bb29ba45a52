/*
 * Keeps a map POI image row in sync with its PoiListItem. setItem, or a change in the item's
 * observable image URL or alpha, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later drains those bits and updates only the views whose inputs changed: 0x1 is the image URL,
 * 0x2 the alpha, 0x4 the item reference and 0x8 a full refresh. Name and category label are plain
 * getter reads, so they refresh only when setItem or invalidateAll runs. Clicks on the frame reach
 * _internalCallbackOnClick, which forwards them to the current item.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.presenter.model.PoiListItem;

public class ListItemMapPoiImageBindingImpl extends ListItemMapPoiImageBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * This is the only click listener, with id 1. It calls back into _internalCallbackOnClick on
   * this binding.
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback120;

  // state
  private long mDirtyFlags = -1L;

  public ListItemMapPoiImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects four views from the layout: index 0 is the frame, 1 the image view, and 2 and 3 the
    // two text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListItemMapPoiImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: slot 0 watches the image URL and slot 1 the alpha,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.imageView2.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.poiImageFrame.setTag(null);
    setRootTag(root);
    // listeners
    mCallback120 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
    // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the first
    // executeBindings binds every view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of every mask tested in executeBindings (0xd, 0xc, 0xe and 0x8), so one pass
        // refreshes all views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is still queued. executeBindings resets the flags to 0 when it
        // starts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 11 is the same variable id that setItem passes to notifyPropertyChanged. Any other id leaves
    // the binding untouched and reports false.
    if (11 == variableId) {
      setItem((PoiListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PoiListItem Item) {
    // The item itself is not registered for observation. Edits behind getName or
    // getCategoriesLabel show up only on the next setItem or invalidateAll.
    this.mItem = Item;
    synchronized(this) {
      // 0x4 makes the next pass re-read the name, category label, image URL and alpha from the new
      // item.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration: 0 is the image URL and 1 the
    // alpha. Any other slot returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeItemImageItemMImageUrl((de.appsfactory.mvplib.util.ObservableString) object, fieldId);
      case 1 :
        return onChangeItemAlpha((androidx.databinding.ObservableFloat) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemImageItemMImageUrl(de.appsfactory.mvplib.util.ObservableString ItemImageItemMImageUrl, int fieldId) {
    // Only fieldId 0 marks the URL dirty. Other ids return false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemAlpha(androidx.databinding.ObservableFloat Item_Alpha, int fieldId) {
    // Same rule for alpha: only fieldId 0 sets 0x2.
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
    // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welletix.ausflug.presenter.model.PoiListItem item = mItem;
    java.lang.String itemCategoriesLabel = null;
    java.lang.String itemImageItemMImageUrl = null;
    boolean itemCategoriesLabelEmpty = false;
    java.lang.String itemName = null;
    int itemCategoriesLabelBooleanViewGoneViewVISIBLE = 0;
    int itemImageItemMImageUrlEmptyImageViewGetContextGetDrawableDrawableIcoEmptyStatePicturesDrawableNull = 0;
    boolean itemCategoriesLabelEqualsNull = false;
    androidx.databinding.ObservableFloat itemAlpha = null;
    float itemAlphaFloat = 0f;
    de.appsfactory.mvplib.util.ObservableString itemImageItemMImageUrlMImageUrl = null;
    com.welletix.ausflug.presenter.model.ImageGalleryItem itemImageItem = null;
    boolean itemImageItemMImageUrlEmpty = false;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xc fires on a new item or a full refresh. The label and name are read once here and
      // reused by the view updates below.
      if ((dirtyFlags & 0xcL) != 0) {
        if (item != null) {
          // read item.categoriesLabel
          itemCategoriesLabel = item.getCategoriesLabel();
          // read item.name
          itemName = item.getName();
        }


        // read android.text.TextUtils.isEmpty(item.categoriesLabel)
        itemCategoriesLabelEmpty = android.text.TextUtils.isEmpty(itemCategoriesLabel);
        if ((dirtyFlags & 0xcL) != 0) {
          if (itemCategoriesLabelEmpty) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }


        // read item.categoriesLabel.equals("null")
        itemCategoriesLabelEqualsNull = itemCategoriesLabel != null && itemCategoriesLabel.equals("null");
        if ((dirtyFlags & 0xcL) != 0) {
          if (itemCategoriesLabelEqualsNull) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }


        // read android.text.TextUtils.isEmpty(item.categoriesLabel) ? View.GONE : View.VISIBLE
        itemCategoriesLabelBooleanViewGoneViewVISIBLE = ((itemCategoriesLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // 0xd adds the URL bit, so a URL change alone reloads the image without touching the text
      // views. updateRegistration moves slot 0 to the current URL observable, or clears the slot
      // when the item or its image item is null.
      if ((dirtyFlags & 0xdL) != 0) {


        // read item.imageItem
        itemImageItem = item != null ? item.getImageItem() : null;


        // read item.imageItem.mImageUrl
        itemImageItemMImageUrlMImageUrl = itemImageItem != null ? itemImageItem.mImageUrl : null;

        // read item.imageItem.mImageUrl
        updateRegistration(0, itemImageItemMImageUrlMImageUrl);


        // read item.imageItem.mImageUrl!=null ? item.imageItem.mImageUrl.get() : null
        itemImageItemMImageUrl = itemImageItemMImageUrlMImageUrl != null ? itemImageItemMImageUrlMImageUrl.get() : null;


        // read android.text.TextUtils.isEmpty(item.imageItem.mImageUrl!=null ? item.imageItem.mImageUrl.get() : null)
        itemImageItemMImageUrlEmpty = android.text.TextUtils.isEmpty(itemImageItemMImageUrl);
        // Example: a URL of null or "" makes isEmpty true, so the ico_empty_state_pictures id is
        // chosen. A URL of "a.jpg" gives 0 instead.
        if ((dirtyFlags & 0xdL) != 0) {
          if (itemImageItemMImageUrlEmpty) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }


        // read android.text.TextUtils.isEmpty(item.imageItem.mImageUrl!=null ? item.imageItem.mImageUrl.get() : null) ? @drawable/ico_empty_state_pictures : 0
        itemImageItemMImageUrlEmptyImageViewGetContextGetDrawableDrawableIcoEmptyStatePicturesDrawableNull = ((itemImageItemMImageUrlEmpty) ? (com.welletix.ausflug.R.drawable.ico_empty_state_pictures) : (0));
      }
      // 0xe covers an alpha change, a new item or a full refresh. With no item or no alpha
      // observable, the frame receives 0f.
      if ((dirtyFlags & 0xeL) != 0) {


        // read item.alpha
        itemAlpha = item != null ? item.getAlpha() : null;

        // read item.alpha
        updateRegistration(1, itemAlpha);


        // read item.alpha.get()
        itemAlphaFloat = itemAlpha != null ? itemAlpha.get() : 0f;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Passes the URL string together with the resource id chosen above. The id is 0 whenever a
      // non-empty URL is present.
      com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.imageView2, itemImageItemMImageUrl, itemImageItemMImageUrlEmptyImageViewGetContextGetDrawableDrawableIcoEmptyStatePicturesDrawableNull, null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
      // A label equal to the literal text "null" is shown as an empty string. A real null label is
      // passed through unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCategoriesLabelEqualsNull ? "" : itemCategoriesLabel);
      // A null or empty label hides the category view with GONE, so it takes no space in the row.
      this.mboundView3.setVisibility(itemCategoriesLabelBooleanViewGoneViewVISIBLE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // View.setAlpha exists only from API 11, hence the version check.
      if (getBuildSdkInt() >= 11) { 
        this.poiImageFrame.setAlpha(itemAlphaFloat);
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Attached only on a full refresh, because the listener object never changes after
      // construction.
      this.poiImageFrame.setOnClickListener(mCallback120);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.welletix.ausflug.presenter.model.PoiListItem item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;



    // sourceId is not consulted because this binding has a single listener. A click while no item
    // is bound does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {




      item.onItemClick();
    }
  }
}
