/*
 * Final class with an empty body, holding no state.
 */
package com.renrizo.app.check.network;

public final class NetworkQuery {}
