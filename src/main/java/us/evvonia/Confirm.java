/*
 * Runs a two-step simulated fingerprint confirmation. A long press on the finger image starts a
 * CountDownTimer that steps through scan frames and adds 400 to duration on each tick, and lifting
 * the finger decides pass or fail from that total. A first pass sets Conf and asks for a second
 * hold. A second pass in a row writes a row to CONFIRM and opens MainActivity, and any failure
 * clears Conf. The activity opens the "fingers" database in onCreate and closes it in onDestroy,
 * and each resume checks its RATES table to decide whether to show a rating dialog.
 */
package us.evvonia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class Confirm  extends ActionBarActivity {
    private Dialogs cdd;
    ImageView img;
   TextView scan;
    TextView textView1;
    /**
     * Created by each long click and cancelled on release, so ticks stop adding to duration once
     * the finger lifts.
     */
    private CountDownTimer timer;
    /**
     * Ticks of the current hold, shown in textView1 and set back to 0 on every release.
     */
    private int cnt = 0;
    /**
     * Failures since the last alarm; failures 1 to 3 play the short sound, and the fourth plays
     * the alarm and resets this to 0.
     */
    private int  wrong = 0;
    WindowManager manager;
    /**
     * Released on every ACTION_UP and then replaced by a new player for the outcome sound, so the
     * previous clip is freed before the next one is created.
     */
    private MediaPlayer m = new MediaPlayer();
    private Dialogs rates;
    SharedPreferences sharedPreferences;
private SQLiteDatabase mydb;
    /**
     * Set by a passed scan and cleared by every failure, so confirmation needs two passes with no
     * miss between them.
     */
    private Boolean Conf = false;
    private Boolean CLicked = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.confirm);
        // Opened here and closed in onDestroy; the touch handler writes to it and Rate() reads it,
        // so both must run while the activity is alive.
        mydb = openOrCreateDatabase("fingers", MODE_PRIVATE, null);
          //TABLE FOR RATING
        mydb.execSQL("CREATE TABLE IF NOT EXISTS RATES (id INTEGER PRIMARY KEY AUTOINCREMENT,RATING varchar);");
        img = (ImageView) findViewById(R.id.finger);
        scan = (TextView) findViewById(R.id.scan);
        textView1 = (TextView) findViewById(R.id.textView1);
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        img.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Only the release is handled; the hold itself is left to the long-click
                    // listener, which starts the timer only after the press has lasted a while.
                    case MotionEvent.ACTION_UP:
                        // a short tap releases before any long click has started a timer
                        if (timer != null) {
                            timer.cancel();
                        }
                        cnt = 0;
                        m.release();
                        // Each tick adds 400, so the window accepts exactly three ticks: two give
                        // 800, three give 1200 and four give 1600. A plain tap never starts a
                        // timer and leaves duration at 800, so it fails.
                        if(duration >= 900 && duration <= 1500 ) {
                            // Reset to 800, just outside the window, so a later tap without a long
                            // press cannot reuse this result.
                            duration = 800;
                            scan.setText("Place Again for 3 Second to Confirm");
                            scan.setTextColor(Color.GREEN);
                            img.setImageResource(R.drawable.finger_0);
                            m = MediaPlayer.create(Confirm.this, R.raw.ok);
                            m.start();
                            // Conf is still true from the previous pass, so this is the second
                            // pass in a row: record it and move to MainActivity.
                            if (Conf) {
                                mydb.execSQL("insert into CONFIRM (CONFIRM) values(?);", new String[]{"yes"});
                                Intent k = new Intent(Confirm.this, MainActivity.class);
                                startActivity(k);
                            }
                            Conf = true;

                        }
                        else {
                            wrong++;
                            if (wrong <= 3) {
                                m = MediaPlayer.create(Confirm.this, R.raw.wrong);
                                m.start();
                                img.setImageResource(R.drawable.finger_0);

                            } else {
                                wrong = 0;
                                m = MediaPlayer.create(Confirm.this, R.raw.alarm);
                                m.start();
                                img.setImageResource(R.drawable.finger_1_wrong);
                            }
                            scan.setTextColor(Color.RED);
                            scan.setText("Acess Denied");
                            Conf = false;
                            // After 1000 ms placeFinger restores the white "Place your Finger"
                            // prompt.
                            scan.postDelayed(placeFinger, 1000);
                        }

                        break;
                }
                // Returning false keeps the event unconsumed, so the view's long-click detection
                // still runs for the same gesture.
                return false;
            }
        });

        img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long time5second = 5000;
                scan.setTextColor(getResources().getColor(R.color.scan));
                scan.setText("Scanning");
                // Both counters restart on each hold, so only this hold's ticks count toward the
                // window.
                duration = 0;
                count = 0;
                // Five seconds at one-second intervals; onFinish does nothing, so a hold longer
                // than the timer simply keeps the last total until release.
                timer = new CountDownTimer(time5second, 1000) {
                    public void onTick(long millisUntilFinished) {
                        cnt++;
                        textView1.setText("" + cnt);
                        img.setImageResource(imgs[count]);
                        duration += 400;
                        // Reaching the last frame in imgs is treated as a failed scan on its own,
                        // while the finger is still down.
                        if (count == imgs.length - 1) {
                            img.setImageResource(R.drawable.finger_1_wrong);
                            scan.setTextColor(Color.RED);
                            scan.setText("Acess Denied");
                            Conf = false;
                            scan.postDelayed(placeFinger, 1000);
                            wrong++;
                        } else count++;
                    }

                    @Override
                    public void onFinish() {
                    }
                }.start();
                return false;
            }
        });

    }
    @Override
    public void onBackPressed() {
// Disable back button or any action of navigation bar
    }

