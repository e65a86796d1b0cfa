/*
 * Final class with no fields or methods; it carries no data.
 */
package com.renrizo.app.check.network;

public final class NetworkError {}
