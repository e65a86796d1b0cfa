/*
 * Stores the type label each subclass passes in, such as "Bike" from `BikeSymbol`.
 */
package com.renrizo.app.ui.map.symbol;

public abstract class BaseSymbol {
    private final String symbolType;

    public BaseSymbol(String symbolType) {
        this.symbolType = symbolType;
    }

}
