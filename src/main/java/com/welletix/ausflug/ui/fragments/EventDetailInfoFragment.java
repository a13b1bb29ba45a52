/*
 * Shows an event's detail info: an image strip and a nearby tours list fed by the
 * EventDetailInfoPresenter, plus a container of alternative dates that is rebuilt whenever the
 * presenter signals a full change. On resume it measures the description's laid-out line count and
 * reports it to the presenter. Once the view exists it requests an in-app review through
 * ReviewHelper.
 */
package com.welletix.ausflug.ui.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.FragmentEventDetailInfoBinding;
import com.welletix.ausflug.presenter.EventDetailInfoPresenter;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.EventItemDate;
import com.welletix.ausflug.ui.ReviewHelper;
import com.welletix.ausflug.ui.adapter.NearbyToursItemAdapter;
import com.welletix.ausflug.ui.adapter.TourInfoImageAdapter;
import com.welletix.ausflug.ui.fragments.base.ABaseFragment;
import com.welletix.ausflug.ui.views.EventDateItemView;

public class EventDetailInfoFragment extends ABaseFragment<EventDetailInfoPresenter> {

    public FragmentEventDetailInfoBinding mBinding;

    @NonNull
    @Override
    public EventDetailInfoPresenter createPresenter() {
        return new EventDetailInfoPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail_info, container, false);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setPresenter(mPresenter);

        // init event images recyclerview
        TourInfoImageAdapter imageAdapter = new TourInfoImageAdapter();
        imageAdapter.setItems(mPresenter.mImages);
        // Each recycler view gets its own getLayoutManager() result; RecyclerView throws if a
        // layout manager is already attached to another one, so the presenter must return a new
        // instance on each call.
        mBinding.eventImageRecyclerview.setLayoutManager(mPresenter.getLayoutManager());
        mBinding.eventImageRecyclerview.setAdapter(imageAdapter);

        // init nearby tours recyclerview
        NearbyToursItemAdapter toursAdapter = new NearbyToursItemAdapter();
        toursAdapter.setItems(mPresenter.mNearbyTours);
        mBinding.eventDetailsNearbyTours.setLayoutManager(mPresenter.getLayoutManager());
        mBinding.eventDetailsNearbyTours.setAdapter(toursAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data binding reports propertyId 0 for notifyChange(), meaning every property may have
        // changed. Only then is the dates list rebuilt from mPresenter.mEvent, which must be
        // non-null at that point.
        mPresenter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == 0) {
                    rebuildAlternativeDatesView(mPresenter.mEvent);
                }
            }
        });

        ReviewHelper.INSTANCE.requestInAppReview(this);
    }

    /**
     * Keeps the container's first child and replaces the rest with one EventDateItemView per
     * alternative date, separated by 1dp dividers; the container must hold at least one child. For
     * three dates it adds date, divider, date, divider, date, five views in all, and with no dates
     * only the first child remains.
     */
    private void rebuildAlternativeDatesView(final EventItem event) {
        final ViewGroup layout = mBinding.alternativeDatesContainer;
        layout.removeViews(1, layout.getChildCount() - 1);

        // Converts 1dp to pixels for the current screen density, truncated to an int.
        final int dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, layout.getResources().getDisplayMetrics());
        for (int i = 0, size = event.getAlternativeDates().size(); i < size; i++) {
            final EventItemDate alternativeDate = event.getAlternativeDates().get(i);
            final EventDateItemView view = new EventDateItemView(requireContext());
            view.setEventDate(alternativeDate);
            // A click reports the date stored in that view to the presenter.
            view.setOnClickListener((v) -> mPresenter.onEventDateClicked(view.getEventDate()));
            layout.addView(view);

            if (i != size - 1) {
                final View divider = new View(requireContext());
                divider.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                divider.setBackgroundResource(R.color.colorPrimaryDark);
                layout.addView(divider);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the read until after the pending layout pass, because a TextView reports
        // 0 lines before it has been laid out.
        mBinding.fragmentEventDetailInfoGeneralDescription.post(() -> {
            mPresenter.updateActualLineCount(mBinding.fragmentEventDetailInfoGeneralDescription.getLineCount());
        });
    }
}
