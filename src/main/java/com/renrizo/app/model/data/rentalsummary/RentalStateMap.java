/*
 * Maps RentalState ordinals to switch case numbers 1 through 6, filled once when the class loads.
 * UNKNOWN and AVAILABLE get no entry, so they keep the array default 0 and match none of the
 * numbered cases.
 */
package com.renrizo.app.model.data.rentalsummary;

// Switch lookup table from RentalState ordinals to case indices.
public final class RentalStateMap {
    /**
     * The array is sized from RentalState.values(), so every ordinal is a valid index, including
     * constants appended to the enum without an entry here.
     */
    public static final int[] $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState = new int[RentalState.values().length];

    static {
        $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState[RentalState.RENTED.ordinal()] = 1;
        $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState[RentalState.HOLD.ordinal()] = 2;
        $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState[RentalState.ENDING_RENTAL.ordinal()] = 3;
        $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState[RentalState.BOOKED.ordinal()] = 4;
        $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState[RentalState.UNLOCKING.ordinal()] = 5;
        $SwitchMap$com$renrizo$app$model$data$rentalsummary$RentalState[RentalState.CANCELING.ordinal()] = 6;
    }
}
