/*
 * Final class with nothing declared inside it, so it holds no state.
 */
package com.renrizo.app.check;

public final class CheckStatus {}
