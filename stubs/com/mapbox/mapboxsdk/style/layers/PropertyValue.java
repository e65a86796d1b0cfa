/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyValue (Mapbox Maps SDK 9): one named layer
 * property, as PropertyFactory makes it.
 */
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {

    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
