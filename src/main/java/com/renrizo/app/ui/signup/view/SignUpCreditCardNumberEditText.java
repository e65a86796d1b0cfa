package com.renrizo.app.ui.signup.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.renrizo.app.core.card.CardUtils;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.view.EditTextSignUp;

/**
 * Card number field that regroups digits on every edit. It uses groups of four (19 characters max)
 * or the Amex style (17 characters max), chosen by the detected brand.
 */
public class SignUpCreditCardNumberEditText extends EditTextSignUp {
    /**
     * 19 is 16 digits plus 3 spaces, and 17 is 15 digits plus 2 spaces. This value also picks the
     * formatter in formatAndCheck, and setCardType only ever assigns 19 or 17.
     */
    private int maxLength = 19; //16 digits in groups of four, until the card type says otherwise
    private boolean isAdding = true; //whether or not the user is adding to the edit text (or deleting)
    private int previousLength = 0;
    private CardNumberListener callback; //notified of card type and validity changes
    private CreditCard.CardType cardType;
    private InputFilter[] lengthFilters = new InputFilter[1];

    public SignUpCreditCardNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the cursor has not moved and sits right after a space
     */
    private boolean isCursorAfterSpace(int lastCursorPosition, int newCursorPosition, Editable s) {
        String text = s.toString();
        String character = "";
        // At position 0 there is no preceding character, so the check is skipped and the result is
        // false.
        if (newCursorPosition > 0) {
            character = text.substring(newCursorPosition - 1, newCursorPosition);
        }
        return (lastCursorPosition == newCursorPosition && " ".equals(character));
    }

    /**
     * Adjust the cursor after we insert spaces
     */
    private void adjustCursor(Editable s, int previousCursorPosition, boolean justAddedSpace) {
        int position = getSelectionEnd();
        if (justAddedSpace) {
            position++;
            setSelection(position);
        } else if (isCursorAfterSpace(previousCursorPosition, position, s)) {
            if (isAdding) {
                position++;
            } else {
                position--;
            }
            setSelection(position);
        }
    }

    /**
     * Formatter for Amex (uses a different style than most other cards)
     * @return The amex card number with spaces
     */
    private String formatAmex(String cardNumber) {
        final int CHAR_GROUP_1 = 4;
        final int CHAR_GROUP_2 = 10;
        final String SPACE = " ";
        String result = "";
        int strLen = cardNumber.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= strLen; i++) {
            char chars = cardNumber.charAt(i - 1);
            builder.append(chars);
            // Spaces go after the 4th and 10th digit, e.g. "378282246310005" becomes "3782 822463
            // 10005". No trailing space is added when a group ends the input.
            if (i == CHAR_GROUP_1 || i == CHAR_GROUP_2) {
                if (i != strLen) {
                    builder.append(SPACE);
                }
            }
        }
        result = builder.toString();
        return result;
    }

    /**
     * Standard formatter, groups the digits by four
     * @return Formatted credit card number
     */
    private String formatGroupsOfFour(String cardNumber) {
        final int CHAR_GROUP_SIZE = 4;
        final int CHAR_MAX_LENGTH = 16;
        final String SPACE = " ";
        String result = "";
        int strLen = cardNumber.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i <= strLen; i++) {
            char chars = cardNumber.charAt(i - 1);
            builder.append(chars);
            // No space after the 16th digit, e.g. "4111111111111111" becomes "4111 1111 1111
            // 1111".
            if (i % CHAR_GROUP_SIZE == 0 && i < CHAR_MAX_LENGTH) {
                if (i != strLen) {
                    builder.append(SPACE);
                }
            }
        }
        result = builder.toString();
        return result;
    }

    private void formatText(Editable s) {
        // The listener is detached while the text is rewritten so the rewrite does not re-enter
        // afterTextChanged. It is reattached afterwards.
        removeTextChangedListener(this);
        // The cursor is captured before formatting because adjustCursor compares against it.
        int position = getSelectionEnd();
        boolean justAddedSpace = formatAndCheck(s);
        adjustCursor(s, position, justAddedSpace);
        addTextChangedListener(this);
    }

    /**
     * Format the card number properly based on card type
     * @return Whether or not we just added a space to the credit card
     */
    private boolean formatAndCheck(Editable s) {
        String text = s.toString();
        String numbersOnly = CardUtils.digitsOnly(text);
        String formattedText = null;
        if (maxLength == 19) {
            formattedText = formatGroupsOfFour(numbersOnly);
        } else if (maxLength == 17) {
            formattedText = formatAmex(numbersOnly);
        }

        setFormattedText(formattedText);
        return justAddedSpace(formattedText, text);
    }

    /**
     * Determine if we have just added a space
     * @param formattedText String with formatted numbers
     * @param text String with actual numbers in the credit card edit text
     * @return Did WE just add a space?
     */
    private boolean justAddedSpace(String formattedText, String text) {
        // True only when formatting shortened the raw text by exactly one character and the raw
        // text's second-to-last character is a space.
        return formattedText.length() + 1 == text.length() &&
                text.length() > 2 &&
                text.substring(text.length() - 2, text.length() - 1).equals(" ");
    }

    private void notifyValidity() {
        if (callback == null) {
            return;
        }

        if (isValid()) {
            callback.onCardComplete();
        } else {
            callback.onCardIncomplete();
        }
    }

    private void setCardType(String number) {
        CreditCard.CardType ct = CardUtils.brandOf(number);

        // An unchanged brand that is already set returns early, so the listener and the filter are
        // only touched on a change. The first call always goes through.
        if (cardType != null && cardType == ct) {
            return;
        }

        cardType = ct;
        if (callback != null) {
            callback.onCardTypeChanged(cardType);
        }
        //Change variables based on card type
        if (cardType == CreditCard.CardType.AMERICAN_EXPRESS) {
            maxLength = 17;
        } else {
            maxLength = 19;
        }

        //Make sure there isn't any extra text
        lengthFilters[0] = new InputFilter.LengthFilter(maxLength);
        // Replacing the filter caps further input at the new maxLength.
        setFilters(lengthFilters);
    }

    @Override
    public boolean isValid() {
        // Any exception from parsing or checking counts as invalid.
        try {
            return CardUtils.isValid(CardUtils.parseCardNumber(getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Order matters: the brand sets maxLength, which picks the formatter, and validity is then
        // checked on the formatted text.
        setCardType(s.toString());
        formatText(s);
        notifyValidity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This is the length before the edit; onTextChanged compares against it to tell adding
        // from deleting.
        previousLength = length();
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        setType(1);
        addTextChangedListener(this);
    }

    public String getValidCardNumber() {
        String validNumber = null;
        // Returns null unless the number is valid; otherwise the parsed number as a string.
        if (isValid()) {
            validNumber = CardUtils.parseCardNumber(getText().toString()) + "";
        }
        return validNumber;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
       isAdding = length() - previousLength > 0;
    }

    public void setCallback(CardNumberListener callback) {
        this.callback = callback;
    }

    /**
     * onCardTypeChanged fires only when the brand changes. Complete or incomplete is reported
     * after every edit.
     */
    public interface CardNumberListener {
        void onCardTypeChanged(CreditCard.CardType cardType);
        void onCardComplete();
        void onCardIncomplete();
    }
}
