/*
 * Callbacks the terms presenter uses to drive its fragment: footer visibility, opening a document
 * by type number, accept-button visibility and rendered HTML content.
 */
package com.renrizo.app.ui.signup.terms;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpTermsView extends SignUpView {
    void setLoadingVisible(boolean visible);
    void openLegalDocument(int type);
    void setNextButtonVisible(boolean visible);
    void setContent(String text);
}
