package com.renrizo.app.uireport;

import com.renrizo.app.uireport.view.ReportItem;

/**
 * ReportActivity implements this, and every item change recomputes the submit state.
 */
public interface ReportItemListener {

    /**
     * Called when a report item changes.
     *
     * @param reportItem the report item which has changed.
     */
    void onReportItemChanged(ReportItem reportItem);
}
