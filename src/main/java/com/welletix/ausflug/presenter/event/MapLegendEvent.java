/*
 * Callbacks from a map legend: a modality entry was clicked, or the modality view was closed.
 */
package com.welletix.ausflug.presenter.event;

import com.welletix.ausflug.networking.models.pixelpoint.Modality;

import de.appsfactory.mvplib.presenter.MVPEvents;

public interface MapLegendEvent extends MVPEvents {

    void onItemClicked(Modality modality);

    void onCloseModality();
}
