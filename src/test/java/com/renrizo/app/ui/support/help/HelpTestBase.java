/*
 * Shared steps for the help centre tests. openHelpCentre goes from MainActivity's drawer to the
 * support menu, taps its help button and starts HelpActivity from the intent that tap started. It
 * keeps the controller so recreateHelpCentre can later re-create the same activity. The other
 * helpers work on the content layout: opening the contact form, choosing an attachment source,
 * reading the form's fields, writing pictures and reading saved tickets.
 */
package com.renrizo.app.ui.support.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the help centre's tests share: the help centre opened from the support menu, its form, pictures to attach. */
public abstract class HelpTestBase extends FeatureTestBase {

    /**
     * Null until openHelpCentre runs, so recreateHelpCentre must follow it.
     */
    private ActivityController<HelpActivity> helpCentre;

    protected HelpActivity openHelpCentre() {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_item_support).performClick();
        settle();
        shown(main, R.id.content_frame_layout).getView().findViewById(R.id.faq_help_button).performClick();
        helpCentre = start(HelpActivity.class, nextStarted(main, HelpActivity.class));
        settle();
        HelpActivity help = helpCentre.get();
        // The 'Riding' category is awaited as the sign that the categories have loaded.
        await("the help categories", () -> textOf(content(help)).contains("Riding"));
        return help;
    }

    /** The help centre re-created as the system does on a rotation, its state restored: the new screen. */
    protected HelpActivity recreateHelpCentre() {
        // recreate destroys the activity and builds a new one from its saved state, so callers
        // switch to the returned activity.
        helpCentre.recreate();
        settle();
        return helpCentre.get();
    }

    protected static View content(HelpActivity help) {
        return help.findViewById(R.id.content_layout);
    }

    /** The seed's contact page, whose form takes a message and attachments. */
    protected static View openContactForm(HelpActivity help) {
        tapText(content(help), "Contact us");
        tapText(content(help), "Send us a message");
        await("the page's form", () -> textOf(content(help)).contains(help.getString(R.string.send)));
        return content(help);
    }

    /** Taps "add attachment" and picks the option: 0 the camera, 1 the gallery. */
    protected static ShadowActivity.IntentForResult chooseAttachment(HelpActivity help, int option) {
        tapText(content(help), help.getString(R.string.add_attachment));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        settle();
        ShadowActivity.IntentForResult next = shadowOf(help).getNextStartedActivityForResult();
        // The pick is wrapped in a chooser, and callers read the camera or gallery intent from its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, next.intent.getAction());
        return next;
    }

    /** The page's text fields in order: the email, then the message. */
    protected static EditText[] editTexts(View page) {
        List<EditText> found = new ArrayList<>();
        collectEditTexts(page, found);
        return found.toArray(new EditText[0]);
    }

    private static void collectEditTexts(View view, List<EditText> found) {
        // Fields are collected depth first in layout order, and an EditText's own children are not
        // searched.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** A picture as a camera or gallery keeps it. */
    protected static void writeJpeg(File file) throws IOException {
        // The cache or photos directory may not exist yet, so it is created before writing.
        file.getParentFile().mkdirs();
        // A 64 by 48 RGB image with one red pixel, written as a JPEG.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "jpg", file);
    }

    /** The tickets the stand-in ticket server has kept. */
    @SuppressWarnings("unchecked")
    protected static List<JsonObject> serverTickets() throws ReflectiveOperationException {
        // Reads the tickets field of the server state by reflection, and the cast to a list of
        // JSON objects is unchecked.
        return (List<JsonObject>) field(serverState(), "tickets");
    }
}
