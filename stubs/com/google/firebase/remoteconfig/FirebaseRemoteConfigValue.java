/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config,
 * not served): one config value read as the type the caller asks for.
 */
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/**
 * Only asBoolean here; Firebase's value also offers asString, asLong, asDouble, asByteArray and
 * getSource.
 */
public class FirebaseRemoteConfigValue {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The value's text, or null when no default or fetched value has the key. */
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** False for a missing key; a text that is not a boolean throws, as in Firebase. */
    public boolean asBoolean() {
        if (value == null) {
            return false;
        }
        if (TRUE.matcher(value).matches()) {
            return true;
        }
        if (FALSE.matcher(value).matches()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }
}
