/*
 * Gives typed access to the fragment_search layout: its views as final fields, its nested
 * error/loading binding and a bindable SearchViewModel variable. Every inflate and bind helper
 * goes through ViewDataBinding with R.layout.fragment_search. The overloads that take no component
 * pass DataBindingUtil's default component. setViewModel is left to the concrete subclass, which
 * stores the model in mViewModel and schedules a rebind.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.redesign.main.ui.search.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonClear;

  @NonNull
  public final EditText edittextSearchBar;

  /**
   * Binding of the included error/loading layout rather than a plain view; it has its own
   * variables and rebinds.
   */
  @NonNull
  public final LayoutErrorAndLoadingBinding layoutErrorAndLoading;

  @NonNull
  public final LinearLayout layoutSearchBarContainer;

  @NonNull
  public final RecyclerView recyclerviewSearchResults;

  @NonNull
  public final TextView textviewLatestSearches;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots that the subclass tracks; the view
   * arguments arrive already resolved from the mapped bindings array.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonBack, ImageButton buttonClear, EditText edittextSearchBar,
      LayoutErrorAndLoadingBinding layoutErrorAndLoading, LinearLayout layoutSearchBarContainer,
      RecyclerView recyclerviewSearchResults, TextView textviewLatestSearches) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.edittextSearchBar = edittextSearchBar;
    this.layoutErrorAndLoading = layoutErrorAndLoading;
    this.layoutSearchBarContainer = layoutSearchBarContainer;
    this.recyclerviewSearchResults = recyclerviewSearchResults;
    this.textviewLatestSearches = textviewLatestSearches;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the returned binding wraps the
    // inflated layout's root in either case.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated fragment_search view; the cast assumes the view comes from that
    // layout.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
