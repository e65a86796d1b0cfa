/*
 * Builds two key strings once, when the class is first loaded. Each key is three byte arrays, each
 * with one patched byte, joined and decoded as UTF-8. The arrays come from this class and from
 * KeyBytes, and the three five-byte salt arrays supply the patch positions and replacement bytes.
 * Patching happens in place, so each array holds its patched form afterwards.
 */
package com.renrizo.app.data2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KeyProvider {
    public static final KeyProvider INSTANCE = new KeyProvider();
    private static final String primaryKey;
    private static final byte[] primaryKeyBytes = {88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88};
    private static final byte[] primarySaltBytes = {88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88};
    private static final String secondaryKey;
    private static final byte[] secondaryKeyBytes = {88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88};
    private static final byte[] secondarySaltBytes = {88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88, 88};
    private static final byte[] saltOne = {88, 88, 0, 88, 88};
    private static final byte[] saltTwo = {88, 88, 0, 88, 88};
    private static final byte[] saltThree = {88, 88, 0, 88, 88};

    private KeyProvider() {
    }

    static {
        // This block runs after every field initializer above it, so all arrays exist before use.
        // The primary key takes salt byte 1 and the secondary key salt byte 0. Each call patches
        // its own three arrays, one of them from KeyBytes.
        KeyProvider keyProvider = INSTANCE;
        KeyBytes keyBytes = KeyBytes.INSTANCE;
        primaryKey = keyProvider.deriveKey(secondaryKeyBytes, keyBytes.getKeyB(), primarySaltBytes, saltOne, saltTwo, saltThree, 1);
        secondaryKey = keyProvider.deriveKey(primaryKeyBytes, keyBytes.getKeyA(), secondarySaltBytes, saltOne, saltTwo, saltThree, 0);
    }

    // Patches one byte in each part from its salt, then joins the three parts into a string.
    private final String deriveKey(byte[] firstKey, byte[] secondKey, byte[] thirdKey, byte[] saltA, byte[] saltB, byte[] saltC, int saltIndex) {
        byte[] intermediateA = firstKey;
        byte[] intermediateB = secondKey;
        byte[] intermediateC = thirdKey;
        byte[] fixedA = saltA;
        byte[] fixedB = saltB;
        byte[] fixedC = saltC;
        int pos = saltIndex;
        setByteAt(intermediateA, fixedA, pos);
        setByteAt(intermediateB, fixedB, pos);
        // Concatenation creates a new array, so each key is decoded from 24 + 20 + 20 = 64 bytes.
        byte[] intermediateAB = ArraysKt.plus(intermediateA, intermediateB);
        setByteAt(intermediateC, fixedC, pos);
        return StringsKt.decodeToString(ArraysKt.plus(intermediateAB, intermediateC));
    }

    public final String getPrimaryKey() {
        return this.primaryKey;
    }

    public final String getSecondaryKey() {
        return this.secondaryKey;
    }

    // The salt's third byte is the position to overwrite; saltIndex picks the replacement byte.
    public final byte[] setByteAt(byte[] valueBase, byte[] saltBytes, int saltIndex) {
        Intrinsics.checkNotNullParameter(valueBase, "valueBase");
        Intrinsics.checkNotNullParameter(saltBytes, "salt");
        // A negative or too-large position byte throws ArrayIndexOutOfBoundsException during class
        // initialization. Example: a salt {a, b, 3, c, d} with saltIndex 1 writes b into index 3.
        valueBase[saltBytes[2]] = saltBytes[saltIndex];
        return valueBase;
    }
}
