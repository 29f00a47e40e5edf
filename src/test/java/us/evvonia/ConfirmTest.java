/*
 * Runs Confirm, the first-run scan screen, with Scan's simulated presses and reads the results
 * from the started-activity queue and ShadowDialog. Each test starts as a fresh install: media is
 * made playable, Splash is launched once and the intent it starts is dropped. The tests cover two
 * good scans that switch Splash to MainActivity, the count of wrong scans before the alarm image,
 * and a rate prompt that depends on the default locale.
 */
package us.evvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmTest {
    private final Locale locale = Locale.getDefault();
    private Application app;

    @Before
    public void freshInstall() {
        Scan.sounds();
        Robolectric.setupActivity(Splash.class);
        app = RuntimeEnvironment.getApplication();
        // Drops Splash's own start of Confirm, so the queue holds only what the test itself
        // triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void twoGoodScansConfirmAndOpenSettings() {
        Confirm confirm = Robolectric.setupActivity(Confirm.class);
        ImageView finger = (ImageView) confirm.findViewById(R.id.finger);
        TextView scan = (TextView) confirm.findViewById(R.id.scan);

        Scan.release(finger);
        assertEquals("Acess Denied", scan.getText().toString());
        Scan.good(finger);
        assertEquals("Place Again for 3 Second to Confirm", scan.getText().toString());
        // The first good scan only asks for a second one and starts nothing, and Splash still
        // routes to Confirm.
        assertNull(shadowOf(app).getNextStartedActivity());
        Robolectric.setupActivity(Splash.class);
        assertEquals(Confirm.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Scan.good(finger);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Splash now routes to MainActivity, so the second scan's confirmation was stored.
        Robolectric.setupActivity(Splash.class);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourthWrongScanSoundsTheAlarm() {
        Confirm confirm = Robolectric.setupActivity(Confirm.class);
        ImageView finger = (ImageView) confirm.findViewById(R.id.finger);
        for (int i = 0; i < 3; i++) {
            Scan.release(finger);
            // Three denied releases keep the plain image; the fourth switches to the wrong image.
            assertEquals(R.drawable.finger_0, Scan.image(finger));
        }
        Scan.release(finger);
        assertEquals(R.drawable.finger_1_wrong, Scan.image(finger));
    }

    @Test
    public void ratePromptShowsOnlyInFrenchOrArabicUntilRated() {
        Robolectric.setupActivity(Confirm.class);
        // Robolectric resets the latest dialog between tests, so null means Confirm built no
        // prompt in the starting locale.
        assertNull(ShadowDialog.getLatestDialog());

        Locale.setDefault(Locale.FRENCH);
        ActivityController<Confirm> controller = Robolectric.buildActivity(Confirm.class).setup();
        Dialogs no = (Dialogs) ShadowDialog.getLatestDialog();
        assertTrue(no.isShowing());
        no.no.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        controller.pause().resume();
        Dialogs yes = (Dialogs) ShadowDialog.getLatestDialog();
        assertNotSame(no, yes);
        yes.yes.performClick();
        assertEquals("market://details?id=us.evvonia", shadowOf(app).getNextStartedActivity().getDataString());

        Locale.setDefault(new Locale("ar"));
        controller.pause().resume();
        // After "yes", neither a resume in Arabic nor a new Confirm builds another prompt: the
        // latest dialog is still the answered one, now hidden.
        Robolectric.setupActivity(Confirm.class);
        assertEquals(yes, ShadowDialog.getLatestDialog());
        assertFalse(yes.isShowing());
    }
}
