package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentGalleryBinding;
import com.welletix.ausflug.presenter.ImageGalleryItemPresenter;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.view.MVPFragment;

/**
 * One page of the image gallery.
 */
public class ImageGalleryItemFragment extends MVPFragment<ImageGalleryItemPresenter> {

    /**
     * Set through getInstance and kept in the saved state, so a fragment the system recreates
     * hands the same item to its presenter.
     */
    @MVPIncludeToState
    private ImageGalleryItem mItem;

    public static Fragment getInstance(ImageGalleryItem item) {
        ImageGalleryItemFragment mapFragment = new ImageGalleryItemFragment();
        mapFragment.mItem = item;
        return mapFragment;
    }

    @Override
    public ImageGalleryItemPresenter createPresenter() {
        // Relies on getInstance, or the restored state, having set mItem before the presenter is
        // created.
        return new ImageGalleryItemPresenter(mItem);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGalleryBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false);
        binding.setPresenter(mPresenter);
        return binding.getRoot();
    }
}
