/*
 * Settings screen for the lock. It loads a banner ad, sets up the Facebook SDK with app event
 * logging, starts LockService and lets the user toggle four flags in MyPref: lock, vib, ala and
 * form. On the first start first_settings writes defaults and sets key to 1; remember then draws
 * each label and icon from the stored flags, and onClick flips one flag and redraws its control
 * the same way. The format toggle also writes the system 12/24-hour setting. Back is ignored, and
 * the exit control sends the user to the home screen.
 */
package us.evvonia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {
    TextView alarmLabel;
    TextView formatValue , formatLabel;
    TextView vibrateLabel;
    TextView lockLabel,tutorialLabel;
    ImageView tutorialIcon;
    ImageView alarmIcon;
    ImageView lockIcon;
    ImageView exitIcon;
    ImageView vibrateIcon;
    SharedPreferences sharedPreferences;
    /**
     * Used by first_settings and onClick; each change is applied immediately with apply.
     */
    SharedPreferences.Editor editor;
    private AdRequest adRequest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdView mAdView = (AdView) findViewById(R.id.adView);
         adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // Runs on every creation of this screen; starting a service that is already running only
        // delivers another start command.
        startService(new Intent(this, LockService.class));
        //EVENT LISTENER
        findViewById(R.id.alarm).setOnClickListener(this);
        findViewById(R.id.viberate).setOnClickListener(this);
        findViewById(R.id.lock).setOnClickListener(this);
        findViewById(R.id.format).setOnClickListener(this);
        findViewById(R.id.tutorial).setOnClickListener(this);
        findViewById(R.id.exiter).setOnClickListener(this);
        //TEXVIEW
        alarmLabel = (TextView)findViewById(R.id.alar);
        formatValue = (TextView)findViewById(R.id.form);
        vibrateLabel = (TextView)findViewById(R.id.vibe);
        lockLabel = (TextView)findViewById(R.id.on);
        formatLabel = (TextView)findViewById(R.id.forma);
        tutorialLabel = (TextView)findViewById(R.id.tuto);
        //IMG
        tutorialIcon = (ImageView)findViewById(R.id.tut);
        alarmIcon = (ImageView)findViewById(R.id.mute);
        vibrateIcon = (ImageView)findViewById(R.id.vib);
        lockIcon = (ImageView)findViewById(R.id.loc);
        exitIcon = (ImageView)findViewById(R.id.ext);
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
        getSupportActionBar().setTitle("Lock Screen");


            // Only swaps the label color and icon on press and release; returning false lets the
            // click continue, so onClick still opens Tutorial.
            findViewById(R.id.tutorial).setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                 if(event.getAction() == MotionEvent.ACTION_UP){
                     tutorialLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                     tutorialIcon.setImageResource(R.drawable.tutorial);
                 }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tutorialLabel.setTextColor(Color.WHITE);
                        tutorialIcon.setImageResource(R.drawable.tuto);

                    }

                    return false;
                }
            });
        // Exit happens here on release; returning false does not consume the event.
        findViewById(R.id.exiter).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                }
                return false;
            }
        });
        // key is 0 only until first_settings has run once, so the defaults are written a single
        // time per preferences file.
        if(sharedPreferences.getInt("key",0) == 0){
        first_settings();
        }
        // Runs after first_settings, so the first drawing already uses the defaults that were just
        // written.
        remember();
    }


    /**
     * First-run defaults: lock off, vibrate on, alarm off and 12-hour format; key=1 records that
     * they were written.
     */
    public void   first_settings(){
        editor.putBoolean("lock", false);
        editor.putBoolean("vib", true);
        editor.putBoolean("ala", false);
        editor.putBoolean("form",true);
        editor.putInt("key",1);
        editor.apply();
    }
    /**
     * Maps each flag to its look: lock, vib and ala draw in the accent color when false and white
     * when true, while form draws in accent when true (12-hour). Since first_settings writes all
     * four keys, the differing getBoolean defaults matter only if a key is missing.
     */
    public void   remember(){
        if(!sharedPreferences.getBoolean("lock",false)){
          lockLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            lockLabel.setText("Turn Off");
            lockIcon.setImageResource(R.drawable.lock);
        }
        else {

            lockLabel.setTextColor(Color.WHITE);
            lockIcon.setImageResource(R.drawable.unlock);
            lockLabel.setText("Turn On");
        }if(!sharedPreferences.getBoolean("vib",false)){
            // Vibrate shows the same icon in both states, so only the label color reveals the
            // setting.
            vibrateLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            vibrateIcon.setImageResource(R.drawable.viberate);
         }
        else{
            vibrateLabel.setTextColor(Color.WHITE);
            vibrateIcon.setImageResource(R.drawable.viberate);

        }if(!sharedPreferences.getBoolean("ala",true)){
             alarmLabel.setTextColor(getResources().getColor(R.color.colorAccent));
            alarmIcon.setImageResource(R.drawable.alarm);
        }
        else{alarmLabel.setTextColor(Color.WHITE);
            alarmIcon.setImageResource(R.drawable.noalarm);

        }if(sharedPreferences.getBoolean("form",false)) {
            formatValue.setText("12");
            formatValue.setTextColor(getResources().getColor(R.color.colorAccent));
            formatLabel.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        else {
      formatValue.setText("24");
            formatValue.setTextColor(Color.WHITE);
            formatLabel.setTextColor(Color.WHITE);
        }
    }
    @Override
    public void onBackPressed() {
// Disable back button or any action of navigation bar
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each toggle reads the stored flag, writes its inverse with apply and redraws the control
        // exactly as remember() would for the new value; for example, lock true becomes false,
        // with the accent color, "Turn Off" and the lock icon.
        switch (id) {
            case R.id.lock:
                if(sharedPreferences.getBoolean("lock", false)){
                    //On ==> Off
                    editor.putBoolean("lock",false).apply();
                    lockLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                    lockLabel.setText("Turn Off");
                    lockIcon.setImageResource(R.drawable.lock);


                } else{
                    //off ==> on
                    lockLabel.setTextColor(Color.WHITE);
                    lockIcon.setImageResource(R.drawable.unlock);
                    lockLabel.setText("Turn On");
                    editor.putBoolean("lock",true).apply();


                }
                break;
            case R.id.alarm:
                if(sharedPreferences.getBoolean("ala", true)){

                    //yes==> No
                    editor.putBoolean("ala",false).apply();
                    alarmLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                    alarmIcon.setImageResource(R.drawable.alarm);
                } else{
                    //No ==> Yes

                    editor.putBoolean("ala",true).apply();
                    alarmLabel.setTextColor(Color.WHITE);
                    alarmIcon.setImageResource(R.drawable.noalarm);
                }
                break;
            case R.id.viberate:
                if(sharedPreferences.getBoolean("vib", false)){

                    //yes==> No

                    editor.putBoolean("vib",false).apply();
                    vibrateLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                    vibrateIcon.setImageResource(R.drawable.viberate);
                    } else{
                    //No ==> Yes

                    vibrateLabel.setTextColor(Color.WHITE);
                    vibrateIcon.setImageResource(R.drawable.viberate);
                    editor.putBoolean("vib",true).apply();


                }
                break;
            case R.id.format:

                // Decides from the displayed text rather than the preference; remember() and this
                // branch keep the text and the form flag in step.
                if(formatValue.getText().toString().equals("24")){
                    formatValue.setText("12");
                    formatValue.setTextColor(getResources().getColor(R.color.colorAccent));
                    formatLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                    // Also changes the system-wide 12/24-hour setting, not just this app's
                    // preference.
                    Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, "12");
                    editor.putBoolean("form",true).apply();

                } else{
                    formatValue.setText("24");
                    formatValue.setTextColor(Color.WHITE);
                    formatLabel.setTextColor(Color.WHITE);
                    Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, "24");
                    editor.putBoolean("form",false).apply();

                }
                break;
            case R.id.tutorial:
                Intent i = new Intent(this, Tutorial.class);
                startActivity(i);
                break;
            case R.id.ext:

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

                break;

        }
    }
        @Override
    protected void onResume() {
            super.onResume();
            // Paired with deactivateApp in onPause, so app event logging tracks when this screen
            // is in the foreground.
            AppEventsLogger.activateApp(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }


}
