/*
 * Presenter for a pager with a planned-tours page and a past-tours page; weather requests for a
 * tour go to the base handler, while POI weather requests are only logged as errors.
 */
package com.welletix.ausflug.presenter;

import com.welletix.ausflug.presenter.event.WeatherEvents;
import com.welletix.ausflug.presenter.model.ViewPagerItem;

import timber.log.Timber;

public class MyToursPresenter extends AToolbarButtonPresenter implements WeatherEvents {

    public MyToursPresenter() {
        mFragmentItems.add(ViewPagerItem.PLANNED_TOURS);
        mFragmentItems.add(ViewPagerItem.PAST_TOURS);
    }

    @Override
    public void showWeatherDetailsForTour(long id) {
        baseShowWeatherDetailsForTour(id);
    }

    @Override
    public void showWeatherDetailsForPoi(long id) {
        Timber.e("MyToursPresenter does not show any POIs");
    }
}
