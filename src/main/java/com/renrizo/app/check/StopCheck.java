/*
 * Immutable value holding one non-null Mode. Unlike StartCheck it accepts every Mode, STOP
 * included, and it compares, hashes and prints by that field alone.
 */
package com.renrizo.app.check;

import com.renrizo.app.common.Mode;

import kotlin.jvm.internal.Intrinsics;

public final class StopCheck {
    private final Mode frequency;

    /**
     * Only null is rejected, by Kotlin's parameter check; no Mode value is filtered out.
     */
    public StopCheck(Mode frequency) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        this.frequency = frequency;
    }

    public final Mode getFrequency() {
        return this.frequency;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StopCheck) {
                StopCheck that = (StopCheck) other;
                // Enum constants are singletons, so this holds only when both instances carry the
                // same constant.
                if (Intrinsics.areEqual(this.frequency, that.frequency)) {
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
        Mode mode = this.frequency;
        return (mode != null ? mode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StopCheck(frequency=" + this.frequency + ")";
    }
}
