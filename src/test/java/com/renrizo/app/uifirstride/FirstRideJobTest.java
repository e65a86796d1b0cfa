/*
 * Expands the map's bike sheet, opens the first-ride information screen this starts, checks that
 * its title and subtitle strings appear in the window's text, and checks that its close button
 * finishes it.
 */
package com.renrizo.app.uifirstride;

import static org.junit.Assert.assertTrue;

import com.cdphpcycle.R;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;

import org.junit.Test;

/** The first-ride information the map shows the first time a bike's sheet opens. */
public class FirstRideJobTest extends FeatureTestBase {

    @Test
    public void theInformationShowsAndItsCloseButtonClosesIt() {
        MainActivity main = startMain();
        ((MainMapFragment) shown(main, R.id.content_frame_layout)).expandSheet();
        FirstRideInfoActivity info = open(FirstRideInfoActivity.class, nextStarted(main, FirstRideInfoActivity.class));
        String text = textOf(info.getWindow().getDecorView());
        assertTrue(text.contains(info.getString(R.string.first_ride_info_title)));
        assertTrue(text.contains(info.getString(R.string.first_ride_info_subtitle)));

        info.findViewById(R.id.closeButton).performClick();
        // isFinishing turns true once finish() has run, which is all the close button must do.
        assertTrue(info.isFinishing());
    }
}
