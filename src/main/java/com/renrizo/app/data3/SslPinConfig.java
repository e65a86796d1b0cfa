/*
 * Holds the pin strings that the HTTP client builder copies into its certificate pinner.
 */
package com.renrizo.app.data3;

public final class SslPinConfig {
    public static final String[] sslPins = {"sha256/XAnwnXbDIB2X2SqlwhmexQL743DeVuny0H+TA7Bo7Ng="};
}
