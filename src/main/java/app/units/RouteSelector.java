/*
 * Chooses which banner component of a directions step applies at a given distance.
 */
package app.units;

import app.common.SwitchComparator;
import app.directions.DirectionsBannerComponent;
import app.directions.DirectionsStep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class RouteSelector {
   static {
      new HashSet(Arrays.asList("driving-traffic", "driving", "cycling", "walking"));
   }

   public static DirectionsBannerComponent selectRoute(DirectionsStep step, double distance) {
      if (step != null) {
         List components = step.bannerComponents;
         if (components != null && !components.isEmpty()) {
            // Sorting a copy leaves the step's own list order untouched.
            ArrayList sorted = new ArrayList(components);
            Collections.sort(sorted, new SwitchComparator(5));

            // Returns the first component in sorted order whose distance is at least the query. If
            // the sorted distances are 100, 400 and 1000 and the query is 350, the 400 component
            // wins.
            for (Object item : sorted) {
               DirectionsBannerComponent component = (DirectionsBannerComponent)item;
               if (component.distance >= distance) {
                  return component;
               }
            }

            // When none qualifies, the first sorted component is returned, so a non-empty list
            // never gives null.
            return (DirectionsBannerComponent)sorted.get(0);
         }
      }

      // A null step, a null list or an empty list all give null.
      return null;
   }
}
