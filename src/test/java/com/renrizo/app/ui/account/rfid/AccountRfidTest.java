/*
 * Exercises the RFID card screens with Robolectric's NFC shadows. openCards declares NFC hardware
 * and the feature, opens the account screen and enables the adapter. It then launches
 * AccountRfidActivity from the intent the row tap started and keeps its controller in rfid. tap
 * builds a Tag through the platform's hidden createMockTag and delivers it as a new intent to that
 * controller, built from the foreground-dispatch PendingIntent the activity registered, so tap
 * must follow openCards. row lays out the current fragment's card list to reach one row's view.
 */
package com.renrizo.app.ui.account.rfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.account.AccountTestBase;
import com.renrizo.app.ui.account.rfid.add.AccountRfidAddCardFragment;
import com.renrizo.app.ui.account.rfid.details.AccountRfidDetailsFragment;
import com.renrizo.app.ui.account.rfid.list.AccountRfidCardListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The rider's RFID access cards, from the account screen's row, each tag read through NfcHelper;
 * then what a tag must be to count as a card, and the member card the network holds for its tag.
 */
public class AccountRfidTest extends AccountTestBase {

    /**
     * Controller of the cards activity, which tap uses to deliver new intents; it is set only by
     * openCards.
     */
    protected ActivityController<AccountRfidActivity> rfid;

    /** Opens the access cards from the account screen with NFC on. */
    protected AccountRfidActivity openCards() {
        // Both the hardware flag and the system feature are set, so NfcAdapter.getDefaultAdapter
        // has an adapter to return.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AccountActivity account = openAccount();
        // NFC is enabled before the row is clicked; with NFC off the row asks about NFC settings
        // instead, as the last test shows.
        shadowOf(NfcAdapter.getDefaultAdapter(account)).setEnabled(true);
        click(account, R.id.rfid_cards_frame_layout);
        rfid = start(AccountRfidActivity.class, shadowOf(account).getNextStartedActivity());
        return rfid.get();
    }

