/*
 * Relays the chosen How-it-works chapter to the attached HowItWorksDetailsView through the view
 * field it inherits from BasePresenter.
 */
package com.renrizo.app.ui.support.howitworks;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class SupportHowItWorksPresenter extends BasePresenter<HowItWorksDetailsView> {
    /**
     * A null chapter, e.g. from missing arguments, is dropped, and the view is not called.
     */
    public void presentChapter(HowItWorksChapter chapterNumber) {
        if (chapterNumber == null) {
            return;
        }

        view.showChapter(chapterNumber);
    }
}
