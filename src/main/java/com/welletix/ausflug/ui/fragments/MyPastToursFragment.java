/*
 * Shows a vertical list of tour overview items whose backing collection is MyPastToursPresenter's
 * mItems. The binding observes with the view's lifecycle, and the list leaves nested scrolling
 * off.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentMyPastToursBinding;
import com.welletix.ausflug.presenter.MyPastToursPresenter;
import com.welletix.ausflug.ui.adapter.MyTourOverviewListAdapter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;

public class MyPastToursFragment extends ABaseFragment<MyPastToursPresenter> {

    @Override
    public MyPastToursPresenter createPresenter() {
        return new MyPastToursPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMyPastToursBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_past_tours, container, false);
        binding.setPresenter(mPresenter);
        // The view's lifecycle is used, so observers stop once the view is destroyed, even while
        // the fragment itself is kept.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Given only a context, LinearLayoutManager lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView does not share its scroll gestures with a
        // nested-scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);

        MyTourOverviewListAdapter adapter = new MyTourOverviewListAdapter();
        // The adapter shows the presenter's mItems, so the list follows whatever the presenter
        // puts there.
        adapter.setItems(mPresenter.mItems);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }
}
