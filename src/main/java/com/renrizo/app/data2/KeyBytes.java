/*
 * Holds two fixed 20-byte arrays in a singleton for KeyProvider. The getters hand out the arrays
 * themselves, so in-place writes by KeyProvider.setByteAt change them for every caller.
 */
package com.renrizo.app.data2;

public final class KeyBytes {
    public static final KeyBytes INSTANCE = new KeyBytes();
    private static final byte[] keyA = {88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88};
    private static final byte[] keyB = {88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88};

    private KeyBytes() {
    }

    public final byte[] getKeyB() {
        return keyB;
    }

    public final byte[] getKeyA() {
        return keyA;
    }
}
