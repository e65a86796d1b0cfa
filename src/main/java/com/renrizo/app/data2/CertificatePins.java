/*
 * Holds one certificate pin: a base64 SHA-256 hash with a "sha256/" prefix.
 */
package com.renrizo.app.data2;

public final class CertificatePins {
    public static final String[] CERTIFICATE_PINS = {"sha256/XAnwnXbDIB2X2SqlwhmexQL743DeVuny0H+TA7Bo7Ng="};
}
