/*
 * Maps a route's type value to a label string resource through a fixed table of ids.
 */
package com.renrizo.app.uiroute.routetype;

import com.renrizo.app.route.Route;
import com.renrizo.app.uiroute.Strings;

public enum RouteType {

   UNKNOWN(-1, Strings.route_type_unknown),
   COMMUTE(1, Strings.route_type_commute),
   ERRAND(2, Strings.route_type_errand),
   RECREATION(3, Strings.route_type_recreation),
   WORK(4, Strings.route_type_work);

   public static final Companion Companion = new Companion();

   private final int id;
   private final int labelRes;

   RouteType(int id, int labelRes) {
      this.id = id;
      this.labelRes = labelRes;
   }

   public int getId() {
      return id;
   }

   public int getLabelRes() {
      return labelRes;
   }

   /**
    * Returns a resource id, not a RouteType. For example, value 3 yields RECREATION's label and
    * value 7 yields UNKNOWN's label, and a null argument throws when getValue is called.
    */
   public static int fromRouteType(Route.RouteType value) {
      return Companion.labelResFor(value);
   }

   public static final class Companion {
      private Companion() {
      }

      // Label of the first type whose id matches, UNKNOWN's label otherwise.
      public final int labelResFor(Route.RouteType routeType) {
         RouteType match = null;
         for (RouteType type : RouteType.values()) {
            if (type.getId() == routeType.getValue()) {
               match = type;
               break;
            }
         }
         return match != null ? match.getLabelRes() : RouteType.UNKNOWN.getLabelRes();
      }
   }
}