    /** What the NFC service does with a tag: fills the foreground dispatch's PendingIntent and delivers it. */
    protected void tap(byte[] id, int tech) {
        // createMockTag is hidden platform API, so it is called by reflection. Its arguments are
        // the id, a single tech code with one empty extras bundle, and a long argument of 0.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id), ClassParameter.from(int[].class, new int[] {tech}),
                ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}), ClassParameter.from(long.class, 0L));
        // Reads back the PendingIntent the activity registered for foreground dispatch from the
        // adapter shadow; its saved intent is the one the system would fill.
        Intent dispatch = shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(rfid.get())).getIntent()).getSavedIntent();
        // A copy of that intent carries the tag-discovered action and the tag as an extra, and is
        // delivered through newIntent, the way a tag reaches a foreground activity.
        rfid.newIntent(new Intent(dispatch).setAction(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        waitUntil("the tag", () -> true);
    }

    /**
     * Uses the list inside the currently shown fragment. Like chooseLanguage, it lays the list out
     * at 480 by 800 so the requested position has a view holder.
     */
    protected static View row(AccountRfidActivity activity, int position) {
        RecyclerView list = shown(activity).getView().findViewById(R.id.rfid_cards_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardsAreAddedByTagListedRenamedAndDeleted() {
        AccountRfidActivity cards = openCards();
        // With no cards yet, the activity opens straight on the add-card page.
        waitUntil("the add-card screen, no cards yet", () -> shown(cards) instanceof AccountRfidAddCardFragment);

        // A four-byte id with tech 1 is accepted as a new card and reveals the name input.
        tap(new byte[] {0x04, (byte) 0xA1, 0x2B, 0x3C}, 1);
        View add = shown(cards).getView();
        waitUntil("the card name input", () -> add.findViewById(R.id.add_card_views_linear_layout).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.add_card_name_edit_text)).setText("Commuter card");
        add.findViewById(R.id.add_card_button).performClick();
        waitUntil("the card list", () -> shown(cards) instanceof AccountRfidCardListFragment);
        // After adding, the activity switches to the list, with the new card as its first row.
        assertEquals("Commuter card", ((TextView) row(cards, 0).findViewById(R.id.card_name_text_view)).getText().toString());

        row(cards, 0).performClick();
        waitUntil("the card details", () -> shown(cards) instanceof AccountRfidDetailsFragment);
        ((EditText) cards.findViewById(R.id.card_name_edit_text)).setText("Work card");
        // Saving the new name returns to the list, whose first row must now show it.
        click(cards, R.id.save_button);
        waitUntil("the renamed card", () -> shown(cards) instanceof AccountRfidCardListFragment);
        assertEquals("Work card", ((TextView) row(cards, 0).findViewById(R.id.card_name_text_view)).getText().toString());

        row(cards, 0).performClick();
        waitUntil("the card details", () -> shown(cards) instanceof AccountRfidDetailsFragment);
        // On the details page right_image asks for confirmation. Removing the only card brings
        // back the add-card page, where right_image is not visible.
        click(cards, R.id.right_image);
        confirmDialog(null);
        waitUntil("no cards again", () -> shown(cards) instanceof AccountRfidAddCardFragment);
        assertTrue(cards.findViewById(R.id.right_image).getVisibility() != View.VISIBLE);
    }

    @Test
    public void tagsOfOtherKindsOrIdLengthsAreInvalidCards() {
        AccountRfidActivity cards = openCards();
        waitUntil("the add-card screen", () -> shown(cards) instanceof AccountRfidAddCardFragment);

        // The same kind of four-byte id but with tech 3 is refused as an invalid card type.
        tap(new byte[] {0x04, 0x11, 0x22, 0x33}, 3);
        assertTrue(showsText(cards, R.string.invalid_card_type));
        // The notification is hidden by hand, so the next check cannot pass on the first message
        // still showing.
        cards.findViewById(R.id.top_notification).setVisibility(View.GONE);
        // A five-byte id with tech 1 is refused too, so the tech and the id length are checked
        // separately.
        tap(new byte[] {0x04, 0x11, 0x22, 0x33, 0x44}, 1);
        assertTrue(showsText(cards, R.string.invalid_card_type));
    }

    @Test
    public void theMemberCardIsClaimedListedUneditableAndNotAddedTwice() {
        AccountRfidActivity cards = openCards();
        waitUntil("the add-card screen", () -> shown(cards) instanceof AccountRfidAddCardFragment);

        // A seven-byte id that the network already holds as a member card.
        byte[] memberCard = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6};
        // Tapping it adds the card without asking for a name, and the list shows the member card's
        // name from the network.
        tap(memberCard, 1);
        waitUntil("the card list", () -> shown(cards) instanceof AccountRfidCardListFragment);
        assertEquals("122-000123", ((TextView) row(cards, 0).findViewById(R.id.card_name_text_view)).getText().toString());
        row(cards, 0).performClick();
        // Opening the member card shows the refusal-to-edit message.
        waitUntil("the refusal to edit", () -> showsText(cards, R.string.you_cant_edit_this_membership_card));

        // From the list, right_image leads to the add-card page without a dialog.
        click(cards, R.id.right_image);
        waitUntil("the add-card screen", () -> shown(cards) instanceof AccountRfidAddCardFragment);
        // Tapping the same member tag again now asks for a name. The add is then refused by the
        // server because the card is already registered.
        tap(memberCard, 1);
        View add = shown(cards).getView();
        waitUntil("the card name input", () -> add.findViewById(R.id.add_card_views_linear_layout).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.add_card_name_edit_text)).setText("Again");
        add.findViewById(R.id.add_card_button).performClick();
        waitUntil("the server's refusal", () -> showsText(cards.getWindow().getDecorView(), "This card is already registered"));
    }

    @Test
    public void withNfcOffTheSettingsOpenAndTheCardsFollowOnceItIsOn() {
        // NFC exists but is not enabled here, so tapping the row raises a dialog, and confirming
        // it opens the system NFC settings.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AccountActivity account = openAccount();
        click(account, R.id.rfid_cards_frame_layout);
        confirmDialog(null);

        Intent settings = shadowOf(account).getNextStartedActivity();
        assertEquals(Settings.ACTION_NFC_SETTINGS, settings.getAction());
        // NFC is enabled before the settings screen reports back with result code 0 and no data;
        // the account screen then starts AccountRfidActivity.
        shadowOf(NfcAdapter.getDefaultAdapter(account)).setEnabled(true);
        shadowOf(account).receiveResult(settings, 0, null);
        assertEquals(AccountRfidActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }
}
