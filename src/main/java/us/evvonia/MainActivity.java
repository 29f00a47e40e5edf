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
    TextView alarm;
    TextView format , form;
    TextView vibe;
    TextView on,tuto;
    ImageView tut;
    ImageView alar;
    ImageView lock;
    ImageView ext;
    ImageView vib;
    SharedPreferences sharedPreferences;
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
        startService(new Intent(this, LockService.class));
        //EVENT LISTENER
        findViewById(R.id.alarm).setOnClickListener(this);
        findViewById(R.id.viberate).setOnClickListener(this);
        findViewById(R.id.lock).setOnClickListener(this);
        findViewById(R.id.format).setOnClickListener(this);
        findViewById(R.id.tutorial).setOnClickListener(this);
        findViewById(R.id.exiter).setOnClickListener(this);
        //TEXVIEW
        alarm = (TextView)findViewById(R.id.alar);
        format = (TextView)findViewById(R.id.form);
        vibe = (TextView)findViewById(R.id.vibe);
        on = (TextView)findViewById(R.id.on);
        form = (TextView)findViewById(R.id.forma);
        tuto = (TextView)findViewById(R.id.tuto);
        //IMG
        tut = (ImageView)findViewById(R.id.tut);
        alar = (ImageView)findViewById(R.id.mute);
        vib = (ImageView)findViewById(R.id.vib);
        lock = (ImageView)findViewById(R.id.loc);
        ext = (ImageView)findViewById(R.id.ext);
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.apply();
        getSupportActionBar().setTitle("Lock Screen");


            findViewById(R.id.tutorial).setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                 if(event.getAction() == MotionEvent.ACTION_UP){
                     tuto.setTextColor(getResources().getColor(R.color.colorAccent));
                     tut.setImageResource(R.drawable.tutorial);
                 }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tuto.setTextColor(Color.WHITE);
                        tut.setImageResource(R.drawable.tuto);

                    }

                    return false;
                }
            });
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
        if(sharedPreferences.getInt("key",0) == 0){
        first_settings();
        }
        remember();
    }


    public void   first_settings(){
        editor.putBoolean("lock", false);
        editor.putBoolean("vib", true);
        editor.putBoolean("ala", false);
        editor.putBoolean("form",true);
        editor.putInt("key",1);
        editor.apply();
    }
    public void   remember(){
        if(!sharedPreferences.getBoolean("lock",false)){
          on.setTextColor(getResources().getColor(R.color.colorAccent));
            on.setText("Turn Off");
            lock.setImageResource(R.drawable.lock);
        }
        else {

            on.setTextColor(Color.WHITE);
            lock.setImageResource(R.drawable.unlock);
            on.setText("Turn On");
        }if(!sharedPreferences.getBoolean("vib",false)){
            vibe.setTextColor(getResources().getColor(R.color.colorAccent));
            vib.setImageResource(R.drawable.viberate);
         }
        else{
            vibe.setTextColor(Color.WHITE);
            vib.setImageResource(R.drawable.viberate);

        }if(!sharedPreferences.getBoolean("ala",true)){
             alarm.setTextColor(getResources().getColor(R.color.colorAccent));
            alar.setImageResource(R.drawable.alarm);
        }
        else{alarm.setTextColor(Color.WHITE);
            alar.setImageResource(R.drawable.noalarm);

        }if(sharedPreferences.getBoolean("form",false)) {
            format.setText("12");
            format.setTextColor(getResources().getColor(R.color.colorAccent));
            form.setTextColor(getResources().getColor(R.color.colorAccent));
        }
        else {
      format.setText("24");
            format.setTextColor(Color.WHITE);
            form.setTextColor(Color.WHITE);
        }
    }
    @Override
    public void onBackPressed() {
// Disable back button or any action of navigation bar
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.lock:
                if(sharedPreferences.getBoolean("lock", false)){
                    //On ==> Off
                    editor.putBoolean("lock",false).apply();
                    on.setTextColor(getResources().getColor(R.color.colorAccent));
                    on.setText("Turn Off");
                    lock.setImageResource(R.drawable.lock);


                } else{
                    //off ==> on
                    on.setTextColor(Color.WHITE);
                    lock.setImageResource(R.drawable.unlock);
                    on.setText("Turn On");
                    editor.putBoolean("lock",true).apply();


                }
                break;
            case R.id.alarm:
                if(sharedPreferences.getBoolean("ala", true)){

                    //yes==> No
                    editor.putBoolean("ala",false).apply();
                    alarm.setTextColor(getResources().getColor(R.color.colorAccent));
                    alar.setImageResource(R.drawable.alarm);
                } else{
                    //No ==> Yes

                    editor.putBoolean("ala",true).apply();
                    alarm.setTextColor(Color.WHITE);
                    alar.setImageResource(R.drawable.noalarm);
                }
                break;
            case R.id.viberate:
                if(sharedPreferences.getBoolean("vib", false)){

                    //yes==> No

                    editor.putBoolean("vib",false).apply();
                    vibe.setTextColor(getResources().getColor(R.color.colorAccent));
                    vib.setImageResource(R.drawable.viberate);
                    } else{
                    //No ==> Yes

                    vibe.setTextColor(Color.WHITE);
                    vib.setImageResource(R.drawable.viberate);
                    editor.putBoolean("vib",true).apply();


                }
                break;
            case R.id.format:

                if(format.getText().toString().equals("24")){
                    format.setText("12");
                    format.setTextColor(getResources().getColor(R.color.colorAccent));
                    form.setTextColor(getResources().getColor(R.color.colorAccent));
                    Settings.System.putString(getContentResolver(), Settings.System.TIME_12_24, "12");
                    editor.putBoolean("form",true).apply();

                } else{
                    format.setText("24");
                    format.setTextColor(Color.WHITE);
                    form.setTextColor(Color.WHITE);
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
            AppEventsLogger.activateApp(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }


}