//OTHER VALUES
    int[] imgs = new int[]{
            R.drawable.finger_1,
            R.drawable.finger_2_full,
            R.drawable.finger_3_full,
            R.drawable.finger_4_full,
            R.drawable.finger_5_full,
            R.drawable.finger_6
    };
    /**
     * Index of the next frame in imgs; it advances once per tick and stops at the last index.
     */
    int count = 0;
    int idcount = 0;
    /**
     * Scan time in steps of 400; it starts at 800 so a release without any ticks lands outside the
     * pass window.
     */
    int duration = 800;
    // Shown a second after "Acess Denied".
    private final Runnable placeFinger = new Runnable() {
        public void run() {
            scan.setTextColor(Color.WHITE);
            scan.setText("Place your Finger");
        }
    };


    /**
     * Shows the rating dialog only while RATES is empty and the display language is the Arabic or
     * French name; in every other case it just closes the cursor. LIMIT 1 is enough because only
     * the existence of a row matters.
     */
    public  void  Rate(){
        Cursor cursor4 = mydb.rawQuery("SELECT * FROM RATES LIMIT 1 ", null);
        // A stored row means the user already chose to rate, so the empty loop only walks the
        // cursor and no dialog appears.
        if (cursor4.moveToFirst()) {
            do{


            }while (cursor4.moveToNext());
        }
        else{
            if(Locale.getDefault().getDisplayLanguage ().equalsIgnoreCase("العربية")||Locale.getDefault().getDisplayLanguage ().equalsIgnoreCase("Français")) {
                rates = new Dialogs(Confirm.this);
                rates.setCancelable(false);
                rates.show();
                rates.yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rates.dismiss();
                        String PACKAGE_NAME = getApplicationContext().getPackageName();
                        try {
                            // The store lookup uses the market: scheme with this package name, and
                            // an ActivityNotFoundException is ignored, so the YES row below is
                            // written either way and the dialog is not shown again.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME)));
                        } catch (ActivityNotFoundException e) {
                        }
                        mydb.execSQL("insert into RATES (RATING) VALUES ('YES');");


                    }
                });
                // No writes nothing to RATES, so the dialog comes back on the next resume; it also
                // sends the user to the home screen.
                rates.no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rates.dismiss();
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);

                    }
                });

            }
        }
        cursor4.close();
    }
    @Override
    public void onResume() {
        //Access to Database
        Rate();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mydb.close();
    }

}
