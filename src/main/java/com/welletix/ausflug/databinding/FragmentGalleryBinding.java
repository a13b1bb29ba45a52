/*
 * Abstract base binding for the gallery layout. It holds the bindable presenter, and its static
 * factories either inflate R.layout.fragment_gallery or bind an existing view of that layout. The
 * concrete subclass implements setPresenter. The overloads without a component argument call the
 * deprecated ones with DataBindingUtil's default component.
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

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.ImageGalleryItemPresenter;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ImageGalleryItemPresenter mPresenter;

  protected FragmentGalleryBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setPresenter(@Nullable ImageGalleryItemPresenter Presenter);

  @Nullable
  public ImageGalleryItemPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot are passed on as given, so the view gets the parent's layout
    // params but is attached only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentGalleryBinding)ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflating with a null parent and no attachment means the root view gets no layout params
    // from a container.
    return (FragmentGalleryBinding)ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view is bound against the fragment_gallery layout id, so it must be the root of a view
    // inflated from that layout.
    return (FragmentGalleryBinding)bind(bindingComponent, view, R.layout.fragment_gallery);
  }
}
