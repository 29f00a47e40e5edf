/*
 * Exercises MainActivity's settings rows. Clicks flip preferences in Strings.pref, labels, icons
 * or the system 12/24-hour setting, and other rows open Tutorial or go home. Each test sets up a
 * fresh MainActivity, which also starts LockService. Results are read from preferences,
 * Settings.System, views and the started-activity queue.
 */
package us.evvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private MainActivity main;
    private SharedPreferences prefs;

    @Before
    public void open() {
        Scan.sounds();
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.setupActivity(MainActivity.class);
        // This is the file the activity writes to, so clicks are checked without touching the
        // activity's fields.
        prefs = app.getSharedPreferences(Strings.pref, Context.MODE_PRIVATE);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsFlipTheirSettings() {
        assertEquals("Lock Screen", main.getSupportActionBar().getTitle());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Turn Off", text(R.id.on));
        assertEquals("12", text(R.id.form));

        main.findViewById(R.id.lock).performClick();
        main.findViewById(R.id.alarm).performClick();
        main.findViewById(R.id.viberate).performClick();
        assertTrue(prefs.getBoolean(Strings.lock, false));
        assertTrue(prefs.getBoolean(Strings.alarm, false));
        // Each read uses the default opposite to the expected value, so it passes only if the
        // click wrote the value.
        assertFalse(prefs.getBoolean(Strings.vib, true));
        assertEquals("Turn On", text(R.id.on));
        assertEquals(R.drawable.unlock, Scan.image((ImageView) main.findViewById(R.id.loc)));
        assertEquals(R.drawable.noalarm, Scan.image((ImageView) main.findViewById(R.id.mute)));

        main.findViewById(R.id.format).performClick();
        // The format row writes the system TIME_12_24 setting rather than a preference.
        assertEquals("24", Settings.System.getString(app.getContentResolver(), Settings.System.TIME_12_24));
        // A new MainActivity shows both the format and the lock state, so neither was kept only in
        // the old views.
        main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("24", text(R.id.form));
        assertEquals("Turn On", text(R.id.on));
        main.findViewById(R.id.format).performClick();
        assertEquals("12", Settings.System.getString(app.getContentResolver(), Settings.System.TIME_12_24));
        assertTrue(prefs.getBoolean(Strings.form, false));
    }

    @Test
    public void tutorialScansOpenSettings() {
        main.findViewById(R.id.tutorial).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent so the tutorial receives what MainActivity put in it.
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class, intent).setup().get();
        ImageView finger = (ImageView) tutorial.findViewById(R.id.finger);

        Scan.release(finger);
        assertEquals("Acess Denied", ((TextView) tutorial.findViewById(R.id.scan)).getText().toString());
        Scan.good(finger);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitRowGoesHome() {
        long now = SystemClock.uptimeMillis();
        // The exit row reacts to a bare ACTION_UP touch rather than a click, so a touch event is
        // dispatched.
        main.findViewById(R.id.exiter).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
