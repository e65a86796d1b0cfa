package com.renrizo.app.uireport;

/**
 * A single attribute id array; ATTR_INDEX picks its only entry.
 */
public final class ReportStyleable {

    public static final int[] ATTRS = { 2130969378 };

    public static final int ATTR_INDEX = 0;

}
