/*
 * Attaches a camera photo to a help ticket. It grants the camera permission, picks the camera
 * option, writes a JPEG where the capture intent points and returns RESULT_OK, then waits for one
 * attachment. Re-creating the help centre afterwards must not start another activity.
 */
package com.renrizo.app.ui.support.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A camera photo attached to an issue. The app reads the photo back through its FileProvider, whose
 * stream Robolectric closes through java.io internals: the test JVM needs
 * --add-opens java.base/java.io=ALL-UNNAMED.
 */
public class HelpCameraTest extends HelpTestBase {

    @Test
    public void aCameraPhotoIsTakenWhereTheAppAsksAndAttached() throws Exception {
        HelpActivity help = openHelpCentre();
        View page = openContactForm(help);
        // The capture intent names where the photo goes; the camera writes it there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult capture = chooseAttachment(help, 0);
        // The chooser carries the camera intent in EXTRA_INTENT.
        Intent camera = capture.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo path is rebuilt from the output Uri's last segment under the app's external
        // photos directory, and the test writes the JPEG there.
        File photo = new File(help.getExternalFilesDir("photos"), output.getLastPathSegment());
        writeJpeg(photo);
        // No data intent comes back: with EXTRA_OUTPUT the photo exists only in the file, so the
        // app reads it from there.
        shadowOf(help).receiveResult(capture.intent, Activity.RESULT_OK, null);
        RecyclerView attachments = page.findViewById(R.id.attachments_recycler_view);
        await("the photo attached", () -> attachments.getAdapter().getItemCount() == 1);
        // The camera's photo was a temporary file: it is copied into the attachments and removed.
        assertFalse(photo.exists());

        // A rotation re-creates the page, which starts no camera by itself.
        ShadowActivity.IntentForResult lastStarted = shadowOf(help).peekNextStartedActivityForResult();
        HelpActivity rotated = recreateHelpCentre();
        assertTrue(textOf(content(rotated)).contains(rotated.getString(R.string.add_attachment)));
        assertSame(lastStarted, shadowOf(rotated).peekNextStartedActivityForResult());
    }

}
