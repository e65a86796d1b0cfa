/*
 * Stand-in for com.mapbox.mapboxsdk.style.expressions.Expression (Mapbox Maps SDK 9): a style
 * expression as an operator and its arguments; nothing evaluates it, since nothing is drawn.
 */
package com.mapbox.mapboxsdk.style.expressions;


public class Expression {

    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** The feature property of that name. */
    public static Expression get(String key) {
        return new Expression("get", key);
    }
}
