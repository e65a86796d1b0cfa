/*
 * Exposes the ReportItem custom attribute array and the index of its reportCode entry.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

public final class ReportStyleable {

    public static final int[] ATTRS = R.styleable.ReportItem;

    public static final int ATTR_INDEX = R.styleable.ReportItem_reportCode;

}
