/*
 * Groups Comparator implementations that order hubs, search results, vehicles, countries,
 * networks, payment options and RFID cards. The three distance comparators hold a base location
 * given at construction. They all call compareByDistance with one shared DistanceComparison, so
 * every one of them sorts nearest-first and puts items without a location last. The other
 * comparators each compare one property of the item: sponsorship, list position, name,
 * subscription state, amount or card type.
 */
package com.renrizo.app.common;

import android.location.Location;

import com.renrizo.app.country.Country;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Locatable;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlanPrefillOption;
import com.renrizo.app.rfid.RfidCard;

import java.util.Comparator;

final public class Comparators {

    /**
     * Shared by all three distance comparators; DistanceComparison has no fields, so one instance
     * can serve every caller.
     */
    static public final DistanceComparison distanceComparison = new DistanceComparison();
    /**
     * Orders HubInfo items by how far each one's getLocation() is from baseLocation, nearest
     * first.
     */
    static public class ItemDistanceComparator implements Comparator<HubInfo> {
        private final Location baseLocation;

        public ItemDistanceComparator(Location baseLocation) {
            this.baseLocation = baseLocation;
        }

        @Override
        public int compare(HubInfo item1, HubInfo item2) {

            // Example: hub A is 300 m from base and hub B is 1200 m, so Float.compare(300, 1200)
            // returns -1 and A sorts before B.
            return DistanceComparison.compareByDistance(distanceComparison, baseLocation, item1.getLocation(), item2.getLocation());
        }
    }

    /**
     * Applies the hub distance rule to any Locatable, so search results of any implementing type
     * share one ordering.
     */
    static public class SearchDistanceComparator implements Comparator<Locatable> {
        private final Location baseLocation;

        public SearchDistanceComparator(Location baseLocation) {
            this.baseLocation = baseLocation;
        }

        @Override
        public int compare(Locatable search1, Locatable search2) {

            return DistanceComparison.compareByDistance(distanceComparison, baseLocation, search1.getLocation(), search2.getLocation());
        }
    }

    static public class VehicleComparator implements Comparator<Vehicle> {

        @Override
        public int compare(Vehicle vehicle1, Vehicle vehicle2) {
            // Arguments are swapped so sponsored vehicles come first: vehicle1 sponsored and
            // vehicle2 not gives Integer.valueOf(0).compareTo(1) = -1. Equal sponsorship returns
            // 0, so a stable sort such as Collections.sort keeps their earlier order.
            return Integer.valueOf(vehicle2.isSponsored() ? 1 : 0).compareTo(vehicle1.isSponsored() ? 1 : 0);
        }
    }

    static public class CountryComparator implements Comparator<Country> {


        @Override
        public int compare(Country country1, Country country2) {
            // Ascending by getListPosition(); Integer.compare cannot overflow the way subtracting
            // the two positions could.
            return Integer.compare(country1.getListPosition(), country2.getListPosition());
        }
    }


    static public class NetDistanceComparator implements Comparator<Network> {
        private final Location baseLocation;

        public NetDistanceComparator(Location baseLocation) {
            this.baseLocation = baseLocation;
        }

        @Override
        public int compare(Network net1, Network net2) {

            // A network's location comes from its details; a null location there sorts last, like
            // any missing location.
            return DistanceComparison.compareByDistance(distanceComparison, baseLocation, net1.getDetails().getLocation(), net2.getDetails().getLocation());
        }
    }

    static public class NetNameComparator implements Comparator<Network> {

        @Override
        public int compare(Network net1, Network net2) {

            // Arguments are swapped, so names sort in reverse order.
            return net2.getDetails().getName().compareTo(net1.getDetails().getName());
        }
    }

    static public class NetStatusComparator implements Comparator<Network> {

        /**
         * Lower rank sorts first: ACTIVE 0 up to SUSPENDED 5, any other value 10. A null from
         * getSubscriptionState() makes the switch throw NullPointerException.
         */
        private int statusRank(Network net) {
            switch (net.getDetails().getSubscriptionState()) {
                case ACTIVE:
                    return 0;
                case PENDING:
                    return 1;
                case FROZEN:
                    return 2;
                case EXPIRED:
                    return 3;
                case DELETED:
                    return 4;
                case SUSPENDED:
                    return 5;
                default:
                    return 10;
            }
        }

        @Override
        public int compare(Network net1, Network net2) {
            // Example: ACTIVE (rank 0) against EXPIRED (rank 3) gives -1, so the active network
            // sorts first; unlisted states rank 10 and follow all listed ones.
            return Integer.valueOf(statusRank(net1)).compareTo(statusRank(net2));
        }
    }

    static public class OptionPriceComparator implements Comparator<PaymentPlanPrefillOption> {

        @Override
        public int compare(PaymentPlanPrefillOption opt1, PaymentPlanPrefillOption opt2) {
            // Cheapest option first; Double.compare puts NaN after every other amount and treats
            // -0.0 as less than 0.0.
            return Double.compare(opt1.getAmount(), opt2.getAmount());
        }
    }

    static public class CardComparator implements Comparator<RfidCard> {

        @Override
        public int compare(RfidCard card1, RfidCard card2) {
            // Uses the natural ordering of the value returned by getType().
            return card1.getType().compareTo(card2.getType());
        }
    }

    public static class DistanceComparison {
        /**
         * Static entry point that forwards to the private compareDistances of the given instance,
         * which the nested comparators reach through this method.
         */
        public static int compareByDistance (DistanceComparison comparison, Location baseLocation, Location item1, Location item2) {
            return comparison.compareDistances(baseLocation, item1, item2);
        }

        // Items without a location sort after those that have one.
        private int compareDistances(Location baseLocation, Location hubLocation1, Location hubLocation2) {

            // distanceTo gives metres as a float; boxing it into Float lets null stand for an item
            // without a location.
            Float dis1 = hubLocation1 != null ? hubLocation1.distanceTo(baseLocation) : null;
            Float dis2 = hubLocation2 != null ? hubLocation2.distanceTo(baseLocation) : null;
            // Example: A is 50 m away and B has no location, so this branch returns -1 and A comes
            // first; when both are missing, 0 keeps them tied.
            if (dis1 != null && dis2 == null) {
                return -1;
            } else if (dis1 == null && dis2 == null) {
                return 0;
            } else if (dis1 == null) {
                return 1;
            } else {
                return Float.compare(dis1, dis2);
            }
        }

    }
}
