/*
 * Tests the lock flow. LockService turns each screen-off into a Lock started in a new task, unless
 * MainActivity's lock row has turned this off. Lock covers the screen with its view and denies
 * bare releases. A good scan drops the view and starts Finishe, which relaunches Lock with "kill"
 * so that it finishes. A ringing call also closes Lock. The helpers idle the main looper so posted
 * work runs before results are read.
 */
package us.evvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    private Application app;

    @Before
    public void sounds() {
        Scan.sounds();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns null when no activity was started, which is how the switched-off case is asserted.
     */
    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean covered(Lock lock) {
        // Idles first so that a posted attach or removal of the view has run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return lock.view.isAttachedToWindow();
    }

    @Test
    public void screenOffBringsUpLockUnlessTurnedOff() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The service is built from the intent MainActivity started and then created, which
        // registers its screen-off receiver.
        Robolectric.buildService(LockService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        Intent lock = screenOff();
        assertEquals(Lock.class.getName(), lock.getComponent().getClassName());
        // NEW_TASK is required because the start does not come from an activity.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        main.findViewById(R.id.lock).performClick();
        assertNull(screenOff());
    }

    @Test
    public void goodScanUnlocksThroughFinishe() {
        Lock lock = Robolectric.setupActivity(Lock.class);
        ImageView finger = (ImageView) lock.findViewById(R.id.finger);
        TextView scan = (TextView) lock.findViewById(R.id.scan);
        assertEquals(new SimpleDateFormat("EEEE,MMMM, dd ").format(new Date()), ((TextView) lock.findViewById(R.id.day)).getText().toString());
        assertTrue(covered(lock));

        Scan.release(finger);
        assertEquals("Acess Denied", scan.getText().toString());
        assertEquals(R.drawable.finger_0, Scan.image(finger));
        Scan.release(finger);
        Scan.release(finger);
        // Lock shows the wrong image at the third release, while Confirm shows it at the fourth.
        assertEquals(R.drawable.finger_1_wrong, Scan.image(finger));

        Scan.good(finger);
        assertEquals("Acess OK", scan.getText().toString());
        assertFalse(covered(lock));
        Intent finishe = shadowOf(app).getNextStartedActivity();
        assertEquals(Finishe.class.getName(), finishe.getComponent().getClassName());

        Finishe done = Robolectric.buildActivity(Finishe.class, finishe).setup().get();
        assertTrue(done.isFinishing());
        Intent kill = shadowOf(app).getNextStartedActivity();
        assertEquals(1, kill.getIntExtra("kill", 0));
        assertTrue((kill.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A Lock built from the kill intent finishes at once and never creates its view.
        Lock killed = Robolectric.buildActivity(Lock.class, kill).setup().get();
        assertTrue(killed.isFinishing());
        assertNull(killed.view);
    }

    @Test
    public void ringingCallClosesLockAfterEarlierUnlocks() {
        // The first Lock is unlocked and destroyed, the second is unlocked and left alive, and the
        // third is on screen when the call rings.
        ActivityController<Lock> first = Robolectric.buildActivity(Lock.class).setup();
        Scan.good((ImageView) first.get().findViewById(R.id.finger));
        first.pause().stop().destroy();
        Lock unlocked = Robolectric.setupActivity(Lock.class);
        Scan.good((ImageView) unlocked.findViewById(R.id.finger));

        Lock lock = Robolectric.setupActivity(Lock.class);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // The ringing state removes the current Lock's view and finishes it, and it also finishes
        // the earlier unlocked Lock that is still alive.
        assertFalse(covered(lock));
        assertTrue(lock.isFinishing());
        assertTrue(unlocked.isFinishing());
    }
}
