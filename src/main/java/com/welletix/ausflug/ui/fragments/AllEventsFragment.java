/*
 * Shows the events list in a recycler view fed by the EventsPresenter's item list, and asks the
 * presenter for the next batch whenever scrolling reaches the end. A new binding is created for
 * each view and tied to the view lifecycle owner. The scroll listener is a single field instance
 * that setupRecyclerView attaches and onDestroyView detaches.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentEventsBinding;
import com.welletix.ausflug.presenter.EventsPresenter;
import com.welletix.ausflug.ui.adapter.EventsAdapter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;

public class AllEventsFragment extends ABaseFragment<EventsPresenter> {

    private FragmentEventsBinding binding;

    @NonNull
    @Override
    public EventsPresenter createPresenter() {
        return new EventsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        // Ties bound observers to the view's lifecycle, so they stop when the view is destroyed
        // even though the fragment may live on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setPresenter(mPresenter);

        if (binding != null) {
            setupRecyclerView();
        }

        return binding.getRoot();
    }

    /**
     * The adapter is handed the presenter's mItems list, so the rows are built from the
     * presenter's list.
     */
    private void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setItemPrefetchEnabled(true);

        binding.recyclerView2.setLayoutManager(lm);
        EventsAdapter adapter = new EventsAdapter();
        adapter.setItems(mPresenter.mItems);
        binding.recyclerView2.setAdapter(adapter);
        binding.recyclerView2.addOnScrollListener(scrollListener);
    }

    /**
     * Requests more events once the last item is in view. For example, first visible 10, 6 visible
     * and 16 total gives 10 + 6 >= 16, which triggers. It fires on every scroll callback while
     * that holds, so the presenter can get several calls in a row. When the fragment has no
     * activity, as after detaching, the request is skipped.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> mPresenter.getNextBatchOfEvents(false));
                }
            }
        }
    };

    /**
     * Removes the same listener instance from the recycler view of the view being destroyed; a
     * later view gets it attached again in setupRecyclerView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.recyclerView2.removeOnScrollListener(scrollListener);
    }

}
