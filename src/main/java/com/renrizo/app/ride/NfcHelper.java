/*
 * Ties NFC tag reading to an Activity's lifecycle. onResume enables foreground dispatch so
 * discovered tags come back to that activity as new intents, onPause disables it, and the activity
 * forwards those intents to onNewIntent. Each tag is checked for a supported technology and a 4-
 * or 7-byte id. A passing tag is posted to EventBus as ValidTag with its hex id, and any other tag
 * produces a CheckResponse.
 */
package com.renrizo.app.ride;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.renrizo.app.common.NfcConstants;
import com.renrizo.app.check.CheckResponse;
import com.renrizo.app.check.ValidTag;

import org.greenrobot.eventbus.EventBus;

public class NfcHelper {

    private NfcAdapter adapter;
    private Activity activity;

    public NfcHelper(Activity activity) {
        this.activity = activity;
        // getDefaultAdapter returns null on devices without NFC, and both dispatch methods then do
        // nothing.
        adapter = NfcAdapter.getDefaultAdapter(activity);
    }

    private String getTagId(Tag tag) {
        // The hex text comes from AppUtils.toHex. A missing tag or id gives null.
        return tag != null && tag.getId() != null ? AppUtils.toHex(tag.getId()) : null;
    }

    /**
     * Returns true at the first tech found in NfcConstants.supportedTechs. A null tag or tech list
     * counts as unsupported.
     */
    private boolean hasSupportedTech(Tag tag) {
        if (tag != null && tag.getTechList() != null) {
            for (String tech : tag.getTechList()) {
                if (NfcConstants.supportedTechs.contains(tech)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasValidTagId(Tag tag) {
        // Only 4- or 7-byte ids pass; a 10-byte id, for example, is rejected.
        return tag != null && tag.getId() != null && (tag.getId().length == 4 || tag.getId().length == 7);
    }

    private void handleTag(Intent intent) {
        // The extra may be absent. Each check below treats a null tag as a failure.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        // The technology check runs before the id-length check. Either failure posts the same
        // CheckResponse.
        if (!hasSupportedTech(tag)) {
            EventBus.getDefault().post(new CheckResponse());
        } else if (!hasValidTagId(tag)) {
            EventBus.getDefault().post(new CheckResponse());
        } else {
            String tagId = getTagId(tag);
            // Since the tag and its id were already validated, this is null only if AppUtils.toHex
            // returns null.
            if (tagId != null) {
                EventBus.getDefault().post(new ValidTag(tagId));
            } else {
                EventBus.getDefault().post(new CheckResponse());
            }
        }
    }

    private void enableForegroundDispatch(Activity activity, NfcAdapter adapter) {
        if (activity != null && adapter != null) {
            // The intent targets the activity's own class. FLAG_ACTIVITY_SINGLE_TOP makes the
            // system deliver it to the running instance's onNewIntent instead of creating a new
            // one.
            Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // tags discovered while this activity is in the foreground are delivered back to it
            PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
            // Null filters and tech lists send every discovered tag to this activity as
            // ACTION_TAG_DISCOVERED.
            adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    private void disableForegroundDispatch(Activity activity, NfcAdapter adapter) {
        if (adapter == null) {
            return;
        }

        // Android requires this call before the activity leaves the resumed state, which is why
        // onPause drives it.
        adapter.disableForegroundDispatch(activity);
    }

    public void onNewIntent(Intent intent) {
        // Only ACTION_TAG_DISCOVERED is handled, which is the action foreground dispatch uses with
        // null filters. Other intents are ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            handleTag(intent);
        }
    }

    public void onPause() {
        disableForegroundDispatch(activity, adapter);
    }

    public void onResume() {
        enableForegroundDispatch(activity, adapter);
    }
}
