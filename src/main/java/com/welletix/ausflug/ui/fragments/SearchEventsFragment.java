/*
 * Shows a paged list of events: the view binds a SearchEventsPresenter, renders its item list
 * through an EventsAdapter, and asks the presenter for the next batch whenever scrolling reaches
 * the end of the loaded items. The binding is kept in a field only so that onDestroyView can
 * detach the scroll listener and drop the binding.
 */
package com.welletix.ausflug.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentEventsBinding;
import com.welletix.ausflug.presenter.SearchEventsPresenter;
import com.welletix.ausflug.ui.adapter.EventsAdapter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;

public class SearchEventsFragment extends ABaseFragment<SearchEventsPresenter> {

    private FragmentEventsBinding binding;

    @Override
    public SearchEventsPresenter createPresenter() {
        return new SearchEventsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentEventsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        // Using the view's lifecycle owner lets LiveData in binding expressions stop updating once
        // the view is destroyed, even while the fragment itself lives on.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        setupRecyclerView(binding);
        binding.setPresenter(this.mPresenter);
        this.binding = binding;
        return binding.getRoot();
    }

    private void setupRecyclerView(FragmentEventsBinding binding) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setItemPrefetchEnabled(true);

        // Disabling nested scrolling keeps the list from passing its scroll gestures on to a
        // scrolling parent.
        binding.recyclerView2.setNestedScrollingEnabled(false);
        binding.recyclerView2.setLayoutManager(layoutManager);

        final EventsAdapter adapter = new EventsAdapter();
        // The adapter is given the presenter's item collection.
        adapter.setItems(this.mPresenter.mItems);
        binding.recyclerView2.setAdapter(adapter);

        binding.recyclerView2.addOnScrollListener(scrollListener);
    }

    /**
     * Held in a final field so that the same instance that is added can later be removed.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            final LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            final int visibleItemCount = layoutManager.getChildCount();
            final int allItemCount = layoutManager.getItemCount();
            final int fistVisibleItems = layoutManager.findFirstVisibleItemPosition();

            // The end counts as reached when the visible rows run up to the last item: with 20
            // items, 5 children shown and the first visible at position 15, 5 + 15 >= 20 triggers
            // a load. The check passes on every scroll event while the end is visible, so the
            // request can repeat.
            if (visibleItemCount + fistVisibleItems >= allItemCount) {
                final Activity activity = getActivity();
                // getActivity is null once the fragment is detached, and then no batch is
                // requested.
                if (activity != null) {
                    activity.runOnUiThread(() -> mPresenter.getNextBatchOfEvents(false));
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Skipped when no binding is stored.
        if (this.binding != null) {
            this.binding.recyclerView2.removeOnScrollListener(this.scrollListener);
            this.binding = null;
        }
    }
}
