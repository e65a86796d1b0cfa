/*
 * Immutable value wrapper around one non-null CurrentRentals. Equality, hashing and text all come
 * from that single value.
 */
package com.renrizo.app.check;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

import kotlin.jvm.internal.Intrinsics;

public final class CheckResult {
    private final CurrentRentals currentRentals;

    /**
     * Kotlin's parameter check rejects null before the value is stored, so the field is non-null
     * in every instance built here.
     */
    public CheckResult(CurrentRentals currentRentals) {
        Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");
        this.currentRentals = currentRentals;
    }

    public final CurrentRentals getCurrentRentals() {
        return this.currentRentals;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first. Otherwise two results are equal when their wrapped rentals
        // are equal by CurrentRentals.equals.
        if (this != other) {
            if (other instanceof CheckResult) {
                CheckResult that = (CheckResult) other;
                if (Intrinsics.areEqual(this.currentRentals, that.currentRentals)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        CurrentRentals rentals = this.currentRentals;
        return (rentals != null ? rentals.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CheckResult(currentRentals=" + this.currentRentals + ")";
    }
}
