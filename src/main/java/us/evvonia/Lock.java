/*
 * Shows a full-screen lock window over the keyguard with a clock, the current date and the same
 * simulated fingerprint scan: a long press runs a CountDownTimer that adds 400 to duration per
 * tick, and a release passes only when the total is between 900 and 1500. On a normal start it
 * registers for call-state changes and adds a thin system overlay across the status bar that
 * intercepts touches. A pass removes that overlay, sets IsOk, closes system dialogs and opens
 * Finishe. A ringing call removes it unless IsOk is already set, then finishes. Started with the
 * int extra kill equal to 1, it finishes at once and sets up neither.
 */
package us.evvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Lock extends Activity{
    ImageView img;
    TextView date;
    TextView scan;
    SharedPreferences sharedPreferences;
    private CountDownTimer timer;
    /**
     * Counts failures and is never reset in this class, so from the third failure on every miss
     * plays the alarm.
     */
    private int wrong = 0;
    WindowManager manager;
    private InterstitialAd interstitialAd;
    /**
     * Set once a scan passes and the overlay has been removed; the call listener reads it so it
     * does not remove the same view a second time.
     */
    private Boolean IsOk  = false;
    TextClock time;
    private NativeAd nativeAd;
    private MediaPlayer m = new MediaPlayer();
    private int isopen = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets this window appear above the keyguard instead of behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        setContentView(R.layout.activity_lock);
        img = findViewById(R.id.finger);
        time = findViewById(R.id.hk_time);
        date = findViewById(R.id.day);
        scan = findViewById(R.id.scan);
        IsOk = false;
         sharedPreferences  = getSharedPreferences("MyPref", MODE_PRIVATE);
       //date
        DateFormat df = new SimpleDateFormat("EEEE,MMMM, dd ");
        String date2 = df.format(Calendar.getInstance().getTime());
        date.setText(date2);
        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // a short tap releases before any long click has started a timer
                        if (timer != null) {
                            timer.cancel();
                        }
                        m.release();
                        // Same window as the confirm screen: only exactly three ticks (1200) pass,
                        // and a bare tap leaves duration at 800.
                        if(duration >= 900 && duration <= 1500 ) {
                            duration = 800;
                            scan.setText("Acess OK");
                            scan.setTextColor(Color.GREEN);
                            // manager and view are only set by disablePullNotificationTouch, which
                            // runs on a normal start but not on the kill path.
                            manager.removeView(view);
                            IsOk = true;
                            // Asks the system to close open system windows such as the
                            // notification shade before the next screen opens.
                            Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                            sendBroadcast(closeDialog);
                             Intent k = new Intent(Lock.this, Finishe.class);
                                       startActivity(k);

                        }
                        else {
                            wrong++;
                            // Failures 1 and 2 play the short wrong sound; because wrong only
                            // grows, the third and every later failure play the alarm.
                            if(wrong <3){ m = MediaPlayer.create(Lock.this, R.raw.wrong);
                                m.start();
                                img.setImageResource(R.drawable.finger_0);


                            }else{
                                m = MediaPlayer.create(Lock.this, R.raw.alarm);
                                m.start();
                                img.setImageResource(R.drawable.finger_1_wrong);
                            }
                            scan.setTextColor(Color.RED);
                            scan.setText("Acess Denied");
                            // After 1000 ms placeFinger restores the white "Place your Finger"
                            // prompt.
                            scan.postDelayed(placeFinger, 1000);
                        }
                        break;
                }
                return false;
            }
        });

        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long time5second = 5000;
                scan.setTextColor(getResources().getColor(R.color.scan));
                scan.setText("Scanning");
                // Both counters restart on each hold, so only this hold's ticks decide the result.
                duration = 0;
                count = 0;
                timer =  new CountDownTimer(time5second, 1000) {
                    public void onTick(long millisUntilFinished) {
                        img.setImageResource(imgs[count]);
                        duration += 400;
                        // Reaching the last frame is treated as a failed scan while the finger is
                        // still down.
                        if(count == imgs.length-1){
                            img.setImageResource( R.drawable.finger_1_wrong);
                            scan.setTextColor(Color.RED);
                            scan.setText("Acess Denied");
                            wrong++;
                            scan.postDelayed(placeFinger, 1000);
                        }else{
                            count++;
                        }
                    }
                    @Override
                    public void onFinish() {

                    }
                }.start();
                return false;
            }
        });


        // hasExtra guards the getExtras call; kill equal to 1 finishes before the listener or
        // overlay exist, so onDestroy then finds phoneStateListener null.
        if (getIntent() != null && getIntent().hasExtra("kill") && getIntent().getExtras().getInt("kill") == 1) {
            finish();
        } else {
            // Any exception while registering the call listener is ignored, and the overlay is
            // still added afterwards.
            try {
                phoneStateListener = new StateListener();
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
            }
            disablePullNotificationTouch();
        }
    }
