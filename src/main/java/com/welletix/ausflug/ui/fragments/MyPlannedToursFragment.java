/*
 * Shows a vertical list of tour overview items taken from MyPlannedToursPresenter's mItems. It is
 * set up like the past-tours list, but no lifecycle owner is set on its binding.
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
import com.welletix.ausflug.databinding.FragmentMyPlannedToursBinding;
import com.welletix.ausflug.presenter.MyPlannedToursPresenter;
import com.welletix.ausflug.ui.adapter.MyTourOverviewListAdapter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;

public class MyPlannedToursFragment extends ABaseFragment<MyPlannedToursPresenter> {

    @Override
    public MyPlannedToursPresenter createPresenter() {
        return new MyPlannedToursPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMyPlannedToursBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_planned_tours, container, false);
        // No lifecycle owner is set, so LiveData expressions in this layout are not observed by
        // the binding.
        binding.setPresenter(mPresenter);

        // Given only a context, LinearLayoutManager lays items out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        MyTourOverviewListAdapter adapter = new MyTourOverviewListAdapter();
        // The adapter shows the presenter's mItems, so the list follows whatever the presenter
        // puts there.
        adapter.setItems(mPresenter.mItems);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView does not share its scroll gestures with a
        // nested-scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }
}
