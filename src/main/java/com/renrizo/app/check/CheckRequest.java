/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.renrizo.app.check;

public final class CheckRequest {}
