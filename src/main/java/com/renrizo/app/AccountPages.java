/*
 * Holds constant page descriptors for the account screens. Each is a three-string array of a
 * snake_case key, a readable title and a group name, and the group is "Account" in every entry
 * here.
 */
package com.renrizo.app;

public class AccountPages {
    public static final String[] accountMainPage = new String[] {"account_main","Account","Account"};
    public static final String[] accountLanguagesPage = new String[] {"account_languages","Account - Languages","Account"};
    public static final String[] accountPasswordPage = new String[] {"account_password","Account - Password","Account"};
    public static final String[] accountPinPage = new String[] {"account_pin","Account - PIN","Account"};
    /**
     * The key and title say RFID while the field name says access cards; the three strings carry
     * the values, not the field name.
     */
    public static final String[] accountAccessCardsPage = new String[] {"account_rfid_list","Account RFID - List","Account"};
    public static final String[] accountRfidDetailsPage = new String[] {"account_rfid_details","Account RFID - Details","Account"};
    public static final String[] accountRfidAddPage = new String[] {"account_rfid_add","Account RFID - Add","Account"};
    public static final String[] accountPrivacyPage = new String[] {"account_privacy","Account - Privacy","Account"};
    public static final String[] accountDownloadDataPage = new String[] {"account_download_data","Account - Download Data","Account"};
    public static final String[] accountDataCollectionPage = new String[] {"account_data_collection", "Account - Data Collection Info", "Account"};
}
