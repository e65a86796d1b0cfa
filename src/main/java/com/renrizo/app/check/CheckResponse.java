/*
 * Final class with no members; every instance carries no data.
 */
package com.renrizo.app.check;

public final class CheckResponse {}
