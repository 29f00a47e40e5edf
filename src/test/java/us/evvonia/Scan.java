package us.evvonia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.time.Duration;

import org.robolectric.shadows.ShadowMediaPlayer;

/** Drives the finger image as a user does; the host is told the app's sounds are playable. */
final class Scan {
    static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** A press of about two seconds: three ticks of 400, inside the accepted window. */
    static void good(ImageView finger) {
        finger.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        release(finger);
    }

    /** A release with no long press. */
    static void release(ImageView finger) {
        long now = SystemClock.uptimeMillis();
        finger.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static int image(ImageView finger) {
        return shadowOf(finger.getDrawable()).getCreatedFromResId();
    }
}
