/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener (Mapbox annotation
 * plugin v9): hears a tap on a symbol.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener extends OnAnnotationClickListener<Symbol> {
}
