/*
 * Checks the vehicle report screen from two entries: the booking screen of a reserved vehicle, and
 * a direct start for a vehicle id the server lacks. The first test taps two problems, types a
 * description, submits, and reads the vehicle's newest report back out of the server's state by
 * reflection to compare its JSON. The second checks when submit becomes enabled, and that a failed
 * submit keeps the screen open and can be sent again.
 */
package com.renrizo.app.uireport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.rental.RentalActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A vehicle report from the booking screen's "Report a repair", and the rules of its submit. */
public class ReportJobTest extends FeatureTestBase {

    @Test
    public void chosenProblemsAndADescriptionReachTheServerAndTheScreenClosesWithItsMessage() throws Exception {
        loginRider();
        // Reserving first gives the rider a booking, so starting the program leads to the rental
        // screen whose text names the reserved bike.
        fetch(data().rentalRepository().reserveVehicle(IdentificationMethod.QR_CODE, "RB-0403", false, null));
        Activity booking = open(RentalActivity.class, nextStarted(startProgram(), RentalActivity.class));
        await("the booking shows", () -> textOf(booking.getWindow().getDecorView()).contains("E-bike 403"));
        tapText(booking.getWindow().getDecorView(), "Report a repair");
        ReportActivity report = open(ReportActivity.class, nextStarted(booking, ReportActivity.class));

        View screen = report.getWindow().getDecorView();
        tapText(screen, report.getString(R.string.brakes));
        tapText(screen, report.getString(R.string.flat_tire));
        ((EditText) report.findViewById(R.id.description)).setText("The front brake is loose.");
        click(report.findViewById(R.id.submit));
        settle();

        assertTrue(report.isFinishing());
        assertEquals(report.getString(R.string.vehicle_report_message_success), ShadowToast.getTextOfLatestToast());
        // lastReportOnServer strips user_id and reported_at, so only the submitted problems and
        // description are compared.
        assertEquals("{\"problems\":[\"brakes\",\"flat_tire\"],\"description\":\"The front brake is loose.\"}",
                lastReportOnServer(403));
    }

    @Test
    public void otherCountsOnlyWithADescriptionAndAFailedSubmitCanBeSentAgain() {
        loginRider();
        ReportActivity report = open(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("VehicleId", 999));
        View submit = report.findViewById(R.id.submit);
        // Submit starts disabled, and choosing only "other" keeps it disabled until the
        // description has text.
        assertFalse(submit.isEnabled());
        tapText(report.getWindow().getDecorView(), report.getString(R.string.other));
        assertFalse(submit.isEnabled());
        ((EditText) report.findViewById(R.id.description)).setText("A pedal is missing.");
        assertTrue(submit.isEnabled());

        // Vehicle 999 is unknown to the server: the error shows and the screen stays for another try.
        click(submit);
        settle();
        assertFalse(report.isFinishing());
        assertEquals(report.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
        // Resetting the toast means the second assertion can only pass on a toast from the second
        // submit.
        ShadowToast.reset();
        click(submit);
        settle();
        assertEquals(report.getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
    }

    /** The problems and description of the vehicle's last report, as the stand-in server keeps it. */
    private static String lastReportOnServer(int vehicleId) throws ReflectiveOperationException {
        // Searches every network's vehicles by field name; an id matching no vehicle returns null.
        for (Object network : (List<?>) field(serverState(), "networks")) {
            for (Object vehicle : (List<?>) field(network, "vehicles")) {
                if ((int) field(vehicle, "id") == vehicleId) {
                    List<?> reports = (List<?>) field(vehicle, "reports");
                    // Takes the newest report, the list's last element, and copies it so that
                    // removing fields leaves the server's stored report unchanged. An empty list
                    // would throw here.
                    JsonObject last = ((JsonObject) reports.get(reports.size() - 1)).deepCopy();
                    last.remove("user_id");
                    last.remove("reported_at");
                    return last.toString();
                }
            }
        }
        return null;
    }
}
