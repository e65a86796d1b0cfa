/*
 * Defines seven membership page descriptors, each a key, title and group array, with the group
 * "Memberships" throughout.
 */
package com.renrizo.app;

public class MembershipsPages {
    /**
     * Titles follow the pattern "Memberships - <screen>", and the key carries the same words in
     * lower snake_case.
     */
    public static final String[] membershipsListPage = new String[] {"memberships_list","Memberships - List","Memberships"};
    public static final String[] membershipsDetailsPage = new String[] {"memberships_details","Memberships - Details","Memberships"};
    public static final String[] membershipsStatusPage = new String[] {"memberships_status","Memberships - Status","Memberships"};
    public static final String[] membershipsAddPromoCodePage = new String[] {"memberships_add_promo_code","Memberships - Add Promo Code","Memberships"};
    /**
     * The add-funds flow has two descriptors, amount and payment, whose keys differ only in their
     * last word.
     */
    public static final String[] membershipsAddFundsAmountPage = new String[] {"memberships_add_funds_amount","Memberships - Add Funds Amount","Memberships"};
    public static final String[] membershipsAddFundsPaymentPage = new String[] {"memberships_add_funds_payment","Memberships - Add Funds Payment","Memberships"};
    public static final String[] membershipsRatesPage = new String[] {"memberships_rates","Memberships - Rates","Memberships"};
}
