package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.view.EditTextSignUp;

import java.util.Calendar;

/**
 * Expiry field in MM/YY form, at most 5 characters. It reformats only while characters are being
 * added, so deletions are never rewritten.
 */
public class SignUpCreditCardValidDateEditText extends EditTextSignUp implements TextWatcher {
    private int previousLength = 0;
    private boolean isAdding = true;
    private DateCompleteListener callback;

    public SignUpCreditCardValidDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private boolean isMonthAndYearComplete(CharSequence monthValue, CharSequence yearValue) {
        return monthValue.length() == 2 && yearValue.length() == 2;
    }

    private void init() {
        setType(1);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
        addTextChangedListener(this);
    }

    /**
     * Empty for null or empty input; otherwise the first character.
     */
    private CharSequence firstDigit(String value) {
        CharSequence result = "";
        if (value != null && value.length() > 0) {
            result = value.subSequence(0, 1);
        }
        return result;
    }

    private void formatDate(Editable text) {
        //check month and year independently, these functions format them accordingly
        CharSequence monthValue = validateMonth(getMonth());
        CharSequence yearValue = validateYear(getYearAbv());
        //Rebuild the text unless both monthValue and yearValue are complete
        if (!isMonthAndYearComplete(monthValue, yearValue)) {
            //The user has typed one monthValue number, we shouldn't put a slash yet
            if (monthValue.length() != 2 && TextUtils.isEmpty(yearValue)) {
                // One month digit and no year gives no slash yet, so "1" stays "1". A two-digit
                // month gets the slash, so "12" becomes "12/".
                AppUtils.setTextWithoutFilter(text, monthValue);
            } else {
                //User typed a valid monthValue and is entering a yearValue
                AppUtils.setTextWithoutFilter(text, monthValue + "/" + yearValue);
            }
        }
        //Move the cursor to the end of the string if the user has finished entering a monthValue
        if (monthValue.length() == 2) {
            setSelection(text.length());
        }
    }

    private CharSequence validateMonth(String monthValue) {
        CharSequence result = monthValue;
        if (TextUtils.isEmpty(monthValue)) { return ""; }
        // The first character of the whole text is the first month digit.
        String first = getText().subSequence(0, 1).toString();
        int monthFirst = Integer.parseInt(first);
        //Prefix a 0 if the user starts the month with a number higher than 1
        if (isAdding && monthValue.length() == 1) {
            if (monthFirst > 1) {
                result = "0" + monthValue;
            }
            //User has entered two digits, we need to verify the month
        } else if (isAdding && length() == 2) {
            //The second digit of the month
            int month = Integer.parseInt(getText().subSequence(1, 2).toString());
            // Months 13 to 19 and 00 are cut back to their first digit.
            if ( (monthFirst == 1 && month > 2) || (monthFirst == 0 && month == 0) ) {
                result = firstDigit(monthValue);
            }
        }
        return result;
    }

    private CharSequence validateYear(String yearValue) {
        CharSequence result = yearValue;

        //Verify that the year does not start before the current decade in YY format
        if (isAdding && yearValue.length() == 1) {
            // This is the decade digit of the current four-digit year. A first year digit below it
            // is cleared.
            int yearAbv = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2, 3));
            if (Integer.parseInt(yearValue.substring(0, 1)) < yearAbv) {
                result = firstDigit("");
            }
            //Verify the 2nd digit of the year
        } else if (isAdding && yearValue.length() == 2) {
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            // The current year as two digits counted from 2000.
            int currentYearAbv = Calendar.getInstance().get(Calendar.YEAR) - 2000;
            int yearNum = Integer.parseInt(yearValue);
            //User has entered the monthValue, lets make sure the card hasn't expired
            if (!TextUtils.isEmpty(getMonth())) {
                int month = Integer.parseInt(getMonth());
                // Expired means an earlier year, or this year with an earlier month; the current
                // month passes. An expired year is cut back to its first digit.
                if (yearNum < currentYearAbv ||
                        (month < currentMonth && yearNum == currentYearAbv)) {
                    result = firstDigit(yearValue);
                }
            } else {
                if (yearNum < currentYearAbv) {
                    result = firstDigit(yearValue);
                }
            }
        }
        return result;
    }

    @Override
    public boolean isValid() {
        String value = getText().toString();
        // Only the length is checked here; formatting while typing keeps the content in shape.
        return value.length() == 5;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deletions skip formatting so the user can backspace through the slash.
        if (isAdding) {
            removeTextChangedListener(this);
            formatDate(s);
            addTextChangedListener(this);
            // onDateComplete fires whenever an addition leaves exactly 5 characters.
            if (callback != null && isValid()) {
                callback.onDateComplete();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = length();
    }

    public String getMonth() {
        String value = getText().toString();
        String result = "";
        // The month is the text before the slash, or else at most the first two characters.
        int index = value.indexOf("/");
        if (index != -1) {
            result = value.substring(0, index);
        } else {
            result = value.length() > 2 ? value.substring(0, 2) : value;
        }
        return result;
    }

    public String getYear() {
        // With no year typed this returns just "20".
        return "20" + getYearAbv();
    }

    public String getYearAbv() {
        String value = getText().toString();
        String result = "";
        int index = value.indexOf("/");
        // Empty unless at least one character follows the slash.
        if (index != -1 && index + 1 < length()) {
            result = value.substring(index + 1);
        }
        return result;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isAdding = length() - previousLength > 0;
    }

    public void setCallback(DateCompleteListener callback) {
        this.callback = callback;
    }

    public interface DateCompleteListener {
        void onDateComplete();
    }
}
