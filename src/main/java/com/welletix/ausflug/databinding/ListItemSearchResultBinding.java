/*
 * Declares the binding type for the search-result row layout list_item_search_result, holding the
 * row's four views and the bindable SearchResultItem. Static factories either inflate the layout
 * or bind a view that is already inflated. Setting the item is left to a subclass through the
 * abstract setItem. The inflate and bind variants without a component argument pass
 * DataBindingUtil's default component to the variants that take one explicitly.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.search.SearchResultItem;

public abstract class ListItemSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSearchResultType;

  @NonNull
  public final LinearLayout layoutItemDetails;

  @NonNull
  public final TextView textviewResultTitle;

  @NonNull
  public final TextView textviewResultType;

  /**
   * Current row item, read back through getItem and written by the subclass's setItem.
   */
  @Bindable
  protected SearchResultItem mItem;

  protected ListItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSearchResultType, LinearLayout layoutItemDetails, TextView textviewResultTitle,
      TextView textviewResultType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSearchResultType = imageSearchResultType;
    this.layoutItemDetails = layoutItemDetails;
    this.textviewResultTitle = textviewResultTitle;
    this.textviewResultType = textviewResultType;
  }

  public abstract void setItem(@Nullable SearchResultItem item);

  @Nullable
  public SearchResultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_search_result under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ListItemSearchResultBinding>inflateInternal(inflater, R.layout.list_item_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated without parent layout params and is left
    // unattached.
    return ViewDataBinding.<ListItemSearchResultBinding>inflateInternal(inflater, R.layout.list_item_search_result, null, false, component);
  }

  @NonNull
  public static ListItemSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from list_item_search_result; the
    // cast relies on the view coming from that layout.
    return (ListItemSearchResultBinding)bind(component, view, R.layout.list_item_search_result);
  }
}
