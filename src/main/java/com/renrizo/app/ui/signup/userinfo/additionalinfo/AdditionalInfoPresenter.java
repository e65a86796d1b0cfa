/*
 * Builds, restores, validates and saves the additional-info sign-up form, backed by RideSession.
 * loadFields has the view add one field for each station custom field that applies to the selected
 * payment plan, plus an input view when the plan collects RFID, and then calls onFieldsLoaded.
 * restoreFields fills those views from session extras, falling back to metadata, and puts the
 * session address into the input view, so it belongs after loadFields. validateFields toggles the
 * next button, and saveAndProceed writes the field values to extras and the input value to the
 * title before finishing sign-up.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.view.SignUpValueView;
import com.renrizo.app.ui.signup.view.field.SignUpFormField;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdditionalInfoPresenter extends BasePresenter<AdditionalInfoView> {

    private RideSession session;

    public AdditionalInfoPresenter(RideSession session) {
        this.session = session;
    }

    /**
     * Returns the first non-empty value, checking source before backup. For example, source
     * {"id":""} and backup {"id":"42"} give "42". A null key, or empty or missing values in both
     * maps, give null.
     */
    private String lookupValue(String key, Map<String, String> source, Map<String,String> backup) {

        if (key == null) return null;

        if (source != null && source.get(key) != null && source.get(key).length() > 0) {
            return source.get(key);
        } else if (backup != null && backup.get(key) != null && backup.get(key).length() > 0) {
            return backup.get(key);
        }

        return null;
    }

    private void restoreValue(PaymentPlan plan, String address) {
        // Uses the same isCollectRfidFromUsers condition under which applyAnswers added the input
        // view.
        if (plan != null && plan.isCollectRfidFromUsers() && address != null) {
            view.setInputValue(address);
        }
    }

    private void fillFields(List<SignUpFormField> fields, Map<String, String> source, Map<String, String> backup) {

        if (fields == null) return;

        for (SignUpFormField field : fields) {
            String value = lookupValue(field.getKey(), source, backup);
            // Fields with no stored value are left untouched instead of being cleared.
            if (value != null) view.setFieldValue(field, value);
        }
    }

    private void applyAnswers(List<CustomField> answers, PaymentPlan plan) {

        if (plan == null) return;
        int planId = plan.getPlanId();

        if (answers != null) {
            for (CustomField answer : answers) {

                //Apply field only if it's to applied to a selected payment plan.
                if (!answer.getPaymentPlanIds().contains(planId)) continue;

                // ALPHA_NUM and NUM share a text field; a type outside these four cases adds no
                // view.
                switch (answer.getType()) {
                    case ALPHA_NUM:
                    case NUM:
                        view.addTextField(answer);
                        break;

                    case SELECT:
                        view.addSelectField(answer);
                        break;

                    case DATE:
                        view.addDateField(answer);
                        break;


                }
            }
        }

        // Appended after the custom fields, so the input view is the last child added.
        if (plan.isCollectRfidFromUsers()) view.addInputView();
    }

    public void loadFields() {

        Network network = session.getStation();
        PaymentPlan plan = session.getPaymentSource();

        // An early return here also skips onFieldsLoaded, so the first validation pass never runs.
        if (network == null || plan == null) return;

        applyAnswers(network.getDetails().getCustomFields(), plan);
        view.onFieldsLoaded();
    }

    public void restoreFields(List<SignUpFormField> fields) {

        Map<String, String> source = session.getExtras();
        Map<String, String> backup = session.getMetadata();
        PaymentPlan plan = session.getPaymentSource();
        String address = session.getAddress();

        fillFields(fields, source, backup);
        restoreValue(plan, address);
    }

    public void validateFields(List<SignUpFormField> fields) {

        boolean isValid = true;

        // Stops at the first invalid field. An empty list leaves isValid true, which shows the
        // button.
        for (SignUpFormField field : fields) {
            isValid = field.isValid();
            if (!isValid) break;
        }

        view.setButtonVisible(isValid);
    }

    private void saveFields(List<SignUpFormField> fields) {

        // An empty form stores null extras rather than an empty map.
        if (fields.size() == 0) {
            session.setExtras(null);
            return;
        }

        HashMap<String,String> map = new HashMap<>();

        for (SignUpFormField field : fields) {

            String key = field.getKey();
            String value = field.getValue();

            // Entries with a null key or an empty value are dropped, so the map can still end up
            // empty; with duplicate keys, the later field's value wins.
            if (key == null) continue;
            if (value == null || value.length() <= 0) continue;

            map.put(key, value);
        }

        session.setExtras(map);
    }

    private void saveFieldValue(SignUpValueView input) {
        // The input view's value is stored as the session title; with no input view, the title is
        // set to null.
        session.setTitle(( input == null) ? null : input.getValue());
    }

    public void saveAndProceed(List<SignUpFormField> fields, SignUpValueView inputView) {
        saveFields(fields);
        saveFieldValue(inputView);
        view.finishSignUp();
    }

}
