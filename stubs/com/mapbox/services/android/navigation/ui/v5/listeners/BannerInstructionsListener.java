// Stand-in for the Mapbox navigation UI's BannerInstructionsListener: may change a banner before it is shown.
package com.mapbox.services.android.navigation.ui.v5.listeners;

import com.mapbox.api.directions.v5.models.BannerInstructions;

public interface BannerInstructionsListener {

    BannerInstructions willDisplay(BannerInstructions instructions);
}
