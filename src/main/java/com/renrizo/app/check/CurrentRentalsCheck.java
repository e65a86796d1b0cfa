/*
 * Stateless final class with one accessor whose declared return type is CurrentRentals.
 */
package com.renrizo.app.check;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

public final class CurrentRentalsCheck {

    public final CurrentRentals getCurrentRentals() {
        throw null;
    }
}
