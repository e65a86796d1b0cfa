/*
 * Singleton that converts between server service strings and domain enums. parseServiceType maps
 * one string to an UnlockMethod, parseServiceTypes applies it across a list, and toServiceValue
 * maps an IdentificationMethod back to its string. Unrecognised strings fall back to QR_CODE
 * instead of failing.
 */
package com.renrizo.app.data.entity;

import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.UnlockMethod;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ServiceTypeMapper {
    public static final ServiceTypeMapper INSTANCE = new ServiceTypeMapper();

    private ServiceTypeMapper() {
    }

    /**
     * serviceValue must not be null, because hashCode is called on it directly and a null throws
     * NullPointerException.
     */
    public final UnlockMethod parseServiceType(String serviceValue) {
        UnlockMethod type;
        // Each case checks the exact string again with equals, so a different string that reaches
        // a case still gets QR_CODE, as does every other value through default.
        switch (serviceValue.hashCode()) {
            case 563217739:
                if (serviceValue.equals("qr_code")) {
                    type = UnlockMethod.QR_CODE;
                } else {
                    type = UnlockMethod.QR_CODE;
                }
                break;
            case -435131817:
                if (serviceValue.equals("pin_code")) {
                    type = UnlockMethod.PIN_CODE;
                } else {
                    type = UnlockMethod.QR_CODE;
                }
                break;
            case -512881581:
                if (serviceValue.equals("remotely")) {
                    type = UnlockMethod.REMOTELY;
                } else {
                    type = UnlockMethod.QR_CODE;
                }
                break;
            default:
                type = UnlockMethod.QR_CODE;
        }

        return type;
    }

    public final List<UnlockMethod> parseServiceTypes(List<String> serviceValues) {
        // A null or empty input gives an empty list, never null.
        if (serviceValues == null || serviceValues.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        // The list is presized to the input's size; the 10 applies only when the size of the input
        // can't be known.
        ArrayList<UnlockMethod> unlockMethods = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceValues, 10));
        for (String serviceValue : serviceValues) {
            // Keeps the input order, one result per element, and every element must be non-null.
            unlockMethods.add(INSTANCE.parseServiceType(serviceValue));
        }
        return unlockMethods;
    }

    public final String toServiceValue(IdentificationMethod type) {
        String identificationMethod;
        // A null argument fails here with NullPointerException.
        switch (type) {
            case QR_CODE:
                identificationMethod = "qr_code";
                break;
            case LICENSE_PLATE:
                identificationMethod = "license_plate";
                break;
            case ID:
                identificationMethod = "id";
                break;
            default:
                // Any IdentificationMethod other than the three cases above throws instead of
                // returning a string.
                throw new NoWhenBranchMatchedException();
        }

        return identificationMethod;
    }
}
