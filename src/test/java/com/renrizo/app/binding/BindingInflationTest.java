package com.renrizo.app.binding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Layouts inflate through their binding classes with every view found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    /** button_description, a plain layout, bound by ButtonDescriptionBinding inside its view. */
    @Test
    public void buttonDescriptionBindsItsButtonAndDescription() {
        ButtonDescriptionView view = new ButtonDescriptionView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
        int[] clicks = {0};
        view.setCallback(() -> clicks[0]++);

        view.findViewById(R.id.continue_button).performClick();
        view.getPresenter().setError("Wrong e-mail");

        assertEquals(1, clicks[0]);
        assertEquals("Wrong e-mail", ((TextView) view.findViewById(R.id.description_text_view)).getText().toString());
    }
}
