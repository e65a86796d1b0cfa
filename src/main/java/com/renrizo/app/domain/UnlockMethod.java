/*
 * Enum of three constants that carries no fields or methods.
 */
package com.renrizo.app.domain;

/**
 * The ways a vehicle can be unlocked; ServiceTypeMapper reads them from the API's values.
 */
public enum UnlockMethod {
    QR_CODE,
    PIN_CODE,
    REMOTELY
}
