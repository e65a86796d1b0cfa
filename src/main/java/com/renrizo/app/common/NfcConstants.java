/*
 * Defines one static set of NFC technology class names, tested by exact, case-sensitive string
 * match.
 */
package com.renrizo.app.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds only static state, and HashSet order is unspecified, so the order of the listed names
 * means nothing.
 */
public class NfcConstants {
    /**
     * The tag technologies (android.nfc.tech class names) of the member cards that can be added:
     * ISO 14443-A cards, whose ids are 4 or 7 bytes long.
     */
    public static final Set<String> supportedTechs = new HashSet<>(Arrays.asList(
            "android.nfc.tech.NfcA",
            "android.nfc.tech.MifareClassic",
            "android.nfc.tech.MifareUltralight"));
}
