/*
 * View operations the additional-info presenter uses: adding text, select, date and input views,
 * setting restored values, toggling the next button, and signalling that loading is done.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.ui.signup.base.SignUpView;
import com.renrizo.app.ui.signup.view.field.SignUpFormField;

public interface AdditionalInfoView extends SignUpView {

    void setInputValue(String value);

    void setFieldValue(SignUpFormField field, String value);

    void addSelectField(CustomField field);

    void addTextField(CustomField field);

    void setButtonVisible(boolean visible);

    void addDateField(CustomField field);

    void addInputView();

    void onFieldsLoaded();
}
