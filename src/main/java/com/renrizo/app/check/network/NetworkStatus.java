/*
 * Final class with no fields or methods; instances carry nothing.
 */
package com.renrizo.app.check.network;

public final class NetworkStatus {}
