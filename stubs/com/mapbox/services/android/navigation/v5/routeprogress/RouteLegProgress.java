// Stand-in for the Mapbox navigation SDK's RouteLegProgress: the step of a leg the user is on.
package com.mapbox.services.android.navigation.v5.routeprogress;

import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;

public class RouteLegProgress {

    private final RouteLeg routeLeg;
    private final int stepIndex;

    RouteLegProgress(RouteLeg routeLeg, int stepIndex) {
        this.routeLeg = routeLeg;
        this.stepIndex = stepIndex;
    }

    public LegStep currentStep() {
        return routeLeg.steps().get(stepIndex);
    }
}
