/*
 * Defines a single zero-valued constant named NONE for the report module.
 */
package com.renrizo.app.uireport;

public class ReportDefaults {

    public static final int NONE = 0;
}
