/*
 * Static helpers that build and show modal dialogs in the LightDialog style. They offer a
 * single-line text prompt, a one-button message from a resource or a plain string, and two-button
 * confirm prompts. Results go back only through OnTextEntered or DialogInterface click listeners;
 * nothing is returned or stored. showConfirmDialog delegates to showTwoButtonDialog with a
 * negative button that only dismisses.
 */
package com.renrizo.app.ride;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.cdphpcycle.R;

public class DialogHelper {

    /**
     * Receives the text typed into showEditTextDialog, once the positive button is pressed.
     */
    public interface OnTextEntered {
        void onTextEntered(String text);
    }

    /**
     * Shows a padded single-line EditText as the dialog's view and asks for the keyboard to open.
     * inputType is passed straight to setInputType, hintRes of -1 means no hint, and messageRes is
     * rendered as HTML. This variant uses the AppCompat builder, while the others use the
     * framework AlertDialog.
     */
    public static void showEditTextDialog(
            Context context,
            @StringRes int titleRes,
            @StringRes int messageRes,
            @StringRes int hintRes,
            @StringRes int buttonRes,
            int inputType,
            OnTextEntered callback) {

        // With a null context the method returns without showing anything.
        if (context == null) {
            return;
        }

        // The EditText sits inside a FrameLayout so that the FrameLayout.LayoutParams margins set
        // below apply to it.
        final FrameLayout frameLayout = new FrameLayout(context);
        final EditText editText = new EditText(context);
        frameLayout.addView(editText);
        editText.setSingleLine();
        editText.setInputType(inputType);
        editText.setTextColor(context.getResources().getColor(R.color.default_text));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same padding_1x size is used for all four margins.
        final int margin = context.getResources().getDimensionPixelSize(R.dimen.padding_1x);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.bottomMargin = margin;
        editText.setLayoutParams(layoutParams);
        editText.setHintTextColor(context.getResources().getColor(R.color.gray));
        // -1 means no hint. Any other value is used as a string resource id.
        if (hintRes != -1) {
            editText.setHint(hintRes);
        }

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context, R.style.LightDialog);
        builder.setTitle(titleRes);
        // The message resource goes through Html.fromHtml, so markup in the string renders as
        // formatting.
        builder.setMessage(Html.fromHtml(context.getString(messageRes)));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        // The text is read when the button is tapped, so an empty field gives an empty string. The
        // dialog button then closes the dialog.
        builder.setPositiveButton(buttonRes, (dialog, which) -> callback.onTextEntered(editText.getText().toString()));
        // Not cancelable, so back presses and taps outside do not close the dialog; only the two
        // buttons do.
        builder.setCancelable(false);
        builder.setView(frameLayout);
        final Dialog alertDialog = builder.create();
        // The window exists once create() has run, so setSoftInputMode must come after it.
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to appear with the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();
    }

    /**
     * Shows a one-button message from a string resource. The dialog is not cancelable, so tapping
     * the button is the only way to close it and the only path to the listener.
     */
    public static void showMessageDialog(Context context,
                                         @StringRes int messageRes,
                                         @StringRes int buttonRes,
                                         DialogInterface.OnClickListener listener){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialog);
        builder.setMessage(messageRes);
        builder.setPositiveButton(buttonRes, listener);
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * Same as showMessageDialog, but the message is a ready String, shown as plain text without
     * HTML parsing.
     */
    public static void showStringMessageDialog(Context context,
                                         String messageRes,
                                         @StringRes int buttonRes,
                                         DialogInterface.OnClickListener listener){

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialog);
        builder.setMessage(messageRes);
        builder.setPositiveButton(buttonRes, listener);
        builder.setCancelable(false);
        builder.create().show();

    }

    /**
     * Confirm prompt that attaches listener to the yes button only; the no button just dismisses.
     */
    public static void showConfirmDialog(Context context,
                                         @StringRes int messageRes,
                                         @StringRes int btnYesRes,
                                         @StringRes int btnNoRes,
                                         final DialogInterface.OnClickListener listener) {

        showTwoButtonDialog(context, messageRes, btnYesRes, btnNoRes, listener, (dialog, which) -> dialog.dismiss());
    }

    /**
     * Two-button prompt with a caller-supplied handler for each button. Unlike the one-button
     * variants it stays cancelable, so the dialog can close without either listener running.
     */
    public static void showTwoButtonDialog(Context context,
                                           @StringRes int messageRes,
                                           @StringRes int btnYesRes,
                                           @StringRes int btnNoRes,
                                           DialogInterface.OnClickListener positive,
                                           DialogInterface.OnClickListener negative) {
        // With a null context the method returns without showing anything.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LightDialog);
        builder.setMessage(messageRes);

        builder.setPositiveButton(btnYesRes, positive);
        builder.setNegativeButton(btnNoRes, negative);

        builder.create().show();
    }
}
