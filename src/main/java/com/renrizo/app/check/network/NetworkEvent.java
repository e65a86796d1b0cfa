/*
 * Empty final class: no state, no behavior of its own.
 */
package com.renrizo.app.check.network;

public final class NetworkEvent {}
