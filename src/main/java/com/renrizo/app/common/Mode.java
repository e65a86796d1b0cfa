/*
 * Ties each mode to a minute count read through getMinutes(); STOP holds -1 and every other mode
 * holds a positive value.
 */
package com.renrizo.app.common;

public enum Mode {
    STOP(-1),
    MAP(30),
    RENTAL(5),
    RIDE(10),
    SCANNER(5);

    private int minutes;

    Mode (int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }
}