//OTHER VALUES
    int[] imgs = new int[]{
            R.drawable.finger_1,
            R.drawable.finger_2_full,
            R.drawable.finger_3_full,
            R.drawable.finger_4_full,
            R.drawable.finger_5_full,
            R.drawable.finger_6  };
    int count = 0;
    int idcount = 0;
    /**
     * Starts at 800, outside the pass window, so a release with no ticks fails.
     */
    int duration = 800;
    // Shown a second after "Acess Denied".
    private final Runnable placeFinger = new Runnable() {
        public void run() {
            scan.setTextColor(Color.WHITE);
            scan.setText("Place your Finger");
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Non-null only after a normal start, which is why onDestroy checks it before unregistering.
     */
    private StateListener phoneStateListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LISTEN_NONE stops call-state callbacks, so no removeView or finish reaches this activity
        // after it is destroyed.
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * The status bar strip: added in disablePullNotificationTouch, then removed on a pass or when
     * a call rings.
     */
    customViewGroup view;

    // Covers the status bar area so the notification shade cannot be pulled down
    private void disablePullNotificationTouch() {
        // The strip is added through the application context's WindowManager as a window of its
        // own, outside this activity's layout.
        manager = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        localLayoutParams.gravity = Gravity.TOP;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the strip reach the windows below, and
        // FLAG_LAYOUT_IN_SCREEN places it over the status bar area; gravity TOP with full width
        // pins it along the top edge.
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 25 scaled pixels, so with a scaledDensity of 3.0 the strip is 75 px tall.
        localLayoutParams.height = (int) (25.0F * getResources().getDisplayMetrics().scaledDensity);

        view = new customViewGroup(this);
        manager.addView(view, localLayoutParams);
    }

    /**
     * A childless view group that intercepts every touch on the strip, so a drag starting there
     * does not reach the status bar.
     */
    public class customViewGroup extends ViewGroup {

        public customViewGroup(Context context) {
            super(context);

        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        /**
         * There are no children, so there is nothing to lay out.
         */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {

        }

    }

    /**
     * Finishes the lock screen as soon as a call rings, first removing the overlay if a scan has
     * not already done so.
     */
    private class StateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // a good scan has already removed the overlay
                    if (!IsOk) manager.removeView(view);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
// Disable back button or any action of navigation bar
        }




    /**
     * Creates an interstitial with the placement id from R.string.face_ads and loads it. The
     * listener shows it as soon as it has loaded, then destroys it and drops the reference when it
     * is dismissed.
     */
    public void FaceAds(){
       //Facebook Ads Interstitial Ads
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.face_ads));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.destroy();
                // Cleared after destroy so the destroyed ad object is not used again.
                interstitialAd = null;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * A non-cancelable, undimmed, zero-size system overlay dialog placed at the bottom of the
     * screen; its content is only a transparent FrameLayout.
     */
    private static class OverlayDialog extends AlertDialog {

        public OverlayDialog(final Activity activity) {
            super(activity, R.style.OverlayDialog);
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
            params.dimAmount = 0f;
            params.width = 0;
            params.height = 0;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    0xffffff);
            setOwnerActivity(activity);
            setCancelable(false);
        }

        @Override
        public final boolean dispatchTouchEvent(final MotionEvent motionevent) {
            // Returning true claims every touch dispatched to this dialog without acting on it.
            return true;
        }

        @Override
        protected final void onCreate(final Bundle bundle) {
            super.onCreate(bundle);
            final FrameLayout framelayout = new FrameLayout(getContext());
            framelayout.setBackgroundColor(Color.TRANSPARENT);
            setContentView(framelayout);
        }
    }

}
