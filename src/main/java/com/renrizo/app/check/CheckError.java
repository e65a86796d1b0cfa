/*
 * Final class with no fields or methods, so instances hold no state.
 */
package com.renrizo.app.check;

public final class CheckError {}
