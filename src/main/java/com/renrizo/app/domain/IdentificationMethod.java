/*
 * Enum of three constants with no fields or behavior of its own.
 */
package com.renrizo.app.domain;

/**
 * How a vehicle to rent is named to the API; ServiceTypeMapper gives the API's value for each.
 */
public enum IdentificationMethod {
    QR_CODE,
    LICENSE_PLATE,
    ID
}
