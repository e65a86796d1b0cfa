/*
 * Gathers string resource ids from the imported R class under short names, so code handling an API
 * error can pick a label by constant rather than by resource name. The values are ints read when
 * the class initializes and are meant for Android resource lookups such as getString; showing the
 * int itself yields a number, not text.
 */
package com.renrizo.app.data2;

import com.cdphpcycle.R;

/**
 * String resources for API errors: the name of the field an error message belongs to, or, for
 * ACCOUNT_ERROR and FORBIDDEN, the whole message shown.
 */
public class ErrorCodes {
    public static final int ACCOUNT_ERROR = R.string.error_account;
    public static final int ACCOUNT_PIN_CODE = R.string.error_field_account_pin_code;
    public static final int AMOUNT = R.string.error_field_amount;
    public static final int CARD = R.string.error_field_card;
    public static final int CUSTOM_FIELDS = R.string.error_field_custom_fields;
    public static final int EMAIL = R.string.error_field_email;
    public static final int FIRST_NAME = R.string.error_field_first_name;
    public static final int FORBIDDEN = R.string.error_forbidden;
    public static final int GENERAL = R.string.error_field_general;
    public static final int LAST_NAME = R.string.error_field_last_name;
    public static final int LOCALE = R.string.error_field_locale;
    public static final int PASSWORD = R.string.error_field_password;
    public static final int PAYMENT = R.string.error_field_payment;
    public static final int PHONE_NUMBER = R.string.error_field_phone_number;
    public static final int PIN_CODE = R.string.error_field_pin_code;
    public static final int PROMO_CODE = R.string.error_field_promo_code;
    public static final int RFID_CARD_NUMBER = R.string.error_field_rfid_card_number;
}
