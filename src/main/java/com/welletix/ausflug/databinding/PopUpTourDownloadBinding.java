/*
 * Binds the pop_up_tour_download layout, exposing its progress bar as a public field and holding a
 * PopUpTourDownloadPresenter for the layout's expressions. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with that layout id, and uses
 * DataBindingUtil's default component when none is given. The concrete subclass implements
 * setPresenter and the view updates, while getPresenter only returns the field that setter writes.
 */
package com.welletix.ausflug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.PopUpTourDownloadPresenter;

@SuppressWarnings("unused")
public abstract class PopUpTourDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected PopUpTourDownloadPresenter mPresenter;

    /**
     * The progress bar arrives already located in the inflated view tree, and _localFieldCount
     * tells the base class how many observable fields the subclass will track.
     */
    protected PopUpTourDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.progressBar = progressBar;
    }

    public abstract void setPresenter(@Nullable PopUpTourDownloadPresenter presenter);

    @Nullable
    public PopUpTourDownloadPresenter getPresenter() {
      return mPresenter;
    }

    @NonNull
    public static PopUpTourDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // With a root and attachToRoot false, the root only lends its layout params and the view is
      // not added to it.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpTourDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<PopUpTourDownloadBinding>inflateInternal(inflater, R.layout.pop_up_tour_download, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpTourDownloadBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpTourDownloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with no parent and no attach, so the caller must add the returned root view to a
      // container itself.
      return ViewDataBinding.<PopUpTourDownloadBinding>inflateInternal(inflater, R.layout.pop_up_tour_download, null, false, component);
    }

    public static PopUpTourDownloadBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpTourDownloadBinding bind(@NonNull View view, @Nullable Object component) {
      // Meant for a view inflated from pop_up_tour_download; the cast returns the binding for that
      // layout on this view.
      return (PopUpTourDownloadBinding)bind(component, view, R.layout.pop_up_tour_download);
    }
  }
