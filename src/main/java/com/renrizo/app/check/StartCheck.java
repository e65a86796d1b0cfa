/*
 * Immutable value holding a non-null Mode, which the constructor restricts to anything other than
 * STOP. Equality, hash and text follow that one field.
 */
package com.renrizo.app.check;

import com.renrizo.app.common.Mode;

import kotlin.jvm.internal.Intrinsics;

public final class StartCheck {
    private final Mode frequency;

    public StartCheck(Mode frequency) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        this.frequency = frequency;

        // Any Mode except STOP passes. A null mode never gets here, because the check above throws
        // first.
        boolean valid = false;
        if (frequency != Mode.STOP) {
            valid = true;
        }

        // Throwing here means no StartCheck holding STOP can ever be obtained, even though the
        // field was already assigned above.
        if (!valid) {
            throw new IllegalArgumentException("Invalid period value: STOP. Use MAP, RIDE, RENTAL instead");
        }
    }

    public final Mode getFrequency() {
        return this.frequency;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StartCheck) {
                StartCheck that = (StartCheck) other;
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
        return "StartCheck(frequency=" + this.frequency + ")";
    }
}
