/*
 * Collects the layout resource ids for the report screen, its items and its toolbar, used by the
 * binding mapper.
 */
package com.renrizo.app.uireport;

import com.cdphpcycle.R;

public final class ReportLayouts {

    public static final int REPORT_ACTIVITY = R.layout.report_activity;

    public static final int REPORT_ITEM = R.layout.report_item;

    public static final int TOOLBAR_REPORT = R.layout.toolbar_report;

}
