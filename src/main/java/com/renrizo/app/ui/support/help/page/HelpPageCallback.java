/*
 * Contract for passing an issue report from a help page, and for signalling that details were
 * cleared.
 */
package com.renrizo.app.ui.support.help.page;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;

public interface HelpPageCallback {

    void onIssueReported(HelpPageDetails pageDetails, HelpSubCategory subCategory, String description, String phoneNumber);

    void onDetailsCleared();

}
