/*
 * Screen contract through which the presenter asks for one chapter to be displayed.
 */
package com.renrizo.app.ui.support.howitworks;

import com.renrizo.app.uicore.base.BaseView;

public interface HowItWorksDetailsView extends BaseView {
    void showChapter(HowItWorksChapter chapterNumber);
}
