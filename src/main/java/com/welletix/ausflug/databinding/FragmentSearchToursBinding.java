/*
 * Exposes the views of the search-tours layout (a Lottie empty-state animation, an included
 * error/loading layout and a RecyclerView) together with a bindable TourOverviewViewModel stored
 * as the presenter. The static inflate and bind methods create an instance for
 * R.layout.fragment_search_tours through ViewDataBinding. Presenter state is pushed into the views
 * by the concrete setPresenter, so callers inflate or bind first and then set the presenter.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welletix.ausflug.R;
import com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel;

public abstract class FragmentSearchToursBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView emptyScreenAnimation;

  @NonNull
  public final LayoutErrorAndLoadingBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the model from the last setPresenter call; getPresenter returns it and gives null before
   * any call.
   */
  @Bindable
  protected TourOverviewViewModel mPresenter;

  protected FragmentSearchToursBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView emptyScreenAnimation, LayoutErrorAndLoadingBinding include,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyScreenAnimation = emptyScreenAnimation;
    this.include = include;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, and the views then
   * read default values.
   */
  public abstract void setPresenter(@Nullable TourOverviewViewModel presenter);

  @Nullable
  public TourOverviewViewModel getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentSearchToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentSearchToursBinding>inflateInternal(inflater, R.layout.fragment_search_tours, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchToursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves adding the root view to the
    // caller.
    return ViewDataBinding.<FragmentSearchToursBinding>inflateInternal(inflater, R.layout.fragment_search_tours, null, false, component);
  }

  public static FragmentSearchToursBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchToursBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_search_tours.
    return (FragmentSearchToursBinding)bind(component, view, R.layout.fragment_search_tours);
  }
}
