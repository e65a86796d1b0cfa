/*
 * Declares a final class with no members of its own.
 */
package com.renrizo.app.check.network;

public final class NetworkRequest {}
