/*
 * Final class with an empty body: no state and no behavior beyond Object.
 */
package com.renrizo.app.check;

public final class CheckHelper {
}
