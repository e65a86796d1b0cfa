/*
 * Drives the help centre against the test help and ticket servers. It browses from a category to a
 * page, re-creates the help centre after a rotation and sends contact-form tickets. Ticket tests
 * open the form through HelpTestBase and attach pictures by returning a file Uri from the gallery
 * pick. They then read what the ticket server kept, through serverTickets, to check the fields
 * sent. Whether the rider is logged in decides whether the email field shows and whether the
 * ticket carries a user id or an email.
 */
package com.renrizo.app.ui.support.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.renrizo.app.ui.support.help.confirmation.HelpConfirmationFragment;
import com.renrizo.app.ui.support.help.page.HelpPageFragment;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The help centre from the support menu: categories, pages, and an issue reported from a page. */
public class HelpCentreJobsTest extends HelpTestBase {

    @Test
    public void categoriesFromTheHelpServerOpenTheirPagesAndAPageShowsItsContent() {
        HelpActivity help = openHelpCentre();
        String top = textOf(content(help));
        assertTrue(top.contains("Getting started") && top.contains("Contact us"));

        tapText(content(help), "Getting started");
        // The category's pages appear only after the tap, so their titles are awaited.
        await("the category's pages", () -> textOf(content(help)).contains("Where can I park?"));
        assertTrue(textOf(content(help)).contains("Memberships"));

        tapText(content(help), "Where can I park?");
        await("the page", () -> textOf(content(help)).contains("Park at a hub or anywhere inside the service area"));
        // The page's heading text is shown, and no '#' character reaches the screen.
        assertTrue(textOf(content(help)).contains("Parking") && !textOf(content(help)).contains("#"));
        assertTrue(shown(help, R.id.content_layout) instanceof HelpPageFragment);

        // The page's <a href> stays a link on its text.
        Spanned text = (Spanned) ((TextView) find(content(help), v -> v instanceof TextView
                && ((TextView) v).getText().toString().contains("Park at a hub"))).getText();
        // Of all URL spans over the text, the one pointing at the map address is kept. Its start
        // and end must cover exactly the words 'service area'.
        URLSpan link = Arrays.stream(text.getSpans(0, text.length(), URLSpan.class))
                .filter(span -> span.getURL().equals("https://www.ridehub.example/map")).findFirst().orElse(null);
        assertNotNull("the page's link to the map is lost", link);
        assertEquals("service area", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
    }

    @Test
    public void backOnTheHelpCentreRecreatedAfterARotationClosesIt() {
        openHelpCentre();
        // Re-creating goes through the controller kept by openHelpCentre, so it must come after
        // that call.
        HelpActivity help = recreateHelpCentre();
        assertTrue(textOf(content(help)).contains("Riding"));

        help.onBackPressed();
        assertTrue("Back on the one help list closes the help centre", help.isFinishing());
    }

    @Test
    public void anIssueWithAGalleryPictureReachesTheTicketServerAndTheConfirmationShows() throws Exception {
        loginRider();
        HelpActivity help = openHelpCentre();
        View page = openContactForm(help);
        // For a logged-in rider the email field, the first of the two, is hidden.
        assertFalse(editTexts(page)[0].isShown());

        // The gallery picker hands back the picture's Uri.
        ShadowActivity.IntentForResult pick = chooseAttachment(help, 1);
        assertEquals(Intent.ACTION_PICK, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picture = new File(help.getCacheDir(), "picked.jpg");
        writeJpeg(picture);
        // The picked picture's Uri is a file Uri in the cache directory, set as the result
        // intent's data.
        shadowOf(help).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView attachments = page.findViewById(R.id.attachments_recycler_view);
        await("the picture attached", () -> attachments.getAdapter().getItemCount() == 1);

        editTexts(page)[1].setText("The bike's chain came off on Broadway.");
        // Settling after typing lets the form react to the message before Send is tapped.
        settle();
        tapText(page, help.getString(R.string.send));
        await("the confirmation", () -> shown(help, R.id.content_layout) instanceof HelpConfirmationFragment);

        JsonObject ticket = serverTickets().get(0);
        assertEquals("The bike's chain came off on Broadway.", ticket.get("description").getAsString());
        assertEquals("Send us a message", ticket.get("subject").getAsString());
        // The ticket carries the logged-in rider's user id. For a guest it is JSON null and
        // user_email holds the address.
        assertEquals(1001, ticket.get("user_id").getAsInt());
        assertEquals(1, ticket.getAsJsonArray("attachments").size());
    }

    @Test
    public void aGuestsEmailAndMessageMustMatchTheirPatternsBeforeTheTicketGoesWithTheEmail() throws Exception {
        HelpActivity help = openHelpCentre();
        View page = openContactForm(help);
        EditText email = editTexts(page)[0];
        EditText message = editTexts(page)[1];
        View send = findText(page, help.getString(R.string.send));
        assertTrue(email.isShown());

        // A valid message with an email that has no dotted domain still leaves Send disabled.
        email.setText("rider@example");
        message.setText("The lock does not open.");
        settle();
        assertFalse(send.isEnabled());
        email.setText("rider@example.com");
        // Whatever the message rule is, it rejects 'Too short' at 9 characters and accepts 'Too
        // short!' at 10.
        message.setText("Too short");
        settle();
        assertFalse(send.isEnabled());
        message.setText("Too short!");
        settle();
        assertTrue(send.isEnabled());

        send.performClick();
        await("the confirmation", () -> shown(help, R.id.content_layout) instanceof HelpConfirmationFragment);
        JsonObject ticket = serverTickets().get(0);
        assertEquals("rider@example.com", ticket.get("user_email").getAsString());
        assertTrue(ticket.get("user_id").isJsonNull());
    }

    @Test
    public void aTicketTakesAtMostFiveAttachmentsAndARemovedOneMakesRoomAgain() throws Exception {
        loginRider();
        HelpActivity help = openHelpCentre();
        View page = openContactForm(help);
        View add = findText(page, help.getString(R.string.add_attachment));
        RecyclerView attachments = page.findViewById(R.id.attachments_recycler_view);
        File picture = new File(help.getCacheDir(), "picked.jpg");
        writeJpeg(picture);
        for (int i = 1; i <= 5; i++) {
            assertTrue(add.isEnabled());
            ShadowActivity.IntentForResult pick = chooseAttachment(help, 1);
            shadowOf(help).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The loop variable is copied because the lambda can capture only an effectively final
            // value.
            int count = i;
            await("attachment " + i, () -> attachments.getAdapter().getItemCount() == count);
        }
        // Five attachments disable the add control, and removing one enables it again with four
        // left.
        assertFalse(add.isEnabled());

        View removed = attachments.getChildAt(0);
        // The first view inside the first item that has a click listener is taken as that item's
        // remove control.
        find(removed, View::hasOnClickListeners).performClick();
        settle();
        assertEquals(4, attachments.getAdapter().getItemCount());
        assertTrue(add.isEnabled());
    }
}
