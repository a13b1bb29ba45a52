/*
 * Requests to show weather details for a tour or for a POI, each given by its id.
 */
package com.welletix.ausflug.presenter.event;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface WeatherEvents extends MVPEvents {

    void showWeatherDetailsForTour(long tour);

    void showWeatherDetailsForPoi(long poi);

}
