package com.renrizo.app.ui.map.annotation;

/**
 * A class specifying the type of source.
 */
public enum AnnotationType {
    /**
     * HUB makes the mappers use hub colors and icons, and RACK makes them use the rack ones.
     */
    HUB,
    RACK
}
