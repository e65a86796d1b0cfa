/*
 * Callbacks the report presenter uses to drive the screen: submit state, messages, input
 * highlight, focus, keyboard, closing and the clear icon.
 */
package com.renrizo.app.uireport;

import com.renrizo.app.uicore.base.BaseView;

public interface ReportView extends BaseView {

    void setSubmitEnabled(boolean enabled);

    void showMessage(int message);

    void setInputHighlighted(boolean highlighted);

    void close();

    void hideKeyboard();

    void requestInputFocus();

    void setClearButtonVisible(boolean visible);

}
