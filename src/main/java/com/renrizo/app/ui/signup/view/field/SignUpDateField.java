/*
 * Read-only date field built from a CustomField. Tapping it opens a date picker set to today, and
 * the chosen date is shown as MM/dd/yyyy. getValue converts that text to yyyy-MM-dd for the form.
 * setValue accepts either format, each text change through setValue refreshes the valid or invalid
 * state, and a picked date also notifies an optional listener.
 */
package com.renrizo.app.ui.signup.view.field;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.ui.view.EditTextSignUp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SignUpDateField extends EditTextSignUp implements SignUpFormField, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private DateSetListener listener;
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd");

    private CustomField field;

    public SignUpDateField(Context context, CustomField f) {
        super(context);
        field = f;
        configure(field);
        updateState();
    }

    private void configure(CustomField field) {
        // The field is not focusable, so no keyboard opens; input comes only through the picker
        // that the click listener opens.
        setFocusable(false);
        setClickable(true);
        String title = field.getName();
        // A required field gets an asterisk after its name in the hint.
        setHint(field.isRequired() ? title + "*" : title);
        setOnClickListener(this);
    }

    private void updateState() {
        setState(isValid() ? 1 : 3);
    }

    //*** SignUpFormField

    @Override
    public boolean isValid() {
        if (field == null) {
            return true;
        }

        String value = getText().toString();
        // The field is invalid only when it is required and the text is empty; a missing field
        // counts as valid.
        return !(field.isRequired() && value.length() <= 0);
    }

    @Override
    public String getKey() {
        return field.getKey();
    }

    @Override
    public String getValue() {
        // Empty or unparseable text makes parse throw, so the method falls through and returns an
        // empty string.
        try {
            Date date = displayFormat.parse(getText().toString());
            return apiFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    //*** View.OnClickListener

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // DatePickerDialog and Calendar both count months from zero, so today's fields can be
        // passed straight in.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), this, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    //*** DatePickerDialog.OnDateSetListener

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        // The picker's zero-based month goes straight into Calendar.MONTH. The time of day stays
        // the current one, but it is not part of the formatted text.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, y);
        c.set(Calendar.MONTH, m);
        c.set(Calendar.DATE, d);

        String date = displayFormat.format(c.getTime());
        setValue(date);

        if (listener != null) {
            listener.onDateSelected();
        }
    }

    //*** Accessors

    public void setListener(DateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void setValue(String value) {
        // A restored value is in the API format that getValue gives: shown as the picker shows it, getValue reads it back.
        try { value = displayFormat.format(apiFormat.parse(value)); } catch (Exception e) { }
        setText(value);
        updateState();
    }

    //*** DateSetListener

    public interface DateSetListener {
        void onDateSelected();
    }
}
