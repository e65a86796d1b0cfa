/*
 * Stand-in for com.mapbox.mapboxsdk.plugins.annotation.OnAnnotationClickListener (Mapbox annotation
 * plugin v9): hears a tap on an annotation; returning true consumes the map click.
 */
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnAnnotationClickListener<T extends Annotation<?>> {

    boolean onAnnotationClick(T t);
}
