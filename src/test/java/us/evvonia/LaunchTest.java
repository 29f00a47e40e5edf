/*
 * Checks Splash's routing: with no CONFIRM row it starts Confirm, and once a row exists it starts
 * MainActivity.
 */
package us.evvonia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher: Splash opens Confirm on a fresh install and MainActivity once a CONFIRM row exists. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensConfirmThenMainActivity() {
        Splash first = Robolectric.setupActivity(Splash.class);
        assertEquals(Confirm.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Opens the app's private "fingers" database directly; the CONFIRM table exists after the
        // first launch, or the insert would throw.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("fingers", Context.MODE_PRIVATE, null);
        db.execSQL("insert into CONFIRM (CONFIRM) values(?);", new String[]{"yes"});
        // A second Splash is needed because the first has already made its choice.
        Splash again = Robolectric.setupActivity(Splash.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
